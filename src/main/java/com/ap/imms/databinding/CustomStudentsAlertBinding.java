/*
 * Builds an immutable holder for the custom_students_alert layout: a LinearLayout root with a
 * RecyclerView and two TextViews, one for dismissing and one named noData. Inflation always
 * funnels through bind. bind checks the three children in the order custom_students,
 * dialog_dismiss, noData and stops at the first one not found, so a layout missing several
 * children reports only the earliest.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class CustomStudentsAlertBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customStudents;

  @NonNull
  public final TextView dialogDismiss;

  @NonNull
  public final TextView noData;

  private CustomStudentsAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customStudents, @NonNull TextView dialogDismiss,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.customStudents = customStudents;
    this.dialogDismiss = dialogDismiss;
    this.noData = noData;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CustomStudentsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return CustomStudentsAlertBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; the inflater itself never attaches,
    // and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.custom_students_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomStudentsAlertBinding.bind(root);
  }

  @NonNull
  public static CustomStudentsAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_students;
      RecyclerView customStudents = (RecyclerView) ViewFinder.findById(R.id.custom_students, rootView);
      // A null lookup leaves id set to R.id.custom_students, which is the value reported after the
      // break; the other two lookups are then skipped.
      if (customStudents == null) {
        break missingId;
      }

      id = R.id.dialog_dismiss;
      TextView dialogDismiss = (TextView) ViewFinder.findById(R.id.dialog_dismiss, rootView);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = (TextView) ViewFinder.findById(R.id.noData, rootView);
      if (noData == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the root is cast without a check, so it
      // must be a LinearLayout.
      return new CustomStudentsAlertBinding((LinearLayout) rootView, customStudents, dialogDismiss,
          noData);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
