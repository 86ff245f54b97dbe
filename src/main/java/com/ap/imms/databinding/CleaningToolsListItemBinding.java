/*
 * Binds the cleaning_tools_list_item layout to typed fields so callers can reach a row's text
 * views and its two editable fields directly. Both inflate overloads finish in bind, which can
 * also wrap a root inflated elsewhere. bind checks each child lookup in sequence and throws on the
 * first null result, naming that id.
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

public final class CleaningToolsListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Looked up by R.id.indentTv; it is a TextView, so the value it shows is set by code.
   */
  @NonNull
  public final TextView indentTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText ltr5Cans;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView sno;

  @NonNull
  public static CleaningToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching happens afterwards so that bind gets the
    // row's root.
    View root = inflater.inflate(R.layout.cleaning_tools_list_item, parent, false);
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

  private CleaningToolsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView indentTv, @NonNull LinearLayout linear,
      @NonNull EditText ltr5Cans, @NonNull EditText remarks, @NonNull TextView sno) {
    this.rootView = rootView;
    this.description = description;
    this.indentTv = indentTv;
    this.linear = linear;
    this.ltr5Cans = ltr5Cans;
    this.remarks = remarks;
    this.sno = sno;
  }

  @NonNull
  public static CleaningToolsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path can name the view that was absent.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.find(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.indentTv;
      TextView indentTv = (TextView) ViewFinder.find(id, rootView);
      if (indentTv == null) {
        break missingId;
      }

      // The root cast comes after the indentTv lookup, so a missing description or indentTv is
      // reported before a wrong root type is detected.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ltr5Cans;
      EditText ltr5Cans = (EditText) ViewFinder.find(id, rootView);
      if (ltr5Cans == null) {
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

      // The root appears twice in the constructor arguments, once as rootView and once as linear.
      return new CleaningToolsListItemBinding((LinearLayout) rootView, description, indentTv,
          linear, ltr5Cans, remarks, sno);
    }
    // The exception message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
