/*
 * Binds the activity_egg_indent_phases layout to typed public fields. Its LinearLayout root holds
 * three month text views, a voucher text view and seven phase buttons. inflate builds the tree and
 * passes it to bind, which looks up every child in a fixed order and throws a NullPointerException
 * naming the first one absent. The seven buttons are separate fields, phase1 through phase7, with
 * no array or list over them.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggIndentPhasesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final TextView nextMonth;

    /**
     * phase1 to phase7 are each looked up by their own ID; an eighth button in the layout would
     * need a new field, a constructor parameter and a lookup in bind.
     */
    @NonNull
    public final Button phase1;

    @NonNull
    public final Button phase2;

    @NonNull
    public final Button phase3;

    @NonNull
    public final Button phase4;

    @NonNull
    public final Button phase5;

    @NonNull
    public final Button phase6;

    @NonNull
    public final Button phase7;

    @NonNull
    public final TextView previousMonth;

    @NonNull
    public final TextView voucher;

    /**
     * Private, so the only way to get an instance is through bind after every lookup has
     * succeeded; the parameter order must match the call there.
     */
    private ActivityEggIndentPhasesBinding(@NonNull LinearLayout rootView, @NonNull TextView currentMonth,
            @NonNull TextView nextMonth, @NonNull Button phase1, @NonNull Button phase2, @NonNull Button phase3,
            @NonNull Button phase4, @NonNull Button phase5, @NonNull Button phase6, @NonNull Button phase7,
            @NonNull TextView previousMonth, @NonNull TextView voucher) {
        this.rootView = rootView;
        this.currentMonth = currentMonth;
        this.nextMonth = nextMonth;
        this.phase1 = phase1;
        this.phase2 = phase2;
        this.phase3 = phase3;
        this.phase4 = phase4;
        this.phase5 = phase5;
        this.phase6 = phase6;
        this.phase7 = phase7;
        this.previousMonth = previousMonth;
        this.voucher = voucher;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEggIndentPhasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. The
     * inflater receives parent only for layout params.
     */
    @NonNull
    public static ActivityEggIndentPhasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_egg_indent_phases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEggIndentPhasesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block to the throw, carrying the last ID stored in
        // id.
        missingId: {
            id = R.id.currentMonth;
            TextView currentMonth = (TextView) ViewFinder.findChildView(id, rootView);
            if (currentMonth == null) {
                break missingId;
            }

            id = R.id.nextMonth;
            TextView nextMonth = (TextView) ViewFinder.findChildView(id, rootView);
            if (nextMonth == null) {
                break missingId;
            }

            // If phase3 is absent, phase1 and phase2 are found, then id becomes R.id.phase3, the
            // null check breaks, and the message names phase3.
            id = R.id.phase1;
            Button phase1 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase1 == null) {
                break missingId;
            }

            id = R.id.phase2;
            Button phase2 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase2 == null) {
                break missingId;
            }

            id = R.id.phase3;
            Button phase3 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase3 == null) {
                break missingId;
            }

            id = R.id.phase4;
            Button phase4 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase4 == null) {
                break missingId;
            }

            id = R.id.phase5;
            Button phase5 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase5 == null) {
                break missingId;
            }

            id = R.id.phase6;
            Button phase6 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase6 == null) {
                break missingId;
            }

            id = R.id.phase7;
            Button phase7 = (Button) ViewFinder.findChildView(id, rootView);
            if (phase7 == null) {
                break missingId;
            }

            id = R.id.previousMonth;
            TextView previousMonth = (TextView) ViewFinder.findChildView(id, rootView);
            if (previousMonth == null) {
                break missingId;
            }

            id = R.id.voucher;
            TextView voucher = (TextView) ViewFinder.findChildView(id, rootView);
            if (voucher == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a LinearLayout, after all
            // eleven children were found.
            return new ActivityEggIndentPhasesBinding((LinearLayout) rootView, currentMonth, nextMonth, phase1, phase2,
                    phase3, phase4, phase5, phase6, phase7, previousMonth, voucher);
        }
        // Builds the message from the resource name of the ID stored just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
