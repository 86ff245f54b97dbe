/*
 * Handles a button in a dialog shown by SanitaryNapkinCBActivity: mode 0 calls
 * dismissAndFinishMonthYearError and any other value calls dismissAndCloseSession. Three listener
 * classes of this shape serve the activity, each with its own handler pair, so a mode means
 * something only together with its class.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

// Dialog button listener for SanitaryNapkinCBActivity; dispatches on mode.
public final class SanitaryCBDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final SanitaryNapkinCBActivity activity;
    public final Dialog dialog;

    public SanitaryCBDialogClickListener(SanitaryNapkinCBActivity activity, Dialog dialog, int mode) {
        this.mode = mode; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: SanitaryNapkinCBActivity.dismissAndFinishMonthYearError(activity, dialog, v); break;
            default: SanitaryNapkinCBActivity.dismissAndCloseSession(activity, dialog, v); break;
        }
    }
}
