/*
 * Holds typed references to the twenty-one child views of the activity_cleaning_tools_gloves_meo
 * layout, whose root is a LinearLayout. inflate creates the view tree and passes its root to bind,
 * which finds each child by id in a fixed order. bind then either calls the private constructor
 * with all of them or throws a NullPointerException naming the first absent id. The binding keeps
 * no other state; its fields are final and set once.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCleaningToolsGlovesMeoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to LinearLayout, so this is the same object
   * bind was given.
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
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView ltr5cansTotal;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView noOfPacketsText;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView quantityTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final TextView supplierTv;

  /**
   * Typed View, so no narrowing happens for this id and any view type satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Private; the only caller is bind. Long runs of same-typed parameters (TextView, LinearLayout)
   * mean argument order in bind must follow this signature exactly, since a swap compiles and
   * wires the wrong view.
   */
  private ActivityCleaningToolsGlovesMeoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout bottomLinear, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull TextView ltr5cansTotal,
      @NonNull TextView moduleName, @NonNull TextView noOfPacketsText,
      @NonNull LinearLayout phaseLayout, @NonNull Spinner phaseSpinner,
      @NonNull TextView quantityText, @NonNull TextView quantityTotal,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submit, @NonNull LinearLayout supplierLayout, @NonNull TextView supplierTv,
      @NonNull View view1, @NonNull LinearLayout yearsLayout, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.bottomLinear = bottomLinear;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.ltr5cansTotal = ltr5cansTotal;
    this.moduleName = moduleName;
    this.noOfPacketsText = noOfPacketsText;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.quantityText = quantityText;
    this.quantityTotal = quantityTotal;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.submit = submit;
    this.supplierLayout = supplierLayout;
    this.supplierTv = supplierTv;
    this.view1 = view1;
    this.yearsLayout = yearsLayout;
    this.yearsSpinner = yearsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningToolsGlovesMeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningToolsGlovesMeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root view, which bind casts to
    // LinearLayout; with true, inflate would return parent instead and hand bind the wrong view.
    View root = inflater.inflate(R.layout.activity_cleaning_tools_gloves_meo, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // binding is created only after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningToolsGlovesMeoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Twenty-one lookups in field-name order, and the first null breaks to the throw. A layout
    // lacking both phaseSpinner and yearsSpinner, for example, is reported as missing
    // phaseSpinner.
    missingId: {
      id = R.id.acknowledgement;
      TextView acknowledgement = ViewFinder.findView(id, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = ViewFinder.findView(id, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewFinder.findView(id, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.findView(id, rootView);
      if (linear == null) {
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

      id = R.id.ltr5cansTotal;
      TextView ltr5cansTotal = ViewFinder.findView(id, rootView);
      if (ltr5cansTotal == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewFinder.findView(id, rootView);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.noOfPacketsText;
      TextView noOfPacketsText = ViewFinder.findView(id, rootView);
      if (noOfPacketsText == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = ViewFinder.findView(id, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = ViewFinder.findView(id, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewFinder.findView(id, rootView);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.quantityTotal;
      TextView quantityTotal = ViewFinder.findView(id, rootView);
      if (quantityTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewFinder.findView(id, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findView(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = ViewFinder.findView(id, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewFinder.findView(id, rootView);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.findView(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = ViewFinder.findView(id, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewFinder.findView(id, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The cast means a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityCleaningToolsGlovesMeoBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, bottomLinear, linear, linear1, linear2, ltr5cansTotal, moduleName,
          noOfPacketsText, phaseLayout, phaseSpinner, quantityText, quantityTotal, recyclerView,
          relativeLayout, submit, supplierLayout, supplierTv, view1, yearsLayout, yearsSpinner);
    }
    // id holds whichever id was assigned last before the break, for example R.id.submit if submit
    // was the first view not found; getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so handlers
    // keyed on that type also catch a layout missing one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
