/*
 * Gives typed access to the views of the attendance_list_item layout under a LinearLayout root.
 * These are four CheckBoxes (attended, chikkiOpted, eggOpted, mealsOpted) and four TextViews for
 * school and student details. The static inflate methods create the layout and delegate to bind,
 * the one place where the children are resolved. bind looks up all eight in a fixed order and
 * calls the private constructor only when each is present, so every public field of a returned
 * instance is non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AttendanceListItemBinding {
  private final LinearLayout rootView;

  public final CheckBox attended;

  public final CheckBox chikkiOpted;

  public final CheckBox eggOpted;

  public final CheckBox mealsOpted;

  public final TextView schoolNameTv;

  public final TextView schoolTv;

  public final TextView studentId;

  public final TextView studentName;

  /**
   * Inflates with no parent, so the root's layout parameters are not taken from any container and
   * nothing is attached.
   */
  public static AttendanceListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttendanceListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, which is asked not to attach. addView
    // then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_list_item, parent, false);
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

  private AttendanceListItemBinding(LinearLayout rootView, CheckBox attended, CheckBox chikkiOpted,
      CheckBox eggOpted, CheckBox mealsOpted, TextView schoolNameTv, TextView schoolTv,
      TextView studentId, TextView studentName) {
    this.rootView = rootView;
    this.attended = attended;
    this.chikkiOpted = chikkiOpted;
    this.eggOpted = eggOpted;
    this.mealsOpted = mealsOpted;
    this.schoolNameTv = schoolNameTv;
    this.schoolTv = schoolTv;
    this.studentId = studentId;
    this.studentName = studentName;
  }

  public static AttendanceListItemBinding bind(View viewRoot) {
    // The nesting stops at the first null result, and i is set just before each lookup so the
    // thrown message points at that view. With schoolTv absent, for instance, i is R.id.schoolTv.
    int i = R.id.attended;
    CheckBox attended = (CheckBox) ViewFinder.find(R.id.attended, viewRoot);
    if (attended != null) {
      i = R.id.chikkiOpted;
      CheckBox chikkiOpted = (CheckBox) ViewFinder.find(R.id.chikkiOpted, viewRoot);
      if (chikkiOpted != null) {
        i = R.id.eggOpted;
        CheckBox eggOpted = (CheckBox) ViewFinder.find(R.id.eggOpted, viewRoot);
        if (eggOpted != null) {
          i = R.id.mealsOpted;
          CheckBox mealsOpted = (CheckBox) ViewFinder.find(R.id.mealsOpted, viewRoot);
          if (mealsOpted != null) {
            i = R.id.schoolNameTv;
            TextView schoolNameTv = (TextView) ViewFinder.find(R.id.schoolNameTv, viewRoot);
            if (schoolNameTv != null) {
              i = R.id.schoolTv;
              TextView schoolTv = (TextView) ViewFinder.find(R.id.schoolTv, viewRoot);
              if (schoolTv != null) {
                i = R.id.studentId;
                TextView studentId = (TextView) ViewFinder.find(R.id.studentId, viewRoot);
                if (studentId != null) {
                  i = R.id.studentName;
                  TextView studentName = (TextView) ViewFinder.find(R.id.studentName, viewRoot);
                  if (studentName != null) {
                    // viewRoot itself becomes rootView after a cast to LinearLayout. This cast
                    // throws ClassCastException for any other root type.
                    return new AttendanceListItemBinding((LinearLayout) viewRoot, attended, chikkiOpted, eggOpted, mealsOpted, schoolNameTv, schoolTv, studentId, studentName);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
