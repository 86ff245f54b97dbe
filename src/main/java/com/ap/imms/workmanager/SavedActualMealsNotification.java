/*
 * Reminds the user of actual-meals records that were saved locally but not yet submitted. doWork
 * counts those records in MasterDB for the user and school given in the input Data. If any exist,
 * it posts a notification; otherwise it cancels the work tagged "SavedActualMealsNotification"
 * followed by the user id, which ends the reminders for that user.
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
import com.ap.imms.headmaster.ActualMealsOptedDetailsActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;


import androidx.work.WorkManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

public class SavedActualMealsNotification extends Worker {
    private final Context context;
    private String userId;
    private MasterDB masterDB;
    private int count = 0;
    private String schoolId;
    private String version;
    private String sessionId;

    public SavedActualMealsNotification(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Chooses where a tap leads: a Common user name equal to "username" (ignoring case) opens
     * LoginActivity; any other opens ActualMealsOptedDetailsActivity for the school.
     */
    private void displayNotification(String title, String message) {
        NotificationManager notificationManager
                = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), ActualMealsOptedDetailsActivity.class);
            intent.putExtra("SchoolId", schoolId);
            // The global module values are set when the notification is built, not when it is
            // tapped, so the screen opened later sees whatever Common holds at that moment.
            Common.setModuleName(context.getString(R.string.actual_meals_opted_details));
            Common.setModule("MDM");
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
        // overwrites its extras, so the latest SchoolId wins.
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
        // Id 181 is also used by the attendance reminder; the tag keeps this reminder separate
        // from that one.
        notificationManager.notify("SavedActualMealsNotification", 181, notificationBuilder.build());
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        schoolId = data.getString("schoolId");
        userId = data.getString("userId");
        version = data.getString("Version");
        sessionId = data.getString("SessionId");
        masterDB = new MasterDB(getApplicationContext());
        // Any count above zero means saved records remain.
        count = masterDB.checkActualOptedMealsSavedDetails(userId, schoolId);
        if (count > 0) {
            displayNotification("Actual Meals Opted Details", "Please submit the saved data for Actual Meals Opted Details");
        } else {
            // The tag includes the user id, so only this user's reminder is cancelled.
            WorkManager.getInstance(context).cancelAllWorkByTag( "SavedActualMealsNotification" + userId);
        }
        return Result.success();
    }
}
