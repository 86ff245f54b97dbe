/*
 * Routes a DialogInterface button press on SanitaryNapkinReceiptActivity to
 * captureLocationOnConfirm for selector 0 or to openMemoryCardSettings for any other selector,
 * forwarding the dialog and the which value.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class SanitaryNapkinReceiptCancelListener implements android.content.DialogInterface.OnClickListener {
    public final SanitaryNapkinReceiptActivity activity;
    public final int selector;

    /**
     * The caller decides which dialog button this is attached to; only the selector chooses the
     * handler.
     */
    public SanitaryNapkinReceiptCancelListener(SanitaryNapkinReceiptActivity sanitaryNapkinReceiptActivity, int i) {
        this.selector = i;
        this.activity = sanitaryNapkinReceiptActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                SanitaryNapkinReceiptActivity.captureLocationOnConfirm(this.activity, dialogInterface, i);
                return;
            default:
                SanitaryNapkinReceiptActivity.openMemoryCardSettings(this.activity, dialogInterface, i);
                return;
        }
    }
}
