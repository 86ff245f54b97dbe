/*
 * Inflates layout_kitchen_utensils_item, or wraps a view inflated from it, and keeps its
 * LinearLayout root with four TextViews, an EditText and one nested LinearLayout. Every instance
 * is made by bind after each lookup succeeds; inflate only produces the view and hands it over.
 * The linear field is not looked up: it is the root itself, so it and getRoot() return one object,
 * while linear1 must be found as a child.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class LayoutKitchenUtensilsItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView capacity;

    @NonNull
    public final TextView itemName;

    /**
     * Set by bind to the root view and never found by id, so it can never be missing.
     */
    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final EditText receivedQty;

    @NonNull
    public final TextView sNo;

    @NonNull
    public final TextView weight;

    private LayoutKitchenUtensilsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView capacity, @NonNull TextView itemName, @NonNull LinearLayout linear,
            @NonNull LinearLayout linear1, @NonNull EditText receivedQty, @NonNull TextView sNo,
            @NonNull TextView weight) {
        this.rootView = rootView;
        this.capacity = capacity;
        this.itemName = itemName;
        this.linear = linear;
        this.linear1 = linear1;
        this.receivedQty = receivedQty;
        this.sNo = sNo;
        this.weight = weight;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKitchenUtensilsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKitchenUtensilsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, shapes the root's layout params only. Attaching is a separate addView
        // that needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_kitchen_utensils_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKitchenUtensilsItemBinding bind(@NonNull View rootView) {
        // id follows the current lookup so the failure path names the first absent view. For
        // example, with capacity and itemName found and linear1 absent, the message names linear1.
        int id;
        missingId: {
            id = R.id.capacity;
            TextView capacity = ViewFinder.findChildView(R.id.capacity, rootView);
            if (capacity == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = ViewFinder.findChildView(R.id.itemName, rootView);
            if (itemName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast, after
            // capacity and itemName have been checked but before linear1.
            LinearLayout linear = (LinearLayout) rootView;

            id = R.id.linear1;
            LinearLayout linear1 = ViewFinder.findChildView(R.id.linear1, rootView);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.receivedQty;
            EditText receivedQty = ViewFinder.findChildView(R.id.receivedQty, rootView);
            if (receivedQty == null) {
                break missingId;
            }

            id = R.id.sNo;
            TextView sNo = ViewFinder.findChildView(R.id.sNo, rootView);
            if (sNo == null) {
                break missingId;
            }

            id = R.id.weight;
            TextView weight = ViewFinder.findChildView(R.id.weight, rootView);
            if (weight == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as linear.
            return new LayoutKitchenUtensilsItemBinding((LinearLayout) rootView, capacity, itemName,
                    linear, linear1, receivedQty, sNo, weight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
