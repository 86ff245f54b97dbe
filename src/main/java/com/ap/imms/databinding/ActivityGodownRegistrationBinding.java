/*
 * Binds the activity_godown_registration layout, whose root is a LinearLayout, to typed fields: a
 * ComposeView, the included header as a Header1Binding, a submit button, and the root itself as
 * main. bind looks up the child views by ID in order and builds the object only when each one is
 * found.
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

public final class ActivityGodownRegistrationBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ComposeView firstComposable;

    @NonNull public final Header1Binding header;

    /**
     * Refers to the same object as rootView, so main and getRoot() return the same LinearLayout.
     */
    @NonNull public final LinearLayout main;

    @NonNull public final Button submitBtn;

    private ActivityGodownRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView firstComposable, @NonNull Header1Binding header,
            @NonNull LinearLayout main, @NonNull Button submitBtn) {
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
    public static ActivityGodownRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGodownRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind gets the layout root. Attaching is done below, where a null
        // parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_godown_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGodownRegistrationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firstComposable;
            ComposeView firstComposable = ViewFinder.findView(id, rootView);
            if (firstComposable == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewFinder.findView(id, rootView);
            if (header == null) {
                break missingId;
            }
            Header1Binding binding_header = Header1Binding.bind(header);

            // main is taken from the root by cast rather than by ID lookup, so it has no null
            // check and id is not updated. A root of another type throws a ClassCastException
            // here, before submitBtn is looked up.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.submitBtn;
            Button submitBtn = ViewFinder.findView(id, rootView);
            if (submitBtn == null) {
                break missingId;
            }

            return new ActivityGodownRegistrationBinding((LinearLayout) rootView, firstComposable,
                    binding_header, main, submitBtn);
        }
        // id holds the ID of the first null lookup, which is firstComposable, header or submitBtn.
        // main is never looked up, so it cannot be reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
