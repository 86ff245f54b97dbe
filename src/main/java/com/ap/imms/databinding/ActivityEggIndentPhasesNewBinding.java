/*
 * Binds the activity_egg_indent_phases_new layout, whose LinearLayout root holds one RecyclerView,
 * to typed fields. inflate creates the tree and calls bind, which requires the RecyclerView and
 * throws if it is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggIndentPhasesNewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityEggIndentPhasesNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEggIndentPhasesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEggIndentPhasesNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true makes parent.addView throw; inflation itself
        // passes false, so the view is added only once.
        View root = inflater.inflate(R.layout.activity_egg_indent_phases_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEggIndentPhasesNewBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed, and the check throws directly
        // with the resource name of R.id.recyclerView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws a ClassCastException for a root that is not a LinearLayout; by then
        // the RecyclerView has already been checked.
        return new ActivityEggIndentPhasesNewBinding((LinearLayout) rootView, recyclerView);
    }
}
