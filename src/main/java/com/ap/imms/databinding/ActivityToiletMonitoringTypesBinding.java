/*
 * Binds the five buttons of the activity_toilet_monitoring_types layout, whose root is a
 * LinearLayout, to final fields. inflate creates the tree and passes it to bind. bind resolves
 * each button by id through ViewFinder in declaration order and returns an instance only when all
 * five are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityToiletMonitoringTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button blockPhotoButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button toiletButton;

  @NonNull
  public final Button urinalsButton;

  @NonNull
  public final Button washBasinButton;

  /**
   * Called only from bind, after every button has been found.
   */
  private ActivityToiletMonitoringTypesBinding(@NonNull LinearLayout rootView,
      @NonNull Button blockPhotoButton, @NonNull Button submitButton, @NonNull Button toiletButton,
      @NonNull Button urinalsButton, @NonNull Button washBasinButton) {
    this.rootView = rootView;
    this.blockPhotoButton = blockPhotoButton;
    this.submitButton = submitButton;
    this.toiletButton = toiletButton;
    this.urinalsButton = urinalsButton;
    this.washBasinButton = washBasinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_types, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the first absent button. For example,
    // it holds R.id.toiletButton when blockPhotoButton and submitButton were found but
    // toiletButton was not.
    missingId: {
      id = R.id.blockPhotoButton;
      Button blockPhotoButton = (Button) ViewFinder.findView(R.id.blockPhotoButton,rootView);
      if (blockPhotoButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewFinder.findView(R.id.submitButton,rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toiletButton;
      Button toiletButton = (Button) ViewFinder.findView(R.id.toiletButton,rootView);
      if (toiletButton == null) {
        break missingId;
      }

      id = R.id.urinalsButton;
      Button urinalsButton = (Button) ViewFinder.findView(R.id.urinalsButton,rootView);
      if (urinalsButton == null) {
        break missingId;
      }

      id = R.id.washBasinButton;
      Button washBasinButton = (Button) ViewFinder.findView(R.id.washBasinButton,rootView);
      if (washBasinButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityToiletMonitoringTypesBinding((LinearLayout) rootView, blockPhotoButton,
          submitButton, toiletButton, urinalsButton, washBasinButton);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
