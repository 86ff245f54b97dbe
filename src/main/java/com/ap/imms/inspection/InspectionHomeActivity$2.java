/*
 * Handles a tap on the inspection home screen by checking the device clock setting first. When
 * Common reports automatic date and time, the activity's hitDataService runs. Otherwise an alert
 * that cannot be cancelled is shown, and its OK button gets an InspectionDialogListener.
 */
package com.ap.imms.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

class InspectionHomeActivity$2 implements View.OnClickListener {
    final InspectionHomeActivity activity;

    public InspectionHomeActivity$2(InspectionHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Static entry point that takes the listener explicitly and forwards the dialog and button
     * index to openDateSettings.
     */
    public static void onDateSettingsConfirmed(InspectionHomeActivity$2 listener, DialogInterface dialogInterface, int which) {
        listener.openDateSettings(dialogInterface, which);
    }

    // Closes the screen and sends the user to the system date settings
    private void openDateSettings(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
        activity.startActivityForResult(new Intent("android.settings.DATE_SETTINGS"), 0);
    }

    @Override
    public void onClick(View view) {
        if (Common.isTimeAutomatic(activity)) {
            activity.hitDataService();
        } else {
            new AlertDialog.Builder(activity).setCancelable(false).setMessage("Please check and enable Auto Time and Date Settings!!").setTitle(activity.getResources().getString(R.string.app_name)).setPositiveButton(activity.getResources().getString(R.string.ok), new InspectionDialogListener(0, this)).show();
        }
    }
}
