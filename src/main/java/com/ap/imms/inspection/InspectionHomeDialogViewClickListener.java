/*
 * View click callback for a custom dialog shown by InspectionHomeActivity: it passes the activity,
 * the dialog it was built with and the clicked view to one of three static handlers chosen by
 * kind.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class InspectionHomeDialogViewClickListener implements View.OnClickListener {

    public final int kind;

    public final InspectionHomeActivity activity;

    public final Dialog dialog;

    public InspectionHomeDialogViewClickListener(InspectionHomeActivity activity, Dialog dialog, int inspectionHomeDialogKind1) {
        this.kind = inspectionHomeDialogKind1;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 handles the data-error close, kind 1 the load-data close, and every other value
        // the submit-to-dashboard button.
        switch (this.kind) {
            case 0:
               InspectionHomeActivity.onDataErrorClosed(
                        this.activity, this.dialog, view
                );
                break;
            case 1:
               InspectionHomeActivity.onCloseLoadDataClicked(
                        this.activity, this.dialog, view
                );
                break;
            default:
               InspectionHomeActivity.onSubmitDashboardDialogClicked(
                         this.activity, this.dialog, view
                );
        }
    }
}
