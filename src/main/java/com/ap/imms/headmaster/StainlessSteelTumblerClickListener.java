/*
 * Handles a click on a view inside a Dialog shown by StainlessSteelTumblerActivity. It passes the
 * activity, the dialog captured at construction and the clicked view to one of three handlers on
 * that screen, picked by mode.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class StainlessSteelTumblerClickListener implements View.OnClickListener {
    public final int mode;
    public final StainlessSteelTumblerActivity activity;
    public final Dialog dialog;

    public StainlessSteelTumblerClickListener(StainlessSteelTumblerActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 confirms regeneration and mode 1 redirects to login from the acknowledgement
        // dialog. Any other value, for example 2, dismisses the phases dialog and finishes the
        // screen.
        switch (mode) {
            case 0:
                StainlessSteelTumblerActivity.onRegenerateConfirmClick(activity, dialog, v);
                break;
            case 1:
                StainlessSteelTumblerActivity.redirectToLoginFromAckDialogOnClick(activity, dialog, v);
                break;
            default:
                StainlessSteelTumblerActivity.dismissPhasesDialogAndFinishOnClick(activity, dialog, v);
                break;
        }
    }
}
