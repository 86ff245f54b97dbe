/*
 * Holds typed references to the views of the activity_mandal_list layout, a LinearLayout root with
 * two TextViews and a ListView. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id and either returns a fully populated instance or throws, naming
 * the first id it could not find. Instances come only from bind, so every public field is non-null
 * once a binding exists.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMandalListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listType;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView noDataFound;

    @NonNull
    public static ActivityMandalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMandalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without attaching it; attaching is done separately below. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_mandal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ActivityMandalListBinding(@NonNull LinearLayout rootView, @NonNull TextView listType,
            @NonNull ListView listView, @NonNull TextView noDataFound) {
        this.rootView = rootView;
        this.listType = listType;
        this.listView = listView;
        this.noDataFound = noDataFound;
    }

    @NonNull
    public static ActivityMandalListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break leaves id naming the view that was not
        // found. Lookups run in field order and stop at the first failure, so only one missing id
        // is reported even if several are absent.
        missingId: {
            id = R.id.listType;
            TextView listType = (TextView) ViewFinder.findChildView(R.id.listType, rootView);
            if (listType == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildView(R.id.listView, rootView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.no_data_found;
            TextView noDataFound = (TextView) ViewFinder.findChildView(R.id.no_data_found, rootView);
            if (noDataFound == null) {
                break missingId;
            }

            return new ActivityMandalListBinding((LinearLayout) rootView, listType, listView,
                    noDataFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
