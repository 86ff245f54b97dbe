/*
 * Handles the dismiss button of alert dialogs from many modules, with an integer fixed at
 * construction deciding the action. For cases 3, 6, 7, 8, 13, 14, 15, 16 and 17, the click is
 * passed with the dialog and view to a static helper on that module's class. Every other value,
 * including anything below 0 or above 19, calls dismiss on the stored dialog directly.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.atrReports.ATRReportsMandalList;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.dashboard.InspectionFragment;
import com.ap.imms.director.SendNotification;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.supplierModules.NewGodownRegistrationActivity;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringDashboardActivity;
import com.ap.imms.workmanager.PDVideoSubmissionWorker;

public final class ModuleNavigationOnClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int type;
    /**
     * Must be non-null for the direct-dismiss branches, since they call dismiss on it without a
     * check.
     */
    public final Dialog dialog;


    public ModuleNavigationOnClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        // Numbers 0 to 19 are listed explicitly even where the body equals the default, so
        // deleting such a case leaves its number on a plain dismiss.
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                // Delegated cases pass the stored dialog and the clicked view unchanged, and this
                // listener calls nothing on the dialog itself in these branches.
                AISchoolListActivity.dismissAlertDialog(dialog, view);
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                ATRMandalList.onAlertDismissClick(dialog, view);
                return;
            case 7:
                ATRSchoolList.dismissDialog(dialog, view);
                return;
            case 8:
                ATRFinalTicketList.onAlertDismissClick(dialog, view);
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                SendNotification.forwardAlertDismissClick(dialog, view);
                return;
            case 14:
                GodownActivity.onAlertDismissClick(dialog, view);
                return;
            case 15:
                NewGodownRegistrationActivity.dismissDialog(dialog, view);
                return;
            case 16:
                StockAvailability.dismissDialog(dialog, view);
                return;
            case 17:
                Reports.dismissAlertDialog(dialog, view);
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            // Reached by negative types and by 20 or above, and behaves like the plain-dismiss
            // cases.
            default:
                dialog.dismiss();
                return;
        }
    }
}
