/*
 * Links a View click inside a Dialog to one of two static CaptureActivity callbacks. The activity,
 * the dialog and the action code are captured once at construction.
 */
package com.ap.imms.meodeo;

import android.app.Dialog;
import android.view.View;

// Dispatches a dialog button click to a CaptureActivity handler chosen by action.
public final class CaptureDialogViewHandler implements View.OnClickListener {
    public final int action;
    public final CaptureActivity activity;
    public final Dialog dialog;

    public CaptureDialogViewHandler(CaptureActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 calls onLoginRedirectDialogClick. Any other value calls
        // onHitServiceConfirmClick with the same dialog and view.
        switch (action) {
            case 0:  CaptureActivity.onLoginRedirectDialogClick(activity, dialog, v); return;
            default: CaptureActivity.onHitServiceConfirmClick(activity, dialog, v); return;
        }
    }
}
