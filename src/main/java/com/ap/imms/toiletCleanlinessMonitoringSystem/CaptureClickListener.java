/*
 * Sends a click to one of ToiletMonitoringCaptureActivity's three static handlers, chosen by a
 * mode fixed at construction, passing the stored activity and the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class CaptureClickListener implements View.OnClickListener{
    public final int mode;
    public final ToiletMonitoringCaptureActivity activity;

    public CaptureClickListener(ToiletMonitoringCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Mode 0 goes to onExitClick and mode 1 to onSaveClick. Any other value, such as 2 or -1,
        // runs onParseJsonOkClick.
        switch (mode) {
            case 0:
                ToiletMonitoringCaptureActivity.onExitClick(activity, arg0);
                break;
            case 1:
                ToiletMonitoringCaptureActivity.onSaveClick(activity, arg0);
                break;
            default:
                ToiletMonitoringCaptureActivity.onParseJsonOkClick(activity, arg0);
                break;
        }
    }
}
