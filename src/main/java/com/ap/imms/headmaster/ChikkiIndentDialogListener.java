/*
 * Dispatches a DialogInterface button press on ChikkiIndentActivity to openMemoryCardSettings for
 * selector 0 or to redirectToLoginFromSubmit otherwise, forwarding the dialog and button id
 * unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class ChikkiIndentDialogListener implements android.content.DialogInterface.OnClickListener {
    public final ChikkiIndentActivity activity;
    public final int selector;

    /**
     * The activity reference is kept for as long as the listener lives and is passed to either
     * static handler as its first argument.
     */
    public ChikkiIndentDialogListener(ChikkiIndentActivity chikkiIndentActivity, int i) {
        this.selector = i;
        this.activity = chikkiIndentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                ChikkiIndentActivity.openMemoryCardSettings(this.activity, dialogInterface, i);
                return;
            default:
                ChikkiIndentActivity.redirectToLoginFromSubmit(this.activity, dialogInterface, i);
                return;
        }
    }
}
