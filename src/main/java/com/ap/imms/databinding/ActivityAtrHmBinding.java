/*
 * Binds the activity_atr_hm layout, a LinearLayout root with a list and five text views, to public
 * final fields. The text views are labelled district, mandal, school id, school name and village.
 * Both inflate overloads create the tree and delegate to bind. bind looks up all six children in
 * turn and constructs the binding only when every one is found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrHmBinding {
    private final LinearLayout rootView;
    public final TextView district;
    public final ListView listView;
    public final TextView mandal;
    public final TextView schoolId;
    public final TextView schoolName;
    public final TextView village;

    public static ActivityAtrHmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAtrHmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters only. Attaching is done by addView below
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_atr_hm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private ActivityAtrHmBinding(LinearLayout rootView, TextView district, ListView listView, TextView mandal, TextView schoolId, TextView schoolName, TextView village) {
        this.rootView = rootView;
        this.district = district;
        this.listView = listView;
        this.mandal = mandal;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.village = village;
    }

    /**
     * Lookups are nested so each runs only if the previous succeeded. Every cast assumes the
     * matching widget type in the layout.
     */
    public static ActivityAtrHmBinding bind(View rootView) {
        // id is overwritten before each lookup. For example, if district and listView are found
        // but mandal is not, id is R.id.mandal at the throw.
        int id = R.id.district;
        TextView district = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (district != null) {
            id = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(id, rootView);
            if (listView != null) {
                id = R.id.mandal;
                TextView mandal = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (mandal != null) {
                    id = R.id.schoolId;
                    TextView schoolId = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (schoolId != null) {
                        id = R.id.schoolName;
                        TextView schoolName = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (schoolName != null) {
                            id = R.id.village;
                            TextView village = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (village != null) {
                                // The root cast requires the layout's top element to be a
                                // LinearLayout.
                                return new ActivityAtrHmBinding((LinearLayout) rootView, district, listView, mandal, schoolId, schoolName, village);
                            }
                        }
                    }
                }
            }
        }
        // The message gives the full resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
