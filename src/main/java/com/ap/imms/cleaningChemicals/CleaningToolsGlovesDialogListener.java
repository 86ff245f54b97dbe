/*
 * Routes a DialogInterface button press to one of two static login-redirect handlers on
 * CleaningToolsGlovesMEOActivity, passing the activity, the dialog and the which value of the
 * pressed button.
 */
package com.ap.imms.cleaningChemicals;

import android.content.DialogInterface;

public final class CleaningToolsGlovesDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CleaningToolsGlovesMEOActivity activity;

    public CleaningToolsGlovesDialogListener(CleaningToolsGlovesMEOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CleaningToolsGlovesMEOActivity.redirectToLoginFromAcknowledgmentFlag(activity, dialog, which);
                break;

            // Any mode except 0 uses redirectToLoginClick.
            default:
                CleaningToolsGlovesMEOActivity.redirectToLoginClick(activity, dialog, which);
                break;
        }
    }
}
