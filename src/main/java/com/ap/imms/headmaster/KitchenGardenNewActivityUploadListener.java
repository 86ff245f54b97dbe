/*
 * Handles taps on the upload image. With a photo already in imageStr it only decodes and shows it
 * in a preview dialog, so replacing it goes through the retake link. Without one it offers the
 * same Camera or Gallery choice as the retake listener, setting galleryFlag before either path so
 * the result callback knows how to read the image.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

class KitchenGardenNewActivityUploadListener implements View.OnClickListener {
   final KitchenGardenNewActivity outer;

    public KitchenGardenNewActivityUploadListener(KitchenGardenNewActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty imageStr, from a capture or from the server, switches this tap to preview
        // only.
        if (!outer.imageStr.equalsIgnoreCase("")) {
            outer.showCapturedImage(outer.StringToBitMap(outer.imageStr));
        } else {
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
                // Without the permissions checked by Common, the dialog is closed and only the
                // permission request runs.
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
}
