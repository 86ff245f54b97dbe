/*
 * Binds the activity_stock_details layout, whose root is a LinearLayout holding six required
 * TextViews. inflate builds the layout and hands it to bind. bind looks the six up in a fixed
 * order and stores them in final fields. The first one missing makes bind throw a
 * NullPointerException naming that id, so a returned instance always has all six set.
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

public final class ActivityStockDetailsBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactNumSD;

  @NonNull
  public final TextView dealerDistrictSD;

  @NonNull
  public final TextView dealerNameSD;

  @NonNull
  public final TextView mandalSD;

  @NonNull
  public final TextView shopNumSD;

  @NonNull
  public final TextView todayRiceSD;

  /**
   * Private so that the only way to get an instance is bind, after every TextView has been checked
   * for null.
   */
  private ActivityStockDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactNumSD, @NonNull TextView dealerDistrictSD,
      @NonNull TextView dealerNameSD, @NonNull TextView mandalSD, @NonNull TextView shopNumSD,
      @NonNull TextView todayRiceSD) {
    this.rootView = rootView;
    this.contactNumSD = contactNumSD;
    this.dealerDistrictSD = dealerDistrictSD;
    this.dealerNameSD = dealerNameSD;
    this.mandalSD = mandalSD;
    this.shopNumSD = shopNumSD;
    this.todayRiceSD = todayRiceSD;
  }

  /**
   * Same object as getRootLayout, exposed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link LinearLayout}, matching {@link ActivityStockDetailsBinding#getRoot()}.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent; parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw after it; only a full set of six
    // reaches the return.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      id = R.id.contactNumSD;
      // A view with this id that is not a TextView causes a ClassCastException here rather than
      // the missing-id error.
      TextView contactNumSD = (TextView) ViewFinder.findView(R.id.contactNumSD, rootView);
      if (contactNumSD == null) {
        break missingId;
      }

      id = R.id.dealerDistrictSD;
      TextView dealerDistrictSD = (TextView) ViewFinder.findView(R.id.dealerDistrictSD, rootView);
      if (dealerDistrictSD == null) {
        break missingId;
      }

      id = R.id.dealerNameSD;
      TextView dealerNameSD = (TextView) ViewFinder.findView(R.id.dealerNameSD, rootView);
      if (dealerNameSD == null) {
        break missingId;
      }

      id = R.id.mandalSD;
      TextView mandalSD = (TextView) ViewFinder.findView(R.id.mandalSD, rootView);
      if (mandalSD == null) {
        break missingId;
      }

      id = R.id.shopNumSD;
      TextView shopNumSD = (TextView) ViewFinder.findView(R.id.shopNumSD, rootView);
      if (shopNumSD == null) {
        break missingId;
      }

      id = R.id.todayRiceSD;
      TextView todayRiceSD = (TextView) ViewFinder.findView(R.id.todayRiceSD, rootView);
      if (todayRiceSD == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another type throws even when all
      // six children were found.
      return new ActivityStockDetailsBinding((LinearLayout) rootView, contactNumSD,
          dealerDistrictSD, dealerNameSD, mandalSD, shopNumSD, todayRiceSD);
    }
    // Only the first missing id is reported; for example, if both mandalSD and todayRiceSD are
    // absent, the message names mandalSD because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
