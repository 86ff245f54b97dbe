/*
 * Gives typed access to a gloves list row built from cleaning_tools_gloves_list_item. It holds one
 * editable count field, one editable remarks field and three text views. inflate builds the row
 * and defers to bind, which looks up each child in a fixed order and throws with the resource name
 * of the first one that is absent. On success the root and the found views go to the private
 * constructor.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class CleaningToolsGlovesListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Not a child lookup: bind stores the root cast to LinearLayout, the same object as rootView.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText ltr5Cans;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView sno;

  @NonNull
  public static CleaningToolsGlovesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningToolsGlovesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct LayoutParams while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.cleaning_tools_gloves_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private CleaningToolsGlovesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout linear, @NonNull EditText ltr5Cans,
      @NonNull TextView quantity, @NonNull EditText remarks, @NonNull TextView sno) {
    this.rootView = rootView;
    this.description = description;
    this.linear = linear;
    this.ltr5Cans = ltr5Cans;
    this.quantity = quantity;
    this.remarks = remarks;
    this.sno = sno;
  }

  @NonNull
  public static CleaningToolsGlovesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order description, ltr5Cans, quantity, remarks, sno. A break skips
    // straight to building the error from the current id.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.find(id, rootView);
      if (description == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after description
      // was found.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ltr5Cans;
      EditText ltr5Cans = (EditText) ViewFinder.find(id, rootView);
      if (ltr5Cans == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = (TextView) ViewFinder.find(id, rootView);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = (EditText) ViewFinder.find(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = (TextView) ViewFinder.find(id, rootView);
      if (sno == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The first argument and linear hold the same
      // root instance.
      return new CleaningToolsGlovesListItemBinding((LinearLayout) rootView, description, linear,
          ltr5Cans, quantity, remarks, sno);
    }
    // Converts the failed id to its resource name, so the message ends with something like
    // id/quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
