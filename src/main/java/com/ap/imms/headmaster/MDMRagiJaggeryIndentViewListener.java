/*
 * Handles a click on a view inside a Dialog shown by MDMRagiJaggeryIndentActivity. It passes the
 * activity, the captured dialog and the clicked view to a follow-up handler.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class MDMRagiJaggeryIndentViewListener implements View.OnClickListener {
    public final int mode;
    public final MDMRagiJaggeryIndentActivity activity;
    public final Dialog dialog;

    public MDMRagiJaggeryIndentViewListener(MDMRagiJaggeryIndentActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens the dashboard after a submit. Every other value, for example 1, dismisses
        // the dialog and closes the screen after a parse.
        switch (mode) {
            case 0:
                MDMRagiJaggeryIndentActivity.openDashboardAfterSubmit(activity, dialog, v);
                break;
            default:
                MDMRagiJaggeryIndentActivity.dismissAndCloseAfterParse(activity, dialog, v);
                break;
        }
    }
}
