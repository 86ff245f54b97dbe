/*
 * Handles a button in a dialog shown by SanitaryNapkinCBActivity, passing the activity, that
 * dialog and the clicked view to a static handler. Mode 0 calls onDialogConfirmClick and any other
 * value calls onDialogCloseClick.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

// Dialog button listener for SanitaryNapkinCBActivity; dispatches on mode.
public final class SanitaryCBClickListener implements View.OnClickListener {

    public final int mode;
    public final SanitaryNapkinCBActivity activity;
    public final Dialog dialog;

    public SanitaryCBClickListener(SanitaryNapkinCBActivity activity, Dialog dialog, int mode) {
        this.mode = mode; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: SanitaryNapkinCBActivity.onDialogConfirmClick(activity, dialog, v); break;
            default: SanitaryNapkinCBActivity.onDialogCloseClick(activity, dialog, v); break;
        }
    }
}
