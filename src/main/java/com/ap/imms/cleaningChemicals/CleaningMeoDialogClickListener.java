/*
 * Handles an AlertDialog button press for CleaningChemicalsMEOActivity and passes on both the
 * dialog and the button id. Type 0 calls onDataSessionLogin and any other type calls
 * onAcknowledgmentSessionLogin, so one class serves the session dialogs of both flows.
 */
package com.ap.imms.cleaningChemicals;

import android.content.DialogInterface;

public final class CleaningMeoDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CleaningChemicalsMEOActivity activity;

    public CleaningMeoDialogClickListener(CleaningChemicalsMEOActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int n = type;
        CleaningChemicalsMEOActivity cleaningChemicalsMEOActivity = activity;
        switch (n) {
            default:
                CleaningChemicalsMEOActivity.onAcknowledgmentSessionLogin(cleaningChemicalsMEOActivity, dialogInterface, which);
                return;
            case 0:
                CleaningChemicalsMEOActivity.onDataSessionLogin(cleaningChemicalsMEOActivity, dialogInterface, which);
        }

    }
}
