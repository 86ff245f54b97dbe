/*
 * Binds a dashboard layout: a RecyclerView of modules, an included header wrapped in
 * Header1Binding, and the root RelativeLayout, which is exposed a second time as main. bind checks
 * the two looked-up ids in order and throws, naming the first one with no view. inflate loads
 * activity_jr_college_dashboard and hands the root to bind.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityJrCollegeDashboardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dashboardModulesRv;

  @NonNull
  public final Header1Binding headerLayout;

  /**
   * The same object as the root returned by getRoot; bind assigns the root to it without a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityJrCollegeDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dashboardModulesRv, @NonNull Header1Binding headerLayout,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.dashboardModulesRv = dashboardModulesRv;
    this.headerLayout = headerLayout;
    this.main = main;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJrCollegeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJrCollegeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_jr_college_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJrCollegeDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dashboardModulesRv;
      RecyclerView dashboardModulesRv = (RecyclerView) ViewFinder.find(id, rootView);
      if (dashboardModulesRv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Left as a plain View because Header1Binding.bind takes it; it is passed on only after the
      // null check.
      View headerLayout = ViewFinder.find(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }
      Header1Binding headerLayoutBinding = Header1Binding.bind(headerLayout);

      // main needs no lookup or null check, so it can never be the id reported below. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityJrCollegeDashboardBinding((RelativeLayout) rootView, dashboardModulesRv,
          headerLayoutBinding, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
