/*
 * Sends a dialog button click to one of two static handlers on CleaningChemicalsAnganwadiActivity,
 * chosen by the index given when the listener is built.
 */
package com.ap.imms.Anganwadi;

import android.content.DialogInterface;

public final class CleaningChemicalsDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final CleaningChemicalsAnganwadiActivity activity;

    public CleaningChemicalsDialogListener( CleaningChemicalsAnganwadiActivity cleaningChemicalsAnganwadiActivity,int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = cleaningChemicalsAnganwadiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 reaches forwardPhasesSessionClick; every other value, including negatives,
        // reaches forwardAcknowledgmentSessionClick, and the clicked button index is forwarded as
        // is.
        switch (caseIndex) {
            case 0:
                CleaningChemicalsAnganwadiActivity.forwardPhasesSessionClick(activity , dialogInterface, i);
                break;
            default:
                CleaningChemicalsAnganwadiActivity.forwardAcknowledgmentSessionClick(activity , dialogInterface, i);break;
        }

    }
}
