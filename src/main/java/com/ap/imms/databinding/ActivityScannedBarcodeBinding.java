/*
 * Wraps the scanned-barcode layout, a RelativeLayout root holding a SurfaceView and a TextView, in
 * an object with typed references to both. inflate builds the layout and delegates to bind. bind
 * looks up surfaceView and then txtBarcodeValue, and builds the object only when both are found.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityScannedBarcodeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtBarcodeValue;

  private ActivityScannedBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull TextView txtBarcodeValue) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.txtBarcodeValue = txtBarcodeValue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned. Attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scanned_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannedBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewFinder.findView(R.id.surfaceView, rootView);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.txtBarcodeValue;
      TextView txtBarcodeValue = ViewFinder.findView(R.id.txtBarcodeValue, rootView);
      if (txtBarcodeValue == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded. The root must be a RelativeLayout for this cast to
      // succeed.
      return new ActivityScannedBarcodeBinding((RelativeLayout) rootView, surfaceView,
          txtBarcodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
