/*
 * Adapts a standard dialog button press to SanitaryWorkerRegistration's static positive and
 * negative handlers, carrying the registration screen and the kind chosen at construction.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class SanitaryWorkerDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SanitaryWorkerRegistration registration;

    public SanitaryWorkerDialogClickListener(SanitaryWorkerRegistration sanitaryWorkerRegistration, int i) {
        this.kind = i;
        this.registration = sanitaryWorkerRegistration;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is passed through but does not pick the branch. Kind alone does, with
        // 0 going positive and any other value negative.
        switch (this.kind) {
            case 0:
                SanitaryWorkerRegistration.onPositiveClick(this.registration, dialogInterface, i);
                return;
            default:
                SanitaryWorkerRegistration.onNegativeClick(this.registration, dialogInterface, i);
                return;
        }
    }
}
