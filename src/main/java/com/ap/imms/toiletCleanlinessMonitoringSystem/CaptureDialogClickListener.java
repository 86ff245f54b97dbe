/*
 * Dialog-button listener for the capture screen: the index given at construction picks which
 * static ToiletMonitoringCaptureActivity handler receives the activity, the dialog and the button
 * identifier.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.content.DialogInterface;

public final class CaptureDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ToiletMonitoringCaptureActivity activity;

    public CaptureDialogClickListener(ToiletMonitoringCaptureActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 goes to onMemoryCardSettingsClick; any other index reaches
        // onCaptureConfirmClick, so an unexpected value still lands there rather than failing.
        switch (index) {
            case 0:
                ToiletMonitoringCaptureActivity.onMemoryCardSettingsClick(activity, dialogInterface, i);
                break;
            default:
                ToiletMonitoringCaptureActivity.onCaptureConfirmClick(activity, dialogInterface, i);
        }
    }
}
