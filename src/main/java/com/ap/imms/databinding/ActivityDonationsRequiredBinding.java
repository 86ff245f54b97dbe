/*
 * Binds the donations-required layout, whose views include an items spinner, a submit button, text
 * labels and a Material TextInputLayout for quantity. inflate loads
 * R.layout.activity_donations_required and passes the root to bind. bind resolves seven child ids
 * in a fixed order and builds the binding only if every one is present. Otherwise it throws,
 * naming the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.R;
import com.google.android.material.textfield.TextInputLayout;

import util.ViewFinder;

public final class ActivityDonationsRequiredBinding {
  private final LinearLayout rootView;

  public final Button donationReqSubmit;

  public final TextView itemReq;

  public final LinearLayout itemSpinnerLayout;

  public final Spinner itemsSpinner;

  public final LinearLayout qtyEditTextLayout;

  /**
   * A Material Components TextInputLayout, the container around an input field rather than the
   * EditText itself. Callers reach the field's text through it.
   */
  public final TextInputLayout quantReq;

  public final TextView quantReqTv;

  /**
   * Private, so bind is the only way to create a binding and none of these references can be null.
   */
  private ActivityDonationsRequiredBinding(LinearLayout rootView,
      Button donationReqSubmit, TextView itemReq,
      LinearLayout itemSpinnerLayout, Spinner itemsSpinner,
      LinearLayout qtyEditTextLayout, TextInputLayout quantReq,
      TextView quantReqTv) {
    this.rootView = rootView;
    this.donationReqSubmit = donationReqSubmit;
    this.itemReq = itemReq;
    this.itemSpinnerLayout = itemSpinnerLayout;
    this.itemsSpinner = itemsSpinner;
    this.qtyEditTextLayout = qtyEditTextLayout;
    this.quantReq = quantReq;
    this.quantReqTv = quantReqTv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDonationsRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDonationsRequiredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees the layout root comes back for bind to cast.
    // Attachment, if asked for, is done by the explicit addView, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_donations_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDonationsRequiredBinding bind(View rootView) {
    // Each required child is looked up in turn; id holds the one being checked for the error message.
    int id;
    // The checks follow alphabetical field order, starting with donationReqSubmit. So if the
    // quantity TextInputLayout and the submit button are both absent, the error names
    // donationReqSubmit.
    missingId: {
      id = R.id.donationReqSubmit;
      Button donationReqSubmit = ViewFinder.findView(R.id.donationReqSubmit, rootView);
      if (donationReqSubmit == null) {
        break missingId;
      }

      id = R.id.itemReq;
      TextView itemReq = ViewFinder.findView(R.id.itemReq, rootView);
      if (itemReq == null) {
        break missingId;
      }

      id = R.id.itemSpinnerLayout;
      LinearLayout itemSpinnerLayout = ViewFinder.findView(R.id.itemSpinnerLayout, rootView);
      if (itemSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.itemsSpinner;
      Spinner itemsSpinner = ViewFinder.findView(R.id.itemsSpinner, rootView);
      if (itemsSpinner == null) {
        break missingId;
      }

      id = R.id.qtyEditTextLayout;
      LinearLayout qtyEditTextLayout = ViewFinder.findView(R.id.qtyEditTextLayout, rootView);
      if (qtyEditTextLayout == null) {
        break missingId;
      }

      id = R.id.quantReq;
      // The lookup's result is typed only by the variable it is assigned to. A view of another
      // class under this id would fail there, not at the null check.
      TextInputLayout quantReq = ViewFinder.findView(R.id.quantReq, rootView);
      if (quantReq == null) {
        break missingId;
      }

      id = R.id.quantReqTv;
      TextView quantReqTv = ViewFinder.findView(R.id.quantReqTv, rootView);
      if (quantReqTv == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; a root that is not a LinearLayout makes this
      // cast throw.
      return new ActivityDonationsRequiredBinding((LinearLayout) rootView, donationReqSubmit,
          itemReq, itemSpinnerLayout, itemsSpinner, qtyEditTextLayout, quantReq, quantReqTv);
    }
    // Only runs after a break out of the block above; the resource name of the failing id makes
    // the NullPointerException identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
