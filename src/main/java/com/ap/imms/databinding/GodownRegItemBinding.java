/*
 * Gives typed access to the godown_reg_item layout: a relative layout root holding an edit text,
 * two text views, a spinner and three linear layouts. inflate creates the tree and hands it to
 * bind, which resolves all seven children by id in a fixed order. The holder is built only after
 * every lookup succeeds. The first null result ends the search and becomes a NullPointerException
 * carrying that id's resource name. The fields are public and final, so callers read them directly
 * and cannot reassign them.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class GodownRegItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText godownET;

  @NonNull
  public final TextView godownTv;

  @NonNull
  public final LinearLayout linearET;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final LinearLayout linearSpinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spinnerTV;

  @NonNull
  public static GodownRegItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodownRegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; addView follows only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.godown_reg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GodownRegItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText godownET,
      @NonNull TextView godownTv, @NonNull LinearLayout linearET,
      @NonNull LinearLayout linearItem, @NonNull LinearLayout linearSpinner,
      @NonNull Spinner spinner, @NonNull TextView spinnerTV) {
    this.rootView = rootView;
    this.godownET = godownET;
    this.godownTv = godownTv;
    this.linearET = linearET;
    this.linearItem = linearItem;
    this.linearSpinner = linearSpinner;
    this.spinner = spinner;
    this.spinnerTV = spinnerTV;
  }

  @NonNull
  public static GodownRegItemBinding bind(@NonNull View rootView) {
    int id;
    // The search order is godownET, godownTv, linearET, linear_item, linearSpinner, spinner,
    // spinnerTV; a missing view breaks out here with id still naming it.
    missingId: {
      id = R.id.godownET;
      EditText godownET = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (godownET == null) {
        break missingId;
      }

      id = R.id.godownTv;
      TextView godownTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (godownTv == null) {
        break missingId;
      }

      id = R.id.linearET;
      LinearLayout linearET = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearET == null) {
        break missingId;
      }

      // The field linearItem maps to the layout id linear_item, so the two names differ in form.
      id = R.id.linear_item;
      LinearLayout linearItem = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.linearSpinner;
      LinearLayout linearSpinner = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      // Example: if every view but spinnerTV is found, six lookups succeed and this last one sends
      // id = R.id.spinnerTV to the message.
      id = R.id.spinnerTV;
      TextView spinnerTV = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (spinnerTV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new GodownRegItemBinding((RelativeLayout) rootView, godownET, godownTv, linearET,
          linearItem, linearSpinner, spinner, spinnerTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
