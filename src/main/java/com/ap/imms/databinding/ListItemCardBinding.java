/*
 * Binds the list_item_card layout, a LinearLayout holding two TextViews, key and value. inflate
 * builds the views and calls bind. bind finds key and then value and either wraps them or throws
 * with the id of the first one missing.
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

public final class ListItemCardBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * key and value are both TextViews from ids of the same name.
   */
  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ListItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the explicit addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if both views are absent, only key is reported, because the break happens before
    // value is searched.
    missingId: {
      id = R.id.key;
      TextView key = ViewFinder.find(id, rootView);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewFinder.find(id, rootView);
      if (value == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new ListItemCardBinding((LinearLayout) rootView, key, value);
    }
    // Builds a readable package:type/entry name from the int id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
