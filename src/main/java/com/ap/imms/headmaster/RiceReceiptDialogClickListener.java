/*
 * Routes a click inside the rice-verification dialog to one of three RiceReceiptSubmissionActivity
 * handlers, passing the activity and dialog stored at construction with the clicked view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class RiceReceiptDialogClickListener implements View.OnClickListener {
    public final int type;
    public final RiceReceiptSubmissionActivity activity;
    public final Dialog dialog;

    public RiceReceiptDialogClickListener(RiceReceiptSubmissionActivity activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        RiceReceiptSubmissionActivity activity = this.activity;
        switch (type) {
            case 0:
                RiceReceiptSubmissionActivity.lambda$onRiceVerifiedYes$9(activity, dialog, view);
                return;
            case 1:
                RiceReceiptSubmissionActivity.lambda$onRiceVerifiedYes$11(activity, dialog, view);
                return;
            // Every type other than 0 and 1 runs this handler, so 2 and any unexpected value
            // behave alike.
            default:
                RiceReceiptSubmissionActivity.lambda$onRiceVerifiedYes$7(activity, dialog, view);
                return;
        }
    }
}
