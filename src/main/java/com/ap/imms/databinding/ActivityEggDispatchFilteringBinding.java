/*
 * Binds the activity_egg_dispatch_filtering layout, whose root is a RelativeLayout, to typed
 * fields. These are a ComposeView, three spinners each with a LinearLayout holder, a nested
 * Header1Binding for the header, the root itself as main, and a submit button. inflate creates the
 * view tree and hands it to bind. bind resolves each view in a fixed order, stops at the first
 * null and throws with that view's resource name. The constructor is private and only bind calls
 * it, so a binding exists only when every looked-up view was found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggDispatchFilteringBinding {
    /**
     * The same object as main; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ComposeView firstComposable;

    @NonNull
    public final Spinner godownSpinner;

    @NonNull
    public final LinearLayout godownsLayout;

    @NonNull
    public final Header1Binding header;

    /**
     * Set from the cast root rather than from a lookup, so it duplicates rootView.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout mandalsLayout;

    @NonNull
    public final Spinner mandalsSpinner;

    @NonNull
    public final Spinner phaseSpinner;

    @NonNull
    public final LinearLayout phasesLayout;

    @NonNull
    public final Button submitBtn;

    private ActivityEggDispatchFilteringBinding(@NonNull RelativeLayout rootView,
            @NonNull ComposeView firstComposable, @NonNull Spinner godownSpinner,
            @NonNull LinearLayout godownsLayout, @NonNull Header1Binding header, @NonNull RelativeLayout main,
            @NonNull LinearLayout mandalsLayout, @NonNull Spinner mandalsSpinner, @NonNull Spinner phaseSpinner,
            @NonNull LinearLayout phasesLayout, @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.firstComposable = firstComposable;
        this.godownSpinner = godownSpinner;
        this.godownsLayout = godownsLayout;
        this.header = header;
        this.main = main;
        this.mandalsLayout = mandalsLayout;
        this.mandalsSpinner = mandalsSpinner;
        this.phaseSpinner = phaseSpinner;
        this.phasesLayout = phasesLayout;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEggDispatchFilteringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The inflater uses parent only for layout
     * params, and the add happens explicitly afterwards.
     */
    @NonNull
    public static ActivityEggDispatchFilteringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_egg_dispatch_filtering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEggDispatchFilteringBinding bind(@NonNull View rootView) {
        int id;
        // Every break in this labeled block skips the constructor call and falls to the throw. id
        // holds the ID of the view being looked up, so the thrown message names it.
        missingId: {
            id = R.id.firstComposable;
            ComposeView firstComposable = (ComposeView) ViewFinder.findChildView(id, rootView);
            if (firstComposable == null) {
                break missingId;
            }

            id = R.id.godownSpinner;
            Spinner godownSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
            if (godownSpinner == null) {
                break missingId;
            }

            id = R.id.godownsLayout;
            LinearLayout godownsLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (godownsLayout == null) {
                break missingId;
            }

            // The header is found as a plain View and wrapped by Header1Binding.bind, so its inner
            // views are resolved by that class, not here.
            id = R.id.header;
            View header = ViewFinder.findChildView(id, rootView);
            if (header == null) {
                break missingId;
            }
            Header1Binding binding_header = Header1Binding.bind(header);

            // No lookup and no null check here, because the root itself is main. A root that is
            // not a RelativeLayout throws a ClassCastException at this point, before the mandals,
            // phase and submit lookups run.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.mandalsLayout;
            LinearLayout mandalsLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (mandalsLayout == null) {
                break missingId;
            }

            id = R.id.mandalsSpinner;
            Spinner mandalsSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
            if (mandalsSpinner == null) {
                break missingId;
            }

            id = R.id.phaseSpinner;
            Spinner phaseSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
            if (phaseSpinner == null) {
                break missingId;
            }

            id = R.id.phasesLayout;
            LinearLayout phasesLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (phasesLayout == null) {
                break missingId;
            }

            // This is the last lookup; if only submitBtn is missing, every earlier lookup succeeds
            // and the message names submitBtn.
            id = R.id.submitBtn;
            Button submitBtn = (Button) ViewFinder.findChildView(id, rootView);
            if (submitBtn == null) {
                break missingId;
            }

            return new ActivityEggDispatchFilteringBinding((RelativeLayout) rootView, firstComposable, godownSpinner,
                    godownsLayout, binding_header, main, mandalsLayout, mandalsSpinner, phaseSpinner, phasesLayout,
                    submitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
