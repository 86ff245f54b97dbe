/*
 * Passes a view click, together with a dialog and a string label captured at construction, to one
 * of two static handlers on CleaningChemicalsAnganwadiActivity.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

public final class LabelledDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final CleaningChemicalsAnganwadiActivity activity;
    public final Dialog dialog;
    public final String label;

    public LabelledDialogClickListener(CleaningChemicalsAnganwadiActivity cleaningChemicalsAnganwadiActivity,
                                                      Dialog dialog, String str,int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = cleaningChemicalsAnganwadiActivity;
        this.dialog = dialog;
        this.label = str;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to forwardAcknowledgmentFlagDialogClick and every other value to
        // forwardDataResponseClick; both receive the same activity, dialog, label and view, so
        // only the index separates the two paths.
        switch (caseIndex) {
            case 0:
                CleaningChemicalsAnganwadiActivity.forwardAcknowledgmentFlagDialogClick(activity, dialog, label, view);
                break;
            default:
                CleaningChemicalsAnganwadiActivity.forwardDataResponseClick(activity, dialog, label, view);break;
        }

    }
}
