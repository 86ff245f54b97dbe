/*
 * Holds typed references to the views of the activity_cleaning_chemicals_deo_home layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each required view by
 * id in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Once built, a binding exposes the root through
 * getRoot and the child views through public final fields that never change afterwards.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCleaningChemicalsDeoHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final Button approve;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView ltr1cansTotal;

  @NonNull
  public final TextView ltr5cansTotal;

  @NonNull
  public final TextView quantity1ltrTotal;

  @NonNull
  public final TextView quantity5ltrTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final Spinner supplierSpinner;

  /**
   * Declared as plain View, so bind accepts whatever view carries this id without narrowing its
   * type.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bindings come only from bind. Several neighbouring parameters share a type, such
   * as the four TextView totals in a row, so swapping two arguments would still compile and
   * silently wire the wrong views.
   */
  private ActivityCleaningChemicalsDeoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgementStatus, @NonNull Button approve,
      @NonNull LinearLayout bottomLinear, @NonNull Button cancel, @NonNull Button edit,
      @NonNull TextView hmHeader, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull TextView ltr1cansTotal, @NonNull TextView ltr5cansTotal,
      @NonNull TextView quantity1ltrTotal, @NonNull TextView quantity5ltrTotal,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scroll,
      @NonNull LinearLayout supplierLayout, @NonNull Spinner supplierSpinner,
      @NonNull View view1) {
    this.rootView = rootView;
    this.acknowledgementStatus = acknowledgementStatus;
    this.approve = approve;
    this.bottomLinear = bottomLinear;
    this.cancel = cancel;
    this.edit = edit;
    this.hmHeader = hmHeader;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.ltr1cansTotal = ltr1cansTotal;
    this.ltr5cansTotal = ltr5cansTotal;
    this.quantity1ltrTotal = quantity1ltrTotal;
    this.quantity5ltrTotal = quantity5ltrTotal;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.supplierLayout = supplierLayout;
    this.supplierSpinner = supplierSpinner;
    this.view1 = view1;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningChemicalsDeoHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsDeoHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout parameters. Attaching is
    // done separately below so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals_deo_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningChemicalsDeoHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block: each null lookup breaks out to the throw below, and the only normal exit is
    // the return at its end. Views are checked in field-name order, so if both approve and edit
    // are missing, the message names approve.
    missingId: {
      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = ViewFinder.findView(id, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.approve;
      Button approve = ViewFinder.findView(id, rootView);
      if (approve == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewFinder.findView(id, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewFinder.findView(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewFinder.findView(id, rootView);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.findView(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.findView(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewFinder.findView(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ltr1cansTotal;
      TextView ltr1cansTotal = ViewFinder.findView(id, rootView);
      if (ltr1cansTotal == null) {
        break missingId;
      }

      id = R.id.ltr5cansTotal;
      TextView ltr5cansTotal = ViewFinder.findView(id, rootView);
      if (ltr5cansTotal == null) {
        break missingId;
      }

      id = R.id.quantity1ltrTotal;
      TextView quantity1ltrTotal = ViewFinder.findView(id, rootView);
      if (quantity1ltrTotal == null) {
        break missingId;
      }

      id = R.id.quantity5ltrTotal;
      TextView quantity5ltrTotal = ViewFinder.findView(id, rootView);
      if (quantity5ltrTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewFinder.findView(id, rootView);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = ViewFinder.findView(id, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierSpinner;
      Spinner supplierSpinner = ViewFinder.findView(id, rootView);
      if (supplierSpinner == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.findView(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes rootView is the
      // layout's root LinearLayout.
      return new ActivityCleaningChemicalsDeoHomeBinding((LinearLayout) rootView,
          acknowledgementStatus, approve, bottomLinear, cancel, edit, hmHeader, linear1, linear2,
          ltr1cansTotal, ltr5cansTotal, quantity1ltrTotal, quantity5ltrTotal, recyclerView, scroll,
          supplierLayout, supplierSpinner, view1);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // full name in package:type/entry form, for example com.ap.imms:id/approve.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching other exception types will not
    // intercept a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
