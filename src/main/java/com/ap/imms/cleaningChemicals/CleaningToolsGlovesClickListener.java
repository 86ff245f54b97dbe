/*
 * Forwards a dialog view click to one of three static handlers on CleaningToolsGlovesMEOActivity.
 * Each handler receives the activity, the dialog, the stored text and the clicked view, and the
 * mode and all arguments are fixed at construction.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener for CleaningToolsGlovesMEOActivity; the mode selects
 * which handler receives the dialog and its text.
 */
public final class CleaningToolsGlovesClickListener implements View.OnClickListener {
    public final int mode;
    public final CleaningToolsGlovesMEOActivity activity;
    public final Dialog dialog;
    public final String text;

    public CleaningToolsGlovesClickListener(CleaningToolsGlovesMEOActivity activity, Dialog dialog, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CleaningToolsGlovesMEOActivity.dismissCodeDialog(activity, dialog, text, v);
                break;

            case 1:
                CleaningToolsGlovesMEOActivity.onViewSubmissionClick(activity, dialog, text, v);
                break;

            // Any mode other than 0 and 1 falls through to dismissAndRecreate, so an unexpected
            // mode still runs that handler rather than doing nothing.
            default:
                CleaningToolsGlovesMEOActivity.dismissAndRecreate(activity, dialog, text, v);
                break;
        }
    }
}
