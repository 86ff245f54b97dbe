/*
 * Wraps the activity_cleaning_tools_meo layout in an object whose final fields point straight at
 * its twenty-nine named child views, so callers skip repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind; callers that already hold such a tree can call
 * bind directly. bind looks up every child in a fixed order and stops at the first lookup that
 * returns null, throwing an exception that names that view's resource. Only when every lookup
 * succeeds does bind call the private constructor, which stores the root and the found views.
 * getRoot then gives back that same root.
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

/**
 * Final, with a private constructor, so every instance comes from bind, and every instance has
 * already passed all of bind's null checks.
 */
public final class ActivityCleaningToolsMeoBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind; private and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup bind has already
   * null-checked, so readers need no null checks of their own.
   */
  @NonNull
  public final TextView acknowledgement;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView indent1LtrTotal;

  @NonNull
  public final TextView indentLtr5TotalTv;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView ltr1cansTotal;

  @NonNull
  public final TextView ltr5cansTotal;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final TextView qty1LtrCanIndentHeader;

  @NonNull
  public final TextView qty1LtrCanReceiptHeader;

  @NonNull
  public final TextView qty5LtrCanIndentHeader;

  @NonNull
  public final TextView qty5LtrCanReceiptHeader;

  @NonNull
  public final TextView qty5LtrHeader;

  @NonNull
  public final TextView quantity1ltrTotal;

  @NonNull
  public final TextView quantity5ltrTotal;

  @NonNull
  public final TextView quantityInLtrHeader;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Typed as plain View, so any view type with this id passes, as long as the lookup finds it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Takes the views exactly as bind found them and runs no checks, because bind only reaches this
   * call after all twenty-nine lookups came back non-null.
   */
  private ActivityCleaningToolsMeoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout bottomLinear, @NonNull TextView indent1LtrTotal,
      @NonNull TextView indentLtr5TotalTv, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull TextView ltr1cansTotal,
      @NonNull TextView ltr5cansTotal, @NonNull TextView moduleName,
      @NonNull LinearLayout phaseLayout, @NonNull Spinner phaseSpinner,
      @NonNull TextView qty1LtrCanIndentHeader, @NonNull TextView qty1LtrCanReceiptHeader,
      @NonNull TextView qty5LtrCanIndentHeader, @NonNull TextView qty5LtrCanReceiptHeader,
      @NonNull TextView qty5LtrHeader, @NonNull TextView quantity1ltrTotal,
      @NonNull TextView quantity5ltrTotal, @NonNull TextView quantityInLtrHeader,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull HorizontalScrollView scroll, @NonNull Button submit,
      @NonNull LinearLayout supplierLayout, @NonNull TextView supplierTv, @NonNull View view1,
      @NonNull LinearLayout yearsLayout, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.bottomLinear = bottomLinear;
    this.indent1LtrTotal = indent1LtrTotal;
    this.indentLtr5TotalTv = indentLtr5TotalTv;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.ltr1cansTotal = ltr1cansTotal;
    this.ltr5cansTotal = ltr5cansTotal;
    this.moduleName = moduleName;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.qty1LtrCanIndentHeader = qty1LtrCanIndentHeader;
    this.qty1LtrCanReceiptHeader = qty1LtrCanReceiptHeader;
    this.qty5LtrCanIndentHeader = qty5LtrCanIndentHeader;
    this.qty5LtrCanReceiptHeader = qty5LtrCanReceiptHeader;
    this.qty5LtrHeader = qty5LtrHeader;
    this.quantity1ltrTotal = quantity1ltrTotal;
    this.quantity5ltrTotal = quantity5ltrTotal;
    this.quantityInLtrHeader = quantityInLtrHeader;
    this.recyclerView = recyclerView;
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
   * Returns the same object bind received, typed as LinearLayout because bind cast it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the tree is built detached and the caller must add
   * the returned root to a window or container itself.
   */
  @NonNull
  public static ActivityCleaningToolsMeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for building layout params. Attaching is done by hand
   * afterwards, so the inflater always returns the layout's own root and never the parent. That
   * keeps bind working on the right view. attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityCleaningToolsMeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cleaning_tools_meo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout. The cast happens only after all
   * lookups succeed, so a wrong root type fails there with a ClassCastException, not in the null
   * checks.
   */
  @NonNull
  public static ActivityCleaningToolsMeoBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, set just before each find, so that after a
    // break it names exactly the view that was not found.
    int id;
    // A break from any check jumps past the block's final return straight to the throw below. The
    // only way to leave the block without a break is that return, so the throw runs only on a
    // failed lookup.
    missingId: {
      id = R.id.acknowledgement;
      // Lookups run in the order of the fields, and the first null wins. For example, if
      // acknowledgement is found but acknowledgementStatus is not, id stays at
      // R.id.acknowledgementStatus, the break fires, and later ids are never checked.
      TextView acknowledgement = ViewFinder.find(R.id.acknowledgement, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = ViewFinder.find(R.id.acknowledgementStatus, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewFinder.find(R.id.bottomLinear, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.indent1LtrTotal;
      TextView indent1LtrTotal = ViewFinder.find(R.id.indent1LtrTotal, rootView);
      if (indent1LtrTotal == null) {
        break missingId;
      }

      id = R.id.indentLtr5TotalTv;
      TextView indentLtr5TotalTv = ViewFinder.find(R.id.indentLtr5TotalTv, rootView);
      if (indentLtr5TotalTv == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.find(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewFinder.find(R.id.linear2, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ltr1cansTotal;
      TextView ltr1cansTotal = ViewFinder.find(R.id.ltr1cansTotal, rootView);
      if (ltr1cansTotal == null) {
        break missingId;
      }

      id = R.id.ltr5cansTotal;
      TextView ltr5cansTotal = ViewFinder.find(R.id.ltr5cansTotal, rootView);
      if (ltr5cansTotal == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewFinder.find(R.id.moduleName, rootView);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = ViewFinder.find(R.id.phaseLayout, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = ViewFinder.find(R.id.phaseSpinner, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.qty1LtrCanIndentHeader;
      TextView qty1LtrCanIndentHeader = ViewFinder.find(R.id.qty1LtrCanIndentHeader, rootView);
      if (qty1LtrCanIndentHeader == null) {
        break missingId;
      }

      id = R.id.qty1LtrCanReceiptHeader;
      TextView qty1LtrCanReceiptHeader = ViewFinder.find(R.id.qty1LtrCanReceiptHeader, rootView);
      if (qty1LtrCanReceiptHeader == null) {
        break missingId;
      }

      id = R.id.qty5LtrCanIndentHeader;
      TextView qty5LtrCanIndentHeader = ViewFinder.find(R.id.qty5LtrCanIndentHeader, rootView);
      if (qty5LtrCanIndentHeader == null) {
        break missingId;
      }

      id = R.id.qty5LtrCanReceiptHeader;
      TextView qty5LtrCanReceiptHeader = ViewFinder.find(R.id.qty5LtrCanReceiptHeader, rootView);
      if (qty5LtrCanReceiptHeader == null) {
        break missingId;
      }

      id = R.id.qty5LtrHeader;
      TextView qty5LtrHeader = ViewFinder.find(R.id.qty5LtrHeader, rootView);
      if (qty5LtrHeader == null) {
        break missingId;
      }

      id = R.id.quantity1ltrTotal;
      TextView quantity1ltrTotal = ViewFinder.find(R.id.quantity1ltrTotal, rootView);
      if (quantity1ltrTotal == null) {
        break missingId;
      }

      id = R.id.quantity5ltrTotal;
      TextView quantity5ltrTotal = ViewFinder.find(R.id.quantity5ltrTotal, rootView);
      if (quantity5ltrTotal == null) {
        break missingId;
      }

      id = R.id.quantityInLtrHeader;
      TextView quantityInLtrHeader = ViewFinder.find(R.id.quantityInLtrHeader, rootView);
      if (quantityInLtrHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewFinder.find(R.id.relativeLayout, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewFinder.find(R.id.scroll, rootView);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = ViewFinder.find(R.id.supplierLayout, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewFinder.find(R.id.supplierTv, rootView);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.find(R.id.view1, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = ViewFinder.find(R.id.yearsLayout, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewFinder.find(R.id.yearsSpinner, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // Every local here has passed its null check. The one unchecked step left is the
      // LinearLayout cast of rootView.
      return new ActivityCleaningToolsMeoBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, bottomLinear, indent1LtrTotal, indentLtr5TotalTv, linear1, linear2,
          ltr1cansTotal, ltr5cansTotal, moduleName, phaseLayout, phaseSpinner,
          qty1LtrCanIndentHeader, qty1LtrCanReceiptHeader, qty5LtrCanIndentHeader,
          qty5LtrCanReceiptHeader, qty5LtrHeader, quantity1ltrTotal, quantity5ltrTotal,
          quantityInLtrHeader, recyclerView, relativeLayout, scroll, submit, supplierLayout,
          supplierTv, view1, yearsLayout, yearsSpinner);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
