/*
 * Forwards a dialog button press to one of two static TMFActionTakenActivity handlers, chosen by
 * the action fixed at construction, passing the activity, dialog and button id through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class TMFActionDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final TMFActionTakenActivity activity;

    public TMFActionDialogClickListener(TMFActionTakenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int i = this.action;
        TMFActionTakenActivity activity = this.activity;
        switch (i) {
            case 0:
                TMFActionTakenActivity.redirectToLoginFromSubCategory(activity, dialog, id);
                break;
            // Action 0 reaches redirectToLoginFromSubCategory; every other value reaches
            // redirectToLoginFromSubmit, with no check on the value.
            default:
                TMFActionTakenActivity.redirectToLoginFromSubmit(activity, dialog, id);
                break;
        }
    }
}
