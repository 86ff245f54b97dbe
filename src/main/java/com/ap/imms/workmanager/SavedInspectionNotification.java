/*
 * Reminds the user of inspection data that was saved locally but not yet submitted. doWork reads
 * the input Data, then loads saved inspection category rows from MasterDB for the user, school and
 * module. If any rows exist, it posts a reminder titled "TMF Inspection Form" for module SSMS, or
 * the module name followed by " Inspection Form" for any other module. If there are none, it
 * cancels the work tagged "SavedInspectionNotification". The notification uses id 101, so each new
 * reminder replaces the last.
 */
package com.ap.imms.workmanager;

import app.util.RequestBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.inspection.MDMMenuCapturingActivity;


import java.util.ArrayList;

import androidx.work.WorkManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

public class SavedInspectionNotification extends Worker {
    private MasterDB masterDB;
    private String School_ID, remarks, verification_Officer, userName, version, sessionId, imageStr, latitude, longitude, accuracy, subModule = "";
    private String module;
    private final Context context;
    private ArrayList<ArrayList<String>> componentsData = new ArrayList<>();

    public SavedInspectionNotification(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Picks the tap target. A Common user name of "username" opens LoginActivity. Otherwise,
     * sub-module "InspectionForm" opens InspectionHomeActivity and "MDMMenu" opens
     * MDMMenuCapturingActivity, each with the school id as both SchoolId and Flag. Any other
     * sub-module leaves the intent empty, with no activity set.
     */
    private void displayNotification(String title, String message) {
        NotificationManager notificationManager
                = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            if (subModule.equalsIgnoreCase("InspectionForm")) {
                intent = new Intent(getApplicationContext(), InspectionHomeActivity.class);
                intent.putExtra("SchoolId", School_ID);
                intent.putExtra("Flag", School_ID);
            } else if (subModule.equalsIgnoreCase("MDMMenu")) {
                intent = new Intent(getApplicationContext(), MDMMenuCapturingActivity.class);
                intent.putExtra("SchoolId", School_ID);
                intent.putExtra("Flag", School_ID);
            }
            // Only "SSMS" selects the SSMS module; every other module value falls back to "MDM".
            // This value is set when the notification is built, not when it is tapped.
            if (module.equalsIgnoreCase("SSMS")) {
                Common.setModule("SSMS");
            } else {
                Common.setModule("MDM");

            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later reminder replaces the extras of an
        // earlier pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel notificationChannel
                = new NotificationChannel(
                "workManager",
                "Work Manager",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder
                = new NotificationCompat.Builder(
                getApplicationContext(), "workManager");
        RequestBuilder.setContent(notificationBuilder, title, message, 16, true);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        notificationBuilder.setSmallIcon(
                2131230943);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notificationBuilder.setColorized(true);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(
                BitmapFactory
                        .decodeResource(
                                getApplicationContext().getResources(),
                                2131230943));
        notificationManager.notify(101, notificationBuilder.build());
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        School_ID = data.getString("UDISE_Code");
        remarks = data.getString("Remarks");
        verification_Officer = data.getString("Verification_Officer");
        userName = data.getString("UserId");
        version = data.getString("Version");
        // Module must be present in the input Data, because it is compared with equalsIgnoreCase
        // both here in doWork and in displayNotification.
        module = data.getString("Module");
        sessionId = data.getString("SessionId");
        masterDB = new MasterDB(getApplicationContext());
        componentsData = masterDB.getInspectionCatData1(userName, School_ID, module);
        imageStr = data.getString("SelfieImage");
        latitude = data.getString("SelfieLatitude");
        longitude = data.getString("SelfieLongitude");
        accuracy = data.getString("SelfieAccuracy");
        // SubModule is read before displayNotification runs, because that method uses it to choose
        // the target screen. A missing key replaces the "" default with null.
        subModule = data.getString("SubModule");
        // Any saved category row at all is enough to post the reminder.
        if (componentsData.size() > 0) {
            if (module.equalsIgnoreCase("SSMS")) {
                displayNotification("TMF Inspection Form", "Please submit the saved inspection data");
            } else {
                displayNotification(module + " Inspection Form", "Please submit the saved inspection data");
            }
        } else {
            WorkManager.getInstance(context).cancelAllWorkByTag("SavedInspectionNotification");
        }
        return Result.success();
    }
}
