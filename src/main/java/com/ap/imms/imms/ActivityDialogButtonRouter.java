/*
 * Relays an alert-dialog button press to a static TMFTrainingActivity handler, passing the dialog
 * and button id through unchanged. Kind 0 opens login from a prompt, and any other kind starts
 * location capture.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class ActivityDialogButtonRouter implements DialogInterface.OnClickListener {
    public final int kind;
    public final TMFTrainingActivity activity;

    public ActivityDialogButtonRouter(TMFTrainingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        TMFTrainingActivity activity = this.activity;
        switch (kind) {
            case 0:
                TMFTrainingActivity.openLoginFromPrompt(activity, dialog, which);
                return;
            default:
                TMFTrainingActivity.startLocationCapture(activity, dialog, which);
        }
    }
}
