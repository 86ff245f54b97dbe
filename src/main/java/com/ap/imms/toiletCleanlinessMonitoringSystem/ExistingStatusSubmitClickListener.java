/*
 * Hands a click to ExistingToiletStatusActivity's static onSubmitClick or onSubmitCancelClick,
 * chosen by the mode fixed when the listener was built.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ExistingStatusSubmitClickListener implements View.OnClickListener{
    public final int mode;
    public final ExistingToiletStatusActivity activity;

    public ExistingStatusSubmitClickListener(ExistingToiletStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Mode 0 alone submits through onSubmitClick. Any other value, such as 1, goes to
        // onSubmitCancelClick.
        switch (mode) {
            case 0:
                ExistingToiletStatusActivity.onSubmitClick(activity, arg0);
                break;
            default:
                ExistingToiletStatusActivity.onSubmitCancelClick(activity, arg0);
                break;
        }
    }
}
