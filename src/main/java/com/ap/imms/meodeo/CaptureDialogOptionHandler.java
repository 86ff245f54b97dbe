/*
 * Lets a DialogInterface button reach one of two static CaptureActivity callbacks. The action code
 * picks the callback, and the dialog and button index are passed on unchanged.
 */
package com.ap.imms.meodeo;

import android.content.DialogInterface;

// Dispatches a DialogInterface button click to a CaptureActivity handler chosen by action.
public final class CaptureDialogOptionHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final CaptureActivity activity;

    public CaptureDialogOptionHandler(CaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 selects onLoginRedirect1Click. Every other code, not only 1, goes to
        // onRetryLocationClick.
        switch (action) {
            case 0:  CaptureActivity.onLoginRedirect1Click(activity, dialog, which); return;
            default: CaptureActivity.onRetryLocationClick(activity, dialog, which); return;
        }
    }
}
