/*
 * Wraps one inflated reports_list_item view tree, whose root is a CardView. It holds references to
 * four text views (bad, good, label, total) and one LinearLayout, goodBadLinear. The inflate
 * overloads build the view tree and call bind. bind finds the five children in a fixed order and
 * throws a NullPointerException naming the first ID it cannot resolve. Instances are built only by
 * bind after all five lookups return views, so no field is null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code reports_list_item.xml}
 */
public final class ReportsListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bad;

  @NonNull
  public final TextView good;

  /**
   * A LinearLayout child looked up by its own ID, distinct from the CardView root.
   */
  @NonNull
  public final LinearLayout goodBadLinear;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView total;

  private ReportsListItemBinding(@NonNull CardView rootView, @NonNull TextView bad,
      @NonNull TextView good, @NonNull LinearLayout goodBadLinear, @NonNull TextView label,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.bad = bad;
    this.good = good;
    this.goodBadLinear = goodBadLinear;
    this.label = label;
    this.total = total;
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if given, only supplies layout parameters, and the
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reports_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bad, good, goodBadLinear, label, total, and the first null
    // stops the chain. If both good and total are absent, only good is named in the exception.
    missingId: {
      id = R.id.bad;
      TextView bad = (TextView) ViewFinder.findView(id, rootView);
      if (bad == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = (TextView) ViewFinder.findView(id, rootView);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodBadLinear;
      // The cast expects a LinearLayout under this ID; a view of another type throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout goodBadLinear = (LinearLayout) ViewFinder.findView(id, rootView);
      if (goodBadLinear == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewFinder.findView(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewFinder.findView(id, rootView);
      if (total == null) {
        break missingId;
      }

      // The root is cast to CardView only now, after every child was found.
      return new ReportsListItemBinding((CardView) rootView, bad, good, goodBadLinear, label, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
