/*
 * Sends an InspectionHomeActivity dialog button click to one of three static handlers on that
 * activity, chosen by the route code. The dialog and the button index pass through unchanged.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class HomeAlertRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final InspectionHomeActivity activity;

    public HomeAlertRouter(InspectionHomeActivity inspectionHomeActivity, int i) {
        this.routeCode = i;
        this.activity = inspectionHomeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 0 requests login. Code 1 falls out of the switch to the memory-card settings
        // handler below. Every other code confirms the capture.
        switch (this.routeCode) {
            default: {
                InspectionHomeActivity.onCaptureConfirmed((InspectionHomeActivity)this.activity, dialogInterface, i);
                return;
            }
            case 0: {
                InspectionHomeActivity.onLoginRequested((InspectionHomeActivity)this.activity, dialogInterface, i);
                return;
            }
            case 1: 
        }
        InspectionHomeActivity.onMemoryCardSettingsClicked((InspectionHomeActivity)this.activity, dialogInterface, i);
    }
}
