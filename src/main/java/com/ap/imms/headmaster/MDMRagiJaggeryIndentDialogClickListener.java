/*
 * Handles a click on a view inside a Dialog shown by MDMRagiJaggeryIndentActivity. It passes the
 * activity, the captured dialog and the view on so the screen can leave the dialog.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class MDMRagiJaggeryIndentDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MDMRagiJaggeryIndentActivity activity;
    public final Dialog dialog;

    public MDMRagiJaggeryIndentDialogClickListener(MDMRagiJaggeryIndentActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 dismisses and finishes after a parse. Any other value, for example 1, opens login
        // after a submit.
        switch (mode) {
            default:
                MDMRagiJaggeryIndentActivity.openLoginAfterSubmit(activity, dialog, v);
                break;
            case 0:
                MDMRagiJaggeryIndentActivity.dismissAndFinishAfterParse(activity, dialog, v);
                break;
        }
    }
}
