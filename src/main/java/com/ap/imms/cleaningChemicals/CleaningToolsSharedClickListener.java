package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener shared by the gloves and tools screens; the mode
 * selects which handler receives the target and the dialog.
 */
public final class CleaningToolsSharedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public CleaningToolsSharedClickListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 expects a CleaningToolsGlovesMEOActivity$9 target. Every other mode casts to
        // CleaningToolsMEOActivity, so a mismatched mode and target throws ClassCastException.
        switch (mode) {
            case 0:
                CleaningToolsGlovesMEOActivity$9.onDialogOkClick((CleaningToolsGlovesMEOActivity$9) target, dialog, v);
                break;

            default:
                CleaningToolsMEOActivity.dismissAndRecreate((CleaningToolsMEOActivity) target, dialog, v);
                break;
        }
    }
}
