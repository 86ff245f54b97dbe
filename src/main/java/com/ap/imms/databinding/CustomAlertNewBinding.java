/*
 * Binds the custom_alert_new layout with the same five child ids, in the same order, as
 * CustomAlertDialogBinding. Typed fields give callers the title, the content text, the no and yes
 * images and their container. Both inflate overloads end in bind, which throws with the resource
 * name of the first child it cannot find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class CustomAlertNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentAlert;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView no;

  @NonNull
  public final TextView titleCustom;

  @NonNull
  public final ImageView yes;

  @NonNull
  public static CustomAlertNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated layout differs from CustomAlertDialogBinding. Passing the parent without
    // attaching keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.custom_alert_new, parent, false);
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
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  private CustomAlertNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentAlert,
      @NonNull LinearLayout linear, @NonNull ImageView no, @NonNull TextView titleCustom,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.contentAlert = contentAlert;
    this.linear = linear;
    this.no = no;
    this.titleCustom = titleCustom;
    this.yes = yes;
  }

  @NonNull
  public static CustomAlertNewBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step skips the remaining lookups and jumps to the error code after this
    // block.
    missingId: {
      id = R.id.content_alert;
      TextView contentAlert = (TextView) ViewFinder.find(id, rootView);
      if (contentAlert == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.find(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = (ImageView) ViewFinder.find(id, rootView);
      if (no == null) {
        break missingId;
      }

      // The field titleCustom comes from the snake_case id title_custom.
      id = R.id.title_custom;
      TextView titleCustom = (TextView) ViewFinder.find(id, rootView);
      if (titleCustom == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = (ImageView) ViewFinder.find(id, rootView);
      if (yes == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, once all five lookups
      // have succeeded.
      return new CustomAlertNewBinding((RelativeLayout) rootView, contentAlert, linear, no,
          titleCustom, yes);
    }
    // The stored id still refers to the failed lookup, so its resource name identifies the absent
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
