/*
 * Binds the activity_hm_dashboard_new layout, whose RelativeLayout root holds a header view plus a
 * LinearLayout, a RecyclerView, a TextView and an AppCompat SearchView. inflate builds the tree
 * and calls bind. bind finds each child by ID, wraps the header view in its own HeaderHmBinding
 * and passes everything to the private constructor. The first ID that yields null ends bind with a
 * NullPointerException naming it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * A view binding for a layout file.
 */
public final class ActivityHmDashboardNewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * A nested binding built by HeaderHmBinding.bind from the view found under R.id.headerLayout,
     * not that raw view itself.
     */
    public final HeaderHmBinding headerLayout;

    public final LinearLayout linear;

    public final RecyclerView recyclerView;

    public final TextView sNameHMHeader;

    public final SearchView searchView;

    public static ActivityHmDashboardNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHmDashboardNewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. Adding the root after inflating keeps bind
        // working on the RelativeLayout rather than on the parent.
        View root = inflater.inflate(R.layout.activity_hm_dashboard_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ActivityHmDashboardNewBinding(RelativeLayout rootView,
            HeaderHmBinding headerLayout, LinearLayout linear,
            RecyclerView recyclerView, TextView sNameHMHeader,
            SearchView searchView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.linear = linear;
        this.recyclerView = recyclerView;
        this.sNameHMHeader = sNameHMHeader;
        this.searchView = searchView;
    }

    public static ActivityHmDashboardNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerLayout;
            // Kept as a plain View with no cast, because it is only handed to
            // HeaderHmBinding.bind. A null result still breaks out with id set to
            // R.id.headerLayout.
            View headerLayout = ViewFinder.findChildViewById(id, rootView);
            if (headerLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining four lookups, so any exception it raises
            // leaves this method before linear is searched.
            HeaderHmBinding binding_headerLayout = HeaderHmBinding.bind(headerLayout);

            id = R.id.linear;
            LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linear == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sNameHMHeader;
            TextView sNameHMHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (sNameHMHeader == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = (SearchView) ViewFinder.findChildViewById(id, rootView);
            if (searchView == null) {
                break missingId;
            }

            // The cast to RelativeLayout assumes the layout's root type; a different root fails
            // here with ClassCastException.
            return new ActivityHmDashboardNewBinding((RelativeLayout) rootView,
                    binding_headerLayout, linear, recyclerView, sNameHMHeader, searchView);
        }
        // Names the first missing ID: for example, searchView when the header, linear,
        // recyclerView and sNameHMHeader were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
