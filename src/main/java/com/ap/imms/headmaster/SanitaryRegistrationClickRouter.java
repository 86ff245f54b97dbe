/*
 * Dialog button clicks go to one of two static SanitaryWorkerRegistration handlers, with the
 * stored owner, the dialog and the button index passed through.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/** Routes DialogInterface.OnClickListener#onClick to a method chosen by selector, passing the captured owner. */
public final class SanitaryRegistrationClickRouter implements DialogInterface.OnClickListener {
    public final int selector;
    public final SanitaryWorkerRegistration owner;

    public SanitaryRegistrationClickRouter(SanitaryWorkerRegistration owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Selector 0 calls onSubmitLoginClick. Every other value calls onBankLoginClick, so an
        // unexpected selector is never ignored.
        switch (selector) {
            case 0:
                SanitaryWorkerRegistration.onSubmitLoginClick(owner, dialog, which);
                break;
            default:
                SanitaryWorkerRegistration.onBankLoginClick(owner, dialog, which);
                break;
        }
    }
}
