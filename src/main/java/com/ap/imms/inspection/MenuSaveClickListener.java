/*
 * Saves the menu capture locally when the save button is clicked. validateSave gates the step. The
 * activity's master database then receives the captured rows, officer name, remarks and selfie
 * location. On success, a one-time WorkManager job tagged SavedInspectionNotification is queued
 * with the same details, and a one-button confirmation dialog finishes the activity. A failed
 * validation or database write only shows an alert and keeps the screen open.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.workmanager.SavedInspectionNotification;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

class MenuSaveClickListener implements View.OnClickListener {
    final MDMMenuCapturingActivity activity;

    public MenuSaveClickListener(MDMMenuCapturingActivity activity) {
        this.activity = activity;
    }

    public void onClick (View v) {

            // validateSave must pass before anything is written. Otherwise the user is told that
            // at least one parameter is needed.
            boolean validate = activity.validateSave();

            if (validate) {

                // Returns whether the write succeeded. The selfie string goes to shared
                // preferences and the job is queued only after a true result.
                boolean status = activity.masterDB.updateSavedDetails(activity.menuItemsList, activity.inspectionOfficerName.getText().toString(), activity.remarksEt.getText().toString(), activity.selfieStr, String.valueOf(activity.selfieLatitude), String.valueOf(activity.selfieLongitude), String.valueOf(activity.selfieAccuracy), activity.module);

                if (status) {

                    activity.sharedPreference.saveMenuCaptueIOString(activity.selfieStr);

                    // Input for the worker. Here the location values go in as their String.valueOf
                    // text, and SubModule is the fixed "MDMMenu".
                    final HashMap<String, Object> dataset = new HashMap<String, Object>();
                    dataset.put("UserId", Common.getUserName());
                    dataset.put("Module", activity.module);
                    dataset.put("SessionId", Common.getSessionId());
                    dataset.put("Version", Common.getVersion());
                    dataset.put("UDISE_Code", activity.school);
                    dataset.put("Position", activity.count);
                    dataset.put("Remarks", activity.remarksEt.getText().toString());
                    dataset.put("Verification_Officer", activity.inspectionOfficerName.getText().toString());
                    dataset.put("SelfieLatitude", String.valueOf(activity.selfieLatitude));
                    dataset.put("SelfieLongitude", String.valueOf(activity.selfieLongitude));
                    dataset.put("SelfieAccuracy", String.valueOf(activity.selfieAccuracy));
                    dataset.put("SubModule", "MDMMenu");

                    Data data = new Data(dataset);
                    // The byte array is discarded. The call only runs WorkManager's serialization
                    // of the payload before the request is built, and it throws if the payload is
                    // over the library's size limit.
                    Data.toByteArrayInternal(data);

                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    // NOT_REQUIRED lets this worker run with or without a connection, unlike the
                    // upload jobs queued on submit.
                    constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(SavedInspectionNotification.class)
                            .addTag("SavedInspectionNotification")
                            .setInputData(data)
                            .setConstraints(constraintsBuilder.build())
                            .build();

                    WorkManager.getInstance(activity).enqueue(uploadWorkRequest);

                    // The font is loaded from assets on every successful save and handed to the
                    // custom alert.
                    Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(activity, font, "Saved Successfully");
                    // The view with id yes, held in no, becomes the only visible button; the view
                    // with id no is hidden.
                    ImageView no = dialog.findViewById(R.id.yes);
                    ImageView yes = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);

                    // Closing the alert also finishes the capturing activity.
                    no.setOnClickListener(v2 -> {
                        dialog.dismiss();
                        activity.finish();
                    });

                } else {
                    // The database write returned false, so nothing was stored in preferences or
                    // queued, and the screen stays open.
                    activity.AlertUser("Saving Failed");
                }

            } else {
                activity.AlertUser("At least one parameter is mandatory to save the data");
            }
        }
    }
