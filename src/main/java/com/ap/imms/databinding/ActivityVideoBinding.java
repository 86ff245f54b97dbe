/*
 * Binds the video screen's five named views to typed fields under a RelativeLayout root: a CameraX
 * preview, a start button, a camera-switch image, a timer text and a button container. Either
 * inflate overload passes the new layout to bind. bind looks up each ID in turn and throws an
 * exception naming the first one it cannot find, so no partial binding is ever returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityVideoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView cameraSwitchBtn;

  /**
   * PreviewView comes from the CameraX view library, so that dependency must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Button startVideo;

  @NonNull
  public final TextView timer;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView cameraSwitchBtn,
      @NonNull PreviewView previewView, @NonNull Button startVideo, @NonNull TextView timer) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.previewView = previewView;
    this.startVideo = startVideo;
    this.timer = timer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_layout, camera_switch_btn, previewView, startVideo, timer.
    // When several are missing, the earliest one in this order is named in the error.
    missingId: {
      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewFinder.find(R.id.button_layout, rootView);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.camera_switch_btn;
      ImageView cameraSwitchBtn = ViewFinder.find(R.id.camera_switch_btn, rootView);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewFinder.find(R.id.previewView, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.startVideo;
      Button startVideo = ViewFinder.find(R.id.startVideo, rootView);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewFinder.find(R.id.timer, rootView);
      if (timer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, buttonLayout, cameraSwitchBtn,
          previewView, startVideo, timer);
    }
    // Reached only through a break, so id holds the ID of the view that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
