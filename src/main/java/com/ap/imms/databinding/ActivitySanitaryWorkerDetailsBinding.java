/*
 * Binds the activity_sanitary_worker_details layout, exposing a serial number, name, phone number
 * and active-status labels, an add-workers image, a list container and a NonScrollListView.
 * Inflation passes the root to bind, which checks the seven children in a fixed order and returns
 * an instance only when all are present. Each field is final and set once, so an instance keeps
 * pointing at the views it was bound to.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;

import util.ViewFinder;

public final class ActivitySanitaryWorkerDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final ImageView addWorkers;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Typed as the project's NonScrollListView, so bind's lookup result is assigned to that type
   * rather than to a plain ListView.
   */
  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView sNo;

  private ActivitySanitaryWorkerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeStatus, @NonNull ImageView addWorkers,
      @NonNull LinearLayout listLayout, @NonNull NonScrollListView listView, @NonNull TextView name,
      @NonNull TextView phoneNo, @NonNull TextView sNo) {
    this.rootView = rootView;
    this.activeStatus = activeStatus;
    this.addWorkers = addWorkers;
    this.listLayout = listLayout;
    this.listView = listView;
    this.name = name;
    this.phoneNo = phoneNo;
    this.sNo = sNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated root is returned and bound; an attachToParent of true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sanitary_worker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryWorkerDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one that is missing is reported by its ID.
    int id;
    // A null result from any lookup breaks out of this labeled block past the return, with id set
    // to that child's ID. If both name and sNo were missing, name would be reported, because it is
    // checked before sNo.
    missingId: {
      id = R.id.activeStatus;
      TextView activeStatus = ViewFinder.find(id, rootView);
      if (activeStatus == null) {
        break missingId;
      }

      id = R.id.addWorkers;
      ImageView addWorkers = ViewFinder.find(id, rootView);
      if (addWorkers == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewFinder.find(id, rootView);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      NonScrollListView listView = ViewFinder.find(id, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewFinder.find(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNo;
      TextView phoneNo = ViewFinder.find(id, rootView);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.sNo;
      TextView sNo = ViewFinder.find(id, rootView);
      if (sNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all the children were found.
      return new ActivitySanitaryWorkerDetailsBinding((LinearLayout) rootView, activeStatus,
          addWorkers, listLayout, listView, name, phoneNo, sNo);
    }
    // Turns the failed ID into its full resource name, so a missing phoneNo gives a message ending
    // in id/phoneNo, and no instance is ever returned with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
