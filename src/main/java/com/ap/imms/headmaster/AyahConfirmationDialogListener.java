/*
 * Handles a dialog button press on the Ayah confirmation screen by passing the dialog and the
 * pressed-button index to one of two login-redirect handlers on that screen.
 */
package com.ap.imms.headmaster;

public final class AyahConfirmationDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final AyahConfirmationActivity activity;

    public AyahConfirmationDialogListener(AyahConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Mode 0 redirects from the submit path. Any other value, for example 1, redirects from
        // the watchmen-names path.
        switch (mode) {
            default:
                AyahConfirmationActivity.redirectToLoginFromWatchMenNames(activity, dialog, which);
                break;
            case 0:
                AyahConfirmationActivity.redirectToLoginFromSubmit(activity, dialog, which);
                break;
        }
    }
}
