/*
 * Handles clicks on a custom dialog shown by SanitaryWorkerRegistration. It captures the dialog
 * and a message when created, so the static confirm or cancel handler can act on that same dialog
 * and text once a view inside it is tapped.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class SanitaryRegistrationClickListener implements View.OnClickListener {
    /**
     * 0 selects the confirm handler; any other value selects cancel.
     */
    public final int kind;
    public final String message;
    public final SanitaryWorkerRegistration registration;
    /**
     * Held so that the handler receives the exact dialog whose button was tapped.
     */
    public final Dialog dialog;

    public SanitaryRegistrationClickListener(SanitaryWorkerRegistration sanitaryWorkerRegistration, Dialog dialog, String str, int i) {
        this.kind = i;
        this.registration = sanitaryWorkerRegistration;
        this.dialog = dialog;
        this.message = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SanitaryWorkerRegistration.onDialogConfirmClick(this.registration, this.dialog, this.message, view);
                return;
            default:
                SanitaryWorkerRegistration.onDialogCancelClick(this.registration, this.dialog, this.message, view);
                return;
        }
    }
}
