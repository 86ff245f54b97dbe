/*
 * Sends DialogInterface button clicks back into static CaptureActivity callbacks, so one listener
 * class can serve two dialogs. The activity and an action code are fixed at construction and read
 * on each click.
 */
package com.ap.imms.meodeo;

import android.content.DialogInterface;

// Dispatches a DialogInterface button click to a CaptureActivity handler chosen by action.
public final class CaptureDialogButtonHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final CaptureActivity activity;

    public CaptureDialogButtonHandler(CaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 goes to onLoginRedirectClick. Every other value, not only 1, falls through to
        // onCaptureLocationClick.
        switch (action) {
            case 0:  CaptureActivity.onLoginRedirectClick(activity, dialog, which); return;
            default: CaptureActivity.onCaptureLocationClick(activity, dialog, which); return;
        }
    }
}
