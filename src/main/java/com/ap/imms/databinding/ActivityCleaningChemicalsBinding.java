/*
 * Inflates or wraps the activity_cleaning_chemicals layout and binds its LinearLayout root plus
 * thirty child views into final fields. These include a HorizontalScrollView, a RecyclerView, two
 * Spinners and several LinearLayout and TextView pairs such as noOfSchoolsLayout and
 * noOfSchoolsTv. Callers use either inflate overload or bind directly, and both paths end in bind.
 * bind looks up each id through ViewFinder.find in a fixed order and throws a NullPointerException
 * naming the first id it cannot resolve. The private constructor runs only when all thirty are
 * present, so no field of a returned instance is null.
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
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * All thirty-one references, root included, are final, so a binding never switches to other views.
 * A re-inflated layout needs a new bind.
 */
public final class ActivityCleaningChemicalsBinding implements ViewBinding {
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
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView ltr1cansTotal;

  @NonNull
  public final TextView ltr5cansTotal;

  @NonNull
  public final TextView meoNoteTv;

  /**
   * noOfClustersLayout and noOfClustersTv are looked up independently from the root. bind does not
   * check that the TextView sits inside the matching layout, and the same holds for the other
   * layout and TextView pairs.
   */
  @NonNull
  public final LinearLayout noOfClustersLayout;

  @NonNull
  public final TextView noOfClustersTv;

  @NonNull
  public final LinearLayout noOfConfirmedClustersLayout;

  @NonNull
  public final TextView noOfConfirmedClustersTv;

  @NonNull
  public final LinearLayout noOfSchoolsLayout;

  @NonNull
  public final TextView noOfSchoolsTv;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final TextView qty1LtrCanIndentHeader;

  @NonNull
  public final TextView qty5LtrCanIndentHeader;

  @NonNull
  public final TextView quantity1ltrTotal;

  @NonNull
  public final TextView quantity5ltrTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Held as a HorizontalScrollView field. bind checks only that a view with id scroll exists, not
   * how its children are arranged.
   */
  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final TextView supplierTv;

