/*
 * Forwards a dialog view click to one of two static handlers on CleaningToolsMEOActivity, passing
 * the activity, the dialog, the stored text and the clicked view. All fields are final, so each
 * listener stays on one route.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener for CleaningToolsMEOActivity; the mode selects
 * which handler receives the dialog and its text.
 */
public final class CleaningToolsClickListener implements View.OnClickListener {
    public final int mode;
    public final CleaningToolsMEOActivity activity;
    public final Dialog dialog;
    public final String text;

    public CleaningToolsClickListener(CleaningToolsMEOActivity activity, Dialog dialog, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CleaningToolsMEOActivity.dismissCodeDialog(activity, dialog, text, v);
                break;

            // Any mode but 0, not only 1, goes to the view-submission handler.
            default:
                CleaningToolsMEOActivity.onViewSubmissionClick(activity, dialog, text, v);
                break;
        }
    }
}
