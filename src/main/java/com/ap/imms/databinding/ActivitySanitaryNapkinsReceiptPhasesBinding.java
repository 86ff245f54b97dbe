/*
 * Binds the activity_sanitary_napkins_receipt_phases layout, whose root is a RelativeLayout, and
 * exposes a header binding, a phases list, a label and a year selector. bind checks the header
 * first and wraps it in a Header1Binding, then checks the remaining children in order. The
 * instance is built only after all five children are found; otherwise it throws naming the first
 * missing ID.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySanitaryNapkinsReceiptPhasesBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a Header1Binding built from the headerLayout child, so the header's own views are
   * reached through this object.
   */
  @NonNull
  public final Header1Binding headerLayout;

  @NonNull
  public final RecyclerView phasesRecyclerView;

  @NonNull
  public final TextView phasesTv;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final Spinner yearsSpinner;

  private ActivitySanitaryNapkinsReceiptPhasesBinding(@NonNull RelativeLayout rootView,
      @NonNull Header1Binding headerLayout, @NonNull RecyclerView phasesRecyclerView,
      @NonNull TextView phasesTv, @NonNull LinearLayout yearLayout, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.phasesRecyclerView = phasesRecyclerView;
    this.phasesTv = phasesTv;
    this.yearLayout = yearLayout;
    this.yearsSpinner = yearsSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryNapkinsReceiptPhasesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinsReceiptPhasesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent;
    // attaching with a null parent would fail at parent.addView.
    View root = inflater.inflate(R.layout.activity_sanitary_napkins_receipt_phases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryNapkinsReceiptPhasesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one that is missing is reported by its ID.
    int id;
    // Each null lookup breaks to the lines after this block, leaving id set to the failed ID; the
    // header is checked first, so a missing header is reported before any other missing child.
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewFinder.find(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only once the header view is known to be non-null, so Header1Binding.bind never
      // receives null from this method.
      Header1Binding headerLayoutBinding = Header1Binding.bind(headerLayout);

      id = R.id.phasesRecyclerView;
      RecyclerView phasesRecyclerView = ViewFinder.find(id, rootView);
      if (phasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.phasesTv;
      TextView phasesTv = ViewFinder.find(id, rootView);
      if (phasesTv == null) {
        break missingId;
      }

      id = R.id.yearLayout;
      LinearLayout yearLayout = ViewFinder.find(id, rootView);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewFinder.find(id, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // Unlike the other layouts here, the root is cast to RelativeLayout; a root of any other
      // type throws ClassCastException at this point.
      return new ActivitySanitaryNapkinsReceiptPhasesBinding((RelativeLayout) rootView,
          headerLayoutBinding, phasesRecyclerView, phasesTv, yearLayout, yearsSpinner);
    }
    // A missing yearsSpinner, for example, gives a message ending in id/yearsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
