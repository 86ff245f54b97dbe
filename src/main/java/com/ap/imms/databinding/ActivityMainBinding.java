/*
 * Binds the main layout, whose root is a DrawerLayout, to a nested AppBarMainBinding and to a
 * navigation view. bind finds the view with id app_bar_main and wraps it through
 * AppBarMainBinding.bind, reuses the root itself as drawerLayout, then finds nav_view. A lookup
 * that returns null stops bind with a NullPointerException naming that id. Both inflate overloads
 * inflate the layout without attaching and pass it to bind.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ap.imms.R;
import com.google.android.material.navigation.NavigationView;

import util.ViewFinder;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Same object as rootView: bind does not search for it but casts the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewFinder.findRequiredView(R.id.app_bar_main, rootView);
      if (appBarMain == null) {
        break missingId;
      }
      // The nested binding is built from the found view before nav_view is looked up, so an
      // exception from AppBarMainBinding.bind leaves this method first.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // No lookup and no change to id; the root must itself be a DrawerLayout, and any other root
      // fails this cast before nav_view is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewFinder.findRequiredView(R.id.nav_view, rootView);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          navView);
    }
    // Here id is either app_bar_main or nav_view, the only two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
