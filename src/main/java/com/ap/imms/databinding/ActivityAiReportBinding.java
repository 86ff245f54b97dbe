/*
 * Wraps the inflated activity_ai_report layout so callers reach its fourteen child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called on a tree inflated elsewhere. It resolves every child
 * by id and only then calls the private constructor. The root must be a LinearLayout, and a
 * missing child throws an exception instead of leaving a field null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAiReportBinding {
    private final LinearLayout rootView;
    /**
     * Each public field below is assigned once by the constructor and is never null, because bind
     * will not construct the binding while any child is missing.
     */
    public final TextView category;
    public final LinearLayout categoryLayout;
    public final TextView commodeRating;
    public final TextView date;
    public final TextView floorRating;
    public final ImageView image;
    public final TextView imgText;
    public final LinearLayout linear;
    public final ListView listView;
    public final TextView overallRating;
    public final TextView schoolId;
    public final Spinner spinner;
    public final TextView subCategory;
    public final Button submitBtn;

    /**
     * Passes no parent, so the root's layout_ attributes have no container to be resolved against
     * until the caller adds the view somewhere.
     */
    public static ActivityAiReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAiReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout parameters and
        // the call returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_ai_report, parent, false);
        if (attachToParent) {
            // Attaching happens here instead of inside inflate. If attachToParent is true and
            // parent is null, this throws a NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private, so a binding exists only after bind has found every child; the references are
     * stored without further checks.
     */
    private ActivityAiReportBinding(LinearLayout rootView, TextView category, LinearLayout categoryLayout, TextView commodeRating, TextView date, TextView floorRating, ImageView image, TextView imgText, LinearLayout linear, ListView listView, TextView overallRating, TextView schoolId, Spinner spinner, TextView subCategory, Button submitBtn) {
        this.rootView = rootView;
        this.category = category;
        this.categoryLayout = categoryLayout;
        this.commodeRating = commodeRating;
        this.date = date;
        this.floorRating = floorRating;
        this.image = image;
        this.imgText = imgText;
        this.linear = linear;
        this.listView = listView;
        this.overallRating = overallRating;
        this.schoolId = schoolId;
        this.spinner = spinner;
        this.subCategory = subCategory;
        this.submitBtn = submitBtn;
    }

    /**
     * Children are looked up in a fixed order, each nested under the previous null check, so the
     * first missing view ends the chain. Each cast assumes the layout declares that widget type;
     * any other type raises ClassCastException.
     */
    public static ActivityAiReportBinding bind(View rootView) {
        // id always holds the id most recently requested. For example, if category through
        // commodeRating are found but date is not, id is R.id.date when control falls through to
        // the throw.
        int id = R.id.category;
        TextView category = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (category != null) {
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (categoryLayout != null) {
                id = R.id.commodeRating;
                TextView commodeRating = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (commodeRating != null) {
                    id = R.id.date;
                    TextView date = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (date != null) {
                        id = R.id.floorRating;
                        TextView floorRating = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (floorRating != null) {
                            id = R.id.image;
                            ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
                            if (image != null) {
                                id = R.id.imgText;
                                TextView imgText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (imgText != null) {
                                    id = R.id.linear;
                                    LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (linear != null) {
                                        id = R.id.listView;
                                        ListView listView = (ListView) ViewFinder.findChildViewById(id, rootView);
                                        if (listView != null) {
                                            id = R.id.overallRating;
                                            TextView overallRating = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (overallRating != null) {
                                                id = R.id.schoolId;
                                                TextView schoolId = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (schoolId != null) {
                                                    id = R.id.spinner;
                                                    Spinner spinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
                                                    if (spinner != null) {
                                                        id = R.id.subCategory;
                                                        TextView subCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (subCategory != null) {
                                                            id = R.id.submitBtn;
                                                            Button submitBtn = (Button) ViewFinder.findChildViewById(id, rootView);
                                                            if (submitBtn != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. The cast requires the layout's top
                                                                // element to be a LinearLayout.
                                                                return new ActivityAiReportBinding((LinearLayout) rootView, category, categoryLayout, commodeRating, date, floorRating, image, imgText, linear, listView, overallRating, schoolId, spinner, subCategory, submitBtn);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored id into its full package:id/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
