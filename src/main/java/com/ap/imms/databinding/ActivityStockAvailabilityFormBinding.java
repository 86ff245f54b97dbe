/*
 * Binds the activity_stock_availability_form layout under a RelativeLayout root. Both inflate
 * methods end in bind. bind resolves five required children in a fixed order: the header, wrapped
 * in its own Header1Binding, then a container, a RecyclerView, a submit Button and a header
 * TextView. The first child that comes back null ends the search with a NullPointerException
 * naming its id; otherwise one instance with fixed final fields is returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityStockAvailabilityFormBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a Header1Binding built from the header child, not the header View itself.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linearRVSAF;

  @NonNull
  public final RecyclerView stockAvailabilityFormRV;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textHeader;

  private ActivityStockAvailabilityFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Header1Binding header, @NonNull LinearLayout linearRVSAF,
      @NonNull RecyclerView stockAvailabilityFormRV, @NonNull Button submitBtn,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.header = header;
    this.linearRVSAF = linearRVSAF;
    this.stockAvailabilityFormRV = stockAvailabilityFormRV;
    this.submitBtn = submitBtn;
    this.textHeader = textHeader;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link RelativeLayout}, matching {@link ActivityStockAvailabilityFormBinding#getRoot()}.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStockAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; the addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_availability_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockAvailabilityFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Kept as a plain View since it is only passed to Header1Binding.bind.
      View header = ViewFinder.findView(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so its failures are reported ahead of any
      // missing id that follows.
      Header1Binding binding_header = Header1Binding.bind(header);

      // The id entry is linearRV_SAF but the field drops the underscores; search for the R.id name
      // in the layout.
      id = R.id.linearRV_SAF;
      LinearLayout linearRVSAF = (LinearLayout) ViewFinder.findView(R.id.linearRV_SAF, rootView);
      if (linearRVSAF == null) {
        break missingId;
      }

      id = R.id.stockAvailabilityFormRV;
      RecyclerView stockAvailabilityFormRV = (RecyclerView) ViewFinder.findView(R.id.stockAvailabilityFormRV, rootView);
      if (stockAvailabilityFormRV == null) {
        break missingId;
      }

      // Entries submit_btn and text_header map to the fields submitBtn and textHeader; the
      // reported name in an error is the underscore form.
      id = R.id.submit_btn;
      Button submitBtn = (Button) ViewFinder.findView(R.id.submit_btn, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = (TextView) ViewFinder.findView(R.id.text_header, rootView);
      if (textHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with a
      // ClassCastException after all five lookups succeeded.
      return new ActivityStockAvailabilityFormBinding((RelativeLayout) rootView, binding_header,
          linearRVSAF, stockAvailabilityFormRV, submitBtn, textHeader);
    }
    // id still holds the last attempted lookup; for example, if only the RecyclerView is absent,
    // the message names stockAvailabilityFormRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
