/*
 * Handles a click on a view inside a Dialog shown by MDMRagiJaggeryIndentActivity. It passes the
 * activity, the captured dialog and the view to one of two error-path handlers.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class MDMRagiJaggeryIndentClickListener implements View.OnClickListener {
    public final int mode;
    public final MDMRagiJaggeryIndentActivity activity;
    public final Dialog dialog;

    public MDMRagiJaggeryIndentClickListener(MDMRagiJaggeryIndentActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens login after a parse error. Every other value, for example 1, opens the
        // dashboard after a submit error.
        switch (mode) {
            default:
                MDMRagiJaggeryIndentActivity.openDashboardAfterSubmitError(activity, dialog, v);
                break;
            case 0:
                MDMRagiJaggeryIndentActivity.openLoginAfterParseError(activity, dialog, v);
                break;
        }
    }
}
