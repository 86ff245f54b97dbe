/*
 * Gives an activity typed, final references to the views of the kitchen utensils receipt layout,
 * so it does not have to look them up itself. Both inflate overloads end in bind, and bind can
 * also be called on a root that was inflated elsewhere. bind looks up each child by id beneath the
 * root in a fixed order. It stops at the first lookup that comes back null and throws with that
 * id's resource name; otherwise it passes every view to the private constructor. The root itself
 * stays private and is reached only through getRoot.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityKitchenUtensilsReceiptBinding {
  /**
   * Private, so callers reach it only through getRoot; it is typed LinearLayout because bind casts
   * the root to that class when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgement;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final LinearLayout kitTypeLayout;

  @NonNull
  public final TextView kitTypeTv;

  @NonNull
  public final RecyclerView kitchenUtensilsRV;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final TextView supplierTv;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once to a view found under rootView.
   */
  private ActivityKitchenUtensilsReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout bottomLinear, @NonNull TextView hmHeader,
      @NonNull LinearLayout kitTypeLayout, @NonNull TextView kitTypeTv,
      @NonNull RecyclerView kitchenUtensilsRV, @NonNull LinearLayout linear1,
      @NonNull LinearLayout phaseLayout, @NonNull Spinner phaseSpinner,
      @NonNull RelativeLayout relativeLayout, @NonNull HorizontalScrollView scroll,
      @NonNull Button submit, @NonNull LinearLayout supplierLayout, @NonNull TextView supplierTv,
      @NonNull View view1, @NonNull LinearLayout yearsLayout, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.bottomLinear = bottomLinear;
    this.hmHeader = hmHeader;
    this.kitTypeLayout = kitTypeLayout;
    this.kitTypeTv = kitTypeTv;
    this.kitchenUtensilsRV = kitchenUtensilsRV;
    this.linear1 = linear1;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.relativeLayout = relativeLayout;
    this.scroll = scroll;
    this.submit = submit;
    this.supplierLayout = supplierLayout;
    this.supplierTv = supplierTv;
    this.view1 = view1;
    this.yearsLayout = yearsLayout;
    this.yearsSpinner = yearsSpinner;
  }

  /**
   * Returns the view bind was given; after inflate that is the newly inflated layout, even when it
   * was also added to a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityKitchenUtensilsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitchenUtensilsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching, so the inflated view rather than parent comes back and can be bound.
    View root = inflater.inflate(R.layout.activity_kitchen_utensils_receipt, parent, false);
    // A true attachToParent requires a non-null parent; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id below; the cast to LinearLayout happens
   * only on the success path, after all lookups.
   */
  @NonNull
  public static ActivityKitchenUtensilsReceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the failure; for
      // example, if phaseSpinner is not found, id still holds R.id.phaseSpinner, the eight lookups
      // after it are skipped and the exception names phaseSpinner.
      id = R.id.acknowledgement;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // instead of the missing-view error.
      TextView acknowledgement = (TextView) ViewFinder.findRequiredView(R.id.acknowledgement, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = (TextView) ViewFinder.findRequiredView(R.id.acknowledgementStatus, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = (LinearLayout) ViewFinder.findRequiredView(R.id.bottomLinear, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findRequiredView(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.kitTypeLayout;
      LinearLayout kitTypeLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.kitTypeLayout, rootView);
      if (kitTypeLayout == null) {
        break missingId;
      }

      id = R.id.kitTypeTv;
      TextView kitTypeTv = (TextView) ViewFinder.findRequiredView(R.id.kitTypeTv, rootView);
      if (kitTypeTv == null) {
        break missingId;
      }

      id = R.id.kitchenUtensilsRV;
      RecyclerView kitchenUtensilsRV = (RecyclerView) ViewFinder.findRequiredView(R.id.kitchenUtensilsRV, rootView);
      if (kitchenUtensilsRV == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findRequiredView(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.phaseLayout, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = (Spinner) ViewFinder.findRequiredView(R.id.phaseSpinner, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findRequiredView(R.id.relativeLayout, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = (HorizontalScrollView) ViewFinder.findRequiredView(R.id.scroll, rootView);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findRequiredView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.supplierLayout, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = (TextView) ViewFinder.findRequiredView(R.id.supplierTv, rootView);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.findRequiredView(R.id.view1, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.yearsLayout, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = (Spinner) ViewFinder.findRequiredView(R.id.yearsSpinner, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new ActivityKitchenUtensilsReceiptBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, bottomLinear, hmHeader, kitTypeLayout, kitTypeTv,
          kitchenUtensilsRV, linear1, phaseLayout, phaseSpinner, relativeLayout, scroll, submit,
          supplierLayout, supplierTv, view1, yearsLayout, yearsSpinner);
    }
    // Only reachable through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned; if inflate was called with attachToParent true, the inflated view
    // has already been added to parent and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
