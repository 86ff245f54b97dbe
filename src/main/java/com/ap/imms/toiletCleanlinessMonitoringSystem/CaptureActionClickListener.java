/*
 * Routes a view click on the capture screen to one of two static handlers of
 * ToiletMonitoringCaptureActivity, chosen by the index fixed at construction.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class CaptureActionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringCaptureActivity activity;

    public CaptureActionClickListener(ToiletMonitoringCaptureActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to onDashboardClick; every other value, not only 1, falls through to
        // onDeleteClick.
        switch (index) {
            case 0:
                ToiletMonitoringCaptureActivity.onDashboardClick(activity, view);
                break;
            default:
                ToiletMonitoringCaptureActivity.onDeleteClick(activity, view);
        }
    }
}
