/*
 * Forwards a dialog button click to one of two static CaptureActivity handlers, picked by the
 * route code fixed at construction. The dialog and the pressed button's index are passed through
 * unchanged.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

import com.ap.imms.meodeo.CaptureActivity;

public final class CaptureDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;

    public CaptureDialogRouter(int routeCode) {
        this.routeCode = routeCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 1 reaches the camera-space handler. Any code not listed in the switch falls to the
        // default result-dialog handler.
        switch (this.routeCode) {
            default: {
                CaptureActivity.dismissResultDialogInterface(dialogInterface, i);
                return;
            }
            case 1: {
                CaptureActivity.dismissCameraSpaceDialog(dialogInterface, i);
                return;
            }
            case 0: 
        }
    }
}
