/*
 * Wraps the inflated activity_mdmrice_indent layout and exposes its root and seventeen child views
 * as typed final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind fetches each child by id in a fixed order and builds the object only after
 * every lookup returns non-null. A missing view stops binding with a NullPointerException that
 * names the first absent id, so a caller never gets a partly filled binding. The object holds only
 * view references, and none of them change after construction.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * The class is final and its constructor private, so bind is the only way to create an instance.
 */
public final class ActivityMdmriceIndentBinding {
  /**
   * Root of the inflated tree. It is the same view that was passed to bind, cast to LinearLayout,
   * and it is returned by getRoot rather than exposed as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among the bound views; every other text view here is a TextView or a Button.
   */
  @NonNull
  public final EditText closingBalance;

  @NonNull
  public final TextView currentMonthConsumedLabel;

  @NonNull
  public final TextView currentMonthConsumedValueTv;

  @NonNull
  public final TextView currentMonthReceivedLabel;

  @NonNull
  public final TextView currentMonthReceivedValueTv;

  @NonNull
  public final TextView grossAllocation;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final TextView netAllocation;

  /**
   * The four riceConsump...Layout containers and the four riceConsumption... text views below pair
   * up by the same numeric suffix. Each one is still a separate view, looked up by its own id.
   */
  @NonNull
  public final LinearLayout riceConsump11to12Layout;

  @NonNull
  public final LinearLayout riceConsump1to5Layout;

  @NonNull
  public final LinearLayout riceConsump6to8Layout;

  @NonNull
  public final LinearLayout riceConsump9to10Layout;

  @NonNull
  public final TextView riceConsumption11to12;

  @NonNull
  public final TextView riceConsumption1to5;

  @NonNull
  public final TextView riceConsumption6to8;

  @NonNull
  public final TextView riceConsumption9to10;

  @NonNull
  public final Button submit;

  private ActivityMdmriceIndentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText closingBalance, @NonNull TextView currentMonthConsumedLabel,
      @NonNull TextView currentMonthConsumedValueTv, @NonNull TextView currentMonthReceivedLabel,
      @NonNull TextView currentMonthReceivedValueTv, @NonNull TextView grossAllocation,
      @NonNull TextView monthYear, @NonNull TextView netAllocation,
      @NonNull LinearLayout riceConsump11to12Layout, @NonNull LinearLayout riceConsump1to5Layout,
      @NonNull LinearLayout riceConsump6to8Layout, @NonNull LinearLayout riceConsump9to10Layout,
      @NonNull TextView riceConsumption11to12, @NonNull TextView riceConsumption1to5,
      @NonNull TextView riceConsumption6to8, @NonNull TextView riceConsumption9to10,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.closingBalance = closingBalance;
    this.currentMonthConsumedLabel = currentMonthConsumedLabel;
    this.currentMonthConsumedValueTv = currentMonthConsumedValueTv;
    this.currentMonthReceivedLabel = currentMonthReceivedLabel;
    this.currentMonthReceivedValueTv = currentMonthReceivedValueTv;
    this.grossAllocation = grossAllocation;
    this.monthYear = monthYear;
    this.netAllocation = netAllocation;
    this.riceConsump11to12Layout = riceConsump11to12Layout;
    this.riceConsump1to5Layout = riceConsump1to5Layout;
    this.riceConsump6to8Layout = riceConsump6to8Layout;
    this.riceConsump9to10Layout = riceConsump9to10Layout;
    this.riceConsumption11to12 = riceConsumption11to12;
    this.riceConsumption1to5 = riceConsumption1to5;
    this.riceConsumption6to8 = riceConsumption6to8;
    this.riceConsumption9to10 = riceConsumption9to10;
    this.submit = submit;
  }

  /**
   * Returns the exact view that bind received; every child field was looked up from it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityMdmriceIndentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdmriceIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root. Attaching is done by hand below, so bind always receives the new root
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_mdmrice_indent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's LinearLayout root and must hold every id below
   * with the expected widget type. A view of another type under one of these ids fails its cast
   * with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityMdmriceIndentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // Labeled block used as a single exit. Any null lookup breaks out to the error path after the
    // block, and only a complete run reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and the first null one is the one reported. For example,
      // if both monthYear and submit are absent, the exception names monthYear.
      id = R.id.closingBalance;
      EditText closingBalance = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (closingBalance == null) {
        break missingId;
      }

      id = R.id.currentMonthConsumedLabel;
      TextView currentMonthConsumedLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentMonthConsumedLabel == null) {
        break missingId;
      }

      id = R.id.currentMonthConsumedValueTv;
      TextView currentMonthConsumedValueTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentMonthConsumedValueTv == null) {
        break missingId;
      }

      id = R.id.currentMonthReceivedLabel;
      TextView currentMonthReceivedLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentMonthReceivedLabel == null) {
        break missingId;
      }

      id = R.id.currentMonthReceivedValueTv;
      TextView currentMonthReceivedValueTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentMonthReceivedValueTv == null) {
        break missingId;
      }

      id = R.id.grossAllocation;
      TextView grossAllocation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (grossAllocation == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.netAllocation;
      TextView netAllocation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (netAllocation == null) {
        break missingId;
      }

      id = R.id.riceConsump11to12Layout;
      LinearLayout riceConsump11to12Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (riceConsump11to12Layout == null) {
        break missingId;
      }

      id = R.id.riceConsump1to5Layout;
      LinearLayout riceConsump1to5Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (riceConsump1to5Layout == null) {
        break missingId;
      }

      id = R.id.riceConsump6to8Layout;
      LinearLayout riceConsump6to8Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (riceConsump6to8Layout == null) {
        break missingId;
      }

      id = R.id.riceConsump9to10Layout;
      LinearLayout riceConsump9to10Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (riceConsump9to10Layout == null) {
        break missingId;
      }

      id = R.id.riceConsumption11to12;
      TextView riceConsumption11to12 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (riceConsumption11to12 == null) {
        break missingId;
      }

      id = R.id.riceConsumption1to5;
      TextView riceConsumption1to5 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (riceConsumption1to5 == null) {
        break missingId;
      }

      id = R.id.riceConsumption6to8;
      TextView riceConsumption6to8 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (riceConsumption6to8 == null) {
        break missingId;
      }

      id = R.id.riceConsumption9to10;
      TextView riceConsumption9to10 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (riceConsumption9to10 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A root of the wrong type
      // therefore surfaces here as a ClassCastException, not as a missing id.
      return new ActivityMdmriceIndentBinding((LinearLayout) rootView, closingBalance,
          currentMonthConsumedLabel, currentMonthConsumedValueTv, currentMonthReceivedLabel,
          currentMonthReceivedValueTv, grossAllocation, monthYear, netAllocation,
          riceConsump11to12Layout, riceConsump1to5Layout, riceConsump6to8Layout,
          riceConsump9to10Layout, riceConsumption11to12, riceConsumption1to5, riceConsumption6to8,
          riceConsumption9to10, submit);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, for example
    // ending in id/grossAllocation when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
