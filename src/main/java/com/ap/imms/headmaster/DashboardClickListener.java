/*
 * Routes a click on an HMDashboardActivity item to the static handler chosen by mode, passing the
 * activity and the clicked view. Mode 0 calls logout and modes 1 through 5 each open their own
 * screen. Any other value, such as 6 or -1, falls to openStudentsImageCapture, so an unknown mode
 * still opens a screen instead of being ignored.
 */
package com.ap.imms.headmaster;

import android.view.View;

// Click listener for HMDashboardActivity items; dispatches on mode.
public final class DashboardClickListener implements View.OnClickListener {

    public final int mode;
    public final HMDashboardActivity activity;

    public DashboardClickListener(HMDashboardActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: HMDashboardActivity.logout(activity, v); break;
            case 1: HMDashboardActivity.openVoEwa(activity, v); break;
            case 2: HMDashboardActivity.openSanitaryWorkerPayment(activity, v); break;
            case 3: HMDashboardActivity.openIncinerator(activity, v); break;
            case 4: HMDashboardActivity.openDalDistribution(activity, v); break;
            case 5: HMDashboardActivity.openDietSchools(activity, v); break;
            default: HMDashboardActivity.openStudentsImageCapture(activity, v); break;
        }
    }
}
