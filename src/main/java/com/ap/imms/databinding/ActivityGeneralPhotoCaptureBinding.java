/*
 * Binds the views of the activity_general_photo_capture layout, rooted in a ConstraintLayout, to
 * typed final fields. Inflation through either inflate overload ends in bind. bind finds fourteen
 * views by ID in a fixed order and hands the header view to Header1Binding.bind, so the included
 * header is exposed as a nested binding rather than a plain view. The binding is built only once
 * every lookup succeeds; the first missing ID ends the search and is reported in a
 * NullPointerException.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityGeneralPhotoCaptureBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView date;

    /**
     * Nested binding for the view found under R.id.header, not the header view itself. The
     * header's own fields are reached through this object.
     */
    @NonNull public final Header1Binding header;

    @NonNull public final TextView hmHeader;

    @NonNull public final RecyclerView imageRecyclerView;

    @NonNull public final LinearLayout linear;

    @NonNull public final LinearLayout linear1;

    @NonNull public final LinearLayout linear2;

    @NonNull public final LinearLayout linear3;

    @NonNull public final EditText othersText;

    @NonNull public final Spinner phaseSpinner;

    @NonNull public final RelativeLayout relative;

    @NonNull public final Button save;

    /**
     * scrollView is a child found by ID, not the root. The root is the ConstraintLayout returned
     * by getRoot.
     */
    @NonNull public final ScrollView scrollView;

    @NonNull public final Button submit;

    /**
     * Private constructor. bind is the only caller, and it passes arguments it has already checked
     * for null.
     */
    private ActivityGeneralPhotoCaptureBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull Header1Binding header, @NonNull TextView hmHeader,
            @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout linear,
            @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
            @NonNull LinearLayout linear3, @NonNull EditText othersText,
            @NonNull Spinner phaseSpinner, @NonNull RelativeLayout relative, @NonNull Button save,
            @NonNull ScrollView scrollView, @NonNull Button submit) {
        this.rootView = rootView;
        this.date = date;
        this.header = header;
        this.hmHeader = hmHeader;
        this.imageRecyclerView = imageRecyclerView;
        this.linear = linear;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.othersText = othersText;
        this.phaseSpinner = phaseSpinner;
        this.relative = relative;
        this.save = save;
        this.scrollView = scrollView;
        this.submit = submit;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGeneralPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGeneralPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root. Attaching by hand below keeps the
        // parent's layout params while still giving bind the root. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_general_photo_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGeneralPhotoCaptureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            TextView date = ViewFinder.findView(id, rootView);
            if (date == null) {
                break missingId;
            }

            id = R.id.header;
            // Typed as a plain View because only Header1Binding.bind, called next, uses it. A null
            // result breaks out with id still set to R.id.header.
            View header = ViewFinder.findView(id, rootView);
            if (header == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so it is reached only when the
            // header view exists. An exception thrown inside it propagates directly instead of
            // going through the missingId message below.
            Header1Binding binding_header = Header1Binding.bind(header);

            id = R.id.hmHeader;
            TextView hmHeader = ViewFinder.findView(id, rootView);
            if (hmHeader == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = ViewFinder.findView(id, rootView);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewFinder.findView(id, rootView);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewFinder.findView(id, rootView);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = ViewFinder.findView(id, rootView);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.linear3;
            LinearLayout linear3 = ViewFinder.findView(id, rootView);
            if (linear3 == null) {
                break missingId;
            }

            id = R.id.othersText;
            EditText othersText = ViewFinder.findView(id, rootView);
            if (othersText == null) {
                break missingId;
            }

            id = R.id.phaseSpinner;
            Spinner phaseSpinner = ViewFinder.findView(id, rootView);
            if (phaseSpinner == null) {
                break missingId;
            }

            id = R.id.relative;
            RelativeLayout relative = ViewFinder.findView(id, rootView);
            if (relative == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewFinder.findView(id, rootView);
            if (save == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewFinder.findView(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewFinder.findView(id, rootView);
            if (submit == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast fails with a
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityGeneralPhotoCaptureBinding((ConstraintLayout) rootView, date,
                    binding_header, hmHeader, imageRecyclerView, linear, linear1, linear2, linear3,
                    othersText, phaseSpinner, relative, save, scrollView, submit);
        }
        // id names the first view whose lookup returned null. For example, if othersText and
        // submit were both absent, the message names othersText because its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
