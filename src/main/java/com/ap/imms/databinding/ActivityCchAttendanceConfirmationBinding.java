/*
 * Binds the activity_cch_attendance_confirmation layout: the root LinearLayout plus one EditText,
 * three TextViews and a Button, all required. inflate inflates the layout and hands it to bind.
 * bind looks up each ID in order, throws a NullPointerException naming the first ID whose lookup
 * returns null, and constructs the binding only when all five views are found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCchAttendanceConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cchCount is the only editable view bound here; the other children are TextViews and the submit
   * Button.
   */
  @NonNull
  public final EditText cchCount;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final TextView shgAccountNumber;

  @NonNull
  public final TextView shgName;

  @NonNull
  public final Button submit;

  private ActivityCchAttendanceConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cchCount, @NonNull TextView monthYear, @NonNull TextView shgAccountNumber,
      @NonNull TextView shgName, @NonNull Button submit) {
    this.rootView = rootView;
    this.cchCount = cchCount;
    this.monthYear = monthYear;
    this.shgAccountNumber = shgAccountNumber;
    this.shgName = shgName;
    this.submit = submit;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityCchAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCchAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, so bind receives
    // the LinearLayout and not parent; attaching is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cch_attendance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCchAttendanceConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the view that failed, skipping the
    // constructor call.
    missingId: {
      id = R.id.cchCount;
      EditText cchCount = (EditText) ViewFinder.findView(id, rootView);
      if (cchCount == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = (TextView) ViewFinder.findView(id, rootView);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.shgAccountNumber;
      TextView shgAccountNumber = (TextView) ViewFinder.findView(id, rootView);
      if (shgAccountNumber == null) {
        break missingId;
      }

      id = R.id.shgName;
      TextView shgName = (TextView) ViewFinder.findView(id, rootView);
      if (shgName == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findView(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCchAttendanceConfirmationBinding((LinearLayout) rootView, cchCount, monthYear, shgAccountNumber, shgName, submit);
    }
    // For a missing submit button the message would end with com.ap.imms:id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
