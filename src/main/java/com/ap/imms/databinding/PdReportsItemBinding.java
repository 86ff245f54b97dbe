/*
 * Wraps one inflated pd_reports_item view tree, whose root is a CardView, and keeps direct
 * references to its two text views, reportDate and reportGodownName. The inflate overloads build
 * the view tree and then pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each child by ID and throws a NullPointerException naming the first ID
 * it cannot find. The private constructor is reached only after every lookup succeeds, so any
 * instance has all fields non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code pd_reports_item.xml}
 */
public final class PdReportsItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final TextView reportGodownName;

  private PdReportsItemBinding(@NonNull CardView rootView, @NonNull TextView reportDate,
      @NonNull TextView reportGodownName) {
    this.rootView = rootView;
    this.reportDate = reportDate;
    this.reportGodownName = reportGodownName;
  }

  @NonNull
  public static PdReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout parameters from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static PdReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // the addView below does any attaching; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pd_reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdReportsItemBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.reportDate;
      TextView reportDate = (TextView) ViewFinder.findView(id, rootView);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.reportGodownName;
      TextView reportGodownName = (TextView) ViewFinder.findView(id, rootView);
      if (reportGodownName == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found, so a root of another type
      // fails here with ClassCastException rather than with the missing-ID error.
      return new PdReportsItemBinding((CardView) rootView, reportDate, reportGodownName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
