/*
 * Binds the activity_qrcode_detail layout, whose root is a ConstraintLayout, to typed fields.
 * These include a CameraX PreviewView and a Compose ComposeView alongside buttons and linear
 * layouts. The inflate overloads create the tree and pass its root to bind. bind fetches nine
 * views by id in order, throws with the resource name of the first one missing, and otherwise
 * builds the binding. The field main is not looked up but taken from the root itself.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityQrcodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ComposeView firstComposable;

  @NonNull
  public final FrameLayout framePreview;

  /**
   * This is the same object as rootView. bind assigns the root cast to ConstraintLayout, with no
   * lookup or null check, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout qrcodeInspectionLinearLayout;

  @NonNull
  public final Button rescan;

  @NonNull
  public final LinearLayout scanLinearLayout;

  @NonNull
  public final LinearLayout scanLl;

  @NonNull
  public final LinearLayout scannerLl;

  private ActivityQrcodeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull ComposeView firstComposable, @NonNull FrameLayout framePreview,
      @NonNull ConstraintLayout main, @NonNull PreviewView previewView,
      @NonNull LinearLayout qrcodeInspectionLinearLayout, @NonNull Button rescan,
      @NonNull LinearLayout scanLinearLayout, @NonNull LinearLayout scanLl,
      @NonNull LinearLayout scannerLl) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstComposable = firstComposable;
    this.framePreview = framePreview;
    this.main = main;
    this.previewView = previewView;
    this.qrcodeInspectionLinearLayout = qrcodeInspectionLinearLayout;
    this.rescan = rescan;
    this.scanLinearLayout = scanLinearLayout;
    this.scanLl = scanLl;
    this.scannerLl = scannerLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root itself, which bind then
    // casts. Attaching to the parent, when asked, is done separately by addView, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) ViewFinder.findChildView(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstComposable;
      ComposeView firstComposable = (ComposeView) ViewFinder.findChildView(id, rootView);
      if (firstComposable == null) {
        break missingId;
      }

      // Several ids here use underscores (frame_preview, qrcode_inspection_linearLayout, scan_ll)
      // while the fields are camel case. The error message prints the resource name, not the field
      // name, so map it back through these id lines.
      id = R.id.frame_preview;
      FrameLayout framePreview = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (framePreview == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. A root that is not a ConstraintLayout fails
      // here with ClassCastException after the first three lookups and before the remaining six
      // run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewFinder.findChildView(id, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qrcode_inspection_linearLayout;
      LinearLayout qrcodeInspectionLinearLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (qrcodeInspectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.rescan;
      Button rescan = (Button) ViewFinder.findChildView(id, rootView);
      if (rescan == null) {
        break missingId;
      }

      id = R.id.scan_linearLayout;
      LinearLayout scanLinearLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (scanLinearLayout == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.scanner_ll;
      LinearLayout scannerLl = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (scannerLl == null) {
        break missingId;
      }

      return new ActivityQrcodeDetailBinding((ConstraintLayout) rootView, cancel, firstComposable,
          framePreview, main, previewView, qrcodeInspectionLinearLayout, rescan,
          scanLinearLayout, scanLl, scannerLl);
    }
    // For example, if previewView is missing, id was set to R.id.previewView just before its null
    // check, so that name is reported. The cast of main earlier in the block has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
