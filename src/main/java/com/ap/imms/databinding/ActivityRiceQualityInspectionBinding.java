/*
 * Binds the views of the activity_rice_quality_inspection layout to typed fields. The fields
 * include a CameraX PreviewView, a Jetpack ComposeView that hosts Compose content, a text field
 * for QR codes and several buttons and containers. The inflate overloads build the tree and call
 * bind. bind looks up fourteen child views by id and takes main from the root itself rather than
 * by lookup. It then returns the finished binding or throws, naming the first id it could not
 * find. The fields are final once built, and main and getRoot refer to the same ConstraintLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityRiceQualityInspectionBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to ConstraintLayout; it is the same object stored in
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backBtn;

  /**
   * This is the ComposeView found under firstComposable. The binding only holds it; any Compose
   * content must be set on it by the caller.
   */
  @NonNull
  public final ComposeView firstComposable;

  @NonNull
  public final FrameLayout framePreview;

  /**
   * This is an alias of rootView, not a separately found child, because the layout's root carries
   * this id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView orTv;

  /**
   * This is a CameraX PreviewView; the binding holds the widget but attaches no camera or surface
   * provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout qrCodeCountLl;

  @NonNull
  public final EditText qrCodeEt;

  @NonNull
  public final LinearLayout riceQualityInspectionLinearLayout;

  @NonNull
  public final LinearLayout scanLinearLayout;

  @NonNull
  public final LinearLayout scanLl;

  @NonNull
  public final LinearLayout scannerLl;

  @NonNull
  public final AppCompatButton submitBtn;

  private ActivityRiceQualityInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backBtn, @NonNull ComposeView firstComposable,
      @NonNull FrameLayout framePreview, @NonNull ConstraintLayout main,
      @NonNull AppCompatButton nextBtn, @NonNull TextView noteTv, @NonNull TextView orTv,
      @NonNull PreviewView previewView, @NonNull LinearLayout qrCodeCountLl,
      @NonNull EditText qrCodeEt, @NonNull LinearLayout riceQualityInspectionLinearLayout,
      @NonNull LinearLayout scanLinearLayout, @NonNull LinearLayout scanLl,
      @NonNull LinearLayout scannerLl, @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.firstComposable = firstComposable;
    this.framePreview = framePreview;
    this.main = main;
    this.nextBtn = nextBtn;
    this.noteTv = noteTv;
    this.orTv = orTv;
    this.previewView = previewView;
    this.qrCodeCountLl = qrCodeCountLl;
    this.qrCodeEt = qrCodeEt;
    this.riceQualityInspectionLinearLayout = riceQualityInspectionLinearLayout;
    this.scanLinearLayout = scanLinearLayout;
    this.scanLl = scanLl;
    this.scannerLl = scannerLl;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiceQualityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiceQualityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own ConstraintLayout instead of the parent,
    // which bind casts. A true attachToParent then adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rice_quality_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiceQualityInspectionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.backBtn;
      AppCompatButton backBtn = ViewFinder.find(R.id.backBtn, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.firstComposable;
      ComposeView firstComposable = ViewFinder.find(R.id.firstComposable, rootView);
      if (firstComposable == null) {
        break missingId;
      }

      id = R.id.frame_preview;
      FrameLayout framePreview = ViewFinder.find(R.id.frame_preview, rootView);
      if (framePreview == null) {
        break missingId;
      }

      // main needs no lookup or id assignment because it is the root. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewFinder.find(R.id.next_btn, rootView);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewFinder.find(R.id.note_tv, rootView);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = ViewFinder.find(R.id.or_tv, rootView);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewFinder.find(R.id.previewView, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qr_code_count_ll;
      LinearLayout qrCodeCountLl = ViewFinder.find(R.id.qr_code_count_ll, rootView);
      if (qrCodeCountLl == null) {
        break missingId;
      }

      id = R.id.qr_code_et;
      EditText qrCodeEt = ViewFinder.find(R.id.qr_code_et, rootView);
      if (qrCodeEt == null) {
        break missingId;
      }

      id = R.id.rice_quality_inspection_linearLayout;
      // The EditText qrCodeEt and the layouts around this point are all required. A layout variant
      // without any one of them fails here rather than leaving a null field.
      LinearLayout riceQualityInspectionLinearLayout = ViewFinder.find(R.id.rice_quality_inspection_linearLayout, rootView);
      if (riceQualityInspectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.scan_linearLayout;
      LinearLayout scanLinearLayout = ViewFinder.find(R.id.scan_linearLayout, rootView);
      if (scanLinearLayout == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = ViewFinder.find(R.id.scan_ll, rootView);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.scanner_ll;
      LinearLayout scannerLl = ViewFinder.find(R.id.scanner_ll, rootView);
      if (scannerLl == null) {
        break missingId;
      }

      // This id is submitBtn. The receipt-submission binding looks up submit_btn instead, so the
      // two layouts cannot share that id name.
      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewFinder.find(R.id.submitBtn, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      // All fourteen lookups are non-null here. The root is cast again, and the same object is
      // passed for both rootView and main.
      return new ActivityRiceQualityInspectionBinding((ConstraintLayout) rootView, backBtn,
          firstComposable, framePreview, main, nextBtn, noteTv, orTv, previewView, qrCodeCountLl,
          qrCodeEt, riceQualityInspectionLinearLayout, scanLinearLayout, scanLl, scannerLl,
          submitBtn);
    }
    // Example: if or_tv is the first missing view, id equals R.id.or_tv, and its
    // package:type/entry resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
