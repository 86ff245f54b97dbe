/*
 * Wraps the inflated activity_media_player layout, a RelativeLayout root holding a capture button
 * and a SurfaceView, as final fields. Every inflate call goes through bind, which looks up both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMediaPlayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button captureVideo;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityMediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button captureVideo, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.captureVideo = captureVideo;
    this.surfaceView = surfaceView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides what is reported: if both views are absent, the error names
      // captureVideo.
      id = R.id.captureVideo;
      Button captureVideo = (Button) ViewFinder.findChildViewById(id, rootView);
      if (captureVideo == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) ViewFinder.findChildViewById(id, rootView);
      if (surfaceView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ActivityMediaPlayerBinding((RelativeLayout) rootView, captureVideo, surfaceView);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
