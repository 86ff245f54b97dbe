package com.ap.imms.imms;

import android.content.DialogInterface;

/**
 * This listener keeps no state beyond kind, so one class serves dismiss buttons on several
 * screens. Kind 5 and every unlisted value go to SplashScreen.dismissDialog.
 */
public final class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener {

    public final int kind;

    public DialogDismissClickListener(int i) {
        kind = i;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i2) {
        switch (kind) {
            case 1: ChangePassword.onHitServiceDialogOk(dialogInterface, i2); break;
            default: SplashScreen.dismissDialog(dialogInterface, i2); break;
        }
    }
}
