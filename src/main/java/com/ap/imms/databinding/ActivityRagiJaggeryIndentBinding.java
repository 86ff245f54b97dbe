/*
 * Binds the activity_ragi_jaggery_indent layout, rooted in a LinearLayout, to fourteen typed
 * fields in two parallel sets, ragi and jaggery. Each set has one EditText closing balance and
 * five TextViews for three consumption ranges, gross allocation and net allocation. A monthYear
 * TextView and a single Button complete the fields. The inflate overloads build the tree and pass
 * its root to bind, which fetches every view by id and throws naming the first id that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityRagiJaggeryIndentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The jaggery and ragi closing balances are the only two EditText fields. Every other field
   * except ragiSubmit is a TextView.
   */
  @NonNull
  public final EditText jaggeryClosingBalance;

  /**
   * Consumption is split into three ranges named 1to5, 6to8 and 9to10. Each range has its own view
   * in both the ragi and the jaggery set.
   */
  @NonNull
  public final TextView jaggeryConsumption1to5;

  @NonNull
  public final TextView jaggeryConsumption6to8;

  @NonNull
  public final TextView jaggeryConsumption9to10;

  @NonNull
  public final TextView jaggeryGrossAllocation;

  @NonNull
  public final TextView jaggeryNetAllocation;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final EditText ragiClosingBalance;

  @NonNull
  public final TextView ragiConsumption1to5;

  @NonNull
  public final TextView ragiConsumption6to8;

  @NonNull
  public final TextView ragiConsumption9to10;

  @NonNull
  public final TextView ragiGrossAllocation;

  @NonNull
  public final TextView ragiNetAllocation;

  /**
   * This is the only Button in the binding, even though it carries the ragi prefix.
   */
  @NonNull
  public final Button ragiSubmit;

  private ActivityRagiJaggeryIndentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText jaggeryClosingBalance, @NonNull TextView jaggeryConsumption1to5,
      @NonNull TextView jaggeryConsumption6to8, @NonNull TextView jaggeryConsumption9to10,
      @NonNull TextView jaggeryGrossAllocation, @NonNull TextView jaggeryNetAllocation,
      @NonNull TextView monthYear, @NonNull EditText ragiClosingBalance,
      @NonNull TextView ragiConsumption1to5, @NonNull TextView ragiConsumption6to8,
      @NonNull TextView ragiConsumption9to10, @NonNull TextView ragiGrossAllocation,
      @NonNull TextView ragiNetAllocation, @NonNull Button ragiSubmit) {
    this.rootView = rootView;
    this.jaggeryClosingBalance = jaggeryClosingBalance;
    this.jaggeryConsumption1to5 = jaggeryConsumption1to5;
    this.jaggeryConsumption6to8 = jaggeryConsumption6to8;
    this.jaggeryConsumption9to10 = jaggeryConsumption9to10;
    this.jaggeryGrossAllocation = jaggeryGrossAllocation;
    this.jaggeryNetAllocation = jaggeryNetAllocation;
    this.monthYear = monthYear;
    this.ragiClosingBalance = ragiClosingBalance;
    this.ragiConsumption1to5 = ragiConsumption1to5;
    this.ragiConsumption6to8 = ragiConsumption6to8;
    this.ragiConsumption9to10 = ragiConsumption9to10;
    this.ragiGrossAllocation = ragiGrossAllocation;
    this.ragiNetAllocation = ragiNetAllocation;
    this.ragiSubmit = ragiSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagiJaggeryIndentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagiJaggeryIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout parameters, and inflate returns the
    // LinearLayout root that bind casts. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_ragi_jaggery_indent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRagiJaggeryIndentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field name order: the jaggery set, then monthYear, then the ragi set, then
    // ragi_submit. The first null leaves the block with id still set to that view's id.
    missingId: {
      // The ids mix underscores and case, for example jaggery_Consumption1to5 with a capital C
      // against jaggery_grossAllocation. The field names drop the underscore, so search by the id
      // shown here when matching error messages.
      id = R.id.jaggery_closingBalance;
      EditText jaggeryClosingBalance = (EditText) ViewFinder.findChildView(id, rootView);
      if (jaggeryClosingBalance == null) {
        break missingId;
      }

      id = R.id.jaggery_Consumption1to5;
      TextView jaggeryConsumption1to5 = (TextView) ViewFinder.findChildView(id, rootView);
      if (jaggeryConsumption1to5 == null) {
        break missingId;
      }

      id = R.id.jaggery_Consumption6to8;
      TextView jaggeryConsumption6to8 = (TextView) ViewFinder.findChildView(id, rootView);
      if (jaggeryConsumption6to8 == null) {
        break missingId;
      }

      id = R.id.jaggery_Consumption9to10;
      TextView jaggeryConsumption9to10 = (TextView) ViewFinder.findChildView(id, rootView);
      if (jaggeryConsumption9to10 == null) {
        break missingId;
      }

      id = R.id.jaggery_grossAllocation;
      TextView jaggeryGrossAllocation = (TextView) ViewFinder.findChildView(id, rootView);
      if (jaggeryGrossAllocation == null) {
        break missingId;
      }

      id = R.id.jaggery_netAllocation;
      TextView jaggeryNetAllocation = (TextView) ViewFinder.findChildView(id, rootView);
      if (jaggeryNetAllocation == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = (TextView) ViewFinder.findChildView(id, rootView);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.ragi_closingBalance;
      EditText ragiClosingBalance = (EditText) ViewFinder.findChildView(id, rootView);
      if (ragiClosingBalance == null) {
        break missingId;
      }

      id = R.id.ragi_Consumption1to5;
      TextView ragiConsumption1to5 = (TextView) ViewFinder.findChildView(id, rootView);
      if (ragiConsumption1to5 == null) {
        break missingId;
      }

      id = R.id.ragi_Consumption6to8;
      TextView ragiConsumption6to8 = (TextView) ViewFinder.findChildView(id, rootView);
      if (ragiConsumption6to8 == null) {
        break missingId;
      }

      id = R.id.ragi_Consumption9to10;
      TextView ragiConsumption9to10 = (TextView) ViewFinder.findChildView(id, rootView);
      if (ragiConsumption9to10 == null) {
        break missingId;
      }

      id = R.id.ragi_grossAllocation;
      TextView ragiGrossAllocation = (TextView) ViewFinder.findChildView(id, rootView);
      if (ragiGrossAllocation == null) {
        break missingId;
      }

      id = R.id.ragi_netAllocation;
      TextView ragiNetAllocation = (TextView) ViewFinder.findChildView(id, rootView);
      if (ragiNetAllocation == null) {
        break missingId;
      }

      id = R.id.ragi_submit;
      Button ragiSubmit = (Button) ViewFinder.findChildView(id, rootView);
      if (ragiSubmit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's alphabetical parameter order. Eleven of them
      // are TextViews, so swapping two would still compile but wire the wrong views.
      return new ActivityRagiJaggeryIndentBinding((LinearLayout) rootView, jaggeryClosingBalance,
          jaggeryConsumption1to5, jaggeryConsumption6to8, jaggeryConsumption9to10,
          jaggeryGrossAllocation, jaggeryNetAllocation, monthYear, ragiClosingBalance,
          ragiConsumption1to5, ragiConsumption6to8, ragiConsumption9to10, ragiGrossAllocation,
          ragiNetAllocation, ragiSubmit);
    }
    // For example, if only ragi_netAllocation is missing, the first twelve lookups succeed and the
    // thirteenth breaks. The message then names ragi_netAllocation, and ragi_submit is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
