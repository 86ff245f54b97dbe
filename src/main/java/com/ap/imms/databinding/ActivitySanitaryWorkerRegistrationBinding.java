/*
 * Holds typed references to the views of the sanitary worker registration layout so that callers
 * can reach its 30 child views without repeated lookups. Both inflate overloads build the layout
 * from R.layout.activity_sanitary_worker_registration and hand it to bind. A view that already
 * exists can be passed straight to bind instead. bind looks up each view, stops at the first one
 * it cannot find, and only calls the private constructor once all 30 lookups succeed. The object
 * therefore never holds a partial set of views, and its references never change afterwards.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySanitaryWorkerRegistrationBinding {
  /**
   * The view that bind received, cast to LinearLayout. It is not looked up by ID, so it is never
   * the one reported missing, and outside code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and is filled once by the constructor from a lookup that
   * bind has already checked for null. None of them is null in a constructed instance.
   */
  @NonNull
  public final TextView aadhaarNoId;

  @NonNull
  public final EditText aadhaarNumber;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final EditText categoryET;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final LinearLayout categoryTVLayout;

  @NonNull
  public final LinearLayout confirmAccountLayout;

  @NonNull
  public final EditText confirmAccountNumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextView mobileNumberId;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final EditText pfmsVendorCode;

  @NonNull
  public final LinearLayout pfmsVendorLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sanitaryWorkerId;

  @NonNull
  public final TextView sanitaryWorkerIdTV;

  @NonNull
  public final EditText sanitaryWorkerName;

  @NonNull
  public final TextView sanitaryWorkerNameId;

  @NonNull
  public final LinearLayout shoeSizeLayout;

  @NonNull
  public final Spinner shoeSizeSpinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout swIdLayout;

  @NonNull
  public final EditText vendorCode;

  @NonNull
  public final RadioButton yesRadio;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged in
   * the field of the same name.
   */
  private ActivitySanitaryWorkerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aadhaarNoId, @NonNull EditText aadhaarNumber,
      @NonNull EditText accountNumber, @NonNull EditText bankName, @NonNull Button cancel,
      @NonNull ImageView captureImage, @NonNull EditText categoryET,
      @NonNull Spinner categorySpinner, @NonNull LinearLayout categoryTVLayout,
      @NonNull LinearLayout confirmAccountLayout, @NonNull EditText confirmAccountNumber,
      @NonNull TextView date, @NonNull TextView dateView, @NonNull EditText ifscCode,
      @NonNull EditText mobileNumber, @NonNull TextView mobileNumberId,
      @NonNull RadioButton noRadio, @NonNull EditText pfmsVendorCode,
      @NonNull LinearLayout pfmsVendorLayout, @NonNull RadioGroup radioGroup,
      @NonNull TextView sanitaryWorkerId, @NonNull TextView sanitaryWorkerIdTV,
      @NonNull EditText sanitaryWorkerName, @NonNull TextView sanitaryWorkerNameId,
      @NonNull LinearLayout shoeSizeLayout, @NonNull Spinner shoeSizeSpinner,
      @NonNull Button submit, @NonNull LinearLayout swIdLayout, @NonNull EditText vendorCode,
      @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.aadhaarNoId = aadhaarNoId;
    this.aadhaarNumber = aadhaarNumber;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.cancel = cancel;
    this.captureImage = captureImage;
    this.categoryET = categoryET;
    this.categorySpinner = categorySpinner;
    this.categoryTVLayout = categoryTVLayout;
    this.confirmAccountLayout = confirmAccountLayout;
    this.confirmAccountNumber = confirmAccountNumber;
    this.date = date;
    this.dateView = dateView;
    this.ifscCode = ifscCode;
    this.mobileNumber = mobileNumber;
    this.mobileNumberId = mobileNumberId;
    this.noRadio = noRadio;
    this.pfmsVendorCode = pfmsVendorCode;
    this.pfmsVendorLayout = pfmsVendorLayout;
    this.radioGroup = radioGroup;
    this.sanitaryWorkerId = sanitaryWorkerId;
    this.sanitaryWorkerIdTV = sanitaryWorkerIdTV;
    this.sanitaryWorkerName = sanitaryWorkerName;
    this.sanitaryWorkerNameId = sanitaryWorkerNameId;
    this.shoeSizeLayout = shoeSizeLayout;
    this.shoeSizeSpinner = shoeSizeSpinner;
    this.submit = submit;
    this.swIdLayout = swIdLayout;
    this.vendorCode = vendorCode;
    this.yesRadio = yesRadio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryWorkerRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryWorkerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. LayoutInflater would
    // otherwise return the parent instead of the new root. With a non-null parent, the inflater
    // still uses it to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_sanitary_worker_registration, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a view supplied from outside,
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryWorkerRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with break. Because id is
    // set just before each lookup, after a break it holds the ID of the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of the ID names, from aadhaarNoId to yesRadio. When
      // several views are missing, only the alphabetically first is reported, and the later ones
      // are never checked.
      id = R.id.aadhaarNoId;
      TextView aadhaarNoId = ViewFinder.findView(R.id.aadhaarNoId, rootView);
      if (aadhaarNoId == null) {
        break missingId;
      }

      id = R.id.aadhaarNumber;
      // Example: if aadhaarNoId is found but aadhaarNumber is not, id was last set to
      // R.id.aadhaarNumber, the break skips every later lookup, and the exception names that ID.
      EditText aadhaarNumber = ViewFinder.findView(R.id.aadhaarNumber, rootView);
      if (aadhaarNumber == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewFinder.findView(R.id.accountNumber, rootView);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = ViewFinder.findView(R.id.bankName, rootView);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewFinder.findView(R.id.cancel, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.captureImage;
      ImageView captureImage = ViewFinder.findView(R.id.captureImage, rootView);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.categoryET;
      EditText categoryET = ViewFinder.findView(R.id.categoryET, rootView);
      if (categoryET == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewFinder.findView(R.id.categorySpinner, rootView);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.categoryTVLayout;
      LinearLayout categoryTVLayout = ViewFinder.findView(R.id.categoryTVLayout, rootView);
      if (categoryTVLayout == null) {
        break missingId;
      }

      id = R.id.confirmAccountLayout;
      LinearLayout confirmAccountLayout = ViewFinder.findView(R.id.confirmAccountLayout, rootView);
      if (confirmAccountLayout == null) {
        break missingId;
      }

      id = R.id.confirmAccountNumber;
      EditText confirmAccountNumber = ViewFinder.findView(R.id.confirmAccountNumber, rootView);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewFinder.findView(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewFinder.findView(R.id.dateView, rootView);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      EditText ifscCode = ViewFinder.findView(R.id.ifscCode, rootView);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewFinder.findView(R.id.mobileNumber, rootView);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberId;
      TextView mobileNumberId = ViewFinder.findView(R.id.mobileNumberId, rootView);
      if (mobileNumberId == null) {
        break missingId;
      }

      id = R.id.noRadio;
      RadioButton noRadio = ViewFinder.findView(R.id.noRadio, rootView);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.pfmsVendorCode;
      EditText pfmsVendorCode = ViewFinder.findView(R.id.pfmsVendorCode, rootView);
      if (pfmsVendorCode == null) {
        break missingId;
      }

      id = R.id.pfmsVendorLayout;
      LinearLayout pfmsVendorLayout = ViewFinder.findView(R.id.pfmsVendorLayout, rootView);
      if (pfmsVendorLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewFinder.findView(R.id.radioGroup, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sanitaryWorkerId;
      TextView sanitaryWorkerId = ViewFinder.findView(R.id.sanitaryWorkerId, rootView);
      if (sanitaryWorkerId == null) {
        break missingId;
      }

      id = R.id.sanitaryWorkerIdTV;
      TextView sanitaryWorkerIdTV = ViewFinder.findView(R.id.sanitaryWorkerIdTV, rootView);
      if (sanitaryWorkerIdTV == null) {
        break missingId;
      }

      id = R.id.sanitaryWorkerName;
      EditText sanitaryWorkerName = ViewFinder.findView(R.id.sanitaryWorkerName, rootView);
      if (sanitaryWorkerName == null) {
        break missingId;
      }

      id = R.id.sanitaryWorkerNameId;
      TextView sanitaryWorkerNameId = ViewFinder.findView(R.id.sanitaryWorkerNameId, rootView);
      if (sanitaryWorkerNameId == null) {
        break missingId;
      }

      id = R.id.shoeSizeLayout;
      LinearLayout shoeSizeLayout = ViewFinder.findView(R.id.shoeSizeLayout, rootView);
      if (shoeSizeLayout == null) {
        break missingId;
      }

      id = R.id.shoeSizeSpinner;
      Spinner shoeSizeSpinner = ViewFinder.findView(R.id.shoeSizeSpinner, rootView);
      if (shoeSizeSpinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.swIdLayout;
      LinearLayout swIdLayout = ViewFinder.findView(R.id.swIdLayout, rootView);
      if (swIdLayout == null) {
        break missingId;
      }

      id = R.id.vendorCode;
      EditText vendorCode = ViewFinder.findView(R.id.vendorCode, rootView);
      if (vendorCode == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      RadioButton yesRadio = ViewFinder.findView(R.id.yesRadio, rootView);
      if (yesRadio == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The cast requires the root to be a
      // LinearLayout. If it is not, a ClassCastException is thrown after every lookup has passed,
      // not the missing-view message.
      return new ActivitySanitaryWorkerRegistrationBinding((LinearLayout) rootView, aadhaarNoId,
          aadhaarNumber, accountNumber, bankName, cancel, captureImage, categoryET, categorySpinner,
          categoryTVLayout, confirmAccountLayout, confirmAccountNumber, date, dateView, ifscCode,
          mobileNumber, mobileNumberId, noRadio, pfmsVendorCode, pfmsVendorLayout, radioGroup,
          sanitaryWorkerId, sanitaryWorkerIdTV, sanitaryWorkerName, sanitaryWorkerNameId,
          shoeSizeLayout, shoeSizeSpinner, submit, swIdLayout, vendorCode, yesRadio);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name, so the
    // message names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
