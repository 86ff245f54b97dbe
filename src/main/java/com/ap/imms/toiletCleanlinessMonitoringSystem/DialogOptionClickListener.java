/*
 * Dialog-button listener that keeps no activity reference: its index alone chooses a static
 * handler, which receives only the dialog and the button identifier.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogOptionClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 calls onDialogButtonClick; every other index calls onDismissClick.
        switch (index) {
            case 0:
                ToiletMonitoringCaptureActivity$1.onDialogButtonClick(dialogInterface, i);
                break;
            default:
                ToiletMonitoringCaptureActivity.onDismissClick(dialogInterface, i);
        }
    }
}
