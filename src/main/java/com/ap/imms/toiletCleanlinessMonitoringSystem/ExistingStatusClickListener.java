/*
 * Dispatches a click to one of ExistingToiletStatusActivity's three static status handlers,
 * selected by the mode fixed at construction and given the stored activity and the view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ExistingStatusClickListener implements View.OnClickListener{
    public final int mode;
    public final ExistingToiletStatusActivity activity;

    public ExistingStatusClickListener(ExistingToiletStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Mode 0 runs onStatusClick and mode 1 runs onStatusTypeClick. Any other mode, such as 2,
        // goes to onStatusDetailClick.
        switch (mode) {
            case 0:
                ExistingToiletStatusActivity.onStatusClick(activity, arg0);
                break;
            case 1:
                ExistingToiletStatusActivity.onStatusTypeClick(activity, arg0);
                break;
            default:
                ExistingToiletStatusActivity.onStatusDetailClick(activity, arg0);
                break;
        }
    }
}
