/*
 * Holds typed references to the 28 child views of the activity_sanitary_napkin_receipt layout and
 * to its LinearLayout root. The two inflate methods build the view tree and hand it to bind; bind
 * can also be called alone on an existing tree. bind finds each child by id in a fixed sequence,
 * casts it to the type its field declares, and calls the private constructor only when all are
 * present. The first absent id stops the sequence and becomes a NullPointerException carrying the
 * resource name, so no instance ever holds a null field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Several fields differ only by a trailing E versus Et or T versus Tv; each pair maps to two
 * distinct ids, for example R.id.receivedLargeCount_e and R.id.receivedLargeCount_et, so reading
 * one never reads the other.
 */
public final class ActivitySanitaryNapkinReceiptBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * acknowledgement and acknowledgementStatus are separate TextViews under separate ids; bind
   * requires both.
   */
  @NonNull
  public final TextView acknowledgement;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final RelativeLayout cusMonthYear;

  /**
   * hmAckImage and hmAckSampleReference are two ImageViews with their own ids; bind does not
   * relate them to each other.
   */
  @NonNull
  public final ImageView hmAckImage;

  @NonNull
  public final ImageView hmAckSampleReference;

  @NonNull
  public final LinearLayout hmAcknowledgementLayout;

  /**
   * A plain Spinner reference; bind sets no adapter or listener on it, so that setup is left to
   * the code holding the binding.
   */
  @NonNull
  public final Spinner indentSpinner;

  @NonNull
  public final LinearLayout jrClgCbLL;

  @NonNull
  public final EditText otpEt;

  /**
   * receivedLargeCountE and receivedRegCountE are cast to EditText like their Et partners, while
   * the totalRecCount pair further down is plain TextView; code that reads or edits these must
   * match those types.
   */
  @NonNull
  public final EditText receivedLargeCountE;

  @NonNull
  public final EditText receivedLargeCountEt;

  @NonNull
  public final EditText receivedRegCountE;

  @NonNull
  public final EditText receivedRegCountEt;

  @NonNull
  public final TextView reqLargecountT;

  @NonNull
  public final TextView reqLargecountTv;

  @NonNull
  public final TextView reqRegNapcountT;

  @NonNull
  public final TextView reqRegNapcountTv;

  /**
   * The three buttons are typed AppCompatButton from androidx.appcompat, not
   * android.widget.Button, so the layout elements must be that class or a subclass for the casts
   * in bind to pass.
   */
  @NonNull
  public final AppCompatButton resendBtn;

  @NonNull
  public final AppCompatButton sanitaryReceiptOtp;

  @NonNull
  public final AppCompatButton sanitaryReceiptSubmit;

  @NonNull
  public final ImageView sanitaryStackImage;

  @NonNull
  public final LinearLayout sanitaryStackLayout;

  @NonNull
  public final ImageView sanitaryStackReference;

  @NonNull
  public final LinearLayout submitLl;

  /**
   * Typed TextView although its name echoes the EditText fields above; it cannot be cast to
   * EditText through this field.
   */
  @NonNull
  public final TextView totalRecCountE;

  @NonNull
  public final TextView totalRecCountEt;

  @NonNull
  public final TextView totalReqCountT;

  @NonNull
  public final TextView totalReqCountTv;

  /**
   * Private; bind is the only caller, so each argument is already a non-null view of the right
   * type when it is stored.
   */
  private ActivitySanitaryNapkinReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull RelativeLayout cusMonthYear, @NonNull ImageView hmAckImage,
      @NonNull ImageView hmAckSampleReference, @NonNull LinearLayout hmAcknowledgementLayout,
      @NonNull Spinner indentSpinner, @NonNull LinearLayout jrClgCbLL, @NonNull EditText otpEt,
      @NonNull EditText receivedLargeCountE, @NonNull EditText receivedLargeCountEt,
      @NonNull EditText receivedRegCountE, @NonNull EditText receivedRegCountEt,
      @NonNull TextView reqLargecountT, @NonNull TextView reqLargecountTv,
      @NonNull TextView reqRegNapcountT, @NonNull TextView reqRegNapcountTv,
      @NonNull AppCompatButton resendBtn, @NonNull AppCompatButton sanitaryReceiptOtp,
      @NonNull AppCompatButton sanitaryReceiptSubmit, @NonNull ImageView sanitaryStackImage,
      @NonNull LinearLayout sanitaryStackLayout, @NonNull ImageView sanitaryStackReference,
      @NonNull LinearLayout submitLl, @NonNull TextView totalRecCountE,
      @NonNull TextView totalRecCountEt, @NonNull TextView totalReqCountT,
      @NonNull TextView totalReqCountTv) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.cusMonthYear = cusMonthYear;
    this.hmAckImage = hmAckImage;
    this.hmAckSampleReference = hmAckSampleReference;
    this.hmAcknowledgementLayout = hmAcknowledgementLayout;
    this.indentSpinner = indentSpinner;
    this.jrClgCbLL = jrClgCbLL;
    this.otpEt = otpEt;
    this.receivedLargeCountE = receivedLargeCountE;
    this.receivedLargeCountEt = receivedLargeCountEt;
    this.receivedRegCountE = receivedRegCountE;
    this.receivedRegCountEt = receivedRegCountEt;
    this.reqLargecountT = reqLargecountT;
    this.reqLargecountTv = reqLargecountTv;
    this.reqRegNapcountT = reqRegNapcountT;
    this.reqRegNapcountTv = reqRegNapcountTv;
    this.resendBtn = resendBtn;
    this.sanitaryReceiptOtp = sanitaryReceiptOtp;
    this.sanitaryReceiptSubmit = sanitaryReceiptSubmit;
    this.sanitaryStackImage = sanitaryStackImage;
    this.sanitaryStackLayout = sanitaryStackLayout;
    this.sanitaryStackReference = sanitaryStackReference;
    this.submitLl = submitLl;
    this.totalRecCountE = totalRecCountE;
    this.totalRecCountEt = totalRecCountEt;
    this.totalReqCountT = totalReqCountT;
    this.totalReqCountTv = totalReqCountTv;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout because bind cast it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no parent
   * layout params and stays detached.
   */
  @NonNull
  public static ActivitySanitaryNapkinReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; the false argument keeps inflate from attaching
    // and makes it return the layout's own root.
    View root = inflater.inflate(R.layout.activity_sanitary_napkin_receipt, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, never parent, so the lookups search the layout's own tree.
    return bind(root);
  }

  /**
   * Only looks views up and checks them; it sets no text, adapter, image or listener on any of
   * them.
   */
  @NonNull
  public static ActivitySanitaryNapkinReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups follow this sequence, and when several views are missing only the one checked first
    // is reported. Example: with R.id.otp_et and R.id.resend_btn both absent, the exit happens at
    // the otp_et check and the message names otp_et.
    missingId: {
      id = R.id.acknowledgement;
      // A view found under the id but of another class fails at this cast with ClassCastException
      // before the null check runs; only a null result leads to the missing-view message.
      TextView acknowledgement = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.cus_monthYear;
      RelativeLayout cusMonthYear = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (cusMonthYear == null) {
        break missingId;
      }

      id = R.id.hmAckImage;
      ImageView hmAckImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (hmAckImage == null) {
        break missingId;
      }

      id = R.id.hmAckSampleReference;
      ImageView hmAckSampleReference = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (hmAckSampleReference == null) {
        break missingId;
      }

      id = R.id.hmAcknowledgementLayout;
      LinearLayout hmAcknowledgementLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (hmAcknowledgementLayout == null) {
        break missingId;
      }

      id = R.id.indentSpinner;
      Spinner indentSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (indentSpinner == null) {
        break missingId;
      }

      id = R.id.jr_clgCb_LL;
      LinearLayout jrClgCbLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (jrClgCbLL == null) {
        break missingId;
      }

      id = R.id.otp_et;
      EditText otpEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (otpEt == null) {
        break missingId;
      }

      // The _e and _et ids are looked up separately here and below, so a layout holding only one
      // of a pair still fails at the other.
      id = R.id.receivedLargeCount_e;
      EditText receivedLargeCountE = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (receivedLargeCountE == null) {
        break missingId;
      }

      id = R.id.receivedLargeCount_et;
      EditText receivedLargeCountEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (receivedLargeCountEt == null) {
        break missingId;
      }

      id = R.id.receivedRegCount_e;
      EditText receivedRegCountE = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (receivedRegCountE == null) {
        break missingId;
      }

      id = R.id.receivedRegCount_et;
      EditText receivedRegCountEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (receivedRegCountEt == null) {
        break missingId;
      }

      id = R.id.reqLargecount_t;
      TextView reqLargecountT = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqLargecountT == null) {
        break missingId;
      }

      id = R.id.reqLargecount_tv;
      TextView reqLargecountTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqLargecountTv == null) {
        break missingId;
      }

      id = R.id.reqRegNapcount_t;
      TextView reqRegNapcountT = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqRegNapcountT == null) {
        break missingId;
      }

      id = R.id.reqRegNapcount_tv;
      TextView reqRegNapcountTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqRegNapcountTv == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      // The cast to AppCompatButton applies to all three buttons; a plain Button in the layout
      // would throw ClassCastException here.
      AppCompatButton resendBtn = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.sanitary_receipt_otp;
      AppCompatButton sanitaryReceiptOtp = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryReceiptOtp == null) {
        break missingId;
      }

      id = R.id.sanitary_receipt_submit;
      AppCompatButton sanitaryReceiptSubmit = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryReceiptSubmit == null) {
        break missingId;
      }

      id = R.id.sanitaryStackImage;
      ImageView sanitaryStackImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryStackImage == null) {
        break missingId;
      }

      id = R.id.sanitaryStackLayout;
      LinearLayout sanitaryStackLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryStackLayout == null) {
        break missingId;
      }

      id = R.id.sanitaryStackReference;
      ImageView sanitaryStackReference = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryStackReference == null) {
        break missingId;
      }

      id = R.id.submit_ll;
      LinearLayout submitLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (submitLl == null) {
        break missingId;
      }

      id = R.id.totalRecCount_e;
      TextView totalRecCountE = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalRecCountE == null) {
        break missingId;
      }

      id = R.id.totalRecCount_et;
      TextView totalRecCountEt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalRecCountEt == null) {
        break missingId;
      }

      id = R.id.totalReqCount_t;
      TextView totalReqCountT = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalReqCountT == null) {
        break missingId;
      }

      id = R.id.totalReqCount_tv;
      TextView totalReqCountTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalReqCountTv == null) {
        break missingId;
      }

      // Reached only once all 28 checks passed; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivitySanitaryNapkinReceiptBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, cusMonthYear, hmAckImage, hmAckSampleReference,
          hmAcknowledgementLayout, indentSpinner, jrClgCbLL, otpEt, receivedLargeCountE,
          receivedLargeCountEt, receivedRegCountE, receivedRegCountEt, reqLargecountT,
          reqLargecountTv, reqRegNapcountT, reqRegNapcountTv, resendBtn, sanitaryReceiptOtp,
          sanitaryReceiptSubmit, sanitaryStackImage, sanitaryStackLayout, sanitaryStackReference,
          submitLl, totalRecCountE, totalRecCountEt, totalReqCountT, totalReqCountTv);
    }
    // Reached only after a break; id holds the id of the lookup that failed, and getResourceName
    // converts it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull guarantee on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
