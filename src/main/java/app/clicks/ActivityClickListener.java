/*
 * Routes a view click to one of several handlers, chosen by an integer code fixed at construction.
 * The stored target and dialog are cast to the types that code expects. Code 0 closes a dialog and
 * finishes the activity held by a PreDispatchStatusCallback. Codes 3, 5 and 8 pass the target, the
 * dialog and the clicked view to static methods on list activities, and any other code does
 * nothing.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.inspection.InspectionListActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;

/**
 * Click listener that runs the handler selected by {@link #action} with the
 * captured {@link #target} and its {@link #dialog} (a {@code Dialog} or a
 * {@code DatePickerDialog.OnDateSetListener}).
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object dialog;

    public ActivityClickListener(Object target, int action, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If the target or dialog has the wrong type for the code, a ClassCastException is thrown
        // when the view is clicked, not when the listener is built.
        switch (action) {
            case 0: {
                PreDispatchStatusCallback callback = (PreDispatchStatusCallback) target;
                ((Dialog) dialog).dismiss();
                callback.activity.finish();
                break;
            }
            case 3: AISchoolListActivity.dismissAndFinish((AISchoolListActivity) target, (Dialog) dialog, v); break;
            case 5: ATRFinalTicketList.onNoDataClick((ATRFinalTicketList) target, (Dialog) dialog, v); break;
            case 8: InspectionListActivity.handleNoDataClose((InspectionListActivity) target, (Dialog) dialog, v); break;
        }
    }
}
