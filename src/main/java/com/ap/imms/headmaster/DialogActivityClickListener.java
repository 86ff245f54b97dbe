/*
 * Handles a button in a dialog shown by MDMRagiJaggeryIndentActivity, passing the activity, that
 * dialog and the clicked view to a static handler. Mode 0 calls dismissAndFinishAfterSubmit and
 * any other value calls dismissAndResubmit.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

// Dialog button listener for MDMRagiJaggeryIndentActivity; dispatches on mode.
public final class DialogActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final MDMRagiJaggeryIndentActivity activity;
    public final Dialog dialog;

    public DialogActivityClickListener(MDMRagiJaggeryIndentActivity activity, Dialog dialog, int mode) {
        this.mode = mode; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: MDMRagiJaggeryIndentActivity.dismissAndFinishAfterSubmit(activity, dialog, v); break;
            default: MDMRagiJaggeryIndentActivity.dismissAndResubmit(activity, dialog, v); break;
        }
    }
}
