/*
 * Routes a dialog button press to one of two CooksTrainingDetails handlers, chosen by the kind
 * fixed at construction, and passes the dialog and button index through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class CooksTrainingDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final CooksTrainingDetails details;

    public CooksTrainingDialogClickListener(CooksTrainingDetails details, int kind) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                details.onSessionTimeoutDataAction(dialog, which);
                break;
            // Any kind other than 0, including negatives, runs the capture-confirmed handler.
            default:
                details.onCaptureConfirmedAction(dialog, which);
                break;
        }
    }
}
