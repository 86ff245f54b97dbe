/*
 * Dispatches dashboard view clicks by mapping the stored index onto one of two static
 * ToiletMonitoringDashboardActivity handlers, passing the activity and the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class DashboardOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringDashboardActivity activity;

    public DashboardOptionClickListener(ToiletMonitoringDashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls handleLogoutClick; any other value calls handleAyahAttendanceClick.
        switch (index) {
            case 0:
                ToiletMonitoringDashboardActivity.handleLogoutClick(activity, view);
                break;
            default:
                ToiletMonitoringDashboardActivity.handleAyahAttendanceClick(activity, view);
        }
    }
}
