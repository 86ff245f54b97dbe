/*
 * Answers an alert button press for DalReceiptActivity by passing the activity, the dialog and the
 * button index to a static handler. Mode 0 calls openMemoryCardSettings, mode 1 calls
 * redirectToLoginAfterSubmit, and any other value calls onRetryLocation.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

// Alert button listener for DalReceiptActivity; dispatches on mode.
public final class ReceiptDialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final DalReceiptActivity activity;

    public ReceiptDialogButtonListener(DalReceiptActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: DalReceiptActivity.openMemoryCardSettings(activity, dialog, which); break;
            case 1: DalReceiptActivity.redirectToLoginAfterSubmit(activity, dialog, which); break;
            default: DalReceiptActivity.onRetryLocation(activity, dialog, which); break;
        }
    }
}
