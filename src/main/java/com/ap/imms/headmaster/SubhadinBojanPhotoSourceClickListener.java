/*
 * Offers a choice between camera and gallery when the entry dialog's image is tapped. Camera sets
 * galleryFlag to 'N' and, if Common reports permissions granted, starts the location flow, so the
 * photo is taken only after an accurate location reading. Without those permissions it requests
 * them instead. Gallery sets 'Y' and opens the picker at once.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

class SubhadinBojanPhotoSourceClickListener implements View.OnClickListener {
    final SubhadinBojanDetails outer;

    public SubhadinBojanPhotoSourceClickListener(SubhadinBojanDetails subhadinBojanDetails) {
        this.outer = subhadinBojanDetails;
    }

    private void captureFromCamera(DialogInterface dialogInterface, int which) {
        this.outer.galleryFlag = "N";
        // The progress dialog covers the wait for a location reading; it is dismissed again when
        // permissions are missing.
        this.outer.Asyncdialog.show();
        this.outer.Asyncdialog.setMessage("please wait .. ");
        this.outer.Asyncdialog.setCancelable(false);
        if (Common.arePermissionGranted(this.outer.getApplicationContext())) {
            this.outer.startLocationButtonClick();
        } else {
            this.outer.Asyncdialog.dismiss();
            Common.requestPermissions(this.outer);
        }
    }

    private void pickFromGallery(DialogInterface dialogInterface, int which) {
        this.outer.galleryFlag = "Y";
        this.outer.gallery();
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.outer).setCancelable(false)
                .setTitle(this.outer.getResources().getString(R.string.app_name))
                .setMessage("Do you want to pick image from gallery or do you want to capture?")
                .setNegativeButton("Camera", this::captureFromCamera)
                .setPositiveButton("Gallery", this::pickFromGallery).show();
    }
}
