/*
 * Holds typed references to the views of the activity_mdmmentee_request_acceptance layout, whose
 * root is a ConstraintLayout. inflate creates the tree and passes it to bind. bind finds each
 * required child by id in a fixed order and builds the instance through the private constructor,
 * or throws NullPointerException naming the first id not found. The main field is not looked up:
 * it is the root itself, so main and getRootView() return the same object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMdmmenteeRequestAcceptanceBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView mentorsRecyclerView;

    @NonNull
    public final Spinner phaseSpinner;

    @NonNull
    public final LinearLayout rewardPointsLayout;

    @NonNull
    public final TextView rewardPointsTv;

    @NonNull
    public final TextView schoolIdTv;

    @NonNull
    public final TextView schoolNameTv;

    @NonNull
    public final AppCompatButton submit;

    /**
     * Shorthand for the three-argument inflate with no parent, so the root gets no layout params
     * from a parent and is left detached.
     */
    @NonNull
    public static ActivityMdmmenteeRequestAcceptanceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, widened to View for callers that only need a plain
     * view.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMdmmenteeRequestAcceptanceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the flag says. When attachToParent is true the root
        // is added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_mdmmentee_request_acceptance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ActivityMdmmenteeRequestAcceptanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
            @NonNull RecyclerView mentorsRecyclerView, @NonNull Spinner phaseSpinner,
            @NonNull LinearLayout rewardPointsLayout, @NonNull TextView rewardPointsTv,
            @NonNull TextView schoolIdTv, @NonNull TextView schoolNameTv,
            @NonNull AppCompatButton submit) {
        this.rootView = rootView;
        this.linearLayout3 = linearLayout3;
        this.main = main;
        this.mentorsRecyclerView = mentorsRecyclerView;
        this.phaseSpinner = phaseSpinner;
        this.rewardPointsLayout = rewardPointsLayout;
        this.rewardPointsTv = rewardPointsTv;
        this.schoolIdTv = schoolIdTv;
        this.schoolNameTv = schoolNameTv;
        this.submit = submit;
    }

    @NonNull
    public static ActivityMdmmenteeRequestAcceptanceBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: suppose linearLayout3 and mentorsRecyclerView are found but phaseSpinner is
        // not. id still holds R.id.phaseSpinner at the break, and the thrown message reads
        // "Missing required view with ID: " followed by that entry's resource name. The later
        // lookups are never attempted.
        missingId: {
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(R.id.linearLayout3, rootView);
            if (linearLayout3 == null) {
                break missingId;
            }

            // The root is cast here, after the first lookup has passed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            // This step never changes id.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mentorsRecyclerView;
            RecyclerView mentorsRecyclerView = (RecyclerView) ViewFinder.findChildView(R.id.mentorsRecyclerView, rootView);
            if (mentorsRecyclerView == null) {
                break missingId;
            }

            id = R.id.phaseSpinner;
            Spinner phaseSpinner = (Spinner) ViewFinder.findChildView(R.id.phaseSpinner, rootView);
            if (phaseSpinner == null) {
                break missingId;
            }

            id = R.id.rewardPointsLayout;
            LinearLayout rewardPointsLayout = (LinearLayout) ViewFinder.findChildView(R.id.rewardPointsLayout, rootView);
            if (rewardPointsLayout == null) {
                break missingId;
            }

            id = R.id.rewardPointsTv;
            TextView rewardPointsTv = (TextView) ViewFinder.findChildView(R.id.rewardPointsTv, rootView);
            if (rewardPointsTv == null) {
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

            id = R.id.submit;
            AppCompatButton submit = (AppCompatButton) ViewFinder.findChildView(R.id.submit, rootView);
            if (submit == null) {
                break missingId;
            }

            return new ActivityMdmmenteeRequestAcceptanceBinding((ConstraintLayout) rootView,
                    linearLayout3, main, mentorsRecyclerView, phaseSpinner, rewardPointsLayout,
                    rewardPointsTv, schoolIdTv, schoolNameTv, submit);
        }
        // getResourceName turns the integer id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
