/*
 * Forwards a dialog button press to one of two static EggIndentNewActivity handlers, chosen by the
 * action fixed at construction; the dialog and button index pass through unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentDialogButtonListener implements DialogInterface.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final EggIndentNewActivity activity;

    public EggIndentDialogButtonListener(EggIndentNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        EggIndentNewActivity activity = this.activity;
        switch (i) {
            case 0:
                EggIndentNewActivity.onGallery1to10Click(activity, dialog, which);
                break;
            // Every action except 0, for example 1 or -1, runs onPhaseOneSkipClick, so no value is
            // left unhandled.
            default:
                EggIndentNewActivity.onPhaseOneSkipClick(activity, dialog, which);
                break;
        }
    }
}
