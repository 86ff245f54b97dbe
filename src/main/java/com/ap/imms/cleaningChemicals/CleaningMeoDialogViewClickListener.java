/*
 * Handles a click on a custom dialog's button for CleaningChemicalsMEOActivity. It keeps the
 * dialog given at construction so the handler can act on it. Type 0 calls handlePhasesDismiss and
 * any other type calls onAcknowledgmentConfirm; both receive the stored dialog and the clicked
 * view.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

public final class CleaningMeoDialogViewClickListener implements View.OnClickListener {
    public final int type;
    public final CleaningChemicalsMEOActivity activity;
    public final Dialog dialog;

    public CleaningMeoDialogViewClickListener(CleaningChemicalsMEOActivity activity, Dialog dialog, int n) {
        this.type = n;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        Dialog dialog = this.dialog;
        CleaningChemicalsMEOActivity cleaningChemicalsMEOActivity = activity;
        switch (n) {
            default: {
                CleaningChemicalsMEOActivity.onAcknowledgmentConfirm(cleaningChemicalsMEOActivity, dialog, view);
                return;
            }
            case 0:
                CleaningChemicalsMEOActivity.handlePhasesDismiss(cleaningChemicalsMEOActivity, dialog, view);
        }

    }
}
