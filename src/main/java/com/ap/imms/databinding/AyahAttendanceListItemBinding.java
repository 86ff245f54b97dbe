/*
 * Wraps the views of the ayah_attendance_list_item layout in one object, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind finds five child views by ID in a fixed order and stops at the first one
 * it cannot find. The object holds only references into that one view tree.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class AyahAttendanceListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton absentRadio;

  @NonNull
  public final TextView ayahId;

  @NonNull
  public final TextView ayahName;

  @NonNull
  public final RadioButton presentRadio;

  @NonNull
  public final RadioGroup radioGroup;

  private AyahAttendanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton absentRadio, @NonNull TextView ayahId, @NonNull TextView ayahName,
      @NonNull RadioButton presentRadio, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.absentRadio = absentRadio;
    this.ayahId = ayahId;
    this.ayahName = ayahName;
    this.presentRadio = presentRadio;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyahAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyahAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the root take its layout parameters from
    // parent without being added to it. Attaching is done by hand below, so bind always receives
    // the new root.
    View root = inflater.inflate(R.layout.ayah_attendance_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException, so
      // callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyahAttendanceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so the error below names
    // the first missing view in lookup order. For example, if absentRadio is found but ayahId is
    // not, the message names ayahId.
    missingId: {
      id = R.id.absentRadio;
      RadioButton absentRadio = (RadioButton) ViewFinder.find(R.id.absentRadio, rootView);
      if (absentRadio == null) {
        break missingId;
      }

      id = R.id.ayahId;
      TextView ayahId = (TextView) ViewFinder.find(R.id.ayahId, rootView);
      if (ayahId == null) {
        break missingId;
      }

      id = R.id.ayahName;
      TextView ayahName = (TextView) ViewFinder.find(R.id.ayahName, rootView);
      if (ayahName == null) {
        break missingId;
      }

      id = R.id.presentRadio;
      RadioButton presentRadio = (RadioButton) ViewFinder.find(R.id.presentRadio, rootView);
      if (presentRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.find(R.id.radioGroup, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new AyahAttendanceListItemBinding((LinearLayout) rootView, absentRadio, ayahId,
          ayahName, presentRadio, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
