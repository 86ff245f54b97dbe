/*
 * Dispatches a click by integer code in the same way as ActivityClickListener, casting the stored
 * target and dialog to what each code's handler expects. Code 0 dismisses the dialog and finishes
 * the activity of a PreDispatchStatusCallback. Codes 5, 6, 12 and 13 forward the target, dialog
 * and clicked view to static handlers on list and capture screens.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.inspection.InspectionListActivity;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;

/**
 * Click listener like {@link ActivityClickListener}: runs the handler selected
 * by {@link #action} with the captured target and its dialog.
 */
public final class ListClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object dialog;

    public ListClickListener(Object target, int action, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PreDispatchStatusCallback callback = (PreDispatchStatusCallback) target;
                ((Dialog) dialog).dismiss();
                callback.activity.finish();
                break;
            }
            case 5: ATRMandalList.onLoadDataDialogClick((ATRMandalList) target, (Dialog) dialog, v); break;
            case 6: ATRSchoolList.dismissAndFinish((ATRSchoolList) target, (Dialog) dialog, v); break;
            case 12: InspectionListActivity.handleSessionExpiredClick((InspectionListActivity) target, (Dialog) dialog, v); break;
            case 13: MDMMenuCapturingActivity.onParseJsonSavedClick((MDMMenuCapturingActivity) target, (Dialog) dialog, v); break;
            // Every code not listed above falls through to the toilet-monitoring handler. A target
            // of any other type therefore fails its cast here instead of being ignored.
            default:
                ToiletMonitoringListsActivity.onLoginDialogWithView((ToiletMonitoringListsActivity) target, (Dialog) dialog, v);
                break;
        }
    }
}
