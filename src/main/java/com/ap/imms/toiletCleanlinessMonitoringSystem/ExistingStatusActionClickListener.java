/*
 * Passes a click to one of three static action handlers on ExistingToiletStatusActivity, chosen by
 * the mode stored at construction, together with the activity and the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ExistingStatusActionClickListener implements View.OnClickListener{
    public final int mode;
    public final ExistingToiletStatusActivity activity;

    public ExistingStatusActionClickListener(ExistingToiletStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Mode 0 calls onActionClick and mode 1 calls onActionCancelClick. Every other value, for
        // example 2, falls to onActionSaveClick.
        switch (mode) {
            case 0:
                ExistingToiletStatusActivity.onActionClick(activity, arg0);
                break;
            case 1:
                ExistingToiletStatusActivity.onActionCancelClick(activity, arg0);
                break;
            default:
                ExistingToiletStatusActivity.onActionSaveClick(activity, arg0);
                break;
        }
    }
}
