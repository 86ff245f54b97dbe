/*
 * Binds the activity_godown layout, rooted in a RelativeLayout, to typed fields: a RecyclerView, a
 * LinearLayout, a submit button, and the included header wrapped as a Header1Binding. Both inflate
 * overloads end in bind. bind looks up four views by ID in order, stops at the first one missing
 * and reports its resource name in a NullPointerException.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityGodownBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final RecyclerView godownRV;

    /**
     * Nested binding over the view found under R.id.header. Callers reach the header's children
     * through it.
     */
    @NonNull public final Header1Binding header;

    @NonNull public final LinearLayout linearRV;

    @NonNull public final Button submitBtn;

    private ActivityGodownBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView godownRV, @NonNull Header1Binding header,
            @NonNull LinearLayout linearRV, @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.godownRV = godownRV;
        this.header = header;
        this.linearRV = linearRV;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGodownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGodownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, so bind receives the RelativeLayout root rather
        // than the parent. With a null parent and attachToParent true, addView throws.
        View root = inflater.inflate(R.layout.activity_godown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGodownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.godownRV;
            RecyclerView godownRV = ViewFinder.findView(id, rootView);
            if (godownRV == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewFinder.findView(id, rootView);
            if (header == null) {
                break missingId;
            }
            // Runs only after the header view is found. The lookups of linearRV and submitBtn come
            // after it, so an exception inside the nested bind would end this method before they
            // run.
            Header1Binding binding_header = Header1Binding.bind(header);

            id = R.id.linearRV;
            LinearLayout linearRV = ViewFinder.findView(id, rootView);
            if (linearRV == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewFinder.findView(id, rootView);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when godownRV, header, linearRV and submitBtn were all found. The cast
            // throws if the root is not a RelativeLayout.
            return new ActivityGodownBinding((RelativeLayout) rootView, godownRV, binding_header,
                    linearRV, submitBtn);
        }
        // id names the first failed lookup. For example, it holds R.id.linearRV when the
        // RecyclerView and header exist but linearRV does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
