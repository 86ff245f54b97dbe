/*
 * Holds a student-name row's root LinearLayout, which is also exposed as studentItem, along with
 * two TextViews and a successIv image found by id. The inflate overloads inflate the row and call
 * bind, which requires those three children and throws, naming the first one missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class StudentNamesItemBinding {
  private final LinearLayout rootView;

  public final TextView studentIdValue;

  public final LinearLayout studentItem;

  public final TextView studentNameValue;

  public final ImageView successIv;

  private StudentNamesItemBinding(LinearLayout rootView,
      TextView studentIdValue, LinearLayout studentItem,
      TextView studentNameValue, ImageView successIv) {
    this.rootView = rootView;
    this.studentIdValue = studentIdValue;
    this.studentItem = studentItem;
    this.studentNameValue = studentNameValue;
    this.successIv = successIv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudentNamesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentNamesItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.student_names_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentNamesItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.studentIdValue;
      TextView studentIdValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (studentIdValue == null) {
        break missingId;
      }

      // studentItem is the root itself, not a looked-up child, so it has no null check. A root
      // that is not a LinearLayout throws ClassCastException here, after studentIdValue was found.
      LinearLayout studentItem = (LinearLayout) rootView;

      id = R.id.studentNameValue;
      TextView studentNameValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (studentNameValue == null) {
        break missingId;
      }

      id = R.id.successIv;
      ImageView successIv = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (successIv == null) {
        break missingId;
      }

      return new StudentNamesItemBinding((LinearLayout) rootView, studentIdValue, studentItem,
          studentNameValue, successIv);
    }
    // Reached only by break. For example, a missing successIv leaves id at R.id.successIv, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
