/*
 * Sends a view click to one of two static IncineratorActivity handlers, chosen by the action given
 * at construction, with the clicked view passed through.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class IncineratorClickListener implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final IncineratorActivity activity;

    public IncineratorClickListener(IncineratorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        IncineratorActivity activity = this.activity;
        switch (i) {
            case 0:
                IncineratorActivity.logout(activity, view);
                break;
            // Any action other than 0 calls onSubmitClicked, so logout needs its own instance
            // built with 0.
            default:
                IncineratorActivity.onSubmitClicked(activity, view);
                break;
        }
    }
}
