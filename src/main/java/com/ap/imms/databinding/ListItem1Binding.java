/*
 * Inflates list_item_1, or wraps a view inflated from it, and holds its LinearLayout root with the
 * single required TextView. inflate always ends in bind, which constructs the instance only once
 * that TextView is found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ListItem1Binding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listItem;

    private ListItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView listItem) {
        this.rootView = rootView;
        this.listItem = listItem;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.list_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItem1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listItem;
            TextView listItem = ViewFinder.findChildView(R.id.listItem, rootView);
            if (listItem == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new ListItem1Binding((LinearLayout) rootView, listItem);
        }
        // Only listItem can be missing, so this message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
