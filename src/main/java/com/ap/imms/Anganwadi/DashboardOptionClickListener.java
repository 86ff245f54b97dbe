package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.dashboard.ATRFragment;
import com.ap.imms.dashboard.MDMParametersFragment;
import com.ap.imms.director.DirectorSchoolInformation;
import com.ap.imms.imms.ui.youtube.YoutubeFragment;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.GodownRegistrationActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;

/**
 * Routes a click on a dialog view to one of several screen-specific handlers, chosen by the index
 * fixed at construction.
 */
public final class DashboardOptionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    /**
     * The index must match the case the caller intends, and the dialog is held for the listener's
     * lifetime.
     */
    public DashboardOptionClickListener( Dialog dialog,int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 13 map to named handlers. Any other value, including a negative one, falls
        // through to the DataCaptureActivity handler, so a mistyped index does not throw.
        switch (caseIndex) {
            case 0:
                CleaningChemicalsAnganwadiActivity.dismissDataDialogClick(dialog, view);
                break;
            case 1:
               ATRHMActivity.dismissShowAlert(dialog, view);
                break;

            case 2:
                ATRFinalSchoolList.dismissAlertDialog(dialog, view);
                break;
            case 3:
                CleaningChemicalsDEOHomeActivity.alertDismissBridge(dialog, view);
                break;
            case 4:
                CleaningChemicalsMEOActivity.dismissDataDialog(dialog, view);
                break;
            case 5:
                CleaningChemicalsMandalListActivity.dismissAlertClick(dialog, view);
                break;
            case 6:
                CleaningToolsGlovesMEOActivity.dismissDataAlert(dialog, view);
                break;
            case 7:
                ATRFragment.dismissDialog(dialog, view);
                break;
            case 8:
                MDMParametersFragment.dismissDialog(dialog, view);
                break;
            case 9:
               DirectorSchoolInformation.dismissAlert(dialog, view);
                break;case 10:
               int newPosition = YoutubeFragment.DEFAULT_VALUE;

                // Case 10 closes the dialog itself instead of delegating, so the click view is not
                // used here.
                dialog.dismiss();
                break;
            case 11:
                JrCollegeDashboard.dismissAlertDialog(dialog, view);
                break;
            case 12:
             AWCDishPatchForm.dismissDialog(dialog, view);
                break;
            case 13:
               GodownRegistrationActivity.dismissDialog(dialog, view);
                break;
            default:DataCaptureActivity.dismissAlertClick(dialog, view);break;
        }

    }
}
