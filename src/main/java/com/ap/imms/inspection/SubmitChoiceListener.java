/*
 * Carries out a dialog choice for one of the menu submit listeners, chosen by the route code. Code
 * 0 queues the background photo upload for a MenuSubmitClickListener's activity and returns to the
 * dashboard. Any other code, for a MenuDataSubmitClickListener, returns to the dashboard and opens
 * the system date settings. Both paths dismiss the dialog first, then start activities from the
 * listener's activity.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;

import com.ap.imms.helper.Common;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.workmanager.UploadMenuCapturedPhotosWorker;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

public final class SubmitChoiceListener implements DialogInterface.OnClickListener {

    public final int routeCode;
    /**
     * Held as the general View.OnClickListener type. Each route casts it to the listener class it
     * needs, so a mismatched code and listener throw a ClassCastException.
     */
    public final View.OnClickListener listener;

    public SubmitChoiceListener(int routeCode, View.OnClickListener listener) {
        this.routeCode = routeCode;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (routeCode) {
            case 0: {
                // This route requires a MenuSubmitClickListener; its activity supplies every value
                // in the worker input.
                MDMMenuCapturingActivity activity = ((MenuSubmitClickListener) listener).activity;
                dialogInterface.dismiss();
                final HashMap<String, Object> dataset = new HashMap<>();
                dataset.put("UserId", Common.getUserName());
                dataset.put("Module", activity.module);
                // Overwritten by the "MDMMenu" entry put later under the same key, because a
                // HashMap keeps only the last value.
                dataset.put("SubModule", Common.getModule());
                dataset.put("SessionId", Common.getSessionId());
                dataset.put("Version", Common.getVersion());
                dataset.put("UDISE_Code", activity.school);
                // Position carries the activity's count as it stands when the dialog button is
                // pressed.
                dataset.put("Position", activity.count);
                dataset.put("Remarks", activity.remarksEt.getText().toString());
                dataset.put("Verification_Officer", activity.inspectionOfficerName.getText().toString());
                dataset.put("SelfieLatitude", activity.selfieLatitude);
                dataset.put("SelfieLongitude", activity.selfieLongitude);
                dataset.put("SelfieAccuracy", activity.selfieAccuracy);
                dataset.put("SubModule", "MDMMenu");

                Data data = new Data(dataset);
                // The result is unused. The call only runs WorkManager's serialization of the
                // payload before the request is built.
                Data.toByteArrayInternal(data);

                activity.sharedPreference.saveMenuCaptueIOString(activity.selfieStr);

                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                // The job waits for a network connection. Its tag appends the school code, for
                // example UploadMenuCapturePhotos123 for school 123.
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadMenuCapturedPhotosWorker.class)
                        .addTag("UploadMenuCapturePhotos" + activity.school)
                        .setInputData(data)
                        .setConstraints(constraintsBuilder.build())
                        .build();

                WorkManager.getInstance(activity).enqueue(uploadWorkRequest);

                // The dashboard opens right after queueing; the upload runs later under
                // WorkManager.
                Intent intent = new Intent(activity, NewDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default: {
                MenuDataSubmitClickListener parent = (MenuDataSubmitClickListener) listener;
                dialogInterface.dismiss();
                // Starts the dashboard with CLEAR_TOP, then requests the system date settings with
                // request code 0 from the same activity.
                Intent intent = new Intent(parent.activity, NewDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                parent.activity.startActivity(intent);
                parent.activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                break;
            }
        }
    }
}
