/*
 * Dialog-button listener for the photos home screen; its index picks one of two static
 * ToiletMonitoringPhotosHomeActivity handlers, each given the activity, the dialog and the button
 * identifier.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.content.DialogInterface;

public final class PhotosHomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ToiletMonitoringPhotosHomeActivity activity;

    public PhotosHomeDialogClickListener(ToiletMonitoringPhotosHomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 leads to openLoginFromDetails; any other value leads to openLoginFromSubmittedData.
        switch (index) {
            case 0:
                ToiletMonitoringPhotosHomeActivity.openLoginFromDetails(activity, dialogInterface, i);
                break;
            default:
                ToiletMonitoringPhotosHomeActivity.openLoginFromSubmittedData(activity, dialogInterface, i);
        }
    }
}
