/*
 * Binds the activity_ai_school_list layout, whose LinearLayout root holds a list, a no-data text
 * view and a search field, to typed fields. The inflate overloads use the same parent and attach
 * handling as the other bindings. bind builds the object only when all three children are found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAiSchoolListBinding {
    private final LinearLayout rootView;
    public final ListView listView;
    public final TextView noData;
    public final EditText search;

    public static ActivityAiSchoolListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAiSchoolListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_school_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private ActivityAiSchoolListBinding(LinearLayout rootView, ListView listView, TextView noData, EditText search) {
        this.rootView = rootView;
        this.listView = listView;
        this.noData = noData;
        this.search = search;
    }

    public static ActivityAiSchoolListBinding bind(View rootView) {
        // Lookups run in the order listView, noData, search, and id is updated before each one. A
        // missing search field therefore leaves id at R.id.search for the message below.
        int id = R.id.listView;
        ListView listView = (ListView) ViewFinder.findChildViewById(id, rootView);
        if (listView != null) {
            id = R.id.noData;
            TextView noData = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (noData != null) {
                id = R.id.search;
                EditText search = (EditText) ViewFinder.findChildViewById(id, rootView);
                if (search != null) {
                    return new ActivityAiSchoolListBinding((LinearLayout) rootView, listView, noData, search);
                }
            }
        }
        // Only a missing child reaches this line. A root of another type fails with
        // ClassCastException at the constructor call instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
