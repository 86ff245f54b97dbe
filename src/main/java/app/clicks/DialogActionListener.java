package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.ai.AIReportActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atrFinal.ATRFinalMandalList;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.dashboard.DailyAttendanceFragment;
import com.ap.imms.dashboard.SchoolPerformanceFragment;
import com.ap.imms.imms.CallCenterListActivity;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.NoticeBoard;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.SupplierDashboard;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.TCMSBlocksEntryActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringDashboardActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

/**
 * Click listener for a captured {@link Dialog}: either dismisses it or passes
 * it with the clicked view to the static handler selected by {@link #action}.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Every handler receives this dialog unchanged. Codes 0 and 16 only dismiss it, with no
     * handler call.
     */
    public final Dialog dialog;
    public final int action;

    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 16 have the same effect. Every code above 23 goes to
        // ToiletMonitoringTypesActivity, so there is no error path.
        switch (action) {
            case 0: dialog.dismiss(); break;
            case 1: AIReportActivity.onAlertCloseClick(dialog, v); break;
            case 2: ATRHMActivity.onAlertCloseClick(dialog, v); break;
            case 3: ATRFinalMandalList.onAlertCloseClick(dialog, v); break;
            case 4: ATRReportsActivity.onAlertCloseClick(dialog, v); break;
            case 5: ATRReportsSchoolList.onAlertCloseClick(dialog, v); break;
            case 6: CleaningChemicalsMEOActivity.onAlertCloseClick(dialog, v); break;
            // Some classes own two codes with different handlers: 7 and 8 here, DashBoard at 13
            // and 14, and CaptureActivity at 17 and 18. Keep each pair distinct.
            case 7: CleaningToolsGlovesMEOActivity.onConfirmDialogCloseClick(dialog, v); break;
            case 8: CleaningToolsGlovesMEOActivity.onAlertCloseClick(dialog, v); break;
            case 9: CleaningToolsMEOActivity.onAlertCloseClick(dialog, v); break;
            case 10: DailyAttendanceFragment.onAlertCloseClick(dialog, v); break;
            case 11: SchoolPerformanceFragment.onAlertCloseClick(dialog, v); break;
            case 12: CallCenterListActivity.onAlertCloseClick(dialog, v); break;
            case 13: DashBoard.onAlertCloseClick(dialog, v); break;
            case 14: DashBoard.onMessageCloseClick(dialog, v); break;
            case 15: NoticeBoard.onAlertCloseClick(dialog, v); break;
            case 16: dialog.dismiss(); break;
            case 17: CaptureActivity.onAlertCloseClick(dialog, v); break;
            case 18: CaptureActivity.onSaveDialogCloseClick(dialog, v); break;
            case 19: AWCDishPatch.dismissDialog(dialog, v); break;
            case 20: SupplierDashboard.onAlertCloseClick(dialog, v); break;
            case 21: DataCaptureActivity.onAlertCloseClick(dialog, v); break;
            case 22: TCMSBlocksEntryActivity.onAlertCloseClick(dialog, v); break;
            case 23: ToiletMonitoringDashboardActivity.onAlertCloseClick(dialog, v); break;

            default:
                ToiletMonitoringTypesActivity.onAlertCloseClick(dialog, v);
                break;
        }
    }
}
