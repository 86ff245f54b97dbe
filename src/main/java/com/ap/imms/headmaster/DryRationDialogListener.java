/*
 * Routes a DialogInterface button press on DryRationActivity to the phase-3 submit session-login
 * handler for selector 0 or to the commodity one for any other selector.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class DryRationDialogListener implements android.content.DialogInterface.OnClickListener {
    public final DryRationActivity activity;
    public final int selector;

    /**
     * Kept apart from DryRationDialogActionListener, whose selector 0 and default cases call
     * different handlers on the same activity.
     */
    public DryRationDialogListener(DryRationActivity dryRationActivity, int i) {
        this.selector = i;
        this.activity = dryRationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                DryRationActivity.onPhase3SubmitSessionLoginClick(this.activity, dialogInterface, i);
                return;
            default:
                DryRationActivity.onCommoditySessionLoginClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
