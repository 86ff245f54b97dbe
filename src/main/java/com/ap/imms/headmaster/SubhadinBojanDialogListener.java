/*
 * Answers an alert button press for SubhadinBojanDetails by passing it, the dialog and the pressed
 * button index to a static handler. Mode 0 calls redirectToLoginOnSubmitTimeout and any other
 * value calls retryLocationCapture.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

// Alert button listener for SubhadinBojanDetails; dispatches on mode.
public final class SubhadinBojanDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SubhadinBojanDetails details;

    public SubhadinBojanDialogListener(SubhadinBojanDetails details, int mode) {
        this.mode = mode; this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: SubhadinBojanDetails.redirectToLoginOnSubmitTimeout(details, dialog, which); break;
            default: SubhadinBojanDetails.retryLocationCapture(details, dialog, which); break;
        }
    }
}
