/*
 * Holds typed references to the views of the activity_mdmmentor_selection layout, rooted in a
 * ConstraintLayout that also backs the main field. bind is the single path to an instance, and
 * both inflate overloads end in it. It resolves eight children by id in declaration order and
 * fails fast with a NullPointerException naming the first absent id. A binding that is returned
 * therefore has every field set, and all its references point into the one inflated tree.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityMdmmentorSelectionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addMentorBtn;

    @NonNull
    public final TextView hmHeader;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Not a child lookup: bind fills it with the root cast to ConstraintLayout, so it is the same
     * object getRootView() returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView mentorsRecyclerView;

    @NonNull
    public final TextView noDataFoundTv;

    @NonNull
    public final Spinner phaseSpinner;

    @NonNull
    public final TextView schoolIdTv;

    @NonNull
    public final TextView schoolNameTv;

    /**
     * Delegates with a null parent and no attachment, leaving the new root detached.
     */
    @NonNull
    public static ActivityMdmmentorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMdmmentorSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this step the parent only supplies layout params. Adding to it happens on the next
        // line and only when requested, so a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mdmmentor_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ActivityMdmmentorSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addMentorBtn, @NonNull TextView hmHeader,
            @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout main,
            @NonNull RecyclerView mentorsRecyclerView, @NonNull TextView noDataFoundTv,
            @NonNull Spinner phaseSpinner, @NonNull TextView schoolIdTv,
            @NonNull TextView schoolNameTv) {
        this.rootView = rootView;
        this.addMentorBtn = addMentorBtn;
        this.hmHeader = hmHeader;
        this.linearLayout2 = linearLayout2;
        this.main = main;
        this.mentorsRecyclerView = mentorsRecyclerView;
        this.noDataFoundTv = noDataFoundTv;
        this.phaseSpinner = phaseSpinner;
        this.schoolIdTv = schoolIdTv;
        this.schoolNameTv = schoolNameTv;
    }

    @NonNull
    public static ActivityMdmmentorSelectionBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup so that, on any break, it identifies the view that
        // failed. For example, a layout lacking noDataFoundTv stops right after
        // mentorsRecyclerView succeeds and reports R.id.noDataFoundTv. phaseSpinner and the school
        // text views are then never checked.
        missingId: {
            id = R.id.add_mentor_btn;
            FloatingActionButton addMentorBtn = (FloatingActionButton) ViewFinder.findChildView(R.id.add_mentor_btn, rootView);
            if (addMentorBtn == null) {
                break missingId;
            }

            id = R.id.hmHeader;
            TextView hmHeader = (TextView) ViewFinder.findChildView(R.id.hmHeader, rootView);
            if (hmHeader == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(R.id.linearLayout2, rootView);
            if (linearLayout2 == null) {
                break missingId;
            }

            // If the inflated root is some other type, this cast throws ClassCastException rather
            // than the missing-view error; it runs only after three lookups have already passed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mentorsRecyclerView;
            RecyclerView mentorsRecyclerView = (RecyclerView) ViewFinder.findChildView(R.id.mentorsRecyclerView, rootView);
            if (mentorsRecyclerView == null) {
                break missingId;
            }

            id = R.id.noDataFoundTv;
            TextView noDataFoundTv = (TextView) ViewFinder.findChildView(R.id.noDataFoundTv, rootView);
            if (noDataFoundTv == null) {
                break missingId;
            }

            id = R.id.phaseSpinner;
            Spinner phaseSpinner = (Spinner) ViewFinder.findChildView(R.id.phaseSpinner, rootView);
            if (phaseSpinner == null) {
                break missingId;
            }

            id = R.id.schoolIdTv;
            TextView schoolIdTv = (TextView) ViewFinder.findChildView(R.id.schoolIdTv, rootView);
            if (schoolIdTv == null) {
                break missingId;
            }

            id = R.id.schoolNameTv;
            TextView schoolNameTv = (TextView) ViewFinder.findChildView(R.id.schoolNameTv, rootView);
            if (schoolNameTv == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; both casts yield the same instance
            // that is passed in as main.
            return new ActivityMdmmentorSelectionBinding((ConstraintLayout) rootView, addMentorBtn,
                    hmHeader, linearLayout2, main, mentorsRecyclerView, noDataFoundTv, phaseSpinner,
                    schoolIdTv, schoolNameTv);
        }
        // A failed lookup lands here, outside the labeled block, and the exception carries the
        // resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
