/*
 * Binds the activity_atr_final_data_capture layout, a LinearLayout root with thirteen children, to
 * public final fields. The children are an image and its table row, labels, comment views, an
 * editable comment field, a status spinner and a submit button. Inflation and binding are separate
 * steps: the inflate overloads create the tree and delegate to bind. bind checks every child
 * before the private constructor runs, so a returned binding never holds a null view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrFinalDataCaptureBinding {
    private final LinearLayout rootView;
    /**
     * The public fields are filled once by the constructor and cannot be reassigned. Code that
     * holds a binding can read them without null checks.
     */
    public final ImageView capturedImage;
    public final TableRow capturedImageLayout;
    public final TextView categoryName;
    public final EditText comments;
    public final TextView districtName;
    public final TextView hmComments;
    public final TextView mandalName;
    public final TextView meoDeoComments;
    public final TextView schoolId;
    public final TextView schoolName;
    public final Spinner statusSpinner;
    public final Button submitBtn;
    public final TextView ticketNo;

    /**
     * Shortcut with no parent and no attachment; the caller must add getRoot to a container or set
     * it as content.
     */
    public static ActivityAtrFinalDataCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityAtrFinalDataCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the returned view
        // is the layout root and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_atr_final_data_capture, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here, before
            // any child is looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private, so the only way to obtain a binding is through bind, after all thirteen lookups
     * have succeeded.
     */
    private ActivityAtrFinalDataCaptureBinding(LinearLayout rootView, ImageView capturedImage, TableRow capturedImageLayout, TextView categoryName, EditText comments, TextView districtName, TextView hmComments, TextView mandalName, TextView meoDeoComments, TextView schoolId, TextView schoolName, Spinner statusSpinner, Button submitBtn, TextView ticketNo) {
        this.rootView = rootView;
        this.capturedImage = capturedImage;
        this.capturedImageLayout = capturedImageLayout;
        this.categoryName = categoryName;
        this.comments = comments;
        this.districtName = districtName;
        this.hmComments = hmComments;
        this.mandalName = mandalName;
        this.meoDeoComments = meoDeoComments;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.statusSpinner = statusSpinner;
        this.submitBtn = submitBtn;
        this.ticketNo = ticketNo;
    }

    /**
     * Every lookup depends on the one before it succeeding. The casts require each id to map to
     * the declared widget type, such as a TableRow for capturedImageLayout and an EditText for
     * comments.
     */
    public static ActivityAtrFinalDataCaptureBinding bind(View rootView) {
        // id tracks the current lookup. If ticketNo is the only missing view, id is R.id.ticketNo
        // when the nesting ends, and the message names that view.
        int id = R.id.capturedImage;
        ImageView capturedImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (capturedImage != null) {
            id = R.id.capturedImageLayout;
            TableRow capturedImageLayout = (TableRow) ViewFinder.findChildViewById(id, rootView);
            if (capturedImageLayout != null) {
                id = R.id.categoryName;
                TextView categoryName = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (categoryName != null) {
                    id = R.id.comments;
                    EditText comments = (EditText) ViewFinder.findChildViewById(id, rootView);
                    if (comments != null) {
                        id = R.id.districtName;
                        TextView districtName = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (districtName != null) {
                            id = R.id.hmComments;
                            TextView hmComments = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (hmComments != null) {
                                id = R.id.mandalName;
                                TextView mandalName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (mandalName != null) {
                                    id = R.id.meoDeoComments;
                                    TextView meoDeoComments = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (meoDeoComments != null) {
                                        id = R.id.schoolId;
                                        TextView schoolId = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (schoolId != null) {
                                            id = R.id.schoolName;
                                            TextView schoolName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (schoolName != null) {
                                                id = R.id.statusSpinner;
                                                Spinner statusSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
                                                if (statusSpinner != null) {
                                                    id = R.id.submitBtn;
                                                    Button submitBtn = (Button) ViewFinder.findChildViewById(id, rootView);
                                                    if (submitBtn != null) {
                                                        id = R.id.ticketNo;
                                                        TextView ticketNo = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (ticketNo != null) {
                                                            // Reached only when all thirteen children are
                                                            // present. The root cast fails with
                                                            // ClassCastException if the layout's top element is
                                                            // not a LinearLayout.
                                                            return new ActivityAtrFinalDataCaptureBinding((LinearLayout) rootView, capturedImage, capturedImageLayout, categoryName, comments, districtName, hmComments, mandalName, meoDeoComments, schoolId, schoolName, statusSpinner, submitBtn, ticketNo);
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
        // The message holds the resource name of the first child, in lookup order, that could not
        // be found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
