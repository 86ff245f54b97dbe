/*
 * Wraps an inflated alert layout whose root is a RelativeLayout and exposes typed references to
 * its seven named children. Both inflate overloads build the view tree and hand it to bind. bind
 * looks each child up in a fixed order and builds the binding only when every one is found. The
 * fields are final, so a binding never changes after construction and callers read its fields
 * directly.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText comments;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView proceed;

  /**
   * Private, so bind is the only source of instances, and each argument has already passed bind's
   * null check.
   */
  private AlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull EditText comments, @NonNull ImageView image, @NonNull ImageView imageCancel,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout linear, @NonNull TextView proceed) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.comments = comments;
    this.image = image;
    this.imageCancel = imageCancel;
    this.imageLayout = imageLayout;
    this.linear = linear;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even with a parent, so the parent only supplies layout
    // params and the explicit addView does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run cancel, comments, image, imageCancel, imageLayout, linear, proceed, and the
      // first null breaks out; if cancel and comments exist but image does not, R.id.image is the
      // id reported.
      TextView cancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (comments == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCancel;
      ImageView imageCancel = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (proceed == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root type throws ClassCastException here,
      // after all seven children were found.
      return new AlertLayoutBinding((RelativeLayout) rootView, cancel, comments, image, imageCancel,
          imageLayout, linear, proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with the resource name in package:type/entry form, such as one
    // ending in id/proceed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
