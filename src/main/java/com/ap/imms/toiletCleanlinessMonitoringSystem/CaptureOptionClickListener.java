/*
 * Sends a view click on the capture screen to one of three static ToiletMonitoringCaptureActivity
 * handlers, picked by the index set in the constructor and passed along with the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class CaptureOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringCaptureActivity activity;

    public CaptureOptionClickListener(ToiletMonitoringCaptureActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is onLogoutClick, 1 is onSubmitClick, and every other index, negatives included, is
        // onAlertDataOkClick.
        switch (index) {
            case 0:
                ToiletMonitoringCaptureActivity.onLogoutClick(activity, view);
                break;
            case 1:
                ToiletMonitoringCaptureActivity.onSubmitClick(activity, view);
                break;
            default:
                ToiletMonitoringCaptureActivity.onAlertDataOkClick(activity, view);
        }
    }
}
