/*
 * Binds the ayah_attendance_list layout: a LinearLayout root containing a date TextView and a
 * RadioGroup with present and absent RadioButtons. inflate creates the root, and bind resolves the
 * four children in the order absent button, date, present button, group. The holder is constructed
 * only if each is found; otherwise a NullPointerException names the missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AyahAttendanceListBinding {
  private final LinearLayout rootView;

  /**
   * Held separately from radioGroup, so callers can reach each button directly as well as through
   * the group.
   */
  public final RadioButton absentRadio;

  public final TextView ayahAttendedDate;

  public final RadioButton presentRadio;

  public final RadioGroup radioGroup;

  public static AyahAttendanceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AyahAttendanceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the layout itself. Attachment, if requested, is the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ayah_attendance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  private AyahAttendanceListBinding(LinearLayout rootView, RadioButton absentRadio,
      TextView ayahAttendedDate, RadioButton presentRadio, RadioGroup radioGroup) {
    this.rootView = rootView;
    this.absentRadio = absentRadio;
    this.ayahAttendedDate = ayahAttendedDate;
    this.presentRadio = presentRadio;
    this.radioGroup = radioGroup;
  }

  public static AyahAttendanceListBinding bind(View viewRoot) {
    // Tracks the id under lookup, so if, for example, radioGroup is missing, the message names
    // R.id.radioGroup.
    int i = R.id.absentRadio;
    RadioButton absentRadio = (RadioButton) ViewFinder.find(R.id.absentRadio, viewRoot);
    if (absentRadio != null) {
      i = R.id.ayah_attended_date;
      TextView ayahAttendedDate = (TextView) ViewFinder.find(R.id.ayah_attended_date, viewRoot);
      if (ayahAttendedDate != null) {
        i = R.id.presentRadio;
        RadioButton presentRadio = (RadioButton) ViewFinder.find(R.id.presentRadio, viewRoot);
        if (presentRadio != null) {
          i = R.id.radioGroup;
          RadioGroup radioGroup = (RadioGroup) ViewFinder.find(R.id.radioGroup, viewRoot);
          if (radioGroup != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException, after all
            // four lookups have succeeded.
            return new AyahAttendanceListBinding((LinearLayout) viewRoot, absentRadio, ayahAttendedDate, presentRadio, radioGroup);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
