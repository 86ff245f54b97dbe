/*
 * Binds call_center_list_item: four text views for customerName, ticketDate, ticketNo and
 * ticketStatus, plus the root LinearLayout. Inflation hands the root to bind, which looks the text
 * views up in order and throws, naming the first ID it cannot resolve. The linear field is the
 * root itself, so getRoot and linear give back the same view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class CallCenterListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final TextView ticketStatus;

  private CallCenterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull LinearLayout linear, @NonNull TextView ticketDate,
      @NonNull TextView ticketNo, @NonNull TextView ticketStatus) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.linear = linear;
    this.ticketDate = ticketDate;
    this.ticketNo = ticketNo;
    this.ticketStatus = ticketStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. Attaching waits for the check below
    // so the root stays the object passed to bind.
    View root = inflater.inflate(R.layout.call_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCenterListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup leaves the block with id still set to that view's ID. Later views are then
    // not searched.
    missingId: {
      id = R.id.customerName;
      TextView customerName = (TextView) ViewFinder.find(R.id.customerName, rootView);
      if (customerName == null) {
        break missingId;
      }

      // No lookup happens here. The root is reused as linear, so this step never fails and does
      // not change id.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ticketDate;
      TextView ticketDate = (TextView) ViewFinder.find(R.id.ticketDate, rootView);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = (TextView) ViewFinder.find(R.id.ticketNo, rootView);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = (TextView) ViewFinder.find(R.id.ticketStatus, rootView);
      if (ticketStatus == null) {
        break missingId;
      }

      // Every TextView passed here is already known to be non-null; only the root cast can still
      // fail, when the root is not a LinearLayout.
      return new CallCenterListItemBinding((LinearLayout) rootView, customerName, linear,
          ticketDate, ticketNo, ticketStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the resource name, for example a missing ticketNo gives
    // that prefix followed by ticketNo's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
