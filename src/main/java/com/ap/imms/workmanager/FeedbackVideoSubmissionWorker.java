/*
 * Uploads an inspection feedback video in the background, then records the feedback details with a
 * second service call. doWork copies the WorkManager input into fields, reads the video path from
 * CommonSharedPreference and calls submitVideo, which posts a multipart form through Retrofit.
 * When that reply carries response code 200, hitSubmitService posts the date, counts and school as
 * JSON through Volley, and parseSubmitJson reads its reply. Each outcome is shown as a
 * notification and written to the FeedbackSubmission preferences, whose isSubmitted flag is set to
 * Y before the upload and reset to N on a failure.
 */
package com.ap.imms.workmanager;

import app.util.RequestBuilder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.imms.R;
import com.ap.imms.beans.VideoSubmissionResponse;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import androidx.work.WorkManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.android.volley.DefaultRetryPolicy;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.android.volley.toolbox.StringRequest;

/**
 * The fields below carry one run's values from doWork into the asynchronous callbacks, which fire
 * after doWork has already returned.
 */
public class FeedbackVideoSubmissionWorker extends Worker {

    /**
     * Kept from the constructor so that setData and parseSubmitJson can open the
     * FeedbackSubmission preferences from inside the callbacks.
     */
    private Context context;
    /**
     * Supplies the stored video file path in doWork and the JWT token sent in the Volley headers.
     */
    private CommonSharedPreference sharedPreference;

    private File videoFile;

    /**
     * date, noOfChildren, noOfPCs and schoolId are read again by the callbacks and by setData;
     * user, designation, session and version in both requests come from Common instead.
     */
    private String userName, designation, sessionId, date, module, noOfChildren, noOfPCs, schoolId, version;


    public FeedbackVideoSubmissionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        sharedPreference = new CommonSharedPreference(context);
    }

    /**
     * Every call posts with notification id 141, so a new message replaces the one already shown
     * rather than stacking beside it.
     */
    private void displayNotification(String title, String task) {

        NotificationManager notifManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Tapping the notification brings an existing LoginActivity forward, clearing activities
        // above it, rather than starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, intent, android.app.PendingIntent.FLAG_IMMUTABLE);


        String channelId = "workManager";
        String channelName = "Work Manager";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

        // Creating a channel whose id already exists does not add a duplicate, so calling this on
        // every notification is harmless.
        notifManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        RequestBuilder.setContent(builder, title, task, 16, true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setSmallIcon(R.drawable.notification_pending_icon);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.notification_pending_icon);
        builder.setLargeIcon(bitmap);
        notifManager.notify(141, builder.build());
    }

    /**
     * Second step, reached only after the video upload returns code 200; it sends the same date,
     * counts and school as JSON, with district and mandal taken from Common.
     */
    private void hitSubmitService(){

        String url = Common.getUrl();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Common.getUserName());
            jsonObject.put("Module", "Inspection Feedback Submission");
            jsonObject.put("Designation", Common.getDesignation());
            jsonObject.put("Version", Common.getVersion());
            jsonObject.put("SessionId", Common.getSessionId());
            jsonObject.put("NoOfChildren", noOfChildren);
            jsonObject.put("NoOfPCMembers", noOfPCs);
            jsonObject.put("Date", date);
            jsonObject.put("DistrictId", Common.getDistrictID());
            jsonObject.put("MandalId", Common.getMandalId());
            jsonObject.put("School_Id", schoolId);

            // JSONObject escapes slashes, so a date such as 01/02/2024 would serialize as
            // 01\/02/2024; the first replace restores the plain slash and the second drops escaped
            // newlines.
            final String mRequestBodyData = jsonObject.toString().replace("\\/", "/").replace("\\n", "");

            // Method 1 is a Volley POST; a reply goes to parseSubmitJson, while a network or HTTP
            // error only notifies and marks the submission N.
            StringRequest jsonObjectRequest = new StringRequest(1, url,
                    response -> parseSubmitJson(response),
                    error -> {
                        displayNotification("Inspection Feedback Video Submission", "Feedback Submission failed");
                        setData("N");
                    }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    return mRequestBodyData.getBytes(StandardCharsets.UTF_8);
                }


                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    // Joins user name and session id with an at sign, so user u1 with session s9
                    // sends u1@s9.
                    params.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    params.put("JWTToken", sharedPreference.getKeyJwtToken());
                    return params;
                }
            };

            // Each attempt times out after 20000 ms and one retry is allowed; with a backoff
            // multiplier of 1.0 the retry also waits 20000 ms, about 40 seconds in total.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

            // The request runs on the shared queue, so this method returns before any reply
            // arrives.
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
            // If building the body fails, nothing is sent and the submission is marked N.
            setData("N");
        }

    }

    /**
     * Shows a one-button dialog with the bundled Times font; the cancel button is hidden and OK
     * just dismisses it.
     */
    private void AlertUser(String message) {

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(getApplicationContext(), font, message);
        ImageView btn_ok = (ImageView) dialog.findViewById(R.id.yes);
        ImageView btn_cancel = (ImageView) dialog.findViewById(R.id.no);
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Picks one of three outcomes from Response_Code: 200 stores the submission as done, 201 stops
     * further work but stores N, and any other code stores N.
     */
    private void parseSubmitJson(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            String message = "";

            message = jsonObject.optString("Status");
            // optString returns an empty string for a missing key, so a reply without
            // Response_Code falls through to the final branch.
            String responseCode = jsonObject.optString("Response_Code");
            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                displayNotification("Inspection Feedback Video Submission", message);
                // Cancels all work tagged InspectionFeedback plus the school id, for example
                // InspectionFeedback123 for school 123.
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("InspectionFeedback" + schoolId);
                SharedPreferences sharedPreferences = context.getSharedPreferences("FeedbackSubmission", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                // Only this branch writes Submitted as Y; setData always writes it as N.
                myEdit.putString("isSubmitted", "Y");
                myEdit.putString("Date", date);
                myEdit.putString("noOfChildren", noOfChildren);
                myEdit.putString("noOfPCs", noOfPCs);
                myEdit.putString("Submitted", "Y");
                try {
                    myEdit.putString("UserID", AESEncryption.encrypt(Common.getUserName()));
                    myEdit.putString("SchoolID", AESEncryption.encrypt(schoolId));
                } catch (Exception e) {
                    // Because the exception escapes before apply, none of the staged values in
                    // this editor are saved.
                    throw new RuntimeException(e);
                }
                myEdit.apply();
            } else if (responseCode != null && responseCode.equalsIgnoreCase("201")) {
                displayNotification("Inspection Feedback Video Submission", message);
                // Code 201 also cancels the school's tagged work, yet records isSubmitted as N.
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("InspectionFeedback" + schoolId);
                setData("N");
            } else {
                displayNotification("Inspection Feedback Video Submission", message);
                setData("N");
            }

        } catch (JSONException e) {
            // An unparsable reply counts as a failure, and the parser's message is shown as the
            // notification text.
            setData("N");
            e.printStackTrace();
            displayNotification("Inspection Feedback Video Submission", e.toString());
        }

    }

    /**
     * Overwrites the whole FeedbackSubmission record with the current run's date, counts and
     * encrypted ids, so the latest call wins.
     */
    public void setData(String isSubmitted) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FeedbackSubmission", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString("isSubmitted", isSubmitted);
        myEdit.putString("Date", date);
        myEdit.putString("noOfChildren", noOfChildren);
        myEdit.putString("noOfPCs", noOfPCs);
        myEdit.putString("Submitted", "N");
        try {
            myEdit.putString("UserID", AESEncryption.encrypt(Common.getUserName()));
            // An encryption failure is rethrown unchecked, so apply below is skipped and nothing
            // from this call is saved.
            myEdit.putString("SchoolID", AESEncryption.encrypt(schoolId));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        myEdit.apply();
    }



    @NonNull
    @Override
    public Result doWork() {

        Data inputData = getInputData();

        // Data.getString returns null for any key the enqueuing code did not supply.
        userName = inputData.getString("UserId");
        designation = inputData.getString("Designation");
        sessionId = inputData.getString("SessionId");
        date = inputData.getString("Date");
        module = inputData.getString("Module");
        noOfChildren = inputData.getString("NoOfChildren");
        noOfPCs = inputData.getString("NoOfPCMembers");
        schoolId = inputData.getString("SchoolId");
        // The video path comes from shared preferences, not from the input data, so it must be
        // stored before this work runs.
        videoFile = new File(sharedPreference.getFeedbackVideoFile());

        submitVideo();

        // Returns success as soon as the upload is enqueued; the real outcome is recorded later
        // through notifications and setData.
        return Result.success();
    }

    /**
     * Builds one plain-text part per form field plus the file part, then posts them in a single
     * multipart request.
     */
    public void submitVideo() {

        ApiCall apiService = RestAdapter.createService1(ApiCall.class);

        final RequestBody userId = RequestBody.create(Common.getUserName(), MediaType.parse("text/plain"));
        final RequestBody designation = RequestBody.create(Common.getDesignation(), MediaType.parse("text/plain"));
        final RequestBody sessionId = RequestBody.create(Common.getSessionId(), MediaType.parse("text/plain"));
        final RequestBody module = RequestBody.create(this.module, MediaType.parse("text/plain"));
        final RequestBody version = RequestBody.create(Common.getVersion(), MediaType.parse("text/plain"));
        final RequestBody date = RequestBody.create(this.date, MediaType.parse("text/plain"));
        final RequestBody noOfChildren = RequestBody.create(this.noOfChildren, MediaType.parse("text/plain"));
        final RequestBody noOfPCs = RequestBody.create(this.noOfPCs, MediaType.parse("text/plain"));
        final RequestBody schoolId = RequestBody.create(this.schoolId, MediaType.parse("text/plain"));




        final RequestBody requestFile = RequestBody.create(videoFile, MediaType.parse("*/*"));
        // The file goes in the part named files under its own file name, with the wildcard media
        // type.
        final MultipartBody.Part body = MultipartBody.Part.createFormData("files", videoFile.getName(), requestFile);

        // Keys in this map are the form field names the service receives; each value is sent as a
        // separate text part.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("Designation", designation);
        map.put("Module", module);
        map.put("Version", version);
        map.put("SessionId", sessionId);
        map.put("Version", version);
        map.put("Date", date);
        map.put("NoOfChildren", noOfChildren);
        map.put("NoOfPCMembers", noOfPCs);
        map.put("School_Id", schoolId);

        // Marked as submitted up front; the callbacks reset it to "N" on failure
        setData("Y");

        Call<VideoSubmissionResponse> call = apiService.feedbackVideoSubmission(map, body);
        // enqueue returns at once and the callbacks run when the upload finishes or fails.
        call.enqueue(new Callback<VideoSubmissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<VideoSubmissionResponse> call, @NonNull Response<VideoSubmissionResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a successful HTTP status whose body reports code 200 moves on to
                        // the JSON submission; any other code shows the server's status text.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                hitSubmitService();
                        } else {
                            displayNotification("Inspection Feedback Video Submission", response.body().getStatus());
                            setData("N");
                        }
                    } else {
                        // A successful status with an empty body is treated as a failure.
                        displayNotification("Inspection Feedback Video Submission", "Video Submission failed response null");
                        setData("N");
                    }

                } else {
                    displayNotification("Inspection Feedback Video Submission", "Video Submission failed, response not success");
                    setData("N");
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoSubmissionResponse> call, @NonNull Throwable t) {
                // Transport failures such as timeouts or lost connections land here, with the
                // exception message appended to the notification text.
                displayNotification("Inspection Feedback Video Submission", "Video Submission failed" + t.getMessage());
                setData("N");
            }
        });

    }


}
