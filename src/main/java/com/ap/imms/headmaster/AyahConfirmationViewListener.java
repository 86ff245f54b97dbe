/*
 * Handles a click on a view inside a Dialog shown by the Ayah confirmation screen. It passes the
 * activity, the dialog captured at construction and the view to a dismiss-and-finish handler.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class AyahConfirmationViewListener implements View.OnClickListener {
    public final int mode;
    public final AyahConfirmationActivity activity;
    public final Dialog dialog;

    public AyahConfirmationViewListener(AyahConfirmationActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 finishes the watchman-submit flow. Every other value, for example 2, finishes the
        // Ayah-details flow.
        switch (mode) {
            case 0:
                AyahConfirmationActivity.dismissAndFinishWatchManSubmit(activity, dialog, v);
                break;
            default:
                AyahConfirmationActivity.dismissAndFinishAyahDetails(activity, dialog, v);
                break;
        }
    }
}
