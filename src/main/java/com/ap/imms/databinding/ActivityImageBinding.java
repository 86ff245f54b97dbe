/*
 * Wraps the activity_image layout, a LinearLayout root holding one TouchImageView, so callers get
 * the image view as a typed field. inflate builds the view tree and passes it to bind, the single
 * place that checks the child exists.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.ap.imms.helper.TouchImageView;

import util.ViewFinder;

public final class ActivityImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityImageBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.imageView;
      TouchImageView imageView = (TouchImageView) ViewFinder.findChildViewById(id, view);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type would throw
      // ClassCastException here instead of the missing-id error.
      return new ActivityImageBinding((LinearLayout) view, imageView);
    }
    // Reached only by break, when the imageView lookup returned null. getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
