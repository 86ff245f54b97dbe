/*
 * Sends a dialog view click to one of four static handlers on the cleaning screens, chosen by the
 * mode fixed at construction. The target is kept as Object and is cast only when a click arrives,
 * so its type must match the mode.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener shared by several cleaning screens; the mode selects
 * which handler receives the target, the dialog and the clicked view.
 */
public final class CleaningChemicalsDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public CleaningChemicalsDialogClickListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CleaningChemicalsMEOActivity$9.onDialogOkClick((CleaningChemicalsMEOActivity$9) target, dialog, v);
                break;

            case 1:
                CleaningToolsMEOActivity$9.redirectToLoginClick((CleaningToolsMEOActivity$9) target, dialog, v);
                break;

            case 2:
                CleaningToolsGlovesMEOActivity.closePhasesDialog((CleaningToolsGlovesMEOActivity) target, dialog, v);
                break;

            // Every mode other than 0, 1 and 2 lands here, so the target must then be a
            // CleaningToolsMEOActivity or the cast throws ClassCastException.
            default:
                CleaningToolsMEOActivity.dismissAndFinish((CleaningToolsMEOActivity) target, dialog, v);
                break;
        }
    }
}
