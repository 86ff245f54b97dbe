/*
 * Inflates the hm_mobile_alert layout, or wraps a view already inflated from it, and keeps its
 * root LinearLayout and four child views in final fields. Both inflate overloads finish in bind,
 * the only caller of the private constructor, so an instance exists only once every child has been
 * found. bind checks the children in a fixed order and stops at the first one absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.google.android.material.textfield.TextInputEditText;

import util.ViewFinder;

public final class HmMobileAlertBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final TextInputEditText hmName;

    @NonNull
    public final TextInputEditText hmNumber;

    @NonNull
    public final Button proceed;

    private HmMobileAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsTv,
            @NonNull TextInputEditText hmName, @NonNull TextInputEditText hmNumber,
            @NonNull Button proceed) {
        this.rootView = rootView;
        this.detailsTv = detailsTv;
        this.hmName = hmName;
        this.hmNumber = hmNumber;
        this.proceed = proceed;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmMobileAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmMobileAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from it, while attachToRoot
        // stays false. Attachment happens below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hm_mobile_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmMobileAlertBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break leaves it naming the absent view. With
        // detailsTv and hmName found but hmNumber absent, id ends as R.id.hmNumber.
        int id;
        missingId: {
            id = R.id.detailsTv;
            TextView detailsTv = ViewFinder.findChildView(R.id.detailsTv, rootView);
            if (detailsTv == null) {
                break missingId;
            }

            id = R.id.hmName;
            TextInputEditText hmName = ViewFinder.findChildView(R.id.hmName, rootView);
            if (hmName == null) {
                break missingId;
            }

            id = R.id.hmNumber;
            TextInputEditText hmNumber = ViewFinder.findChildView(R.id.hmNumber, rootView);
            if (hmNumber == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = ViewFinder.findChildView(R.id.proceed, rootView);
            if (proceed == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with a ClassCastException, not
            // the missing-view error.
            return new HmMobileAlertBinding((LinearLayout) rootView, detailsTv, hmName, hmNumber,
                    proceed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
