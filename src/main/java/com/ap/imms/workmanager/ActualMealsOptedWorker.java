/*
 * WorkManager job that sends the actual-meals rows saved on the device for one user and school to
 * the server, then reports the result as a notification. doWork reads the job input, loads the
 * saved rows into the shared list and calls hitSubmitService only when there are any; that method
 * copies the rows into a Retrofit request and enqueues it. The response callback shows a
 * notification through displayNotification and, on response code "200", writes the same rows back
 * with flag "Y" and cancels this user's tagged work.
 */
package com.ap.imms.workmanager;

import app.util.RequestBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.imms.R;
import com.ap.imms.beans.ActualMealsOptedData;
import com.ap.imms.beans.ActualMealsOptedSubmissionRequest;
import com.ap.imms.beans.ActualMealsSubmissionData;
import com.ap.imms.beans.ActualMealsSubmissionResponse;
import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.ActualMealsOptedDetailsActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;


import java.util.ArrayList;

import androidx.work.WorkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

public class ActualMealsOptedWorker extends Worker {

    private final Context context;
    private MasterDB masterDB;
    /**
     * Loaded in doWork, then read both when building the request and when the "200" callback
     * writes the rows back.
     */
    private ArrayList<ActualMealsOptedData> actualMealsOptedSavedList = new ArrayList<>();
    /**
     * Copied from the job's input Data in doWork; a missing key leaves the field null.
     */
    private String classId, userName, schoolId, sessionId, version;

    public ActualMealsOptedWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void displayNotification(String title, String task) {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent;

        // A stored user name equal to "username", ignoring case, sends the tap to LoginActivity;
        // any other name opens the details screen for this school.
        if (Common.getUserName().equalsIgnoreCase("username")) {

            intent = new Intent(getApplicationContext(), LoginActivity.class);

        } else {
            intent = new Intent(getApplicationContext(), ActualMealsOptedDetailsActivity.class);
            intent.putExtra("SchoolId", schoolId);
            // Module name and module are set on Common when the notice is built, not when it is
            // tapped.
            Common.setModuleName(context.getResources().getString(R.string.actual_meals_opted_details));
            Common.setModule("MDM");

        }

        // If the target activity is already in the task, the activities above it are cleared, and
        // when it is on top it is reused instead of a new copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT lets a later notice replace the extras of the
        // earlier pending intent; Android 12 and later require an explicit mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Creating a channel that already exists with the same values does nothing, so repeating
        // this on each notice leaves the channel as it is; the constructor needs API 26 or above.
        NotificationChannel notificationChannel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");

        RequestBuilder.setContent(builder, title, task, 16, true);

        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);

        builder.setSmallIcon(2131230943);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);

        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        // Id 181 is also used by the attendance workers; the tag of the actual-meals reminder
        // keeps this notice apart from theirs and lets it replace that reminder.
        notificationManager.notify("SavedActualMealsNotification", 181, builder.build());
    }

    private void hitSubmitService() {

        // User, session and version come from Common here, not from the input fields read in
        // doWork.
        ActualMealsOptedSubmissionRequest actualMealsOptedSubmissionRequest = new ActualMealsOptedSubmissionRequest();
        actualMealsOptedSubmissionRequest.setUserId(Common.getUserName());
        actualMealsOptedSubmissionRequest.setSessionId(Common.getSessionId());
        actualMealsOptedSubmissionRequest.setVersion(Common.getVersion());
        actualMealsOptedSubmissionRequest.setModule("SUBMIT ACTUAL MEALS OPTED DATA");
        ArrayList<ActualMealsSubmissionData> actualMealsSubmissionDataList = new ArrayList<>();

        // Copies only the class id and the four counts of each saved row into a new submission
        // item, keeping list order.
        for (int i = 0; i < actualMealsOptedSavedList.size(); i++) {

            ActualMealsSubmissionData actualMealsSubmissionData = new ActualMealsSubmissionData();
            actualMealsSubmissionData.setClassId(actualMealsOptedSavedList.get(i).getClassId());
            actualMealsSubmissionData.setEnrolledCount(actualMealsOptedSavedList.get(i).getEnrolledCount());
            actualMealsSubmissionData.setAttendedCount(actualMealsOptedSavedList.get(i).getAttendedCount());
            actualMealsSubmissionData.setMealsOptedCount(actualMealsOptedSavedList.get(i).getMealsOptedCount());
            actualMealsSubmissionData.setActualMealsOptedCount(actualMealsOptedSavedList.get(i).getActualMealsOptedCount());
            actualMealsSubmissionDataList.add(actualMealsSubmissionData);

        }
        actualMealsOptedSubmissionRequest.setActualMealsSubmissionDataList(actualMealsSubmissionDataList);

        RestAdapter restAdapter = new RestAdapter(getApplicationContext());
        ApiCall service = restAdapter.createService(ApiCall.class);

        Call<ActualMealsSubmissionResponse> call = service.submitActualMealsOptedDetails(actualMealsOptedSubmissionRequest);
        // enqueue returns at once, so doWork reports success before this callback runs; the
        // outcome reaches the user only through the notification.
        call.enqueue(new Callback<ActualMealsSubmissionResponse>() {
            @Override
            public void onResponse(Call<ActualMealsSubmissionResponse> call, Response<ActualMealsSubmissionResponse> response) {

                // A successful HTTP status in the 2xx range and a non-null body are both needed;
                // otherwise the generic failure text is shown.
                if (response.isSuccessful() && response.body() != null) {

                    // Only server code "200" (any case) marks the rows "Y" and cancels work; any
                    // other code shows the server's status text and leaves the rows as they were
                    // saved.
                    if(response.body().getResponseCode()!= null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                        ActualMealsOptedWorker.this.displayNotification("Actual Meals Taken Details", response.body().getStatus());
                        masterDB.saveAndUpdateActualMealsOptedDetails(actualMealsOptedSavedList, "Y");

                        // The tag includes the user name, so only work queued for this user is
                        // cancelled.
                        WorkManager.getInstance(context).cancelAllWorkByTag("ActualMealsSubmission" + userName);
                    }else{
                        ActualMealsOptedWorker.this.displayNotification("Actual Meals Taken Details", response.body().getStatus());
                    }
                } else {
                    ActualMealsOptedWorker.this.displayNotification("Actual Meals Taken Details", "Actual Meals Taken details submission failed");
                }

            }

            @Override
            public void onFailure(Call<ActualMealsSubmissionResponse> call, Throwable t) {
                // Network errors and failures while building the request or reading the reply land
                // here and show the same generic failure text.
                ActualMealsOptedWorker.this.displayNotification("Actual Meals Taken Details", "Actual Meals Taken details submission failed");
            }
        });

    }

    @Override
    public ListenableWorker.Result doWork() {

        Data inputData = getInputData();

        masterDB = new MasterDB(getApplicationContext());

        userName = inputData.getString("UserId");
        version = inputData.getString("Version");
        sessionId = inputData.getString("SessionId");
        schoolId = inputData.getString("SchoolId");
        classId = inputData.getString("ClassId");

        actualMealsOptedSavedList = masterDB.getSavedActualMealsDetails(userName, schoolId);
        // An empty saved list means no request and no notification.
        if (actualMealsOptedSavedList.size() > 0) {
            hitSubmitService();
        }

        return ListenableWorker.Result.success();
    }

}
