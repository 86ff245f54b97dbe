/*
 * Binds the dry_ration_list_item layout: bind looks up one TextView and one EditText by id and
 * keeps them with the root. Unlike the other fields, linearLayout1 is not looked up but is the
 * root itself, so linearLayout1 and getRootView() return the same LinearLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class DryRationListItemBinding {
  private final LinearLayout rootView;

  public final TextView description;

  public final LinearLayout linearLayout1;

  public final EditText value;

  public static DryRationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static DryRationListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dry_ration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private DryRationListItemBinding(LinearLayout rootView, TextView description,
      LinearLayout linearLayout1, EditText value) {
    this.rootView = rootView;
    this.description = description;
    this.linearLayout1 = linearLayout1;
    this.value = value;
  }

  public static DryRationListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewFinder.findView(id, rootView);
      if (description == null) {
        break missingId;
      }

      // No lookup here: the root is reused and cast, so a root that is not a LinearLayout throws
      // ClassCastException before the value lookup runs.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = R.id.value;
      EditText value = ViewFinder.findView(id, rootView);
      if (value == null) {
        break missingId;
      }

      return new DryRationListItemBinding((LinearLayout) rootView, description, linearLayout1, value);
    }
    // id still holds the last id tried, R.id.description or R.id.value, so the message names
    // whichever one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
