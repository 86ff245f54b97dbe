/*
 * Binds a report list item layout rooted in a LinearLayout to six text views. inflate creates the
 * row, optionally attaches it to a parent, and passes it to bind. bind checks each child in field
 * order and throws on the first absent one. Once built, the binding keeps fixed references that
 * callers read directly and reach the root through getRoot.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AtrReportsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView finalVerificationComments;

  @NonNull
  public final TextView hmResolution;

  @NonNull
  public final TextView meoDeoComments;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView ticketNo;

  /**
   * Private, so instances come only from bind, after all six views are known to be non-null.
   */
  private AtrReportsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView finalVerificationComments,
      @NonNull TextView hmResolution, @NonNull TextView meoDeoComments, @NonNull TextView status,
      @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.finalVerificationComments = finalVerificationComments;
    this.hmResolution = hmResolution;
    this.meoDeoComments = meoDeoComments;
    this.status = status;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtrReportsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtrReportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the addView below requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.atr_reports_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtrReportsListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.categoryName;
      // Checks run categoryName, finalVerificationComments, hmResolution, meoDeoComments, status,
      // ticketNo; a layout lacking status and ticketNo reports only status, the first one reached.
      TextView categoryName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.finalVerificationComments;
      TextView finalVerificationComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (finalVerificationComments == null) {
        break missingId;
      }

      id = R.id.hmResolution;
      TextView hmResolution = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmResolution == null) {
        break missingId;
      }

      id = R.id.meoDeoComments;
      TextView meoDeoComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (meoDeoComments == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketNo == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new AtrReportsListItemBinding((LinearLayout) rootView, categoryName,
          finalVerificationComments, hmResolution, meoDeoComments, status, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the full resource name of the failing id to the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
