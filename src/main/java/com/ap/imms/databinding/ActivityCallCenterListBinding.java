/*
 * Wraps a layout whose LinearLayout root holds four required children: two text views, a list and
 * a spinner. Instances come from the inflate methods or from bind on an inflated root, and bind
 * refuses to build one unless all four children are present. Because the fields are final and set
 * only in the private constructor, a returned binding always holds non-null views.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCallCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  private ActivityCallCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designation, @NonNull TextView hmHeader, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.designation = designation;
    this.hmHeader = hmHeader;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, so the root is returned detached and its layout_
    // attributes are not yet resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached with addView only on request, so bind always works from
    // the layout root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallCenterListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break from any null check carries out the first
    // missing id in lookup order.
    missingId: {
      id = R.id.designation;
      TextView designation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (designation == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      return new ActivityCallCenterListBinding((LinearLayout) rootView, designation, hmHeader,
          recyclerView, spinner);
    }
    // getResourceName turns the integer id into a readable name for the exception text. If the id
    // itself is unknown to these resources, it throws a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
