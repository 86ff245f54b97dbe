/*
 * Holds a worker-list row's four text views, found by id, and the root LinearLayout, which is
 * exposed both through getRoot and as linear. The inflate overloads inflate the row and call bind,
 * which checks each required view in turn and fails on the first one that is missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class SanitaryWorkerListItemBinding {
  private final LinearLayout rootView;

  public final TextView activeStatus;

  public final LinearLayout linear;

  public final TextView name;

  public final TextView phoneNo;

  public final TextView sNo;

  private SanitaryWorkerListItemBinding(LinearLayout rootView,
      TextView activeStatus, LinearLayout linear, TextView name,
      TextView phoneNo, TextView sNo) {
    this.rootView = rootView;
    this.activeStatus = activeStatus;
    this.linear = linear;
    this.name = name;
    this.phoneNo = phoneNo;
    this.sNo = sNo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SanitaryWorkerListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SanitaryWorkerListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without attaching the
    // row. The caller then decides whether the row joins the parent. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.sanitary_worker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SanitaryWorkerListItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the error
    // below names the first missing view. Lookups after it are not attempted.
    missingId: {
      id = R.id.activeStatus;
      TextView activeStatus = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (activeStatus == null) {
        break missingId;
      }

      // linear is the root itself, not a child, so it needs no lookup or null check. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNo;
      TextView phoneNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.sNo;
      TextView sNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sNo == null) {
        break missingId;
      }

      return new SanitaryWorkerListItemBinding((LinearLayout) rootView, activeStatus, linear, name,
          phoneNo, sNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
