/*
 * Passes an alert button press and its which value to one of two static login-redirect handlers on
 * CleaningToolsMEOActivity, picked by the mode set at construction.
 */
package com.ap.imms.cleaningChemicals;

import android.content.DialogInterface;

public final class CleaningToolsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CleaningToolsMEOActivity activity;

    public CleaningToolsDialogListener(CleaningToolsMEOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CleaningToolsMEOActivity.redirectToLoginFromPhases(activity, dialog, which);
                break;

            // Every mode except 0 redirects through the acknowledgment handler.
            default:
                CleaningToolsMEOActivity.redirectToLoginFromAcknowledgment(activity, dialog, which);
                break;
        }
    }
}
