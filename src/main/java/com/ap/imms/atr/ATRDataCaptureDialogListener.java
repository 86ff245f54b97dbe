/*
 * Click listener tied to one dialog of ATRDataCaptureActivity. Its fixed caseIndex forwards the
 * click, with the activity and the dialog, to one of two static handlers of that activity.
 */
package com.ap.imms.atr;

import android.app.Dialog;
import android.view.View;

public final class ATRDataCaptureDialogListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;
    public final com.ap.imms.atr.ATRDataCaptureActivity activity;

    public ATRDataCaptureDialogListener(com.ap.imms.atr.ATRDataCaptureActivity activity, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View it) {
        // Index 0 calls dismissAndFinish. Any other index calls dismissAndOpenLogin. The same
        // dialog instance given at construction is handed to either handler.
        switch (this.caseIndex) {
            case 0:
                com.ap.imms.atr.ATRDataCaptureActivity.dismissAndFinish(this.activity, this.dialog, it);
                break;
            default:
                com.ap.imms.atr.ATRDataCaptureActivity.dismissAndOpenLogin(this.activity, this.dialog, it);
        }

    }
}
