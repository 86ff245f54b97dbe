/*
 * Maps a View click on HMDashboardActivity to one of seven open handlers, from openEggCB for
 * selector 0 to openRiceIndent for selector 6 and above. The selector is final, so each instance
 * always calls the same handler.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class HMDashboardNavListener implements android.view.View.OnClickListener {
    public final HMDashboardActivity activity;
    public final int selector;

    /**
     * The activity becomes the first argument of whichever static handler the selector picks.
     */
    public HMDashboardNavListener(HMDashboardActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HMDashboardActivity.openEggCB(this.activity, view);
                return;
            case 1:
                HMDashboardActivity.openDryRation(this.activity, view);
                return;
            case 2:
                HMDashboardActivity.openToiletMaintenance(this.activity, view);
                return;
            case 3:
                HMDashboardActivity.openVendingMachine(this.activity, view);
                return;
            case 4:
                HMDashboardActivity.openAttendanceReport(this.activity, view);
                return;
            case 5:
                HMDashboardActivity.openStockReport(this.activity, view);
                return;
            // Reached for 6 and for any unlisted value, negatives included.
            default:
                HMDashboardActivity.openRiceIndent(this.activity, view);
                return;
        }
    }
}
