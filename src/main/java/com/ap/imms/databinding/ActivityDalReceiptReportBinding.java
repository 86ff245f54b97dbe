/*
 * Binds the activity_dal_receipt_report layout. It exposes the same fifteen ids and field types as
 * the distribution reports binding but inflates a different layout file. inflate produces the tree
 * and calls bind, which either returns a binding whose every field is non-null or throws
 * NullPointerException naming the first missing id. Callers read widgets from the public final
 * fields, which cannot be reassigned after construction.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDalReceiptReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * enrol15, enrol68 and enrol910 come from R.id.enrol1_5, R.id.enrol6_8 and R.id.enrol9_10, with
   * the underscore in each id dropped from the field name.
   */
  @NonNull
  public final TextView enrol15;

  @NonNull
  public final TextView enrol68;

  @NonNull
  public final TextView enrol910;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * total15, total68 and total910 follow the same naming, from R.id.total1_5, R.id.total6_8 and
   * R.id.total9_10.
   */
  @NonNull
  public final TextView total15;

  @NonNull
  public final TextView total68;

  @NonNull
  public final TextView total910;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityDalReceiptReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enrol15, @NonNull TextView enrol68, @NonNull TextView enrol910,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull RecyclerView recyclerView, @NonNull TextView total15,
      @NonNull TextView total68, @NonNull TextView total910, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.enrol15 = enrol15;
    this.enrol68 = enrol68;
    this.enrol910 = enrol910;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.recyclerView = recyclerView;
    this.total15 = total15;
    this.total68 = total68;
    this.total910 = total910;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalReceiptReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the root's layout_ attributes are not
    // converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalReceiptReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. When attachToParent is
    // true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dal_receipt_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalReceiptReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id always holds the last id tried, so the message matches the view that was missing.
    missingId: {
      id = R.id.enrol1_5;
      TextView enrol15 = ViewFinder.findChildViewById(id, rootView);
      if (enrol15 == null) {
        break missingId;
      }

      id = R.id.enrol6_8;
      TextView enrol68 = ViewFinder.findChildViewById(id, rootView);
      if (enrol68 == null) {
        break missingId;
      }

      id = R.id.enrol9_10;
      TextView enrol910 = ViewFinder.findChildViewById(id, rootView);
      if (enrol910 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.findChildViewById(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewFinder.findChildViewById(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewFinder.findChildViewById(id, rootView);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewFinder.findChildViewById(id, rootView);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total1_5;
      TextView total15 = ViewFinder.findChildViewById(id, rootView);
      if (total15 == null) {
        break missingId;
      }

      id = R.id.total6_8;
      TextView total68 = ViewFinder.findChildViewById(id, rootView);
      if (total68 == null) {
        break missingId;
      }

      id = R.id.total9_10;
      TextView total910 = ViewFinder.findChildViewById(id, rootView);
      if (total910 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.findChildViewById(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewFinder.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewFinder.findChildViewById(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewFinder.findChildViewById(id, rootView);
      if (view4 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The fifteen located views are passed in the
      // constructor's parameter order.
      return new ActivityDalReceiptReportBinding((LinearLayout) rootView, enrol15, enrol68,
          enrol910, linear1, linear2, linear3, linear4, recyclerView, total15, total68, total910,
          view1, view2, view3, view4);
    }
    // getResourceName renders the id as package:id/name. A missing view4, the last lookup, is
    // reported only after the other fourteen lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
