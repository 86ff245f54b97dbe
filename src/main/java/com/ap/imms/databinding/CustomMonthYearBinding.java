/*
 * Turns the custom_month_year layout into a typed holder for its LinearLayout root, a
 * RecyclerView, a header TextView and a Button. Both inflate overloads end in bind, which fetches
 * each required child by id in a fixed order. It builds the holder only when all three are
 * non-null; the first absent child aborts with a NullPointerException naming its resource. Callers
 * place getRoot in the UI and work with the public final fields, which never change after
 * construction.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class CustomMonthYearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customMy;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final Button okBtn;

  private CustomMonthYearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView customMy,
      @NonNull TextView headerLabel, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.customMy = customMy;
    this.headerLabel = headerLabel;
    this.okBtn = okBtn;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CustomMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return CustomMonthYearBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent still supplies layout params while adding
    // is done explicitly below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_month_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomMonthYearBinding.bind(root);
  }

  @NonNull
  public static CustomMonthYearBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block can name the failure:
    // if header_label is absent, id is R.id.header_label when the break happens and ok_btn is
    // never fetched.
    int id;
    missingId: {
      id = R.id.custom_my;
      RecyclerView customMy = (RecyclerView) ViewFinder.findById(R.id.custom_my, rootView);
      if (customMy == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = (TextView) ViewFinder.findById(R.id.header_label, rootView);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = (Button) ViewFinder.findById(R.id.ok_btn, rootView);
      if (okBtn == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; any other root type fails with a
      // ClassCastException before a holder exists.
      return new CustomMonthYearBinding((LinearLayout) rootView, customMy, headerLabel, okBtn);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
