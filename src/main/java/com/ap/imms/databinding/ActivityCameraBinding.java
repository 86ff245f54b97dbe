/*
 * Wraps a layout whose RelativeLayout root holds a CameraX preview surface, two image views and a
 * RelativeLayout around them. Callers inflate the layout or pass an inflated root to bind, which
 * resolves all four children before building the instance. If any child is missing, bind throws
 * instead of returning a partial binding.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView cameraSwitchBtn;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final PreviewView previewView;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView cameraSwitchBtn,
      @NonNull ImageView captureBtn, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.captureBtn = captureBtn;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. addView runs afterward when requested, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here use underscores, such as button_layout, while the fields use camelCase,
      // such as buttonLayout. The lookup therefore uses the XML name, not the field name.
      id = R.id.button_layout;
      RelativeLayout buttonLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.camera_switch_btn;
      ImageView cameraSwitchBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      ImageView captureBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView is the androidx.camera.view surface for a camera preview. A view with this id
      // of another type fails the cast with a ClassCastException.
      PreviewView previewView = (PreviewView) ViewFinder.findChildViewById(id, rootView);
      if (previewView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast of rootView throws if the
      // root is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, buttonLayout, cameraSwitchBtn,
          captureBtn, previewView);
    }
    // The break carries the id of the first child that was not found, and its resource name is put
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
