/*
 * Routes a dialog button click to one of two static handlers on
 * CleaningChemicalsAnganwadiActivity, picked by the index fixed at construction, so one listener
 * class serves two dialogs.
 */
package com.ap.imms.Anganwadi;

import android.content.DialogInterface;

public final class CleaningChemicalsDialogActionListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final CleaningChemicalsAnganwadiActivity activity;

    public CleaningChemicalsDialogActionListener( CleaningChemicalsAnganwadiActivity cleaningChemicalsAnganwadiActivity,int caseIndex) {
       this.caseIndex = caseIndex;
        this.activity = cleaningChemicalsAnganwadiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 goes to forwardDataSessionClick; any other value, negatives included, falls to
        // forwardAnganwadisSessionClick, with the dialog and button index passed through
        // unchanged.
        switch (caseIndex) {
            case 0:
                CleaningChemicalsAnganwadiActivity.forwardDataSessionClick(activity, dialogInterface, i);
                break;
            default:
                CleaningChemicalsAnganwadiActivity.forwardAnganwadisSessionClick(activity, dialogInterface, i);break;
        }

    }
}
