/*
 * Binds the dry-ration layout, holding references to fourteen child views: three availed and three
 * enrol edit fields, two spinners, a RecyclerView, two LinearLayouts, labels and a submit button.
 * inflate builds the tree from R.layout.activity_dry_ration and hands its root to bind. bind
 * resolves each id in turn and calls the private constructor only when every view was found.
 * Fields are final, so one binding always refers to the views of the tree it was built from.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDryRationBinding {
  /**
   * The cast root passed to bind; unlike the fourteen public fields, it is not looked up by id.
   */
  private final LinearLayout rootView;

  public final EditText availed1;

  public final EditText availed2;

  public final EditText availed3;

  public final TextView commodity;

  public final Spinner commoditySpinner;

  public final EditText enrol1;

  public final EditText enrol2;

  public final EditText enrol3;

  public final LinearLayout linear;

  public final LinearLayout linear1;

  public final TextView note;

  public final Spinner phaseSpinner;

  /**
   * An androidx RecyclerView; this binding only keeps the reference, so its adapter and layout
   * manager must be set by whoever uses the binding.
   */
  public final RecyclerView recyclerView;

  public final Button submit;

  /**
   * Fifteen parameters in field order; bind is the sole caller and supplies only non-null views.
   */
  private ActivityDryRationBinding(LinearLayout rootView, EditText availed1,
      EditText availed2, EditText availed3, TextView commodity,
      Spinner commoditySpinner, EditText enrol1, EditText enrol2,
      EditText enrol3, LinearLayout linear, LinearLayout linear1,
      TextView note, Spinner phaseSpinner, RecyclerView recyclerView,
      Button submit) {
    this.rootView = rootView;
    this.availed1 = availed1;
    this.availed2 = availed2;
    this.availed3 = availed3;
    this.commodity = commodity;
    this.commoditySpinner = commoditySpinner;
    this.enrol1 = enrol1;
    this.enrol2 = enrol2;
    this.enrol3 = enrol3;
    this.linear = linear;
    this.linear1 = linear1;
    this.note = note;
    this.phaseSpinner = phaseSpinner;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller gets the root from getRoot and decides where to add it.
   */
  public static ActivityDryRationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDryRationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true, the view is added to parent afterwards, and passing a null parent in that case throws.
    View root = inflater.inflate(R.layout.activity_dry_ration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDryRationBinding bind(View rootView) {
    // Each required child is looked up in turn; id holds the one being checked for the error message.
    int id;
    // Each check assigns id before looking up, so a break always leaves id naming the view that
    // was null. The numbered fields are checked in suffix order, availed1 through availed3 and
    // then enrol1 through enrol3. If enrol2 is missing, the six lookups before it succeed and the
    // error names enrol2.
    missingId: {
      id = R.id.availed1;
      EditText availed1 = ViewFinder.findView(R.id.availed1, rootView);
      if (availed1 == null) {
        break missingId;
      }

      id = R.id.availed2;
      EditText availed2 = ViewFinder.findView(R.id.availed2, rootView);
      if (availed2 == null) {
        break missingId;
      }

      id = R.id.availed3;
      EditText availed3 = ViewFinder.findView(R.id.availed3, rootView);
      if (availed3 == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewFinder.findView(R.id.commodity, rootView);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.commoditySpinner;
      Spinner commoditySpinner = ViewFinder.findView(R.id.commoditySpinner, rootView);
      if (commoditySpinner == null) {
        break missingId;
      }

      id = R.id.enrol1;
      EditText enrol1 = ViewFinder.findView(R.id.enrol1, rootView);
      if (enrol1 == null) {
        break missingId;
      }

      id = R.id.enrol2;
      EditText enrol2 = ViewFinder.findView(R.id.enrol2, rootView);
      if (enrol2 == null) {
        break missingId;
      }

      id = R.id.enrol3;
      EditText enrol3 = ViewFinder.findView(R.id.enrol3, rootView);
      if (enrol3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.findView(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.findView(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewFinder.findView(R.id.note, rootView);
      if (note == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = ViewFinder.findView(R.id.phaseSpinner, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The null check is the only test; a view of another type under this id would fail at the
      // assignment instead.
      RecyclerView recyclerView = ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityDryRationBinding((LinearLayout) rootView, availed1, availed2, availed3,
          commodity, commoditySpinner, enrol1, enrol2, enrol3, linear, linear1, note, phaseSpinner,
          recyclerView, submit);
    }
    // Builds the error from the resource name of the failing id, so the NullPointerException tells
    // which of the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
