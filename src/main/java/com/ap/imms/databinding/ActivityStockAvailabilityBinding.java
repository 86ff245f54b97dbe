/*
 * Binds the activity_stock_availability layout, whose root must be a RelativeLayout. inflate
 * creates the layout and passes it to bind. bind checks its four required children in order,
 * stores them, and aborts with a NullPointerException naming the first missing id. The header
 * child is not kept as a plain view but wrapped in its own Header1Binding.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityStockAvailabilityBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the header child rather than a View; the header's own views are reached
   * through it.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linearRVSA;

  @NonNull
  public final RecyclerView stockAvailabilityRV;

  @NonNull
  public final TextView textheader;

  private ActivityStockAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull Header1Binding header, @NonNull LinearLayout linearRVSA,
      @NonNull RecyclerView stockAvailabilityRV, @NonNull TextView textheader) {
    this.rootView = rootView;
    this.header = header;
    this.linearRVSA = linearRVSA;
    this.stockAvailabilityRV = stockAvailabilityRV;
    this.textheader = textheader;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link RelativeLayout}, matching {@link ActivityStockAvailabilityBinding#getRoot()}.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because it is only handed to Header1Binding.bind and never cast
      // here.
      View header = ViewFinder.findView(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // Header1Binding.bind runs before the remaining lookups, so anything it throws surfaces
      // ahead of a missing linearRV_SA or any later id.
      Header1Binding binding_header = Header1Binding.bind(header);

      // The resource entry is linearRV_SA while the field is linearRVSA; the lookup and the
      // reported id use the R.id name.
      id = R.id.linearRV_SA;
      LinearLayout linearRVSA = (LinearLayout) ViewFinder.findView(R.id.linearRV_SA, rootView);
      if (linearRVSA == null) {
        break missingId;
      }

      id = R.id.stockAvailabilityRV;
      RecyclerView stockAvailabilityRV = (RecyclerView) ViewFinder.findView(R.id.stockAvailabilityRV, rootView);
      if (stockAvailabilityRV == null) {
        break missingId;
      }

      id = R.id.textheader;
      TextView textheader = (TextView) ViewFinder.findView(R.id.textheader, rootView);
      if (textheader == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of any other type throws a
      // ClassCastException.
      return new ActivityStockAvailabilityBinding((RelativeLayout) rootView, binding_header,
          linearRVSA, stockAvailabilityRV, textheader);
    }
    // id holds whichever lookup broke out; for example, it is R.id.textheader when only that view
    // is absent, and the message then names textheader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
