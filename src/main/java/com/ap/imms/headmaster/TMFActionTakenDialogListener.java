/*
 * Forwards a dialog button press to one of three static TMFActionTakenActivity handlers, chosen by
 * the action fixed at construction, passing the activity, dialog and button id through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class TMFActionTakenDialogListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final TMFActionTakenActivity activity;

    public TMFActionTakenDialogListener(TMFActionTakenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int i = this.action;
        TMFActionTakenActivity activity = this.activity;
        switch (i) {
            case 0:
                TMFActionTakenActivity.onGeoCaptureConfirmed(activity, dialog, id);
                break;
            case 1:
                TMFActionTakenActivity.redirectToLoginFromItemList(activity, dialog, id);
                break;
            // Only 0 and 1 are matched explicitly; any other value, for example 2 or -1, calls
            // openMemoryCardSettings.
            default:
                TMFActionTakenActivity.openMemoryCardSettings(activity, dialog, id);
                break;
        }
    }
}
