/*
 * Binds the activity_sanitary_napkin_signed_doc_upload layout, holding its LinearLayout root and 9
 * child views in final typed fields. inflate builds the tree and passes it to bind, which finds
 * each child by id, casts it and constructs the binding only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Instances exist only through bind, so every field refers to a found view; the binding sets no
 * listeners or content on them.
 */
public final class ActivitySanitaryNapkinSignedDocUploadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cusMonthYear;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView downloadPdf;

  @NonNull
  public final LinearLayout indentsLayout;

  @NonNull
  public final Spinner indentsSpinner;

  @NonNull
  public final TextView showPdfText;

  @NonNull
  public final Button uploadBtn;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final ImageView uploadPdf;

  /**
   * Private so the null checks in bind cannot be bypassed.
   */
  private ActivitySanitaryNapkinSignedDocUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cusMonthYear, @NonNull LinearLayout downloadLayout,
      @NonNull ImageView downloadPdf, @NonNull LinearLayout indentsLayout,
      @NonNull Spinner indentsSpinner, @NonNull TextView showPdfText, @NonNull Button uploadBtn,
      @NonNull LinearLayout uploadLayout, @NonNull ImageView uploadPdf) {
    this.rootView = rootView;
    this.cusMonthYear = cusMonthYear;
    this.downloadLayout = downloadLayout;
    this.downloadPdf = downloadPdf;
    this.indentsLayout = indentsLayout;
    this.indentsSpinner = indentsSpinner;
    this.showPdfText = showPdfText;
    this.uploadBtn = uploadBtn;
    this.uploadLayout = uploadLayout;
    this.uploadPdf = uploadPdf;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryNapkinSignedDocUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinSignedDocUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here supplies only layout params; the false argument makes inflate return the
    // layout's own root, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_sanitary_napkin_signed_doc_upload, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryNapkinSignedDocUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Checks run in this order; if both R.id.downloadPdf and R.id.uploadPdf are missing, the exit
    // happens at downloadPdf and only that id is reported.
    missingId: {
      id = R.id.cus_monthYear;
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout cusMonthYear = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (cusMonthYear == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadPdf;
      ImageView downloadPdf = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.indentsLayout;
      LinearLayout indentsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (indentsLayout == null) {
        break missingId;
      }

      id = R.id.indentsSpinner;
      Spinner indentsSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (indentsSpinner == null) {
        break missingId;
      }

      id = R.id.showPdfText;
      TextView showPdfText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (showPdfText == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      // uploadBtn is cast to android.widget.Button, so the layout element must be a Button or a
      // subclass.
      Button uploadBtn = (Button) ViewFinder.findChildViewById(id, rootView);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      LinearLayout uploadLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.uploadPdf;
      ImageView uploadPdf = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (uploadPdf == null) {
        break missingId;
      }

      // Reached after all 9 lookups succeed; rootView must be a LinearLayout or this cast throws.
      return new ActivitySanitaryNapkinSignedDocUploadBinding((LinearLayout) rootView, cusMonthYear,
          downloadLayout, downloadPdf, indentsLayout, indentsSpinner, showPdfText, uploadBtn,
          uploadLayout, uploadPdf);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
