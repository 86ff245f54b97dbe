/*
 * Turns a View click inside a Dialog into a call to one of three static CaptureActivity callbacks.
 * The activity, the dialog and the action code are stored when the handler is built.
 */
package com.ap.imms.meodeo;

import android.app.Dialog;
import android.view.View;

// Dispatches a dialog button click to a CaptureActivity handler chosen by action.
public final class CaptureDialogChoiceClickHandler implements View.OnClickListener {
    public final int action;
    public final CaptureActivity activity;
    public final Dialog dialog;

    public CaptureDialogChoiceClickHandler(CaptureActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 and 1 have their own cases. Any other action, including negative values, reaches
        // onSaveConfirmClick. The stored dialog is passed along with the clicked view.
        switch (action) {
            case 0:  CaptureActivity.onParseJson1RedirectClick(activity, dialog, v); return;
            case 1:  CaptureActivity.onDeleteConfirmClick(activity, dialog, v); return;
            default: CaptureActivity.onSaveConfirmClick(activity, dialog, v); return;
        }
    }
}
