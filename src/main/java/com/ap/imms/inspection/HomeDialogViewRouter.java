/*
 * Handles a click on a view inside a home screen dialog by calling one of two static
 * InspectionHomeActivity handlers with the stored activity and dialog. Route code 0 picks the
 * dashboard submit; every other code picks the finish handler.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class HomeDialogViewRouter
implements View.OnClickListener {
    public final int routeCode;
    public final InspectionHomeActivity activity;
    public final Dialog dialog;

    public HomeDialogViewRouter(InspectionHomeActivity inspectionHomeActivity, Dialog dialog, int i) {
        this.routeCode = i;
        this.activity = inspectionHomeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 leaves the switch and reaches the submit call below.
        switch (this.routeCode) {
            default: {
                InspectionHomeActivity.onFinishDialogClicked((InspectionHomeActivity)this.activity, (Dialog)this.dialog, view);
                return;
            }
            case 0: 
        }
        InspectionHomeActivity.onSubmitDashboardClicked((InspectionHomeActivity)this.activity, (Dialog)this.dialog, view);
    }
}
