/*
 * Gives typed access to the pie chart in the activity_fragment3 layout, whose root must be a
 * ScrollView. Both inflate overloads route through bind, which finds the chart by ID and throws,
 * naming the ID, if it is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.PieChart;

import util.ViewFinder;

public final class ActivityFragment3Binding {
    @NonNull private final ScrollView rootView;

    @NonNull public final PieChart pieChart;

    private ActivityFragment3Binding(@NonNull ScrollView rootView, @NonNull PieChart pieChart) {
        this.rootView = rootView;
        this.pieChart = pieChart;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragment3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragment3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so that bind always sees the layout root. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_fragment3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragment3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pieChart;
            PieChart pieChart = ViewFinder.findView(id, rootView);
            if (pieChart == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view handed to bind is not a ScrollView,
            // even though the chart was found.
            return new ActivityFragment3Binding((ScrollView) rootView, pieChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
