/*
 * Binds fragment_dashboard, whose root is a CoordinatorLayout holding an AppBarLayout, a Button, a
 * TabLayout and a ViewPager. inflate creates the hierarchy and passes it to bind. bind resolves
 * the four children by id in declaration order and returns a binding that holds them with the
 * root. Any absent child stops bind with a NullPointerException naming its id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.ap.imms.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import util.ViewFinder;

public final class FragmentDashboardBinding {
  /**
   * Kept as CoordinatorLayout so getRootView exposes that type, while getRoot gives the plain
   * View.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final Button menuGraph;

  public final TabLayout simpleTabLayout;

  public final ViewPager viewPager;

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  private FragmentDashboardBinding(CoordinatorLayout rootView, AppBarLayout appbar, Button menuGraph,
      TabLayout simpleTabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.menuGraph = menuGraph;
    this.simpleTabLayout = simpleTabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Lookup order is appbar, menu_graph, simpleTabLayout, viewPager; if only the ViewPager is
   * missing, three lookups succeed and the fourth triggers the error.
   */
  public static FragmentDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewFinder.findView(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.menu_graph;
      Button menuGraph = ViewFinder.findView(id, rootView);
      if (menuGraph == null) {
        break missingId;
      }

      id = R.id.simpleTabLayout;
      TabLayout simpleTabLayout = ViewFinder.findView(id, rootView);
      if (simpleTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewFinder.findView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four are non-null; this class does not connect the TabLayout and the
      // ViewPager.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, appbar, menuGraph,
          simpleTabLayout, viewPager);
    }
    // id still holds the lookup that failed, such as R.id.viewPager, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
