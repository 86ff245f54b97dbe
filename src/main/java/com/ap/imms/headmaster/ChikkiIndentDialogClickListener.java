/*
 * Answers a button press on an alert dialog for the Chikki indent screen: type 0 runs the
 * location-capture retry handler, and every other type runs the dismiss-and-finish handler.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class ChikkiIndentDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ChikkiIndentActivity activity;

    public ChikkiIndentDialogClickListener(ChikkiIndentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        ChikkiIndentActivity activity = this.activity;
        switch (type) {
            case 0:
                ChikkiIndentActivity.retryLocationCapture(activity, dialog, which);
                return;
            default:
                ChikkiIndentActivity.dismissDialogAndFinish(activity, dialog, which);
                return;
        }
    }
}
