/*
 * Binds the activity_health_care_services layout. inflate builds the tree and passes its root to
 * bind, which finds the healthcare_submit Button, the hmHeader TextView and a RecyclerView by ID
 * and stores them with the LinearLayout root in final fields. bind either returns a complete
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * A view binding for a layout file.
 */
public final class ActivityHealthCareServicesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button healthcareSubmit;

    public final TextView hmHeader;

    public final RecyclerView recyclerView;

    public static ActivityHealthCareServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHealthCareServicesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. The root is added after inflating so that
        // bind receives the LinearLayout itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_health_care_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityHealthCareServicesBinding(LinearLayout rootView,
            Button healthcareSubmit, TextView hmHeader,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.healthcareSubmit = healthcareSubmit;
        this.hmHeader = hmHeader;
        this.recyclerView = recyclerView;
    }

    public static ActivityHealthCareServicesBinding bind(View rootView) {
        int id;
        // Lookups run healthcare_submit, hmHeader, recyclerView in turn. A null result breaks out
        // with id still set to that view's ID, so a layout missing only recyclerView reports
        // recyclerView even though the other two were found.
        missingId: {
            id = R.id.healthcare_submit;
            Button healthcareSubmit = (Button) ViewFinder.findChildViewById(id, rootView);
            if (healthcareSubmit == null) {
                break missingId;
            }

            id = R.id.hmHeader;
            TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (hmHeader == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayout assumes the layout's root is one; any other root type
            // throws ClassCastException here.
            return new ActivityHealthCareServicesBinding((LinearLayout) rootView, healthcareSubmit,
                    hmHeader, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
