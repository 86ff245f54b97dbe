/*
 * Binds the activity_students_attendance_capture layout, whose root is a LinearLayout, to nine
 * required children: two Buttons, two Spinners, an ImageView, an EditText and three LinearLayouts.
 * Both inflate methods end in bind. bind finds the children in a fixed order and stores them in
 * final fields. The first missing one makes it throw a NullPointerException naming that id, so a
 * returned binding always has all nine set.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityStudentsAttendanceCaptureBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final Spinner classSpinner;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText noOfStudents;

  @NonNull
  public final Spinner sectionSpinner;

  @NonNull
  public final LinearLayout sectionTypeLayout;

  @NonNull
  public final LinearLayout studentsLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Private so that instances exist only after bind has found all nine views.
   */
  private ActivityStudentsAttendanceCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull Button captureButton, @NonNull Spinner classSpinner,
      @NonNull LinearLayout classTypeLayout, @NonNull ImageView imageView,
      @NonNull EditText noOfStudents, @NonNull Spinner sectionSpinner,
      @NonNull LinearLayout sectionTypeLayout, @NonNull LinearLayout studentsLayout,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.classSpinner = classSpinner;
    this.classTypeLayout = classTypeLayout;
    this.imageView = imageView;
    this.noOfStudents = noOfStudents;
    this.sectionSpinner = sectionSpinner;
    this.sectionTypeLayout = sectionTypeLayout;
    this.studentsLayout = studentsLayout;
    this.submitButton = submitButton;
  }

  /**
   * Returns the same root as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link LinearLayout}, matching {@link ActivityStudentsAttendanceCaptureBinding#getRoot()}.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsAttendanceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsAttendanceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_students_attendance_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsAttendanceCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block to the throw below, skipping the
    // remaining lookups.
    missingId: {
      // id is updated before each lookup so the error after a break always names the view that was
      // being sought.
      id = R.id.captureButton;
      Button captureButton = (Button) ViewFinder.findView(R.id.captureButton, rootView);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.classSpinner;
      Spinner classSpinner = (Spinner) ViewFinder.findView(R.id.classSpinner, rootView);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.classTypeLayout;
      LinearLayout classTypeLayout = (LinearLayout) ViewFinder.findView(R.id.classTypeLayout, rootView);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The imageView id is cast to ImageView; a different view type under this id throws a
      // ClassCastException instead of the missing-id error.
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noOfStudents;
      // noOfStudents is the EditText; a missing one is reported only if captureButton through
      // imageView were all found first.
      EditText noOfStudents = (EditText) ViewFinder.findView(R.id.noOfStudents, rootView);
      if (noOfStudents == null) {
        break missingId;
      }

      id = R.id.sectionSpinner;
      Spinner sectionSpinner = (Spinner) ViewFinder.findView(R.id.sectionSpinner, rootView);
      if (sectionSpinner == null) {
        break missingId;
      }

      id = R.id.sectionTypeLayout;
      LinearLayout sectionTypeLayout = (LinearLayout) ViewFinder.findView(R.id.sectionTypeLayout, rootView);
      if (sectionTypeLayout == null) {
        break missingId;
      }

      id = R.id.studentsLayout;
      LinearLayout studentsLayout = (LinearLayout) ViewFinder.findView(R.id.studentsLayout, rootView);
      if (studentsLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // Last of the nine lookups; getting past it means every child is present.
      Button submitButton = (Button) ViewFinder.findView(R.id.submitButton, rootView);
      if (submitButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all nine lookups, so a root of another
      // type throws a ClassCastException at this point.
      return new ActivityStudentsAttendanceCaptureBinding((LinearLayout) rootView, captureButton,
          classSpinner, classTypeLayout, imageView, noOfStudents, sectionSpinner,
          sectionTypeLayout, studentsLayout, submitButton);
    }
    // For example, if sectionSpinner and submitButton are both absent, id is R.id.sectionSpinner
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
