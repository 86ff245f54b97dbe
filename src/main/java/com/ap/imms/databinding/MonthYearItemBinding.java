/*
 * Binds the month_year_item layout, a LinearLayout root with a TextView (myTv) and a CheckBox
 * (myTvCb). Both inflate forms finish in bind. bind looks up the two ids in order and builds the
 * binding, or throws, naming the first id it could not find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class MonthYearItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTv;

  /**
   * A CheckBox taken from the id my_tv_cb; its checked state is read and set through this field.
   */
  @NonNull
  public final CheckBox myTvCb;

  private MonthYearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myTv,
      @NonNull CheckBox myTvCb) {
    this.rootView = rootView;
    this.myTv = myTv;
    this.myTvCb = myTvCb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the parent, if given, supplies only layout params, and
    // adding happens in the next step.
    View root = inflater.inflate(R.layout.month_year_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: with my_tv missing, id stays R.id.my_tv and the check box is never searched, even
    // if it exists.
    missingId: {
      id = R.id.my_tv;
      TextView myTv = ViewFinder.find(id, rootView);
      if (myTv == null) {
        break missingId;
      }

      id = R.id.my_tv_cb;
      CheckBox myTvCb = ViewFinder.find(id, rootView);
      if (myTvCb == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new MonthYearItemBinding((LinearLayout) rootView, myTv, myTvCb);
    }
    // Converts the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
