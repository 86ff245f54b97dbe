/*
 * One click listener class for two ATRHMActivity buttons; caseIndex picks which static handler of
 * the activity gets the click.
 */
package com.ap.imms.atr;

import android.view.View;

public final class ATRHMClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final ATRHMActivity activity;

    public ATRHMClickListener(ATRHMActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Index 0 logs out. Any other index calls submitAlertComments with the activity and the
        // clicked view.
        switch (this.caseIndex) {
            case 0:
                ATRHMActivity.logout(this.activity, it);
                break;
            default:
                ATRHMActivity.submitAlertComments(this.activity, it);
        }

    }
}
