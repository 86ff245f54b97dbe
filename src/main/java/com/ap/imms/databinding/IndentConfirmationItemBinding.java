/*
 * Inflates indent_confirmation_item, or wraps a view inflated from it, and keeps its LinearLayout
 * root together with two EditTexts, a nested LinearLayout and a TextView label. Both inflate
 * overloads route through bind, which looks up the four children in field order and builds the
 * instance only when all are found. The first missing child is reported by resource name in a
 * NullPointerException.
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

public final class IndentConfirmationItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText class11to12IndentValue;

    @NonNull
    public final EditText class1to10IndentValue;

    /**
     * Looked up by R.id.editLayout rather than taken from the root, so the layout must declare
     * that id.
     */
    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final TextView indentLabel;

    private IndentConfirmationItemBinding(@NonNull LinearLayout rootView,
            @NonNull EditText class11to12IndentValue, @NonNull EditText class1to10IndentValue,
            @NonNull LinearLayout editLayout, @NonNull TextView indentLabel) {
        this.rootView = rootView;
        this.class11to12IndentValue = class11to12IndentValue;
        this.class1to10IndentValue = class1to10IndentValue;
        this.editLayout = editLayout;
        this.indentLabel = indentLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndentConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndentConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.indent_confirmation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndentConfirmationItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure path can name exactly the view not
        // found. For example, if only indentLabel is absent, the three earlier lookups succeed and
        // the message names indentLabel.
        int id;
        missingId: {
            id = R.id.class11to12IndentValue;
            EditText class11to12IndentValue = ViewFinder.findChildView(R.id.class11to12IndentValue, rootView);
            if (class11to12IndentValue == null) {
                break missingId;
            }

            id = R.id.class1to10IndentValue;
            EditText class1to10IndentValue = ViewFinder.findChildView(R.id.class1to10IndentValue, rootView);
            if (class1to10IndentValue == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = ViewFinder.findChildView(R.id.editLayout, rootView);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.indentLabel;
            TextView indentLabel = ViewFinder.findChildView(R.id.indentLabel, rootView);
            if (indentLabel == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new IndentConfirmationItemBinding((LinearLayout) rootView,
                    class11to12IndentValue, class1to10IndentValue, editLayout, indentLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
