/*
 * Handles the click on a capture dialog's button for the pre-dispatch godown inspection screen,
 * and does work only for selector 1. It copies the activity's current location fix and stops if
 * latitude, longitude or accuracy is zero. Otherwise it stops location updates and checks that
 * external storage is mounted with more than 5 MB free. It then prepares a photo or video file
 * according to the activity's captureType and launches the camera or VideoActivity through
 * captureResultLauncher. The file fields and captureMode it writes into the activity are what the
 * result callback reads, and currentLocation is cleared on every exit from selector 1.
 */
package com.ap.imms.Anganwadi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.R;
import com.ap.imms.helper.VideoActivity;

import app.util.RequestBuilder;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;



import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The selector passed at construction picks the behaviour, and only the value 1 is handled, so any
 * other value makes a click do nothing.
 */
public final class AnganwadiCaptureDialogListener implements DialogInterface.OnClickListener {
    public final int selector;
    /**
     * For selector 1 this must be a PreDispatchGodownInspectionActivity, or the cast below throws
     * ClassCastException.
     */
    public final AppCompatActivity target;

    public AnganwadiCaptureDialogListener(AppCompatActivity baseActivity, int selector) {
        this.selector = selector;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        AppCompatActivity baseActivity = this.target;
        switch (selector) {
            case 1:
                PreDispatchGodownInspectionActivity preDispatchGodownInspectionActivity = (PreDispatchGodownInspectionActivity) baseActivity;
                preDispatchGodownInspectionActivity.getClass();
                dialogInterface.dismiss();
                // currentLocation must be non-null here, since its getters are called directly;
                // the copied values are what the zero check and later steps use.
                preDispatchGodownInspectionActivity.latitude = preDispatchGodownInspectionActivity.currentLocation.getLatitude();
                preDispatchGodownInspectionActivity.longitude = preDispatchGodownInspectionActivity.currentLocation.getLongitude();
                preDispatchGodownInspectionActivity.accuracy = preDispatchGodownInspectionActivity.currentLocation.getAccuracy();
                if (preDispatchGodownInspectionActivity.accuracyText.length() >= 5) {
                    String accuracyText = preDispatchGodownInspectionActivity.accuracyText;
                    accuracyText.substring(0, 4);
                }
                // An exact zero in any of the three values counts as no fix; for example, a fix
                // with accuracy 0.0 shows the alert and no capture starts.
                if (preDispatchGodownInspectionActivity.latitude == 0.0d || preDispatchGodownInspectionActivity.longitude == 0.0d || preDispatchGodownInspectionActivity.accuracy == 0.0d) {
                    new AlertDialog.Builder(preDispatchGodownInspectionActivity).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", (d, w) -> d.dismiss()).show();
                } else {
                    // Updates are removed before capturing, so the fix copied above is the one
                    // used; the completion listener does nothing.
                    preDispatchGodownInspectionActivity.locationProvider.removeLocationUpdates(preDispatchGodownInspectionActivity.locationCallback).addOnCompleteListener(preDispatchGodownInspectionActivity, task -> { });
                    // When storage is not mounted, the else branch further down shows the
                    // low-space message instead.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // free external storage in megabytes
                        long availableSpace = 0;
                        // If the directory or its path is null, availableSpace stays 0 and the
                        // check below treats it as no free space.
                        if (!(Environment.getExternalStorageDirectory() == null || Environment.getExternalStorageDirectory().getPath() == null)) {
                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            long blockSizeLong = statFs.getBlockSizeLong();
                            // 1048576 is the number of bytes in one MiB, which matches the
                            // megabyte unit in the note above.
                            availableSpace = MiscHelpers.availableBlocksScaled(statFs, blockSizeLong, 1048576L);
                        }
                        // The limit includes 5: 5 MB free is refused and 6 MB continues, and the
                        // OK button opens the system storage settings.
                        if (5 >= availableSpace) {
                            new AlertDialog.Builder(preDispatchGodownInspectionActivity).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", (d, w) -> preDispatchGodownInspectionActivity.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0)).show();
                        } else {
                            // captureType is matched ignoring case, and a value other than Photo
                            // or Video prepares no file and launches nothing.
                            if (preDispatchGodownInspectionActivity.captureType.equalsIgnoreCase("Photo")) {
                                // The name is JPEG_ plus the time as HHmmss, joined by
                                // RequestBuilder.buildFileName with an underscore.
                                preDispatchGodownInspectionActivity.imageFileName = RequestBuilder.buildFileName("JPEG_", ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss")), "_");
                                preDispatchGodownInspectionActivity.cameraImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), preDispatchGodownInspectionActivity.imageFileName);
                                File externalFilesDir = preDispatchGodownInspectionActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                                try {
                                    // The temp file, created in the app's own external DCIM
                                    // folder, replaces the path set just above; createTempFile
                                    // adds random characters before .jpg, so two captures in the
                                    // same second still get different files.
                                    preDispatchGodownInspectionActivity.cameraImageFile = File.createTempFile(preDispatchGodownInspectionActivity.imageFileName, ".jpg", externalFilesDir);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    preDispatchGodownInspectionActivity.currentLocation = null;
                                    // The location is cleared before the early return, so a retry
                                    // needs a new fix.
                                    preDispatchGodownInspectionActivity.AlertUser("Unable to create image file, please try again");
                                    return;
                                }
                                // The temp file is created here if it is absent.
                                if (!preDispatchGodownInspectionActivity.cameraImageFile.exists()) {
                                    try {
                                        preDispatchGodownInspectionActivity.cameraImageFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The camera app gets a content Uri from this FileProvider
                                // authority rather than a raw path, and the authority has to match
                                // a provider the app declares.
                                preDispatchGodownInspectionActivity.cameraImageUri = FileProvider.getUriForFile(preDispatchGodownInspectionActivity, "com.ap.imms.provider", preDispatchGodownInspectionActivity.cameraImageFile);
                            } else if (preDispatchGodownInspectionActivity.captureType.equalsIgnoreCase("Video")) {
                                // Video names carry the full date and time as yyyyMMdd_HHmmss
                                // after MP4_.
                                preDispatchGodownInspectionActivity.videoFileName = RequestBuilder.buildFileName("MP4_", ViewStateUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
                                try {
                                    // Video files go into an IMMS folder under the app's internal
                                    // files directory, which is created if it is not there.
                                    File file = new File(preDispatchGodownInspectionActivity.getFilesDir(), "IMMS");
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    preDispatchGodownInspectionActivity.videoFile = File.createTempFile(preDispatchGodownInspectionActivity.videoFileName, ".mp4", file);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Unlike the photo branch, a failure here only clears the
                                    // location and returns without telling the user.
                                    preDispatchGodownInspectionActivity.currentLocation = null;
                                    return;
                                }
                                if (!preDispatchGodownInspectionActivity.videoFile.exists()) {
                                    try {
                                        preDispatchGodownInspectionActivity.videoFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // videoUri is a plain file Uri, while VideoActivity itself gets
                                // the File object below.
                                preDispatchGodownInspectionActivity.videoUri = Uri.fromFile(preDispatchGodownInspectionActivity.videoFile);
                            }
                            if (preDispatchGodownInspectionActivity.captureType.equalsIgnoreCase("Photo")) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // EXTRA_OUTPUT is the Uri the camera writes to.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, preDispatchGodownInspectionActivity.cameraImageUri);
                                // The read grant lets the camera app use the FileProvider Uri
                                // passed as EXTRA_OUTPUT.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // captureMode tells the shared result launcher's callback which
                                // kind of capture is returning.
                                preDispatchGodownInspectionActivity.captureMode = "CAMERA";
                                preDispatchGodownInspectionActivity.captureResultLauncher.launch(intent);
                            } else if (preDispatchGodownInspectionActivity.captureType.equalsIgnoreCase("Video")) {
                                Intent intent2 = new Intent(preDispatchGodownInspectionActivity, VideoActivity.class);
                                // The File is sent as a Serializable extra under the key "file".
                                intent2.putExtra("file", preDispatchGodownInspectionActivity.videoFile);
                                preDispatchGodownInspectionActivity.captureMode = "VIDEO";
                                preDispatchGodownInspectionActivity.captureResultLauncher.launch(intent2);
                            }
                        }
                    } else {
                        // When storage is not mounted, the same low-space text is shown, and its
                        // OK button only closes the dialog.
                        new AlertDialog.Builder(preDispatchGodownInspectionActivity).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", (d, w) -> { }).show();
                    }
                }
                // The normal path also clears the fix here, so every run of selector 1 ends
                // without a stored location.
                preDispatchGodownInspectionActivity.currentLocation = null;
                return;
        }
    }
}
