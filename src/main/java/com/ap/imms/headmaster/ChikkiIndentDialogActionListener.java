/*
 * Dispatches a dialog button press on ChikkiIndentActivity to one of two static handlers, passing
 * the dialog and the pressed button's which value through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class ChikkiIndentDialogActionListener implements android.content.DialogInterface.OnClickListener {
    public final ChikkiIndentActivity activity;
    public final int selector;

    public ChikkiIndentDialogActionListener(ChikkiIndentActivity chikkiIndentActivity, int i) {
        this.selector = i;
        this.activity = chikkiIndentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                ChikkiIndentActivity.captureLocationAndOpenCamera(this.activity, dialogInterface, i);
                return;
            // Any selector other than 0, not only 1, takes this login-redirect path.
            default:
                ChikkiIndentActivity.redirectToLoginFromHit(this.activity, dialogInterface, i);
                return;
        }
    }
}
