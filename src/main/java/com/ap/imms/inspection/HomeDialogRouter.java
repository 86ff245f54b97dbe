/*
 * Sends a home screen dialog button click to one of three static InspectionHomeActivity handlers,
 * selected by the route code, together with the dialog and the pressed button's index.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class HomeDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final InspectionHomeActivity activity;

    public HomeDialogRouter(InspectionHomeActivity inspectionHomeActivity, int i) {
        this.routeCode = i;
        this.activity = inspectionHomeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 0 exits the date-settings prompt. Code 1 falls out of the switch to the
        // date-settings selection below. Any other code goes to the image-session login.
        switch (this.routeCode) {
            default: {
                InspectionHomeActivity.onImageSessionLoginClicked((InspectionHomeActivity)this.activity, dialogInterface, i);
                return;
            }
            case 0: {
                InspectionHomeActivity.onDateSettingsExit((InspectionHomeActivity)this.activity, dialogInterface, i);
                return;
            }
            case 1: 
        }
        InspectionHomeActivity.onDateSettingsSelected((InspectionHomeActivity)this.activity, dialogInterface, i);
    }
}
