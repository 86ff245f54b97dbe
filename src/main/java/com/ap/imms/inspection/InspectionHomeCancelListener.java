/*
 * Dialog-button callback that hands the owning InspectionHomeActivity, the dialog and the pressed
 * button to one of two static handlers chosen by kind.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class InspectionHomeCancelListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final InspectionHomeActivity activity;

    public InspectionHomeCancelListener(InspectionHomeActivity activity, int inspectionHomeDialogKind1) {
        this.kind = inspectionHomeDialogKind1;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 runs the upload-and-exit handler; any other value, not only 1, runs the
        // service-login handler.
        switch (this.kind) {
            case 0:
               InspectionHomeActivity.onUploadAndExitClicked(
                        this.activity, dialogInterface, which
                );
                break;
            default:
               InspectionHomeActivity.onServiceLoginClicked(
                         this.activity, dialogInterface, which
                );
        }
    }
}
