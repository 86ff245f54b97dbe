/*
 * Inflates the hm_napkins_alert layout, or wraps a view inflated from it, and keeps its root
 * LinearLayout with two EditTexts, an inner LinearLayout and a Button. inflate always delegates to
 * bind, and bind is the only caller of the private constructor, so no instance is built with a
 * null view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class HmNapkinsAlertBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText hmLargeNapkins;

    @NonNull
    public final EditText hmRegularNapkinsr;

    /**
     * This inner LinearLayout is looked up by R.id.linear, unlike the root, so the layout must
     * contain a view with that id.
     */
    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final Button proceed;

    private HmNapkinsAlertBinding(@NonNull LinearLayout rootView,
            @NonNull EditText hmLargeNapkins, @NonNull EditText hmRegularNapkinsr,
            @NonNull LinearLayout linear, @NonNull Button proceed) {
        this.rootView = rootView;
        this.hmLargeNapkins = hmLargeNapkins;
        this.hmRegularNapkinsr = hmRegularNapkinsr;
        this.linear = linear;
        this.proceed = proceed;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmNapkinsAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmNapkinsAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Adding to it is done by hand,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.hm_napkins_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmNapkinsAlertBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and any miss breaks out with id still set to that view, so
        // only the first absent view is reported. For example, R.id.hm_regularNapkinsr is named
        // when it is missing, even if proceed is also missing.
        missingId: {
            id = R.id.hm_largeNapkins;
            EditText hmLargeNapkins = ViewFinder.findChildView(R.id.hm_largeNapkins, rootView);
            if (hmLargeNapkins == null) {
                break missingId;
            }

            id = R.id.hm_regularNapkinsr;
            EditText hmRegularNapkinsr = ViewFinder.findChildView(R.id.hm_regularNapkinsr, rootView);
            if (hmRegularNapkinsr == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewFinder.findChildView(R.id.linear, rootView);
            if (linear == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = ViewFinder.findChildView(R.id.proceed, rootView);
            if (proceed == null) {
                break missingId;
            }

            return new HmNapkinsAlertBinding((LinearLayout) rootView, hmLargeNapkins,
                    hmRegularNapkinsr, linear, proceed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
