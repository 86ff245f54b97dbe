/*
 * Gives typed access to the single horizontal bar chart in the activity_fragment1 layout, whose
 * root must be a ScrollView. Both inflate overloads end in bind, which looks up the chart by ID
 * and builds the object only if it is found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import util.ViewFinder;

public final class ActivityFragment1Binding {
    @NonNull private final ScrollView rootView;

    @NonNull public final HorizontalBarChart BarChart;

    private ActivityFragment1Binding(@NonNull ScrollView rootView,
            @NonNull HorizontalBarChart BarChart) {
        this.rootView = rootView;
        this.BarChart = BarChart;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragment1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the root is added afterwards,
        // so bind receives the ScrollView rather than the parent, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_fragment1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragment1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.BarChart;
            HorizontalBarChart BarChart = ViewFinder.findView(id, rootView);
            if (BarChart == null) {
                break missingId;
            }

            return new ActivityFragment1Binding((ScrollView) rootView, BarChart);
        }
        // Reached only when the chart lookup returned null. id still holds the chart's ID, and its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
