/*
 * Wraps the cleaning_chemicals_mandal_list_item layout, giving callers typed access to a mandal
 * row's text views and its two layouts. The inflate overloads build the row and pass its root to
 * bind, and bind can also be called on a root that is already inflated. bind succeeds only when
 * each of its five lookups returns a view; otherwise it throws, naming the missing id.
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

public final class CleaningChemicalsMandalListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  /**
   * Unlike linear, which is found through R.id.linear, this field holds the root view itself, cast
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mandalId;

  @NonNull
  public final TextView mandalName;

  @NonNull
  public final TextView meoName;

  @NonNull
  public final TextView status;

  @NonNull
  public static CleaningChemicalsMandalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningChemicalsMandalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.cleaning_chemicals_mandal_list_item, parent, false);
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

  private CleaningChemicalsMandalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull TextView mandalId, @NonNull TextView mandalName, @NonNull TextView meoName,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.mandalId = mandalId;
    this.mandalName = mandalName;
    this.meoName = meoName;
    this.status = status;
  }

  @NonNull
  public static CleaningChemicalsMandalListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is linear, mandalId, mandalName, meoName, status, and the first null result
    // stops the sequence.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.find(id, rootView);
      if (linear == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of another type throws ClassCastException here, after
      // linear has already been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.mandalId;
      TextView mandalId = (TextView) ViewFinder.find(id, rootView);
      if (mandalId == null) {
        break missingId;
      }

      id = R.id.mandalName;
      TextView mandalName = (TextView) ViewFinder.find(id, rootView);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.meoName;
      TextView meoName = (TextView) ViewFinder.find(id, rootView);
      if (meoName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewFinder.find(id, rootView);
      if (status == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and linearLayout refer to the same
      // object.
      return new CleaningChemicalsMandalListItemBinding((LinearLayout) rootView, linear,
          linearLayout, mandalId, mandalName, meoName, status);
    }
    // id still holds the failed lookup. For example, it is R.id.meoName when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as NullPointerException, so code that catches it learns which
    // view is missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
