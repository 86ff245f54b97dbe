/*
 * Binds the activity_atr_reports_district_list layout, a LinearLayout root with one ListView, to a
 * typed field. The inflate overloads produce the view tree and hand it to bind. bind constructs
 * the binding only after the list is found and throws otherwise.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrReportsDistrictListBinding {
    private final LinearLayout rootView;
    public final ListView listView;

    public static ActivityAtrReportsDistrictListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAtrReportsDistrictListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Any attachment is done by the explicit
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_atr_reports_district_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private ActivityAtrReportsDistrictListBinding(LinearLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    public static ActivityAtrReportsDistrictListBinding bind(View rootView) {
        // The single lookup uses R.id.listView directly. A view of another class under that id
        // raises ClassCastException.
        ListView listView = (ListView) ViewFinder.findChildViewById(R.id.listView, rootView);
        if (listView != null) {
            return new ActivityAtrReportsDistrictListBinding((LinearLayout) rootView, listView);
        }
        // Reached when no list is found. The message carries the full resource name of
        // R.id.listView, the only id this binding checks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listView)));
    }
}
