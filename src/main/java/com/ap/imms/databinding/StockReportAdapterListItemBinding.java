/*
 * Holds a stock-report row's root LinearLayout and the NonScrollListView with id card_item inside
 * it. The inflate overloads inflate the row and call bind, which requires that child and throws,
 * naming it, when it is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;

import util.ViewFinder;

public final class StockReportAdapterListItemBinding {
  private final LinearLayout rootView;

  public final NonScrollListView cardItem;

  private StockReportAdapterListItemBinding(LinearLayout rootView,
      NonScrollListView cardItem) {
    this.rootView = rootView;
    this.cardItem = cardItem;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static StockReportAdapterListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StockReportAdapterListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row joins the parent below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_report_adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StockReportAdapterListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_item;
      // The cast throws ClassCastException if card_item resolves to a view that is not a
      // NonScrollListView; this happens before the null check runs.
      NonScrollListView cardItem = (NonScrollListView) ViewFinder.findChildViewById(id, rootView);
      if (cardItem == null) {
        break missingId;
      }

      return new StockReportAdapterListItemBinding((LinearLayout) rootView, cardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
