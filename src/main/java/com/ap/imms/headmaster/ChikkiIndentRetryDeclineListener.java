/*
 * Forwards a dialog button press to one of two static ChikkiIndentNewActivity handlers, passing
 * the activity, dialog and button index through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class ChikkiIndentRetryDeclineListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final ChikkiIndentNewActivity activity;

    public ChikkiIndentRetryDeclineListener(ChikkiIndentNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ChikkiIndentNewActivity.onRetryAccuracy(activity, dialog, which);
                break;
            // Any action other than 0, such as 1 or -1, reaches onPhaseOneDeclined, so no action
            // value is left without a handler.
            default:
                ChikkiIndentNewActivity.onPhaseOneDeclined(activity, dialog, which);
                break;
        }
    }
}
