/*
 * Binds the attendance_enroll_list_item1 layout, whose LinearLayout root must contain an EditText
 * with id attendace and a TextView with id className. inflate creates the root and passes it to
 * bind. bind checks the two views in that order and throws a NullPointerException naming the first
 * one not found.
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

public final class AttendanceEnrollListItem1Binding {
  private final LinearLayout rootView;

  public final EditText attendace;

  public final TextView className;

  public static AttendanceEnrollListItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must then be
   * non-null. With false, a non-null parent only supplies layout parameters.
   */
  public static AttendanceEnrollListItem1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_enroll_list_item1, parent, false);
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

  private AttendanceEnrollListItem1Binding(LinearLayout rootView, EditText attendace,
      TextView className) {
    this.rootView = rootView;
    this.attendace = attendace;
    this.className = className;
  }

  public static AttendanceEnrollListItem1Binding bind(View viewRoot) {
    // Reassigned before each lookup so the error message names the view that was missing, for
    // example R.id.className when only attendace is found.
    int i = R.id.attendace;
    EditText attendace = (EditText) ViewFinder.find(R.id.attendace, viewRoot);
    if (attendace != null) {
      i = R.id.className;
      TextView className = (TextView) ViewFinder.find(R.id.className, viewRoot);
      if (className != null) {
        return new AttendanceEnrollListItem1Binding((LinearLayout) viewRoot, attendace, className);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
