/*
 * Wraps a layout whose root is a LinearLayout and exposes nine required children: an edit field, a
 * spinner, a submit button and several text views. The inflate methods produce the root view and
 * hand it to bind. bind checks each child in declaration order and builds the instance only when
 * all of them are present; otherwise it throws naming the first absent id. Every field is final
 * and set once, so the binding stays tied to the one view tree it was built from.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDetails;

  @NonNull
  public final TextView ticketNo;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees that none of
   * these arguments is null.
   */
  private ActivityCallCenterBinding(@NonNull LinearLayout rootView, @NonNull EditText comments,
      @NonNull TextView customerName, @NonNull TextView hmHeader, @NonNull TextView mobileNo,
      @NonNull Spinner spinner, @NonNull Button submit, @NonNull TextView ticketDate,
      @NonNull TextView ticketDetails, @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.comments = comments;
    this.customerName = customerName;
    this.hmHeader = hmHeader;
    this.mobileNo = mobileNo;
    this.spinner = spinner;
    this.submit = submit;
    this.ticketDate = ticketDate;
    this.ticketDetails = ticketDetails;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the returned root detached so the
    // caller can add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater itself; when requested, addView does the
    // attach afterward. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each break lands after the
    // block with id still set to the id that was just tried.
    missingId: {
      id = R.id.comments;
      // The casts assume the layout uses these widget types for these ids. A mismatch surfaces as
      // a ClassCastException at this point, not as the missing-view message.
      EditText comments = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (comments == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      TextView ticketDate = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDetails;
      TextView ticketDetails = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketNo == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout root really is a LinearLayout. A
      // different root type passes every lookup above and then throws here.
      return new ActivityCallCenterBinding((LinearLayout) rootView, comments, customerName, hmHeader,
          mobileNo, spinner, submit, ticketDate, ticketDetails, ticketNo);
    }
    // The id is turned into its full resource name so the message identifies the view, for example
    // id/ticketNo when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
