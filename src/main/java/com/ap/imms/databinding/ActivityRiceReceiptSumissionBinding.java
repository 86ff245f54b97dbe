/*
 * Binds the views of the activity_rice_receipt_sumission layout to typed fields for a screen with
 * camera preview, QR code entry fields, OTP controls and a RecyclerView of scanned codes. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up twenty-three child
 * views by id and takes main directly from the root. It then constructs the binding from all of
 * them, or throws with the resource name of the first id that returned null. Every field is final,
 * and main and getRoot both refer to the root ConstraintLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityRiceReceiptSumissionBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to ConstraintLayout; main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deleteData;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final AppCompatButton getOtpBtn;

  @NonNull
  public final AppCompatButton getSaveBtn;

  @NonNull
  public final EditText havingQrCode;

  @NonNull
  public final TextView hmHeaderTv;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * This is an alias of rootView rather than a looked-up child, since the root itself carries the
   * main id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final EditText notHavingQrCode;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final EditText otpEt;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout qrCodeCountLl;

  @NonNull
  public final LinearLayout recyclerLl;

  @NonNull
  public final AppCompatButton resendBtn;

  @NonNull
  public final TextView scanCountTv;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout scanLl;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must supply both before any items show.
   */
  @NonNull
  public final RecyclerView scannedQrRv;

  @NonNull
  public final LinearLayout scannerLl;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final LinearLayout submitLl;

  @NonNull
  public final TextView viewMore;

  private ActivityRiceReceiptSumissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deleteData, @NonNull FrameLayout framePreview,
      @NonNull AppCompatButton getOtpBtn, @NonNull AppCompatButton getSaveBtn,
      @NonNull EditText havingQrCode, @NonNull TextView hmHeaderTv,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout main,
      @NonNull AppCompatButton nextBtn, @NonNull EditText notHavingQrCode, @NonNull TextView noteTv,
      @NonNull EditText otpEt, @NonNull PreviewView previewView,
      @NonNull LinearLayout qrCodeCountLl, @NonNull LinearLayout recyclerLl,
      @NonNull AppCompatButton resendBtn, @NonNull TextView scanCountTv,
      @NonNull ImageView scanImage, @NonNull LinearLayout scanLl,
      @NonNull RecyclerView scannedQrRv, @NonNull LinearLayout scannerLl,
      @NonNull AppCompatButton submitBtn, @NonNull LinearLayout submitLl,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.deleteData = deleteData;
    this.framePreview = framePreview;
    this.getOtpBtn = getOtpBtn;
    this.getSaveBtn = getSaveBtn;
    this.havingQrCode = havingQrCode;
    this.hmHeaderTv = hmHeaderTv;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.nextBtn = nextBtn;
    this.notHavingQrCode = notHavingQrCode;
    this.noteTv = noteTv;
    this.otpEt = otpEt;
    this.previewView = previewView;
    this.qrCodeCountLl = qrCodeCountLl;
    this.recyclerLl = recyclerLl;
    this.resendBtn = resendBtn;
    this.scanCountTv = scanCountTv;
    this.scanImage = scanImage;
    this.scanLl = scanLl;
    this.scannedQrRv = scannedQrRv;
    this.scannerLl = scannerLl;
    this.submitBtn = submitBtn;
    this.submitLl = submitLl;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiceReceiptSumissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiceReceiptSumissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which bind casts to
    // ConstraintLayout. When attachToParent is true, the root is added by hand and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_rice_receipt_sumission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All twenty-three lookups happen in bind, so a missing view surfaces as an exception during
    // inflate and never as a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityRiceReceiptSumissionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups follow the field order, each setting id first. When several views are missing, only
    // the earliest in this order reaches the message.
    missingId: {
      id = R.id.delete_data;
      AppCompatButton deleteData = ViewFinder.find(R.id.delete_data, rootView);
      if (deleteData == null) {
        break missingId;
      }

      id = R.id.frame_preview;
      FrameLayout framePreview = ViewFinder.find(R.id.frame_preview, rootView);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.get_otp_btn;
      AppCompatButton getOtpBtn = ViewFinder.find(R.id.get_otp_btn, rootView);
      if (getOtpBtn == null) {
        break missingId;
      }

      id = R.id.get_save_btn;
      AppCompatButton getSaveBtn = ViewFinder.find(R.id.get_save_btn, rootView);
      if (getSaveBtn == null) {
        break missingId;
      }

      id = R.id.having_qr_code;
      EditText havingQrCode = ViewFinder.find(R.id.having_qr_code, rootView);
      if (havingQrCode == null) {
        break missingId;
      }

      id = R.id.hmHeaderTv;
      TextView hmHeaderTv = ViewFinder.find(R.id.hmHeaderTv, rootView);
      if (hmHeaderTv == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewFinder.find(R.id.linearLayout4, rootView);
      if (linearLayout4 == null) {
        break missingId;
      }

      // main skips the id assignment and the null check because it is the root. A root of another
      // type throws ClassCastException here, before later lookups such as next_btn run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewFinder.find(R.id.next_btn, rootView);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.not_having_qr_code;
      EditText notHavingQrCode = ViewFinder.find(R.id.not_having_qr_code, rootView);
      if (notHavingQrCode == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewFinder.find(R.id.note_tv, rootView);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.otp_et;
      // The OTP field, its get and resend buttons and the save button are all required. A layout
      // lacking any of them fails here rather than yielding a partial binding.
      EditText otpEt = ViewFinder.find(R.id.otp_et, rootView);
      if (otpEt == null) {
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

      id = R.id.recycler_ll;
      LinearLayout recyclerLl = ViewFinder.find(R.id.recycler_ll, rootView);
      if (recyclerLl == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      AppCompatButton resendBtn = ViewFinder.find(R.id.resend_btn, rootView);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.scanCountTv;
      TextView scanCountTv = ViewFinder.find(R.id.scanCountTv, rootView);
      if (scanCountTv == null) {
        break missingId;
      }

      id = R.id.scan_image;
      ImageView scanImage = ViewFinder.find(R.id.scan_image, rootView);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = ViewFinder.find(R.id.scan_ll, rootView);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.scanned_qr_rv;
      // The lookup requires a RecyclerView or subclass under scanned_qr_rv; its items and adapter
      // are not set up by this class.
      RecyclerView scannedQrRv = ViewFinder.find(R.id.scanned_qr_rv, rootView);
      if (scannedQrRv == null) {
        break missingId;
      }

      id = R.id.scanner_ll;
      LinearLayout scannerLl = ViewFinder.find(R.id.scanner_ll, rootView);
      if (scannerLl == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // This looks up submit_btn, while the rice quality inspection binding uses submitBtn; each
      // binding checks only its own id names.
      AppCompatButton submitBtn = ViewFinder.find(R.id.submit_btn, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_ll;
      LinearLayout submitLl = ViewFinder.find(R.id.submit_ll, rootView);
      if (submitLl == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = ViewFinder.find(R.id.view_more, rootView);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view. The root is cast again here, and
      // the same object fills both rootView and main.
      return new ActivityRiceReceiptSumissionBinding((ConstraintLayout) rootView, deleteData,
          framePreview, getOtpBtn, getSaveBtn, havingQrCode, hmHeaderTv, linearLayout4, main,
          nextBtn, notHavingQrCode, noteTv, otpEt, previewView, qrCodeCountLl, recyclerLl,
          resendBtn, scanCountTv, scanImage, scanLl, scannedQrRv, scannerLl, submitBtn, submitLl,
          viewMore);
    }
    // Example: if scan_image is the first missing view, id holds R.id.scan_image, and its full
    // package:type/entry name is appended to the prefix. getResourceName is used only on this
    // failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
