/*
 * Holds typed references to the views of the activity_egg_cbactivity layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind can also be called on
 * a view tree that is already inflated. bind looks up the twelve child views and passes them to
 * the private constructor. If any lookup returns null, bind throws rather than return a partly
 * filled binding, so each public field is non-null once an instance exists.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggCbactivityBinding {
    /**
     * The layout's top-level view, the same object passed to bind; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText chikkiCountEt;

    @NonNull
    public final TextView chikkiCountTV;

    @NonNull
    public final LinearLayout chikkiEtLyt;

    @NonNull
    public final RadioButton chikkiNo;

    @NonNull
    public final RadioGroup chikkiRadioGroup;

    @NonNull
    public final TextView chikkiTv;

    @NonNull
    public final RadioButton chikkiYes;

    @NonNull
    public final EditText closingBalance;

    @NonNull
    public final TextView closingBalanceText;

    @NonNull
    public final TextView monthYear;

    @NonNull
    public final LinearLayout radioChikkiLayout;

    @NonNull
    public final Button submit;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the parameter order must match the call in bind.
     */
    private ActivityEggCbactivityBinding(@NonNull LinearLayout rootView, @NonNull EditText chikkiCountEt,
            @NonNull TextView chikkiCountTV, @NonNull LinearLayout chikkiEtLyt, @NonNull RadioButton chikkiNo,
            @NonNull RadioGroup chikkiRadioGroup, @NonNull TextView chikkiTv, @NonNull RadioButton chikkiYes,
            @NonNull EditText closingBalance, @NonNull TextView closingBalanceText, @NonNull TextView monthYear,
            @NonNull LinearLayout radioChikkiLayout, @NonNull Button submit) {
        this.rootView = rootView;
        this.chikkiCountEt = chikkiCountEt;
        this.chikkiCountTV = chikkiCountTV;
        this.chikkiEtLyt = chikkiEtLyt;
        this.chikkiNo = chikkiNo;
        this.chikkiRadioGroup = chikkiRadioGroup;
        this.chikkiTv = chikkiTv;
        this.chikkiYes = chikkiYes;
        this.closingBalance = closingBalance;
        this.closingBalanceText = closingBalanceText;
        this.monthYear = monthYear;
        this.radioChikkiLayout = radioChikkiLayout;
        this.submit = submit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent until a caller adds
     * it somewhere.
     */
    @NonNull
    public static ActivityEggCbactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEggCbactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater read layout params from parent
        // and leaves adding the view to the next step. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_egg_cbactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add, so if bind throws, the view has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEggCbactivityBinding bind(@NonNull View rootView) {
        // Each lookup stores its resource ID here first, so after a break id names exactly the
        // view that was missing.
        int id;
        // Every break leaves this labeled block and skips the return, landing on the throw below;
        // the block ends in a return, so it is never left by falling through.
        missingId: {
            // Lookups run in this fixed order and stop at the first null; if both chikkiCountEt
            // and submit are missing, only chikkiCountEt is reported.
            id = R.id.chikkiCountEt;
            EditText chikkiCountEt = (EditText) ViewFinder.findChildView(id, rootView);
            if (chikkiCountEt == null) {
                break missingId;
            }

            id = R.id.chikkiCountTV;
            TextView chikkiCountTV = (TextView) ViewFinder.findChildView(id, rootView);
            if (chikkiCountTV == null) {
                break missingId;
            }

            id = R.id.chikkiEtLyt;
            LinearLayout chikkiEtLyt = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (chikkiEtLyt == null) {
                break missingId;
            }

            id = R.id.chikkiNo;
            RadioButton chikkiNo = (RadioButton) ViewFinder.findChildView(id, rootView);
            if (chikkiNo == null) {
                break missingId;
            }

            id = R.id.chikkiRadioGroup;
            RadioGroup chikkiRadioGroup = (RadioGroup) ViewFinder.findChildView(id, rootView);
            if (chikkiRadioGroup == null) {
                break missingId;
            }

            id = R.id.chikkiTv;
            TextView chikkiTv = (TextView) ViewFinder.findChildView(id, rootView);
            if (chikkiTv == null) {
                break missingId;
            }

            id = R.id.chikkiYes;
            RadioButton chikkiYes = (RadioButton) ViewFinder.findChildView(id, rootView);
            if (chikkiYes == null) {
                break missingId;
            }

            id = R.id.closingBalance;
            EditText closingBalance = (EditText) ViewFinder.findChildView(id, rootView);
            if (closingBalance == null) {
                break missingId;
            }

            id = R.id.closingBalanceText;
            TextView closingBalanceText = (TextView) ViewFinder.findChildView(id, rootView);
            if (closingBalanceText == null) {
                break missingId;
            }

            id = R.id.monthYear;
            TextView monthYear = (TextView) ViewFinder.findChildView(id, rootView);
            if (monthYear == null) {
                break missingId;
            }

            id = R.id.radioChikkiLayout;
            LinearLayout radioChikkiLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (radioChikkiLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = (Button) ViewFinder.findChildView(id, rootView);
            if (submit == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if rootView is not a LinearLayout, even when
            // every child view was found.
            return new ActivityEggCbactivityBinding((LinearLayout) rootView, chikkiCountEt, chikkiCountTV,
                    chikkiEtLyt, chikkiNo, chikkiRadioGroup, chikkiTv, chikkiYes, closingBalance, closingBalanceText,
                    monthYear, radioChikkiLayout, submit);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; a
        // missing submit view gives a name ending in id/submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
