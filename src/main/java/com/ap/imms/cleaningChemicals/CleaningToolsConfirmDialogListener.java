/*
 * Forwards a button press on a DialogInterface alert to one of two static handlers on
 * CleaningToolsMEOActivity, passing the activity, the alert and the pressed button's which value.
 */
package com.ap.imms.cleaningChemicals;

import android.content.DialogInterface;

public final class CleaningToolsConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CleaningToolsMEOActivity activity;

    public CleaningToolsConfirmDialogListener(CleaningToolsMEOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CleaningToolsMEOActivity.onAlreadySubmittedAlertClick(activity, dialog, which);
                break;

            // Any mode other than 0 takes the confirmation route.
            default:
                CleaningToolsMEOActivity.onConfirmationAlertClick(activity, dialog, which);
                break;
        }
    }
}
