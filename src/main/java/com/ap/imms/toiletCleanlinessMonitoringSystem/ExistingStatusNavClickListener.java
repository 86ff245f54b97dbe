/*
 * Sends a click to ExistingToiletStatusActivity's static onNavClick or onNavBackClick, depending
 * on the mode stored at construction.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ExistingStatusNavClickListener implements View.OnClickListener{
    public final int mode;
    public final ExistingToiletStatusActivity activity;

    public ExistingStatusNavClickListener(ExistingToiletStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Only mode 0 reaches onNavClick. Every other value, whether 1, 5 or negative, calls
        // onNavBackClick.
        switch (mode) {
            case 0:
                ExistingToiletStatusActivity.onNavClick(activity, arg0);
                break;
            default:
                ExistingToiletStatusActivity.onNavBackClick(activity, arg0);
                break;
        }
    }
}
