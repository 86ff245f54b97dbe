/*
 * Lets the user replace the photo. Camera marks the capture as camera-based and starts location
 * acquisition, which ends in the accuracy dialog and openCamera; Gallery opens the image picker
 * straight away with the coordinates zeroed. If the app's permissions are not all granted, Camera
 * only requests them, and the user has to tap again after granting.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

class KitchenGardenNewActivityRetakeListener implements View.OnClickListener {
   final KitchenGardenNewActivity outer;

    public KitchenGardenNewActivityRetakeListener(KitchenGardenNewActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(outer);
        alertDialog.setCancelable(true);
        alertDialog.setTitle(outer.getResources().getString(R.string.app_name));
        alertDialog.setMessage("Do you want to pick image from gallery or do you want to capture?");

        alertDialog.setNegativeButton("Camera", (dialog, which) -> {
            outer.galleryFlag = "N";
            // The progress dialog stays up until an accurate enough fix arrives, permission is
            // denied, or the settings check fails.
            outer.progressDialog.show();
            outer.progressDialog.setMessage("please wait .. ");
            outer.progressDialog.setCancelable(false);
            // Without the permissions checked by Common, the dialog is closed and no location or
            // camera step starts.
            if (Common.arePermissionGranted(outer.getApplicationContext())) {
                outer.startLocationButtonClick();
            } else {
                outer.progressDialog.dismiss();
                Common.requestPermissions(outer);
            }
        });

        alertDialog.setPositiveButton("Gallery", (dialog, which) -> {
            outer.galleryFlag = "Y";
            outer.gallery();
        });
        alertDialog.show();
    }
}
