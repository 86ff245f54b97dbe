/*
 * Routes a DialogInterface button press on DryRationActivity to one of two session-login handlers,
 * forwarding the dialog and the which value it received.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class DryRationDialogActionListener implements android.content.DialogInterface.OnClickListener {
    public final DryRationActivity activity;
    public final int selector;

    public DryRationDialogActionListener(DryRationActivity dryRationActivity, int i) {
        this.selector = i;
        this.activity = dryRationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                DryRationActivity.onPhase3DataSessionLoginClick(this.activity, dialogInterface, i);
                return;
            // Selector 0 is the phase-3 data path; every other value takes this one.
            default:
                DryRationActivity.onPhaseSessionLoginClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
