/*
 * Forwards a click to one of three static dismiss handlers, picked by the mode given at
 * construction. Each handler receives the stored dialog and the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.app.Dialog;
import android.view.View;

public final class AlertDismissClickListener implements View.OnClickListener{
    public final int mode;
    public final Dialog dialog;

    public AlertDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0) {
        // Modes 0 and 1 have their own handlers. Every other value reaches
        // ToiletMonitoringTypesActivity.dismissUrinalAlert, which dismisses the dialog.
        switch (mode) {
            case 0:
                TCMSBlocksEntryActivity.dismissDialog(dialog, arg0);
                break;
            case 1:
                ToiletMonitoringPhotosHomeActivity.dismissDialogClick(dialog, arg0);
                break;
            default:
                ToiletMonitoringTypesActivity.dismissUrinalAlert(dialog, arg0);
                break;
        }
    }
}
