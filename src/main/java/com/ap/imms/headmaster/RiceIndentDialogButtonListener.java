/*
 * Answers an alert button press for MDMRiceIndentActivity by passing the activity, the dialog and
 * the pressed button index to a static handler. Mode 0 calls openLoginFromSessionDialog and any
 * other value calls openLoginAndFinish.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

// Alert button listener for MDMRiceIndentActivity; dispatches on mode.
public final class RiceIndentDialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MDMRiceIndentActivity activity;

    public RiceIndentDialogButtonListener(MDMRiceIndentActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: MDMRiceIndentActivity.openLoginFromSessionDialog(activity, dialog, which); break;
            default: MDMRiceIndentActivity.openLoginAndFinish(activity, dialog, which); break;
        }
    }
}
