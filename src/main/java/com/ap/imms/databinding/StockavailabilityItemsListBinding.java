/*
 * Holds a stock-availability row's views: four LinearLayout containers and four TextViews, plus
 * the root LinearLayout, reached both by getRoot and as linear. The inflate overloads inflate the
 * row and pass it to bind, which requires all eight children and throws, naming the first one
 * missing. The layout must therefore keep every id looked up there.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class StockavailabilityItemsListBinding {
  private final LinearLayout rootView;

  public final LinearLayout indentValueLL;

  public final TextView indentValueTxt;

  public final LinearLayout linear;

  public final LinearLayout mandalNameLL;

  public final TextView mandalNameTxt;

  public final LinearLayout phaseLL;

  public final TextView phaseTxt;

  public final LinearLayout stockPointLL;

  public final TextView stockPointTxt;

  private StockavailabilityItemsListBinding(LinearLayout rootView,
      LinearLayout indentValueLL, TextView indentValueTxt,
      LinearLayout linear, LinearLayout mandalNameLL,
      TextView mandalNameTxt, LinearLayout phaseLL, TextView phaseTxt,
      LinearLayout stockPointLL, TextView stockPointTxt) {
    this.rootView = rootView;
    this.indentValueLL = indentValueLL;
    this.indentValueTxt = indentValueTxt;
    this.linear = linear;
    this.mandalNameLL = mandalNameLL;
    this.mandalNameTxt = mandalNameTxt;
    this.phaseLL = phaseLL;
    this.phaseTxt = phaseTxt;
    this.stockPointLL = stockPointLL;
    this.stockPointTxt = stockPointTxt;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static StockavailabilityItemsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StockavailabilityItemsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the parent's layout params apply, then added only on
    // request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stockavailability_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StockavailabilityItemsListBinding bind(View rootView) {
    int id;
    // Lookups run in the order written. A null breaks out of this block with id still naming that
    // lookup, and no later view is checked.
    missingId: {
      id = R.id.indent_value_LL;
      LinearLayout indentValueLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (indentValueLL == null) {
        break missingId;
      }

      id = R.id.indent_value_txt;
      TextView indentValueTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (indentValueTxt == null) {
        break missingId;
      }

      // linear is the root itself and needs no lookup. If the root is not a LinearLayout, the cast
      // throws ClassCastException here, after the first two lookups have already succeeded.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.mandal_Name_LL;
      LinearLayout mandalNameLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (mandalNameLL == null) {
        break missingId;
      }

      id = R.id.mandal_Name_txt;
      TextView mandalNameTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mandalNameTxt == null) {
        break missingId;
      }

      id = R.id.phase_LL;
      LinearLayout phaseLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (phaseLL == null) {
        break missingId;
      }

      id = R.id.phase_txt;
      TextView phaseTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (phaseTxt == null) {
        break missingId;
      }

      id = R.id.stockPoint_LL;
      LinearLayout stockPointLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (stockPointLL == null) {
        break missingId;
      }

      id = R.id.stockPoint_txt;
      TextView stockPointTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (stockPointTxt == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as linear.
      return new StockavailabilityItemsListBinding((LinearLayout) rootView, indentValueLL,
          indentValueTxt, linear, mandalNameLL, mandalNameTxt, phaseLL, phaseTxt, stockPointLL,
          stockPointTxt);
    }
    // For example, if mandal_Name_LL and phase_txt are both missing, id is R.id.mandal_Name_LL
    // when the break fires, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
