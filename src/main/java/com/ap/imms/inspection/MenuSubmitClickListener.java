/*
 * Handles the submit button of the menu capturing screen. The click first writes the current
 * entries to the master database and resets the activity's count, success and failure counters. It
 * then checks validate and automatic time. Rows marked for upload are gathered into imageList.
 * With none, hitService runs at once. Otherwise a live session is required, and the user either
 * submits in the foreground through hitService or queues a WorkManager upload that waits for a
 * network, after which the dashboard opens. A manually set clock stops the flow with a prompt to
 * open the date settings.
 */
package com.ap.imms.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.workmanager.UploadMenuCapturedPhotosWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

class MenuSubmitClickListener implements View.OnClickListener {
    final MDMMenuCapturingActivity activity;

    public MenuSubmitClickListener(MDMMenuCapturingActivity activity) {
        this.activity = activity;
    }

    public void onClick (View v){

        // The save runs before validation and its result is ignored. The entries therefore stay in
        // the database even when validation or the time check stops the submission.
        activity.masterDB.updateSavedDetails(activity.menuItemsList, activity.inspectionOfficerName.getText().toString(),
                activity.remarksEt.getText().toString(), activity.selfieStr, String.valueOf(activity.selfieLatitude),
                String.valueOf(activity.selfieLongitude), String.valueOf(activity.selfieAccuracy), activity.module);
        // The counters are zeroed on each click before anything is sent. Position in the worker
        // input reads count after this reset.
        activity.count = 0;
        activity.successCount = 0;
        activity.failCount=0;

        // A failing check leaves the database updated but sends nothing. This method shows no
        // dialog in that case.
        boolean valid = activity.validate();

        if (valid){

            if (Common.isTimeAutomatic(activity)) {

                // imageList is replaced on every click, so rows collected by an earlier click
                // never carry over.
                activity.imageList = new ArrayList<>();
                for (int i = 0; i < activity.menuItemsList.size(); i++) {
                    // A row is included when column 16 equals A or Y, ignoring case. Each row must
                    // hold at least 17 entries, or get(16) throws. For example, if three rows are
                    // flagged Y, N and a, imageList gets two entries, from the first and third
                    // rows.
                    if (activity.menuItemsList.get(i).get(16).equalsIgnoreCase("A") || activity.menuItemsList.get(i).get(16).equalsIgnoreCase("Y")) {

                        // Each entry keeps columns 0, 4, 5, 6 and 7 of its row, in that order, as
                        // a five-element list.
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(activity.menuItemsList.get(i).get(0));
                        photoList.add(activity.menuItemsList.get(i).get(4));
                        photoList.add(activity.menuItemsList.get(i).get(5));
                        photoList.add(activity.menuItemsList.get(i).get(6));
                        photoList.add(activity.menuItemsList.get(i).get(7));
                        activity.imageList.add(photoList);
                    }
                }


                // With no row to upload, the else branch below calls hitService straight away,
                // skipping the session and network checks made here.
                if (activity.imageList.size() > 0) {
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();

                    // A null session id means the login has lapsed. The progress dialog is closed,
                    // and an alert that cannot be cancelled offers only the way back to login.
                    if (Common.getSessionId() == null) {
                        activity.progressDialog.dismiss();


                        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();

                        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
                        alertDialog.setMessage(activity.getResources().getString(R.string.session_timeout));
                        alertDialog.setCancelable(false);
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.ok),
                                (dialog, which) -> {
                                    Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                                    // CLEAR_TOP brings an existing LoginActivity forward and
                                    // removes the activities above it. This screen is not finished
                                    // explicitly.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                }
                        );
                        alertDialog.show();

                    }
                    else {

                        // With a connection, the user chooses between foreground and background
                        // submission. Without one, the upload is queued for later.
                        if (Common.isConnectedToInternet(activity)) {

                            new AlertDialog.Builder(activity)
                                    .setCancelable(false)
                                    .setTitle(activity.getResources().getString(R.string.app_name))
                                    .setMessage("Do you want to submit in foreground or background ?")
                                    .setNegativeButton("BACKGROUND", (dialog, which) -> {

                                        // Background submission hands the work to WorkManager, and
                                        // the user returns to the dashboard without waiting.
                                        dialog.dismiss();

                                        final HashMap<String, Object> dataset = new HashMap<String, Object>();
                                        dataset.put("UserId", Common.getUserName());
                                        dataset.put("Module", activity.module);
                                        // This SubModule entry is replaced below by "MDMMenu",
                                        // because a HashMap keeps only the last value put for a
                                        // key.
                                        dataset.put("SubModule", Common.getModule());
                                        dataset.put("SessionId", Common.getSessionId());
                                        dataset.put("Version", Common.getVersion());
                                        dataset.put("UDISE_Code", activity.school);
                                        dataset.put("Position", activity.count);
                                        dataset.put("Remarks", activity.remarksEt.getText().toString());
                                        dataset.put("Verification_Officer", activity.inspectionOfficerName.getText().toString());
                                        dataset.put("SelfieLatitude", activity.selfieLatitude);
                                        dataset.put("SelfieLongitude", activity.selfieLongitude);
                                        dataset.put("SelfieAccuracy", activity.selfieAccuracy);
                                        dataset.put("SubModule", "MDMMenu");

                                        Data data = new Data(dataset);
                                        // The returned bytes are unused. Only the serialization
                                        // step runs, before the request is built.
                                        Data.toByteArrayInternal(data);

                                        // The selfie string is stored in shared preferences before
                                        // the job is queued.
                                        activity.sharedPreference.saveMenuCaptueIOString(activity.selfieStr);

                                        Constraints.Builder constraintsBuilder = new Constraints.Builder();
                                        // CONNECTED holds the job until a network is available.
                                        // The tag ends with the school code, so for a school value
                                        // of 123 it reads UploadMenuCapturePhotos123.
                                        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                                        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadMenuCapturedPhotosWorker.class)
                                                .addTag("UploadMenuCapturePhotos" + activity.school)
                                                .setInputData(data)
                                                .setConstraints(constraintsBuilder.build())
                                                .build();

                                        WorkManager.getInstance(activity).enqueue(uploadWorkRequest);

                                        // The dashboard is started with CLEAR_TOP right after
                                        // queueing, without waiting for the upload.
                                        Intent intent = new Intent(activity, NewDashboard.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);

                                    })
                                    .setPositiveButton("FOREGROUND", (dialog, which) -> {
                                        // Foreground submission leaves the request and its
                                        // progress entirely to hitService.
                                        activity.hitService();
                                    }).show();
                        } else {
                            // When offline, the progress dialog is closed. The only button queues
                            // the same network-bound upload, so nothing is sent until a connection
                            // returns.
                            activity.progressDialog.dismiss();
                            new AlertDialog.Builder(activity)
                                    .setCancelable(false)
                                    .setTitle(activity.getResources().getString(R.string.app_name))
                                    .setMessage("No Internet. Data will be submitted when internet connection is restored")
                                    .setNegativeButton("OK", (DialogInterface.OnClickListener) (dialog, which) -> {
                                        dialog.dismiss();

                                        // Same keys as the background branch, but latitude,
                                        // longitude and accuracy go in as raw values rather than
                                        // strings; "Module" is the screen's, under which the rows were saved.
                                        final HashMap<String, Object> dataset = new HashMap<String, Object>();
                                        dataset.put("UserId", Common.getUserName());
                                        dataset.put("Module", activity.module);
                                        dataset.put("SessionId", Common.getSessionId());
                                        dataset.put("Version", Common.getVersion());
                                        dataset.put("UDISE_Code", activity.school);
                                        dataset.put("Position", activity.count);
                                        dataset.put("Remarks", activity.remarksEt.getText().toString());
                                        dataset.put("Verification_Officer", activity.inspectionOfficerName.getText().toString());
                                        dataset.put("SelfieLatitude", activity.selfieLatitude);
                                        dataset.put("SelfieLongitude", activity.selfieLongitude);
                                        dataset.put("SelfieAccuracy", activity.selfieAccuracy);
                                        dataset.put("SubModule", "MDMMenu");

                                        Data data = new Data(dataset);
                                        Data.toByteArrayInternal(data);

                                        activity.sharedPreference.saveMenuCaptueIOString(activity.selfieStr);

                                        Constraints.Builder constraintsBuilder = new Constraints.Builder();
                                        // The CONNECTED constraint makes WorkManager hold the job
                                        // until the connection is back, as the message tells the
                                        // user.
                                        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                                        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadMenuCapturedPhotosWorker.class)
                                                .addTag("UploadMenuCapturePhotos" + activity.school)
                                                .setInputData(data)
                                                .setConstraints(constraintsBuilder.build())
                                                .build();

                                        WorkManager.getInstance(activity).enqueue(uploadWorkRequest);

                                        Intent intent = new Intent(activity, NewDashboard.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                    }).show();
                        }
                    }
                } else {

                    // No rows to upload, so the progress dialog is shown and hitService runs
                    // without the session or network check above.
                    activity.progressDialog.show();
                    activity.hitService();
                }
            } else {

                // Unlike the data-submit listener, OK here only opens the system date settings
                // with request code 0 and does not start the dashboard.
                new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage("Please check and enable Auto Time and Date Settings!!")
                        .setTitle(activity.getResources().getString(R.string.app_name))

                        .setPositiveButton(activity.getResources().getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                            activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        })
                        .show();
            }
            }
    }
}
