/*
 * Shares one view click listener across dialogs on several screens, using the construction-time
 * index to pick which screen's static handler receives the dialog and clicked view.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.dashboard.MDMParametersFragment;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;

public final class DashboardOptionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public DashboardOptionClickListener( Dialog dialog,int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only indexes 2, 3, 5, 8 and 10 do anything; any other value leaves the click unhandled
        // and the dialog open, so a new index needs its own case here.
        switch (caseIndex) {
            case 2:
                ATRFinalSchoolList.dismissAlertDialog(dialog, view);
                break;
            case 3:
                CleaningChemicalsDEOHomeActivity.onAlertNoClick(dialog, view);
                break;
            case 5:
                CleaningChemicalsMandalListActivity.dismissAlertClickBridge(dialog, view);
                break;
            case 8:
                MDMParametersFragment.dismissDialog(dialog, view);
                break;
            case 10:
                // Index 10 closes the dialog directly instead of calling a screen's handler.
                dialog.dismiss();
                break;
        }

    }
}