  /**
   * Declared as plain View, so a widget of any class carrying the id view1 satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Private; only bind calls it, after every argument has been null-checked. Parameters follow the
   * same order as the lookups in bind. Many neighbours share a type, such as several TextViews in
   * a row, so swapping two arguments in the call would still compile but wire the wrong views to
   * the fields.
   */
  private ActivityCleaningChemicalsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout bottomLinear, @NonNull TextView hmHeader,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull TextView ltr1cansTotal, @NonNull TextView ltr5cansTotal, @NonNull TextView meoNoteTv,
      @NonNull LinearLayout noOfClustersLayout, @NonNull TextView noOfClustersTv,
      @NonNull LinearLayout noOfConfirmedClustersLayout,
      @NonNull TextView noOfConfirmedClustersTv, @NonNull LinearLayout noOfSchoolsLayout,
      @NonNull TextView noOfSchoolsTv, @NonNull LinearLayout phaseLayout,
      @NonNull Spinner phaseSpinner, @NonNull TextView qty1LtrCanIndentHeader,
      @NonNull TextView qty5LtrCanIndentHeader, @NonNull TextView quantity1ltrTotal,
      @NonNull TextView quantity5ltrTotal, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull HorizontalScrollView scroll,
      @NonNull Button submit, @NonNull LinearLayout supplierLayout, @NonNull TextView supplierTv,
      @NonNull View view1, @NonNull LinearLayout yearsLayout, @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.bottomLinear = bottomLinear;
    this.hmHeader = hmHeader;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.ltr1cansTotal = ltr1cansTotal;
    this.ltr5cansTotal = ltr5cansTotal;
    this.meoNoteTv = meoNoteTv;
    this.noOfClustersLayout = noOfClustersLayout;
    this.noOfClustersTv = noOfClustersTv;
    this.noOfConfirmedClustersLayout = noOfConfirmedClustersLayout;
    this.noOfConfirmedClustersTv = noOfConfirmedClustersTv;
    this.noOfSchoolsLayout = noOfSchoolsLayout;
    this.noOfSchoolsTv = noOfSchoolsTv;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.qty1LtrCanIndentHeader = qty1LtrCanIndentHeader;
    this.qty5LtrCanIndentHeader = qty5LtrCanIndentHeader;
    this.quantity1ltrTotal = quantity1ltrTotal;
    this.quantity5ltrTotal = quantity5ltrTotal;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view given to bind, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityCleaningChemicalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root then has no layout params from a parent and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. The parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout, for example one obtained by a caller some
   * other way. The root must be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static ActivityCleaningChemicalsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the id it was
    // checking. Returning from inside the block is the only way past it without reaching the
    // exception.
    missingId: {
      // Ids are tried in the listed order. For example, with noOfSchoolsTv and supplierTv both
      // absent, the break happens at noOfSchoolsTv and the supplier lookups never run.
      id = R.id.acknowledgement;
      TextView acknowledgement = ViewFinder.find(id, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = ViewFinder.find(id, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewFinder.find(id, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.find(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.find(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewFinder.find(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ltr1cansTotal;
      TextView ltr1cansTotal = ViewFinder.find(id, rootView);
      if (ltr1cansTotal == null) {
        break missingId;
      }

      id = R.id.ltr5cansTotal;
      TextView ltr5cansTotal = ViewFinder.find(id, rootView);
      if (ltr5cansTotal == null) {
        break missingId;
      }

      id = R.id.meoNoteTv;
      TextView meoNoteTv = ViewFinder.find(id, rootView);
      if (meoNoteTv == null) {
        break missingId;
      }

      id = R.id.noOfClustersLayout;
      LinearLayout noOfClustersLayout = ViewFinder.find(id, rootView);
      if (noOfClustersLayout == null) {
        break missingId;
      }

      id = R.id.noOfClustersTv;
      TextView noOfClustersTv = ViewFinder.find(id, rootView);
      if (noOfClustersTv == null) {
        break missingId;
      }

      id = R.id.noOfConfirmedClustersLayout;
      LinearLayout noOfConfirmedClustersLayout = ViewFinder.find(id, rootView);
      if (noOfConfirmedClustersLayout == null) {
        break missingId;
      }

      id = R.id.noOfConfirmedClustersTv;
      TextView noOfConfirmedClustersTv = ViewFinder.find(id, rootView);
      if (noOfConfirmedClustersTv == null) {
        break missingId;
      }

      id = R.id.noOfSchoolsLayout;
      LinearLayout noOfSchoolsLayout = ViewFinder.find(id, rootView);
      if (noOfSchoolsLayout == null) {
        break missingId;
      }

      id = R.id.noOfSchoolsTv;
      TextView noOfSchoolsTv = ViewFinder.find(id, rootView);
      if (noOfSchoolsTv == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = ViewFinder.find(id, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = ViewFinder.find(id, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.qty1LtrCanIndentHeader;
      TextView qty1LtrCanIndentHeader = ViewFinder.find(id, rootView);
      if (qty1LtrCanIndentHeader == null) {
        break missingId;
      }

      id = R.id.qty5LtrCanIndentHeader;
      TextView qty5LtrCanIndentHeader = ViewFinder.find(id, rootView);
      if (qty5LtrCanIndentHeader == null) {
        break missingId;
      }

      id = R.id.quantity1ltrTotal;
      TextView quantity1ltrTotal = ViewFinder.find(id, rootView);
      if (quantity1ltrTotal == null) {
        break missingId;
      }

      id = R.id.quantity5ltrTotal;
      TextView quantity5ltrTotal = ViewFinder.find(id, rootView);
      if (quantity5ltrTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewFinder.find(id, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      // The failure path is the same as for the TextViews: a null result breaks out and reports
      // the id scroll.
      id = R.id.scroll;
      HorizontalScrollView scroll = ViewFinder.find(id, rootView);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = ViewFinder.find(id, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewFinder.find(id, rootView);
      if (supplierTv == null) {
        break missingId;
      }

      // Because view1 is typed View, only absence can fail this check.
      id = R.id.view1;
      View view1 = ViewFinder.find(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = ViewFinder.find(id, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewFinder.find(id, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // Thirty arguments in constructor order. The LinearLayout cast covers only the root and
      // throws ClassCastException when bind gets a view of another type, even if every child was
      // found.
      return new ActivityCleaningChemicalsBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, bottomLinear, hmHeader, linear1, linear2, ltr1cansTotal,
          ltr5cansTotal, meoNoteTv, noOfClustersLayout, noOfClustersTv, noOfConfirmedClustersLayout,
          noOfConfirmedClustersTv, noOfSchoolsLayout, noOfSchoolsTv, phaseLayout, phaseSpinner,
          qty1LtrCanIndentHeader, qty5LtrCanIndentHeader, quantity1ltrTotal, quantity5ltrTotal,
          recyclerView, relativeLayout, scroll, submit, supplierLayout, supplierTv, view1,
          yearsLayout, yearsSpinner);
    }
    // Reached only after a break. getResourceName expands the integer id into its
    // package:type/entry form and throws Resources.NotFoundException for an id these resources do
    // not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller of bind or either inflate overload ever sees a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
