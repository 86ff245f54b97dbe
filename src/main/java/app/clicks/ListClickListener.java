package app.clicks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.ai.AIReportActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsMandalList;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.inspection.InspectionListActivity;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.TCMSBlocksEntryActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;

/**
 * Click listener like {@link ActivityClickListener}: runs the handler selected
 * by {@link #action} with the captured target and its dialog.
 */
public final class ListClickListener implements View.OnClickListener {

    /**
     * These codes are separate from ActivityClickListener's, and the same number selects a
     * different handler here. The exception is 0, which dismisses and finishes in both classes.
     */
    public final int action;
    public final Object target;
    public final Object dialog;

    /**
     * Nothing is checked at construction. A wrong target or dialog type for the chosen action
     * surfaces as a ClassCastException when the view is clicked.
     */
    public ListClickListener(Object target, int action, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // PreDispatchStatusCallback uses this case for its "Something Went Wrong" alert.
            // Closing that alert also leaves the screen.
            case 0: {
                PreDispatchStatusCallback callback = (PreDispatchStatusCallback) target;
                ((Dialog) dialog).dismiss();
                callback.activity.finish();
                break;
            }
            case 1: AIBlockListActivity.closeDialogAndFinish((AIBlockListActivity) target, (Dialog) dialog, v); break;
            case 2: AIMandalListActivity.dismissAndFinish((AIMandalListActivity) target, (Dialog) dialog, v); break;
            case 3: AIReportActivity.forwardParseJsonAlertOk((AIReportActivity) target, (Dialog) dialog, v); break;
            case 4: ATRHMActivity.dismissAndFinish((ATRHMActivity) target, (Dialog) dialog, v); break;
            case 5: ATRMandalList.onLoadDataDialogClick((ATRMandalList) target, (Dialog) dialog, v); break;
            case 6: ATRSchoolList.dismissAndFinish((ATRSchoolList) target, (Dialog) dialog, v); break;
            // Action 7 is the only case here whose dialog must be a
            // DatePickerDialog.OnDateSetListener rather than a Dialog.
            case 7: ATRReportsActivity.showToDatePicker((ATRReportsActivity) target, (DatePickerDialog.OnDateSetListener) dialog, v); break;
            case 8: ATRReportsMandalList.forwardNoDataDialogClick((ATRReportsMandalList) target, (Dialog) dialog, v); break;
            case 9: CleaningToolsGlovesMEOActivity.acknowledgeOnConfirm((CleaningToolsGlovesMEOActivity) target, (Dialog) dialog, v); break;
            case 10: CleaningToolsMEOActivity.confirmAcknowledgement((CleaningToolsMEOActivity) target, (Dialog) dialog, v); break;
            case 11: InspectionHomeActivity.onExitDialogClicked((InspectionHomeActivity) target, (Dialog) dialog, v); break;
            case 12: InspectionListActivity.handleSessionExpiredClick((InspectionListActivity) target, (Dialog) dialog, v); break;
            case 13: MDMMenuCapturingActivity.onParseJsonSavedClick((MDMMenuCapturingActivity) target, (Dialog) dialog, v); break;
            case 14: TCMSBlocksEntryActivity.openLoginFromParse((TCMSBlocksEntryActivity) target, (Dialog) dialog, v); break;

            // Every code above 14 reaches this branch, so the target must then be a
            // ToiletMonitoringListsActivity.
            default:
                ToiletMonitoringListsActivity.onListDialogClick((ToiletMonitoringListsActivity) target, (Dialog) dialog, v);
                break;
        }
    }
}
