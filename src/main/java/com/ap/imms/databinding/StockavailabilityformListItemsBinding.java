/*
 * Holds a stock-availability form row whose root is a RelativeLayout, with nine required children:
 * five TextViews, three LinearLayouts and one EditText. The inflate overloads inflate the row and
 * call bind. bind looks up every child by id in a fixed order, throws naming the first one
 * missing, and otherwise builds the object. No field here is the root itself, so getRoot is the
 * only way to reach it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class StockavailabilityformListItemsBinding {
  private final RelativeLayout rootView;

  public final TextView NameTxt;

  public final TextView ValueTxt;

  public final LinearLayout editTextLl;

  public final TextView edttxtName;

  public final EditText edttxtValue;

  public final LinearLayout textLl;

  public final LinearLayout totalAvailabilityLl;

  public final TextView totalTxt;

  public final TextView totalTxtValue;

  private StockavailabilityformListItemsBinding(RelativeLayout rootView,
      TextView NameTxt, TextView ValueTxt, LinearLayout editTextLl,
      TextView edttxtName, EditText edttxtValue, LinearLayout textLl,
      LinearLayout totalAvailabilityLl, TextView totalTxt,
      TextView totalTxtValue) {
    this.rootView = rootView;
    this.NameTxt = NameTxt;
    this.ValueTxt = ValueTxt;
    this.editTextLl = editTextLl;
    this.edttxtName = edttxtName;
    this.edttxtValue = edttxtValue;
    this.textLl = textLl;
    this.totalAvailabilityLl = totalAvailabilityLl;
    this.totalTxt = totalTxt;
    this.totalTxtValue = totalTxtValue;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StockavailabilityformListItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StockavailabilityformListItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the parent's layout params apply, then added only when
    // attachToParent is true. That case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.stockavailabilityform_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: Name_txt, Value_txt, editText_ll, edttxt_Name, edttxt_Value,
   * text_ll, totalAvailability_ll, total_txt, total_txt_value. The first null stops the chain.
   */
  public static StockavailabilityformListItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.Name_txt;
      TextView NameTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (NameTxt == null) {
        break missingId;
      }

      id = R.id.Value_txt;
      TextView ValueTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ValueTxt == null) {
        break missingId;
      }

      id = R.id.editText_ll;
      LinearLayout editTextLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (editTextLl == null) {
        break missingId;
      }

      id = R.id.edttxt_Name;
      // edttxt_Name is read as a TextView while edttxt_Value is read as an EditText. A view whose
      // type does not match its cast throws ClassCastException before the null check is reached.
      TextView edttxtName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (edttxtName == null) {
        break missingId;
      }

      id = R.id.edttxt_Value;
      EditText edttxtValue = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (edttxtValue == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.totalAvailability_ll;
      LinearLayout totalAvailabilityLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (totalAvailabilityLl == null) {
        break missingId;
      }

      id = R.id.total_txt;
      TextView totalTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalTxt == null) {
        break missingId;
      }

      id = R.id.total_txt_value;
      TextView totalTxtValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalTxtValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout,
      // even when all nine children were found.
      return new StockavailabilityformListItemsBinding((RelativeLayout) rootView, NameTxt, ValueTxt,
          editTextLl, edttxtName, edttxtValue, textLl, totalAvailabilityLl, totalTxt, totalTxtValue);
    }
    // For example, a row lacking total_txt but holding every view before it leaves id at
    // R.id.total_txt. The message then ends with that resource name, and total_txt_value goes
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
