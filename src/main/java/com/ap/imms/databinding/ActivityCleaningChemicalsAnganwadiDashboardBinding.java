/*
 * Inflates or wraps the activity_cleaning_chemicals_anganwadi_dashboard layout and exposes its
 * ConstraintLayout root, five Buttons, a LinearLayout and a nested Header1Binding as final fields.
 * Both inflate overloads delegate to bind. bind resolves each child by id through ViewFinder.find
 * and throws a NullPointerException naming the first id it cannot find. The header child is not
 * kept as a raw view; it is passed to Header1Binding.bind, so its own children are reached through
 * the header field.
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

public final class ActivityCleaningChemicalsAnganwadiDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cleaningChemicals;

  @NonNull
  public final Button cleaningTools;

  @NonNull
  public final Button gloves;

  /**
   * Holds the nested binding built from the view with id header, not that view itself.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button miscellaneousTools;

  @NonNull
  public final Button plasticAccessories;

  private ActivityCleaningChemicalsAnganwadiDashboardBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCleaningChemicalsAnganwadiDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsAnganwadiDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals_anganwadi_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningChemicalsAnganwadiDashboardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // A break leaves id set to the lookup that failed. Only full success returns a new binding.
    missingId: {
      id = R.id.cleaningChemicals;
      Button cleaningChemicals = ViewFinder.find(id, rootView);
      if (cleaningChemicals == null) {
        break missingId;
      }

      id = R.id.cleaningTools;
      Button cleaningTools = ViewFinder.find(id, rootView);
      if (cleaningTools == null) {
        break missingId;
      }

      id = R.id.gloves;
      Button gloves = ViewFinder.find(id, rootView);
      if (gloves == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its presence is checked here. Its typed children are
      // resolved by Header1Binding.bind.
      View header = ViewFinder.find(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Runs before linear and the later buttons are looked up, so any exception from
      // Header1Binding.bind surfaces ahead of a missing view further down.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.linear;
      LinearLayout linear = ViewFinder.find(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.miscellaneousTools;
      Button miscellaneousTools = ViewFinder.find(id, rootView);
      if (miscellaneousTools == null) {
        break missingId;
      }

      id = R.id.plasticAccessories;
      Button plasticAccessories = ViewFinder.find(id, rootView);
      if (plasticAccessories == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the other two
      // bindings here; any other root type throws ClassCastException.
      return new ActivityCleaningChemicalsAnganwadiDashboardBinding((ConstraintLayout) rootView, cleaningChemicals,
          cleaningTools, gloves, binding_header, linear, miscellaneousTools, plasticAccessories);
    }
    // id still holds the failed lookup. For example, if gloves is absent the message ends in the
    // full resource name of gloves, and cleaningTools was the last view found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
