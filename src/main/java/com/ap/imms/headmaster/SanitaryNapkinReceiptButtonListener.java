/*
 * Handles a View click on a button in a SanitaryNapkinReceiptActivity dialog, passing the activity
 * and the Dialog captured at construction to a login-redirect handler for selector 0 or to
 * closeReceiptDialogAndExit otherwise.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class SanitaryNapkinReceiptButtonListener implements android.view.View.OnClickListener {
    public final SanitaryNapkinReceiptActivity activity;
    public final Dialog dialog;
    public final int selector;

    public SanitaryNapkinReceiptButtonListener(SanitaryNapkinReceiptActivity sanitaryNapkinReceiptActivity, Dialog dialog, int i) {
        this.selector = i;
        this.activity = sanitaryNapkinReceiptActivity;
        // The Dialog is captured here because View.OnClickListener hands the listener only the
        // clicked view.
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SanitaryNapkinReceiptActivity.redirectToLoginFromSubmitDialog(this.activity, this.dialog, view);
                return;
            default:
                SanitaryNapkinReceiptActivity.closeReceiptDialogAndExit(this.activity, this.dialog, view);
                return;
        }
    }
}
