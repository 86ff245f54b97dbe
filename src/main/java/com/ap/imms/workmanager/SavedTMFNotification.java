/*
 * Checks whether TMF training records matching the "S" flag are stored locally for the user named
 * in the work input, and if any exist, posts a reminder asking for them to be submitted. If none
 * exist, it cancels every job tagged SavedTMFNotification. doWork copies the input keys into
 * fields and queries MasterDB, then either calls displayNotification or cancels the tagged work.
 */
package com.ap.imms.workmanager;

import app.util.RequestBuilder;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.TMFTrainingActivity;


import androidx.core.content.ContextCompat;

import androidx.work.WorkManager;

import org.json.JSONObject;

import java.util.ArrayList;
import androidx.core.app.NotificationCompat;

public class SavedTMFNotification extends Worker {
    private final Context context;
    private MasterDB masterDB;
    private String Date, DistrictId, MandalId,
            SchoolId, userName, version, sessionId;

    /**
     * Replaced wholesale by the database result in doWork; only its size is ever inspected.
     */
    ArrayList<ArrayList<String>> dataList = new ArrayList<>();

    public SavedTMFNotification(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    private void displayNotification(String title, String task) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        // A stored user name equal to the literal "username" (any case) sends the tap to
        // LoginActivity; any other value opens TMFTrainingActivity directly.
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }  else {
            intent = new Intent(getApplicationContext(), TMFTrainingActivity.class);

        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                .FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code 0
        // means an equal intent on a later run maps to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Creating a channel whose id already exists does not change its importance, so repeating
        // this on every run has no further effect on it.
        NotificationChannel mChannel = new NotificationChannel("workManager",
                "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(mChannel);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                getApplicationContext(), "workManager");

        RequestBuilder.setContent(mBuilder, title, task, 16, true);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        mBuilder.setSmallIcon(2131230943);
        Context applicationContext = getApplicationContext();
        mBuilder.setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary));
        mBuilder.setColorized(true);
        mBuilder.setContentIntent(pendingIntent);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943);
        mBuilder.setLargeIcon(bitmap);

        // The fixed id 141 makes each run replace the previous reminder instead of stacking
        // another one.
        notificationManager.notify(141, mBuilder.build());

    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        Date = inputData.getString("Date");
        DistrictId = inputData.getString("distId");
        MandalId = inputData.getString("mandalId");
        SchoolId = inputData.getString("schoolId");
        userName = inputData.getString("UserId");
        version = inputData.getString("Version");
        sessionId = inputData.getString("SessionId");

        masterDB = new MasterDB(getApplicationContext());
        JSONObject jsonObject = new JSONObject();

        // Only rows matching the "S" flag and this user count; an empty list means nothing is
        // waiting to be submitted.
        dataList = masterDB.getTMFTrainingDesignationData("S", userName);

        if (dataList.size() > 0) {
            displayNotification("TMF Training", "Please submit the saved TMF data");
        } else {
            // Stops all work carrying this tag, this worker included, once nothing saved remains.
            WorkManager.getInstance(context).cancelAllWorkByTag("SavedTMFNotification");

        }
        // Success is reported in both branches, so WorkManager never retries this run.
        return new Result.Success();
    }
}
