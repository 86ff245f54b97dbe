/*
 * Forwards a view click on the dashboard to one of two static ToiletMonitoringDashboardActivity
 * handlers; the index given at construction decides which one receives the activity and the view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class DashboardActionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringDashboardActivity activity;

    public DashboardActionClickListener(ToiletMonitoringDashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches handleDashboardClick; all other indices go to openWatchmenAttendance.
        switch (index) {
            case 0:
                ToiletMonitoringDashboardActivity.handleDashboardClick(activity, view);
                break;
            default:
                ToiletMonitoringDashboardActivity.openWatchmenAttendance(activity, view);
        }
    }
}
