/*
 * Sends a view click to one of two static RiceReceiptSubmissionActivity handlers, chosen by the
 * action set at construction, passing the owning activity and clicked view; both fields are final,
 * so routing never changes after creation.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class RiceReceiptClickListener implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptClickListener(RiceReceiptSubmissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RiceReceiptSubmissionActivity activity = this.activity;
        switch (i) {
            case 0:
                RiceReceiptSubmissionActivity.logout(activity, view);
                break;
            // Every action except 0, such as 1, calls onLocationRetryClicked.
            default:
                RiceReceiptSubmissionActivity.onLocationRetryClicked(activity, view);
                break;
        }
    }
}
