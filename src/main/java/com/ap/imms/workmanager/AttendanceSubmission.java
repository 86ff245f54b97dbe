/*
 * WorkManager job that sends the attendance rows saved on the device for one user, school and
 * class category to the server in a Volley POST, then reports the outcome in a notification.
 * doWork fills the shared fields from the input data, loads the rows and calls handleSubmit only
 * when some exist; handleSubmit builds the JSON body and queues the request. The reply goes
 * through onSubmitSuccess to parseSubmitJson, or to onSubmitError, after doWork has already
 * returned.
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

import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.AttendanceNewActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.work.WorkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.android.volley.toolbox.StringRequest;

public class AttendanceSubmission extends Worker {

    private final Context context;
    private MasterDB masterDB;
    private String userName, version, sessionId, schoolId, classCategory;
    /**
     * Each saved row is a list of strings read by position: entries 4, 5, 7, 8, 9, 10 and 14 go
     * into the request, so every row needs at least 15 entries.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private CommonSharedPreference sharedPreference;

    public AttendanceSubmission(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.sharedPreference = new CommonSharedPreference(context);
    }

    private void displayNotification(String title, String task) {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent;

        // A stored user name of "username", in any case, opens LoginActivity on tap; any other
        // name opens the attendance screen for this school.
        if (Common.getUserName().equalsIgnoreCase("username")) {

            intent = new Intent(getApplicationContext(), LoginActivity.class);

        } else {
            intent = new Intent(getApplicationContext(), AttendanceNewActivity.class);
            intent.putExtra("SchoolId", schoolId);
            Common.setModuleName(context.getResources().getString(R.string.attendance_capturing));
            Common.setModule("MDM");

        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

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

        // Untagged id 181: a new attendance notice replaces the previous one posted with the same
        // id and no tag.
        notificationManager.notify(181, builder.build());
    }

    private void handleSubmit() {
        String submitUrl = Common.getUrl();
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserID", userName);
            jsonObject.put("Module", "Attendance Submission");
            jsonObject.put("Version", version);
            jsonObject.put("SessionId", sessionId);
            jsonObject.put("ClassCategory", classCategory);
            JSONArray jsonArray = new JSONArray();
            // Builds one JSON object per saved row and maps entries by index to the server's field
            // names; for example, entry 4 becomes Class and entry 14 becomes RagiJavaAvailed.
            for (int i = 0; i < dataList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Class", dataList.get(i).get(4));
                jsonObject1.put("NoOfStudents", dataList.get(i).get(5));
                jsonObject1.put("NoOfStudentsAttended", dataList.get(i).get(7));
                jsonObject1.put("MealsAvailed", dataList.get(i).get(8));
                jsonObject1.put("EggsAvailed", dataList.get(i).get(9));
                jsonObject1.put("ChikkiAvailed", dataList.get(i).get(10));
                jsonObject1.put("RagiJavaAvailed", dataList.get(i).get(14));
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("AttendanceDetails", jsonArray);
            final String mRequestBody = jsonObject.toString();

            // 1 is the POST method
            Request<String> stringRequest = new StringRequest(1, submitUrl, response -> onSubmitSuccess(response),
                    error -> {

                        onSubmitError(error);
                    }) {
                @Override
                public byte[] getBody() {
                    // The body is the JSON text encoded as UTF-8, matching the charset declared in
                    // the content type.
                    return mRequestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // The UserId header joins the user name and session id with "@"; both are read
                    // from Common when the request is sent, not from the input fields.
                    params.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    params.put("JWTToken", AttendanceSubmission.this.sharedPreference.getKeyJwtToken());
                    return params;
                }
            };

            stringRequest.setShouldCache(false);

            // A 20-second timeout with zero retries and no backoff, so a timeout goes straight to
            // onSubmitError and Volley does not resend the data.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0));

            RequestSingleton.getInstance(context).addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            // A JSON error while building the body is only printed; no request is queued and no
            // notification appears.
            e.printStackTrace();
        }
    }

    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString does not throw on a missing key, so a reply without Response_Code is
            // handled like any code other than "200".
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            // Only "200" updates the rows and the HM flag and shows a notification. Any other code
            // shows nothing.
            if (responseCode.equalsIgnoreCase("200")) {

                // The saved rows are rewritten with the flags "U" and "Y" before the HM flag is
                // updated.
                masterDB.updateattendanceDetails(dataList, "U", "Y", userName, schoolId);
                masterDB.updateHmFlag(schoolId, userName);
                displayNotification("Attendance Submission", status);

                // The tag has no user name, so this cancels attendance work queued for any user,
                // unlike the per-user tag in the actual-meals worker.
                WorkManager.getInstance(context).cancelAllWorkByTag("AttendanceSubmission");

            }

        } catch (JSONException e) {
            // Only a reply that is not valid JSON reaches here and shows the generic server-error
            // notice.
            e.printStackTrace();
            displayNotification("Attendance Submission", context.getResources().getString(R.string.server_error));
        }
    }

    private void onSubmitError(VolleyError error) {

        // Any Volley error, including a timeout, gives the same server-error notice, and the saved
        // rows are left as they are.
        displayNotification("Attendance Submission", context.getResources().getString(R.string.server_error));
    }

    private void onSubmitSuccess(String response) {

        parseSubmitJson(response);
    }

    @Override
    public ListenableWorker.Result doWork() {

        Data inputData = getInputData();
        masterDB = new MasterDB(getApplicationContext());

        userName = inputData.getString("UserId");
        version = inputData.getString("Version");
        sessionId = inputData.getString("SessionId");
        schoolId = inputData.getString("SchoolId");
        classCategory = inputData.getString("ClassCategory");
        // Rows are looked up by user, school and class category; an empty result ends the run with
        // no request and no notification.
        dataList = masterDB.getSavedAttendanceDetails(userName, schoolId, classCategory);
        if (dataList.size() > 0) {
            handleSubmit();
        }

        // Success is returned as soon as the request is queued; the server's answer arrives later
        // through the Volley callbacks.
        return ListenableWorker.Result.success();
    }

}
