/*
 * Routes a DialogInterface button press on SanitaryNapkinReceiptActivity to one of two
 * login-redirect handlers, the timeout one for selector 0 and the receipt one otherwise,
 * forwarding the dialog and which value.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class SanitaryNapkinDialogListener implements android.content.DialogInterface.OnClickListener {
    public final SanitaryNapkinReceiptActivity activity;
    public final int selector;

    public SanitaryNapkinDialogListener(SanitaryNapkinReceiptActivity sanitaryNapkinReceiptActivity, int i) {
        this.selector = i;
        this.activity = sanitaryNapkinReceiptActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                SanitaryNapkinReceiptActivity.redirectToLoginOnTimeout(this.activity, dialogInterface, i);
                return;
            // Any non-zero selector takes this branch, and the which value is passed on without
            // being read here.
            default:
                SanitaryNapkinReceiptActivity.redirectToLoginFromReceipt(this.activity, dialogInterface, i);
                return;
        }
    }
}
