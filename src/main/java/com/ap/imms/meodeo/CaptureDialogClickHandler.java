/*
 * Holds an activity, a dialog and an action code, and forwards a View click to one of two static
 * CaptureActivity callbacks together with that dialog.
 */
package com.ap.imms.meodeo;

import android.app.Dialog;
import android.view.View;

// Dispatches a dialog button click to a CaptureActivity handler chosen by action.
public final class CaptureDialogClickHandler implements View.OnClickListener {
    public final int action;
    public final CaptureActivity activity;
    public final Dialog dialog;

    public CaptureDialogClickHandler(CaptureActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 calls onParseJson1ConfirmClick. Any other value, whatever it is, calls
        // onDeleteSuccessClick.
        switch (action) {
            case 0:  CaptureActivity.onParseJson1ConfirmClick(activity, dialog, v); return;
            default: CaptureActivity.onDeleteSuccessClick(activity, dialog, v); return;
        }
    }
}
