/*
 * Handles a click on a view inside a Dialog shown by the Ayah confirmation screen. It hands the
 * activity, the dialog captured at construction and the clicked view to one of two
 * dismiss-and-finish handlers.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class AyahConfirmationDialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final AyahConfirmationActivity activity;
    public final Dialog dialog;

    public AyahConfirmationDialogButtonListener(AyahConfirmationActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes to the submit handler. Any other value, for example 1 or 3, goes to the
        // watchmen-names handler.
        switch (mode) {
            default:
                AyahConfirmationActivity.dismissAndFinishWatchMenNames(activity, dialog, v);
                break;
            case 0:
                AyahConfirmationActivity.dismissAndFinishSubmit(activity, dialog, v);
                break;
        }
    }
}
