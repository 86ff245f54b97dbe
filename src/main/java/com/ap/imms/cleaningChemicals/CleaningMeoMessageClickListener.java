/*
 * Handles a click on an error dialog's button for CleaningChemicalsMEOActivity. It stores the
 * dialog and a message string at construction and passes both, with the clicked view, to the
 * chosen handler. Type 0 calls onPhasesErrorClick and any other type calls
 * onAcknowledgmentFlagErrorClick, so the handler can act on the text the dialog showed.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

public final class CleaningMeoMessageClickListener implements View.OnClickListener {
    public final int type;
    public final CleaningChemicalsMEOActivity activity;
    public final Dialog dialog;
    public final String message;

    public CleaningMeoMessageClickListener(CleaningChemicalsMEOActivity activity, Dialog dialog, String string, int n) {
        this.type = n;
        this.activity = activity;
        this.dialog = dialog;
        this.message = string;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        CleaningChemicalsMEOActivity cleaningChemicalsMEOActivity = activity;
        String string = this.message;
        Dialog dialog = this.dialog;
        switch (n) {
            default: {
                CleaningChemicalsMEOActivity.onAcknowledgmentFlagErrorClick(cleaningChemicalsMEOActivity, dialog, string, view);
                return;
            }
            case 0:
                CleaningChemicalsMEOActivity.onPhasesErrorClick(cleaningChemicalsMEOActivity, dialog, string, view);
        }

    }
}
