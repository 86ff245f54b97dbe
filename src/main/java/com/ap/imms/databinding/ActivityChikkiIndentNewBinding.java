/*
 * Binds the activity_chikki_indent_new layout, whose root is a ConstraintLayout, to typed fields.
 * inflate produces the view tree and passes it to bind, which looks up each required child and
 * constructs the object only when every one is present. Unlike the plain widget fields, header is
 * itself a HeaderHmBinding built from the view with id header, so its children are reached through
 * that nested binding. getRoot returns the ConstraintLayout to set as content.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityChikkiIndentNewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView currentDaysText;

  @NonNull
  public final TextView currentRequirement;

  @NonNull
  public final TextView eggsRequired;

  @NonNull
  public final TextView enrollment;

  /**
   * A nested binding rather than a view; it is created in bind from the header view once that view
   * has been found.
   */
  @NonNull
  public final HeaderHmBinding header;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText suppliedQty;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView voucher;

  @NonNull
  public final TextView workingDays;

  /**
   * Private, so instances exist only after bind has checked all sixteen children.
   */
  private ActivityChikkiIndentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItem, @NonNull TextView commodity, @NonNull TextView currentDaysText,
      @NonNull TextView currentRequirement, @NonNull TextView eggsRequired,
      @NonNull TextView enrollment, @NonNull HeaderHmBinding header, @NonNull ImageView imageBtn,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear1, @NonNull Spinner phaseSpinner,
      @NonNull Button submitButton, @NonNull EditText suppliedQty, @NonNull TextView supplierName,
      @NonNull TextView voucher, @NonNull TextView workingDays) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.commodity = commodity;
    this.currentDaysText = currentDaysText;
    this.currentRequirement = currentRequirement;
    this.eggsRequired = eggsRequired;
    this.enrollment = enrollment;
    this.header = header;
    this.imageBtn = imageBtn;
    this.linear = linear;
    this.linear1 = linear1;
    this.phaseSpinner = phaseSpinner;
    this.submitButton = submitButton;
    this.suppliedQty = suppliedQty;
    this.supplierName = supplierName;
    this.voucher = voucher;
    this.workingDays = workingDays;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout parameters are applied to the root.
   */
  @NonNull
  public static ActivityChikkiIndentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChikkiIndentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the inflated root; when a parent is
    // given it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_chikki_indent_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks sixteen ids in a fixed order and throws for the first one that has no view; lookups
   * after a failure are never made.
   */
  @NonNull
  public static ActivityChikkiIndentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is card_item while the field is cardItem.
      id = R.id.card_item;
      CardView cardItem = (CardView) ViewFinder.findView(R.id.card_item, rootView);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = (TextView) ViewFinder.findView(R.id.commodity, rootView);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.currentDaysText;
      TextView currentDaysText = (TextView) ViewFinder.findView(R.id.currentDaysText, rootView);
      if (currentDaysText == null) {
        break missingId;
      }

      id = R.id.currentRequirement;
      TextView currentRequirement = (TextView) ViewFinder.findView(R.id.currentRequirement, rootView);
      if (currentRequirement == null) {
        break missingId;
      }

      id = R.id.eggsRequired;
      TextView eggsRequired = (TextView) ViewFinder.findView(R.id.eggsRequired, rootView);
      if (eggsRequired == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = (TextView) ViewFinder.findView(R.id.enrollment, rootView);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.header;
      // Held as a plain View because only its presence is checked here; its children are left to
      // HeaderHmBinding.bind.
      View header = ViewFinder.findView(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // Runs after the null check and before the remaining lookups, so anything this call throws
      // stops binding before imageBtn and the later views are checked.
      HeaderHmBinding binding_header = HeaderHmBinding.bind(header);

      id = R.id.imageBtn;
      ImageView imageBtn = (ImageView) ViewFinder.findView(R.id.imageBtn, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findView(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findView(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = (Spinner) ViewFinder.findView(R.id.phaseSpinner, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewFinder.findView(R.id.submitButton, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suppliedQty;
      EditText suppliedQty = (EditText) ViewFinder.findView(R.id.suppliedQty, rootView);
      if (suppliedQty == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = (TextView) ViewFinder.findView(R.id.supplierName, rootView);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = (TextView) ViewFinder.findView(R.id.voucher, rootView);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.workingDays;
      TextView workingDays = (TextView) ViewFinder.findView(R.id.workingDays, rootView);
      if (workingDays == null) {
        break missingId;
      }

      // Passes the nested header binding, not the raw header view, into the constructor.
      return new ActivityChikkiIndentNewBinding((ConstraintLayout) rootView, cardItem, commodity,
          currentDaysText, currentRequirement, eggsRequired, enrollment, binding_header, imageBtn,
          linear, linear1, phaseSpinner, submitButton, suppliedQty, supplierName, voucher,
          workingDays);
    }
    // As before, id still holds the lookup that failed; if phaseSpinner were absent, the message
    // would end in id/phaseSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
