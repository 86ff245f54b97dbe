/*
 * Wraps the dal_receipt_report_list_item layout in an immutable holder of its LinearLayout root
 * and four TextViews: a date and three counts whose ids are count1_5, count6_8 and count9_10, with
 * the underscores dropped in the field names. bind fetches those four by id, stopping at the first
 * null, and reuses the root as linear instead of looking it up.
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

public final class DalReceiptReportListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count15;

  @NonNull
  public final TextView count68;

  @NonNull
  public final TextView count910;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linear;

  private DalReceiptReportListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count15,
      @NonNull TextView count68, @NonNull TextView count910, @NonNull TextView date,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.count15 = count15;
    this.count68 = count68;
    this.count910 = count910;
    this.date = date;
    this.linear = linear;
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
  public static DalReceiptReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DalReceiptReportListItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DalReceiptReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent drives only the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dal_receipt_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DalReceiptReportListItemBinding.bind(root);
  }

  @NonNull
  public static DalReceiptReportListItemBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after the block the exception names the first absent view;
    // for example, if count6_8 is missing, id is R.id.count6_8 and count9_10 and date are never
    // fetched.
    int id;
    missingId: {
      id = R.id.count1_5;
      TextView count15 = (TextView) ViewFinder.findById(R.id.count1_5, rootView);
      if (count15 == null) {
        break missingId;
      }

      id = R.id.count6_8;
      TextView count68 = (TextView) ViewFinder.findById(R.id.count6_8, rootView);
      if (count68 == null) {
        break missingId;
      }

      id = R.id.count9_10;
      TextView count910 = (TextView) ViewFinder.findById(R.id.count9_10, rootView);
      if (count910 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewFinder.findById(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      // The root layout doubles as the "linear" view.
      LinearLayout linear = (LinearLayout) rootView;

      // rootView and linear are the same LinearLayout, so edits made through binding.linear show
      // up on getRoot as well.
      return new DalReceiptReportListItemBinding((LinearLayout) rootView, count15, count68, count910, date, linear);
    }
    // getResourceName renders the int id as its package:type/entry name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
