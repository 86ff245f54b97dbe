/*
 * Binds the activity_stock_report layout, whose root is a LinearLayout, to its three required
 * children: a Spinner, a ListView and a Button. inflate builds the view and passes it to bind.
 * bind checks the three in order and returns an instance, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityStockReportBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner commoditySpinnerAC;

  @NonNull
  public final ListView stockList;

  @NonNull
  public final Button submitSR;

  /**
   * Private so that instances come only from bind, with all three references already non-null.
   */
  private ActivityStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner commoditySpinnerAC, @NonNull ListView stockList, @NonNull Button submitSR) {
    this.rootView = rootView;
    this.commoditySpinnerAC = commoditySpinnerAC;
    this.stockList = stockList;
    this.submitSR = submitSR;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link LinearLayout}, matching {@link ActivityStockReportBinding#getRoot()}.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as this layout's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commoditySpinnerAC;
      // Each lookup is cast to its expected widget type, so a view of the right id but wrong type
      // throws a ClassCastException.
      Spinner commoditySpinnerAC = (Spinner) ViewFinder.findView(R.id.commoditySpinnerAC, rootView);
      if (commoditySpinnerAC == null) {
        break missingId;
      }

      id = R.id.stockList;
      // If the spinner is found but this list is absent, id is R.id.stockList when the block is
      // left, and the error names stockList.
      ListView stockList = (ListView) ViewFinder.findView(R.id.stockList, rootView);
      if (stockList == null) {
        break missingId;
      }

      id = R.id.submitSR;
      Button submitSR = (Button) ViewFinder.findView(R.id.submitSR, rootView);
      if (submitSR == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here.
      return new ActivityStockReportBinding((LinearLayout) rootView, commoditySpinnerAC, stockList,
          submitSR);
    }
    // getResourceName converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
