/*
 * Builds the dashboard_header holder: a LinearLayout root with four ImageViews (details, govt,
 * logout, notification), two TextViews title and title2, a nested LinearLayout linearHeader and a
 * plain View line. bind looks the eight children up by id in declaration order and returns the
 * holder only if every lookup is non-null. The first gap aborts with a NullPointerException naming
 * that id. inflate is the usual entry point and always ends in bind.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class DashboardHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailsButton;

  @NonNull
  public final ImageView govt;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ImageView logoutButton;

  @NonNull
  public final ImageView notificationButtonHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private DashboardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailsButton, @NonNull ImageView govt, @NonNull View line,
      @NonNull LinearLayout linearHeader, @NonNull ImageView logoutButton,
      @NonNull ImageView notificationButtonHeader, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.govt = govt;
    this.line = line;
    this.linearHeader = linearHeader;
    this.logoutButton = logoutButton;
    this.notificationButtonHeader = notificationButtonHeader;
    this.title = title;
    this.title2 = title2;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DashboardHeaderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the explicit addView below attaches when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DashboardHeaderBinding.bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so its value at the break is the missing view's id;
    // for example, a missing logoutButton leaves id as R.id.logoutButton, and the later
    // notification and title lookups are skipped.
    int id;
    missingId: {
      id = R.id.detailsButton;
      ImageView detailsButton = (ImageView) ViewFinder.findById(R.id.detailsButton, rootView);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.govt;
      ImageView govt = (ImageView) ViewFinder.findById(R.id.govt, rootView);
      if (govt == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a bare View with no cast, so whatever widget carries this id is accepted;
      // the other lookups throw ClassCastException if their view type differs.
      View line = ViewFinder.findById(R.id.line, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      // linearHeader is a child found by id, separate from the LinearLayout root.
      LinearLayout linearHeader = (LinearLayout) ViewFinder.findById(R.id.linearHeader, rootView);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ImageView logoutButton = (ImageView) ViewFinder.findById(R.id.logoutButton, rootView);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.notificationButtonHeader;
      ImageView notificationButtonHeader = (ImageView) ViewFinder.findById(R.id.notificationButtonHeader, rootView);
      if (notificationButtonHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewFinder.findById(R.id.title2, rootView);
      if (title2 == null) {
        break missingId;
      }

      // The four ImageView arguments share a type, so their order must match the constructor or
      // they would bind to the wrong fields without a compile error.
      return new DashboardHeaderBinding((LinearLayout) rootView, detailsButton, govt, line, linearHeader, logoutButton, notificationButtonHeader, title, title2);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
