package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsDistrictList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;
import com.ap.imms.imms.ui.notification.NotificationFragment;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.school_dropout.SchoolDropoutStudentsActivity;
import com.ap.imms.supplierModules.EggDispatchActivity;
import com.ap.imms.supplierModules.EggDispatchFilteringActivity;
import com.ap.imms.supplierModules.StockAvailabilityForm;
import com.ap.imms.workmanager.FeedbackVideoSubmissionWorker;

/**
 * Same routing pattern as DashboardOptionClickListener, with its own index table. Indices are not
 * shared between the two classes.
 */
public final class MenuOptionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public MenuOptionClickListener( Dialog dialog,int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 19 are mapped, and any other value reaches the
        // FeedbackVideoSubmissionWorker handler.
        switch (caseIndex) {
            case 0:
                // Cases 0 and 1 both target CleaningChemicalsAnganwadiActivity but call different
                // handlers, so swapping the indices swaps the behaviour.
                CleaningChemicalsAnganwadiActivity.dismissAlertClick(dialog, view);
                break;
            case 1:
               CleaningChemicalsAnganwadiActivity.dismissDataRetryClick(dialog, view);
                break;

            case 2:
                AIBlockListActivity.dismissDialog(dialog, view);
                break;
            case 3:
                ATRFinalDataCaptureActivity.onAlertDismissClick(dialog, view);
                break;
            case 4:
                ATRReportsActivity.dismissNoDataDialog(dialog, view);
                break;
            case 5:
                ATRReportsDistrictList.dismissDialog(dialog, view);
                break;
            case 6:
                CleaningChemicalsMEOActivity.dismissAlertDialog(dialog, view);
                break;
            case 7:
                CleaningChemicalsMEOActivity.dismissDialogClick(dialog, view);
                break;
            case 8:
                CleaningToolsGlovesMEOActivity.dismissAlertUser(dialog, view);
                break;
            case 9:
                CleaningToolsMEOActivity.dismissHitDataDialog(dialog, view);
                break;case 10:
               int newPosition = HomeFragment.zero;;
                // Cases 10 to 12 only dismiss the dialog and never delegate, so the view is
                // ignored for them.
                dialog.dismiss();
                break;
            case 11:
                int position =  NoticeBoardFragment. zero;;
                dialog.dismiss();
                break;
            case 12:
               int newposition =  NotificationFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 13:
                JrCollegeDashboard.dismissParseDialog(dialog, view);
                break;
            case 14:
                // Cases 14 and 15 also share a class, CaptureActivity, but each has its own
                // handler.
                CaptureActivity.dismissAlertOnClick(dialog, view);
                break;case 15:
            CaptureActivity.dismissDialogOnDismissClick(dialog, view);
            break;
            case 16:
         SchoolDropoutStudentsActivity.dismissAlertDialog(dialog, view);
                break;
            case 17:
           EggDispatchActivity.dismissDialog(dialog, view);
                break;
            case 18:
               EggDispatchFilteringActivity.dismissDialog(dialog, view);
                break;
           case 19:
              StockAvailabilityForm.dismissDialog(dialog, view);
                break;
            default:
                FeedbackVideoSubmissionWorker.dismissDialog(dialog, view);break;
        }

    }
}
