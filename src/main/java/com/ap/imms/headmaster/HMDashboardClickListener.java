/*
 * Maps a View click on HMDashboardActivity to one of seven open handlers by selector: 0 to 5 each
 * have a case and the rest fall to openJointAccount. Several dashboard listener classes follow
 * this pattern, so the same selector number means a different handler in each class.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class HMDashboardClickListener implements android.view.View.OnClickListener {
    public final HMDashboardActivity activity;
    public final int selector;

    public HMDashboardClickListener(HMDashboardActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HMDashboardActivity.openDalReceipt(this.activity, view);
                return;
            case 1:
                HMDashboardActivity.openCchAttendanceConfirmation(this.activity, view);
                return;
            case 2:
                HMDashboardActivity.openAttendanceCapture(this.activity, view);
                return;
            case 3:
                HMDashboardActivity.openSanitaryWorkerDetails(this.activity, view);
                return;
            case 4:
                HMDashboardActivity.openKitchenGardenCommittee(this.activity, view);
                return;
            case 5:
                HMDashboardActivity.openChikkiCB(this.activity, view);
                return;
            // For example selector 6, or 9, calls openJointAccount, since nothing above 5 has its
            // own case.
            default:
                HMDashboardActivity.openJointAccount(this.activity, view);
                return;
        }
    }
}
