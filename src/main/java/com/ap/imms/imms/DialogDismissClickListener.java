package com.ap.imms.imms;

import android.content.DialogInterface;

/**
 * Forwards a dialog button press, with no owner object, to a static handler. Kind 1 goes to
 * ChangePassword and any other value to SplashScreen; both receive the dialog and the button
 * index.
 */
public final class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener {

    public final int kind;

    public DialogDismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 1: ChangePassword.onHitServiceDialogOk(dialogInterface, which); break;
            default: SplashScreen.dismissDialog(dialogInterface, which); break;
        }
    }
}
