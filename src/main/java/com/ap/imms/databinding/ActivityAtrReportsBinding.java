/*
 * Binds the activity_atr_reports layout to typed fields. Its LinearLayout root holds from and to
 * date labels, a list, a search field, a status spinner and a submit button. The inflate overloads
 * create the tree and pass it to bind. bind checks all six children before the private constructor
 * stores them, so the public fields are never null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrReportsBinding {
    private final LinearLayout rootView;
    public final TextView fromDate;
    public final ListView listView;
    public final EditText search;
    public final Spinner statusSpinner;
    public final Button submitBtn;
    public final TextView toDate;

    public static ActivityAtrReportsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAtrReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the returned view is the layout root. The
        // parent, if given, only supplies layout parameters for it.
        View root = inflater.inflate(R.layout.activity_atr_reports, parent, false);
        if (attachToParent) {
            // Attaching here needs a non-null parent. A null parent with attachToParent true
            // throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private ActivityAtrReportsBinding(LinearLayout rootView, TextView fromDate, ListView listView, EditText search, Spinner statusSpinner, Button submitBtn, TextView toDate) {
        this.rootView = rootView;
        this.fromDate = fromDate;
        this.listView = listView;
        this.search = search;
        this.statusSpinner = statusSpinner;
        this.submitBtn = submitBtn;
        this.toDate = toDate;
    }

    /**
     * The order fromDate, listView, search, statusSpinner, submitBtn, toDate decides which id is
     * reported when several views are absent. Only the earliest missing one is named.
     */
    public static ActivityAtrReportsBinding bind(View rootView) {
        // id follows the lookups. If statusSpinner is the first null result, id holds
        // R.id.statusSpinner and the later lookups never run.
        int id = R.id.fromDate;
        TextView fromDate = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (fromDate != null) {
            id = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(id, rootView);
            if (listView != null) {
                id = R.id.search;
                EditText search = (EditText) ViewFinder.findChildViewById(id, rootView);
                if (search != null) {
                    id = R.id.statusSpinner;
                    Spinner statusSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
                    if (statusSpinner != null) {
                        id = R.id.submitBtn;
                        Button submitBtn = (Button) ViewFinder.findChildViewById(id, rootView);
                        if (submitBtn != null) {
                            id = R.id.toDate;
                            TextView toDate = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (toDate != null) {
                                // All six children were found. The cast fails with
                                // ClassCastException if the root is not a LinearLayout.
                                return new ActivityAtrReportsBinding((LinearLayout) rootView, fromDate, listView, search, statusSpinner, submitBtn, toDate);
                            }
                        }
                    }
                }
            }
        }
        // Only a missing child reaches this line, and the message names it by its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
