/*
 * Holds typed references to the views of the attendance_confirmation_list_item layout: a
 * LinearLayout root with one TextView (className) and five EditText fields. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all six are found. Otherwise it throws, naming the first id that
 * was not found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AttendanceConfirmationListItemBinding {
  private final LinearLayout rootView;

  public final EditText attendace;

  public final EditText chikki;

  public final TextView className;

  public final EditText eggs;

  public final EditText enrol;

  public final EditText meals;

  public static AttendanceConfirmationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a non-null parent only supplies layout parameters and
   * addView does the attaching. Passing attachToParent true with a null parent fails at addView
   * with a NullPointerException.
   */
  public static AttendanceConfirmationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_confirmation_list_item, parent, false);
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

  private AttendanceConfirmationListItemBinding(LinearLayout rootView, EditText attendace,
      EditText chikki, TextView className, EditText eggs, EditText enrol, EditText meals) {
    this.rootView = rootView;
    this.attendace = attendace;
    this.chikki = chikki;
    this.className = className;
    this.eggs = eggs;
    this.enrol = enrol;
    this.meals = meals;
  }

  public static AttendanceConfirmationListItemBinding bind(View viewRoot) {
    // i holds the id of the lookup in progress, so when a lookup returns null the exception below
    // reports that id. For example, if attendace and chikki are found but className is not, i is
    // R.id.className.
    int i = R.id.attendace;
    EditText attendace = (EditText) ViewFinder.find(R.id.attendace, viewRoot);
    if (attendace != null) {
      i = R.id.chikki;
      EditText chikki = (EditText) ViewFinder.find(R.id.chikki, viewRoot);
      if (chikki != null) {
        i = R.id.className;
        TextView className = (TextView) ViewFinder.find(R.id.className, viewRoot);
        if (className != null) {
          i = R.id.eggs;
          EditText eggs = (EditText) ViewFinder.find(R.id.eggs, viewRoot);
          if (eggs != null) {
            i = R.id.enrol;
            EditText enrol = (EditText) ViewFinder.find(R.id.enrol, viewRoot);
            if (enrol != null) {
              i = R.id.meals;
              EditText meals = (EditText) ViewFinder.find(R.id.meals, viewRoot);
              if (meals != null) {
                // The cast requires the layout root to be a LinearLayout. Any other root type
                // throws ClassCastException here, after all lookups succeed.
                return new AttendanceConfirmationListItemBinding((LinearLayout) viewRoot, attendace, chikki, className, eggs, enrol, meals);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
