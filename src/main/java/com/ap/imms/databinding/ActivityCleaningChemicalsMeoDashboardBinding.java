/*
 * Binds the activity_cleaning_chemicals_meo_dashboard layout, rooted at a ConstraintLayout, to
 * five buttons, a LinearLayout and a nested Header1Binding. Callers go through inflate or bind.
 * bind looks up all seven ids in name order and builds the header's own binding along the way. It
 * throws, naming the first id that cannot be found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCleaningChemicalsMeoDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cleaningChemicals;

  @NonNull
  public final Button cleaningTools;

  @NonNull
  public final Button gloves;

  /**
   * Binding built from the header view rather than the view itself.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button miscellaneousTools;

  @NonNull
  public final Button plasticAccessories;

  /**
   * Five Button parameters share a type, so the argument order in bind must match this signature
   * exactly; a swap compiles but wires the wrong button to a field.
   */
  private ActivityCleaningChemicalsMeoDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cleaningChemicals, @NonNull Button cleaningTools, @NonNull Button gloves,
      @NonNull Header1Binding header, @NonNull LinearLayout linear,
      @NonNull Button miscellaneousTools, @NonNull Button plasticAccessories) {
    this.rootView = rootView;
    this.cleaningChemicals = cleaningChemicals;
    this.cleaningTools = cleaningTools;
    this.gloves = gloves;
    this.header = header;
    this.linear = linear;
    this.miscellaneousTools = miscellaneousTools;
    this.plasticAccessories = plasticAccessories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningChemicalsMeoDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsMeoDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs; attaching, when asked, is a separate addView on parent.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals_meo_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningChemicalsMeoDashboardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cleaningChemicals;
      Button cleaningChemicals = ViewFinder.findView(id, rootView);
      if (cleaningChemicals == null) {
        break missingId;
      }

      id = R.id.cleaningTools;
      Button cleaningTools = ViewFinder.findView(id, rootView);
      if (cleaningTools == null) {
        break missingId;
      }

      id = R.id.gloves;
      Button gloves = ViewFinder.findView(id, rootView);
      if (gloves == null) {
        break missingId;
      }

      // The header is checked fourth, after gloves, so a missing header is reported only when all
      // three earlier buttons were found.
      id = R.id.header;
      View header = ViewFinder.findView(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Header1Binding.bind runs before linear and the last two buttons are looked up; any
      // exception it throws escapes bind unchanged.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.linear;
      LinearLayout linear = ViewFinder.findView(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.miscellaneousTools;
      Button miscellaneousTools = ViewFinder.findView(id, rootView);
      if (miscellaneousTools == null) {
        break missingId;
      }

      id = R.id.plasticAccessories;
      Button plasticAccessories = ViewFinder.findView(id, rootView);
      if (plasticAccessories == null) {
        break missingId;
      }

      return new ActivityCleaningChemicalsMeoDashboardBinding((ConstraintLayout) rootView,
          cleaningChemicals, cleaningTools, gloves, binding_header, linear, miscellaneousTools,
          plasticAccessories);
    }
    // Builds the message from id's resource name. id is never stale, since it is reassigned before
    // every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
