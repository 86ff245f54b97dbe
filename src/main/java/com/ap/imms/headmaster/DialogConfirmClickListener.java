/*
 * Routes a click on a dialog's view to a static handler on one of three activities, chosen by
 * kind. It passes along the dialog, the extra value and the clicked view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/**
 * View click listener that forwards the dialog and an extra value to the handler selected by {@code kind}.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;
    /**
     * Target and extra are untyped and each case casts them, so a mismatched pair fails with
     * ClassCastException on click, not at construction.
     */
    public final Object target;
    /**
     * This is read as a String for kinds 2 and 3 and as a JSONObject for kind 5.
     */
    public final Object extra;

    public DialogConfirmClickListener(Object target, Dialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public void onClick(View source) {
        // Only kinds 2, 3 and 5 are handled, and any other value does nothing.
        switch (kind) {
            case 2:
                DryRationActivity.onCommodityAlertClick(
                        (DryRationActivity) target, dialog, (String) extra, source);
                break;
            case 3:
                JointAccountActivity.dismissAndReloginOnSubmit(
                        (JointAccountActivity) target, dialog, (String) extra, source);
                break;
            case 5:
                StockDetailsActivity.handleParseDialogClick(
                        (StockDetailsActivity) target, dialog, (JSONObject) extra, source);
                break;
        }
    }
}
