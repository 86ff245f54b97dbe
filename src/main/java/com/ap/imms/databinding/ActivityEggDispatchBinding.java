/*
 * Binds the activity_egg_dispatch layout to typed fields: a ComposeView, a nested Header1Binding
 * for the header, the root LinearLayout as main, and a submit button. inflate builds the tree and
 * hands it to bind. bind checks each required view in order and throws with the name of the first
 * missing one, so each looked-up view is non-null in a constructed instance.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggDispatchBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView firstComposable;

    /**
     * A nested binding rather than a View, built by Header1Binding.bind from the view found under
     * R.id.header.
     */
    @NonNull
    public final Header1Binding header;

    /**
     * The same object as rootView, so main and getRoot() return one view.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final Button submitBtn;

    private ActivityEggDispatchBinding(@NonNull LinearLayout rootView, @NonNull ComposeView firstComposable,
            @NonNull Header1Binding header, @NonNull LinearLayout main, @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.firstComposable = firstComposable;
        this.header = header;
        this.main = main;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEggDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEggDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_egg_dispatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEggDispatchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firstComposable;
            ComposeView firstComposable = (ComposeView) ViewFinder.findChildView(id, rootView);
            if (firstComposable == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewFinder.findChildView(id, rootView);
            if (header == null) {
                break missingId;
            }
            // The header is wrapped only after its own null check, so Header1Binding.bind receives
            // a non-null view.
            Header1Binding binding_header = Header1Binding.bind(header);

            // Taken from rootView with no lookup, so main is never reported missing; the cast
            // throws a ClassCastException if the root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.submitBtn;
            Button submitBtn = (Button) ViewFinder.findChildView(id, rootView);
            if (submitBtn == null) {
                break missingId;
            }

            return new ActivityEggDispatchBinding((LinearLayout) rootView, firstComposable, binding_header, main,
                    submitBtn);
        }
        // Reached only by a break, and id still holds the failed lookup's ID; for example, it is
        // R.id.submitBtn when only the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
