/*
 * Holds typed references to the views of the activity_mdmragi_jaggery_indent layout. Its
 * LinearLayout root holds, for each of two items, a closing-balance input plus gross and net
 * allocation displays, and one submit button. Both inflate overloads build the tree and pass it to
 * bind, which resolves the seven children by id in order. bind returns an instance only when all
 * seven are found; otherwise it throws NullPointerException naming the first absent id, and no
 * partly filled binding is returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMdmragiJaggeryIndentBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Cast to EditText, unlike the allocation fields, which are bound as TextView.
     */
    @NonNull
    public final EditText jaggeryClosingBalance;

    @NonNull
    public final TextView jaggeryGrossAllocation;

    @NonNull
    public final TextView jaggeryNetAllocation;

    @NonNull
    public final EditText ragiClosingBalance;

    @NonNull
    public final TextView ragiGrossAllocation;

    @NonNull
    public final TextView ragiNetAllocation;

    @NonNull
    public final Button ragiSubmit;

    @NonNull
    public static ActivityMdmragiJaggeryIndentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMdmragiJaggeryIndentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is a separate addView call made when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mdmragi_jaggery_indent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Reachable only from bind, which passes the root cast to LinearLayout together with the seven
     * children it looked up.
     */
    private ActivityMdmragiJaggeryIndentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText jaggeryClosingBalance, @NonNull TextView jaggeryGrossAllocation,
            @NonNull TextView jaggeryNetAllocation, @NonNull EditText ragiClosingBalance,
            @NonNull TextView ragiGrossAllocation, @NonNull TextView ragiNetAllocation,
            @NonNull Button ragiSubmit) {
        this.rootView = rootView;
        this.jaggeryClosingBalance = jaggeryClosingBalance;
        this.jaggeryGrossAllocation = jaggeryGrossAllocation;
        this.jaggeryNetAllocation = jaggeryNetAllocation;
        this.ragiClosingBalance = ragiClosingBalance;
        this.ragiGrossAllocation = ragiGrossAllocation;
        this.ragiNetAllocation = ragiNetAllocation;
        this.ragiSubmit = ragiSubmit;
    }

    @NonNull
    public static ActivityMdmragiJaggeryIndentBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For instance, if jaggery_closingBalance and
        // jaggery_grossAllocation are found but jaggery_netAllocation is not, the break leaves id
        // at R.id.jaggery_netAllocation and the three ragi lookups never run.
        missingId: {
            id = R.id.jaggery_closingBalance;
            EditText jaggeryClosingBalance = (EditText) ViewFinder.findChildView(R.id.jaggery_closingBalance, rootView);
            if (jaggeryClosingBalance == null) {
                break missingId;
            }

            id = R.id.jaggery_grossAllocation;
            TextView jaggeryGrossAllocation = (TextView) ViewFinder.findChildView(R.id.jaggery_grossAllocation, rootView);
            if (jaggeryGrossAllocation == null) {
                break missingId;
            }

            id = R.id.jaggery_netAllocation;
            TextView jaggeryNetAllocation = (TextView) ViewFinder.findChildView(R.id.jaggery_netAllocation, rootView);
            if (jaggeryNetAllocation == null) {
                break missingId;
            }

            id = R.id.ragi_closingBalance;
            EditText ragiClosingBalance = (EditText) ViewFinder.findChildView(R.id.ragi_closingBalance, rootView);
            if (ragiClosingBalance == null) {
                break missingId;
            }

            id = R.id.ragi_grossAllocation;
            TextView ragiGrossAllocation = (TextView) ViewFinder.findChildView(R.id.ragi_grossAllocation, rootView);
            if (ragiGrossAllocation == null) {
                break missingId;
            }

            id = R.id.ragi_netAllocation;
            TextView ragiNetAllocation = (TextView) ViewFinder.findChildView(R.id.ragi_netAllocation, rootView);
            if (ragiNetAllocation == null) {
                break missingId;
            }

            id = R.id.ragi_submit;
            Button ragiSubmit = (Button) ViewFinder.findChildView(R.id.ragi_submit, rootView);
            if (ragiSubmit == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups succeed, so a root of another
            // type raises ClassCastException rather than the missing-view error.
            return new ActivityMdmragiJaggeryIndentBinding((LinearLayout) rootView,
                    jaggeryClosingBalance, jaggeryGrossAllocation, jaggeryNetAllocation,
                    ragiClosingBalance, ragiGrossAllocation, ragiNetAllocation, ragiSubmit);
        }
        // getResourceName converts the integer id into its package:id/entry form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
