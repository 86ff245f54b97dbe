/*
 * Binds the activity_dal_distribution_reports layout into fifteen typed view references plus its
 * LinearLayout root. Both inflate overloads end in bind, which searches the root for each id in
 * declaration order. It either returns a fully populated binding or throws, naming the first id it
 * could not find. No state is kept beyond the final references, so a binding stays tied to the one
 * view tree it was created from.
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

public final class ActivityDalDistributionReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView total15;

  @NonNull
  public final TextView total68;

  @NonNull
  public final TextView total910;

  /**
   * view1 to view4 are typed as plain View, so without a cast callers get only base View methods
   * on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityDalDistributionReportsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDalDistributionReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalDistributionReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. Attachment is then done by hand, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dal_distribution_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalDistributionReportsBinding bind(@NonNull View rootView) {
    int id;
    // Ids that carry underscores map to fields without them: R.id.enrol1_5 fills enrol15 and
    // R.id.total9_10 fills total910. id is updated before every lookup so the code after the block
    // knows which one failed.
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

      // This is reached only when all fifteen lookups succeeded. The cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityDalDistributionReportsBinding((LinearLayout) rootView, enrol15, enrol68,
          enrol910, linear1, linear2, linear3, linear4, recyclerView, total15, total68, total910,
          view1, view2, view3, view4);
    }
    // getResourceName returns the full package:type/entry name, so a missing recyclerView gives a
    // message ending in id/recyclerView rather than a bare integer. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
