/*
 * Handles a dialog button press on the Ayah confirmation screen by passing the dialog and the
 * pressed-button index to a login-redirect handler on that screen.
 */
package com.ap.imms.headmaster;

public final class AyahConfirmationAltDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final AyahConfirmationActivity activity;

    public AyahConfirmationAltDialogListener(AyahConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Mode 0 takes the watchman-submit path. Every other value, for example 1, takes the
        // Ayah-details path.
        switch (mode) {
            case 0:
                AyahConfirmationActivity.redirectToLoginFromWatchManSubmit(activity, dialog, which);
                break;
            default:
                AyahConfirmationActivity.redirectToLoginFromAyahDetails(activity, dialog, which);
                break;
        }
    }
}
