/*
 * Gives typed access to the custom_alert_dialog layout: a title, a content text, two image buttons
 * and a layout that holds them, under a RelativeLayout root. inflate builds the layout and passes
 * it to bind, which can also wrap a root inflated elsewhere. bind looks up the five children in
 * order and throws with the resource name of the first one missing.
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

public final class CustomAlertDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentAlert;

  /**
   * Here linear is a child found through R.id.linear, not the root as in the list-row bindings.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView no;

  @NonNull
  public final TextView titleCustom;

  @NonNull
  public final ImageView yes;

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but attaches separately, so bind always receives
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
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

  private CustomAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentAlert, @NonNull LinearLayout linear, @NonNull ImageView no,
      @NonNull TextView titleCustom, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.contentAlert = contentAlert;
    this.linear = linear;
    this.no = no;
    this.titleCustom = titleCustom;
    this.yes = yes;
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content_alert, linear, no, title_custom, yes. Each id is stored before its
    // lookup so the error names the right one.
    missingId: {
      // The layout ids use snake_case while the fields use camelCase, so contentAlert comes from
      // R.id.content_alert.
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

      // The root is cast only here, so a non-RelativeLayout root throws ClassCastException after
      // all five lookups succeed.
      return new CustomAlertDialogBinding((RelativeLayout) rootView, contentAlert, linear, no,
          titleCustom, yes);
    }
    // For example, when only the yes image is absent, the message ends with a name ending in
    // id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
