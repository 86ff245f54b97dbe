/*
 * Binds the views of the activity_graph_dashboard layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up ten child views by ID, casts
 * each to its widget type and passes them with the root to the private constructor. All fields are
 * final and set once there, so a binding exists only when every looked-up view was found; the
 * first absent ID ends bind with a NullPointerException naming that ID's resource name.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ap.imms.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import util.ViewFinder;

/**
 * A view binding for a layout file.
 */
public final class ActivityGraphDashboardBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it is given to CoordinatorLayout, so a root
     * of any other type fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appbar;

    public final FloatingActionButton detailsButton;

    public final ImageView govt;

    public final LinearLayout hdr;

    public final LinearLayout headerLayout;

    public final Button menuGraph;

    public final TabLayout simpleTabLayout;

    public final TextView title;

    public final TextView title2;

    public final ViewPager viewPager;

    /**
     * Inflates with no parent, so the root is never attached; the caller must add getRoot() to a
     * container or set it as content.
     */
    public static ActivityGraphDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGraphDashboardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches afterwards by hand, so the view
        // returned here is the layout's own root, which bind needs, rather than the parent.
        // attachToParent true requires a non-null parent, since parent.addView is called on it.
        View root = inflater.inflate(R.layout.activity_graph_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private ActivityGraphDashboardBinding(CoordinatorLayout rootView,
            AppBarLayout appbar, FloatingActionButton detailsButton,
            ImageView govt, LinearLayout hdr,
            LinearLayout headerLayout, Button menuGraph,
            TabLayout simpleTabLayout, TextView title,
            TextView title2, ViewPager viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.detailsButton = detailsButton;
        this.govt = govt;
        this.hdr = hdr;
        this.headerLayout = headerLayout;
        this.menuGraph = menuGraph;
        this.simpleTabLayout = simpleTabLayout;
        this.title = title;
        this.title2 = title2;
        this.viewPager = viewPager;
    }

    public static ActivityGraphDashboardBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id on the first view not found. Lookups run in a fixed order and stop at that
        // first miss: if appbar is found but detailsButton is not, id holds R.id.detailsButton
        // when control reaches the throw below.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            FloatingActionButton detailsButton = (FloatingActionButton) ViewFinder.findChildViewById(id, rootView);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.govt;
            ImageView govt = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (govt == null) {
                break missingId;
            }

            id = R.id.hdr;
            LinearLayout hdr = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (hdr == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.menu_graph;
            Button menuGraph = (Button) ViewFinder.findChildViewById(id, rootView);
            if (menuGraph == null) {
                break missingId;
            }

            id = R.id.simpleTabLayout;
            TabLayout simpleTabLayout = (TabLayout) ViewFinder.findChildViewById(id, rootView);
            if (simpleTabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ActivityGraphDashboardBinding((CoordinatorLayout) rootView, appbar,
                    detailsButton, govt, hdr, headerLayout, menuGraph, simpleTabLayout, title,
                    title2, viewPager);
        }
        // Turns the failing numeric ID into its resource name for the message; getResourceName
        // throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
