/*
 * Handles a View click on a button inside a DryRationActivity dialog, handing the activity, that
 * Dialog and a label string captured at construction to one of two static alert handlers.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class DryRationButtonListener implements android.view.View.OnClickListener {
    public final DryRationActivity activity;
    public final Dialog dialog;
    public final String label;
    public final int selector;

    public DryRationButtonListener(DryRationActivity dryRationActivity, Dialog dialog, String label, int i) {
        this.selector = i;
        this.activity = dryRationActivity;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DryRationActivity.onPhase3DataAlertClick(this.activity, this.dialog, this.label, view);
                return;
            // Every selector other than 0 uses onPhaseAlertClick with the same three captured
            // values.
            default:
                DryRationActivity.onPhaseAlertClick(this.activity, this.dialog, this.label, view);
                return;
        }
    }
}
