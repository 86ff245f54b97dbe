/*
 * Runs one pre-dispatch godown inspection submission in two network steps: it uploads the recorded
 * video as a multipart Retrofit request, and only when that returns code "200" does it post the
 * inspection details as JSON through Volley. doWork fills the fields from the worker's input Data
 * and from CommonSharedPreference, and the asynchronous callbacks read them after doWork has
 * already returned success. Each outcome is shown as a notification. A code of 200 or 201 from
 * either step, or a run on a day other than the input date, cancels all work tagged
 * "PDDataSubmission" so the submission is not repeated.
 */
package com.ap.imms.workmanager;

import app.util.RequestBuilder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.beans.VideoSubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.work.WorkManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.android.volley.toolbox.StringRequest;

/**
 * Fields are written once in doWork and read later from the Retrofit and Volley callbacks, so they
 * must be set before submitVideo runs.
 */
public class PDVideoSubmissionWorker extends Worker {
    private File videoFile;
    private String date, userName, version, sessionId, indentValue, godownName, godownLocation, verifiedNumber, month, year, phaseId, gNameEgg, gId;
    private String godownRegNum;
    private CommonSharedPreference sharedPreference;
    /**
     * Starts as an empty list and is replaced in doWork by the list stored in shared preferences.
     */
    private ArrayList<String> namesList =new ArrayList<>();
    /**
     * Each inner list is one captured photo row; hitSubmitService reads positions 2, 4, 5, 6 and 7
     * from it.
     */
    private ArrayList<ArrayList<String>> imagesList  = new ArrayList<ArrayList<String>>();
    public PDVideoSubmissionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        sharedPreference = new CommonSharedPreference(context);
    }
    private void AlertUser(String response) {
        final Typeface mtextFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/times.ttf");
        CustomAlert common = new CustomAlert();
        Dialog dialog_test = common.showAlertDialog(getApplicationContext(), mtextFont, response);
        ImageView yes = (ImageView) dialog_test.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog_test.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(view -> dismissDialog(dialog_test, view));
    }    private void displayNotification(String title, String message) {
        NotificationManager notificationManager
                = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE is
        // set here.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);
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
        notificationManager.notify(141, notificationBuilder.build());
    }
    /**
     * Builds and posts the inspection record, and is reached only after the video upload returns
     * code "200". The request is queued here, and its result arrives later in onSubmitResponse or
     * onSubmitError.
     */
    private void hitSubmitService() {
        String submitUrl = Common.getUrl();
        final JSONObject test = new JSONObject();
        try {
              test.put("UserID", Common.getUserName());
            test.put("Module", "Pre-dispatch Godown Inspection Submission");
            test.put("Version", Common.getVersion());
            test.put("SessionId", Common.getSessionId());
            test.put("Indent_Type", indentValue);
            // The godown fields depend on the indent type: "Egg" sends gNameEgg and the
            // registration number gId, "Chikki" sends godownName, and any other value sends no
            // godown name at all.
            if (indentValue.equalsIgnoreCase("Egg")) {
                test.put("Godown_Name", gNameEgg);
                test.put("godownRegistrationNo", gId);
            } else if (indentValue.equalsIgnoreCase("Chikki")) {
                test.put("Godown_Name", godownName);
            }
            test.put("Godown_Location", godownLocation);
            test.put("Verified_Number", verifiedNumber);
            test.put("Date", date);
            test.put("Month", month);
            test.put("Year", year);
            test.put("PhaseId", phaseId);
            JSONArray namesArray = new JSONArray();
            // Pads the member list to exactly seven entries with ids "1" to "7". For example,
            // three stored names give members 4 to 7 with empty names; names past the seventh are
            // dropped, and an empty or null list sends an empty array.
            if (namesList != null && namesList.size() != 0) {
                for (int i = 0; i < 7; i++) {
                    JSONObject ob = new JSONObject();
                    ob.put("MemberId", String.valueOf(i + 1));
                    if (i < namesList.size()) {
                        ob.put("MemberName", namesList.get(i));
                    } else {
                        ob.put("MemberName", "");
                    }
                    namesArray.put(ob);
                }
            }
            test.put("Committee_Members", namesArray);
            JSONArray imagesArray = new JSONArray();
            // Each photo row needs at least eight entries; a shorter row throws
            // IndexOutOfBoundsException, which the JSONException handler below does not catch.
            if (imagesList != null && imagesList.size() != 0) {
                for (int i = 0; i < imagesList.size(); i++) {
                    JSONObject ob = new JSONObject();
                    ob.put("Image", imagesList.get(i).get(2));
                    ob.put("Latitude", imagesList.get(i).get(4));
                    ob.put("Longitude", imagesList.get(i).get(5));
                    ob.put("Accuracy", imagesList.get(i).get(6));
                    ob.put("GalleryFlag", imagesList.get(i).get(7));
                    imagesArray.put(ob);
                }
            }
            test.put("Captured_Photos", imagesArray);
            // JSONObject.toString escapes "/" as "\/", and the first replace undoes that. The
            // second replace removes escaped newline sequences, so line breaks inside values such
            // as the image strings are stripped.
            String MrequestBody = test.toString().replace("\\/", "/").replace("\\n", "");
            // Method 1 is Volley's POST; the body, content type and headers are supplied by the
            // overrides below.
            Request<String> stringRequest = new StringRequest(1, submitUrl, this::onSubmitResponse, this::onSubmitError
            ) {
                @Override
                public byte[] getBody() {
                    return MrequestBody.getBytes(StandardCharsets.UTF_8);
                }
                @Override
                public String getBodyContentType() {
                    return String.format("application/json; charset=utf-8");
                }
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // The UserId header joins the user name and session id with "@".
                    headers.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    headers.put("JWTToken", sharedPreference.getKeyJwtToken());
                    return headers;
                }
            };
            // Uses a 20-second timeout with one retry; because the backoff multiplier is 1.0, the
            // retry gets the same 20 seconds.
            stringRequest.setRetryPolicy((new DefaultRetryPolicy(20000, 1, 1.0f)));
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    private static void dismissDialog(Dialog dialog_test, View view) {
        dialog_test.dismiss();
    }
    private void onSubmitResponse(String response) {
        parseSubmitJson(response);
    }
    /**
     * Network failures only notify the user; the tagged work is not cancelled, so it stays
     * scheduled.
     */
    private void onSubmitError(final VolleyError error) {
        displayNotification("PreDispatch Video Submission", "Unable to get proper response from server. Please try again after sometime");
    }
    /**
     * Codes "200" and "201" both notify with the server's Status text and cancel the tagged work,
     * while any other code only notifies. optString returns "" for a missing key, so a reply
     * without Status gives an empty message. A body that is not JSON shows the exception text
     * instead.
     */
    private void parseSubmitJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("Status");
            String responseCode = jsonObject.optString("Response_Code");
            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                displayNotification("PreDispatch Video Submission", status);
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("PDDataSubmission");
            }
            else if (responseCode != null && responseCode.equalsIgnoreCase("201")) {
                displayNotification("PreDispatch Video Submission", status);
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("PDDataSubmission");
            }
            else {
                displayNotification("PreDispatch Video Submission", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            displayNotification("PreDispatch Video Submission", e.toString());
        }
    }
    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        userName = data.getString("UserId");
        version = data.getString("Version");
        sessionId = data.getString("SessionId");
        indentValue = data.getString("Indent_Type");
        date = data.getString("Date");
        godownName = data.getString("Godown_name");
        godownLocation = data.getString("Godown_Location");
        verifiedNumber = data.getString("Verified_Number");
        month = data.getString("Month");
        // These keys must match the enqueuing side exactly, including case, for example "year" in
        // lower case and "Godown_name" and "Godwn_Id" as written.
        year = data.getString("year");
        phaseId = data.getString("PhaseId");
        gNameEgg = data.getString("Godown_Name_Egg");
        gId = data.getString("Godwn_Id");
        namesList = sharedPreference.getNamesList();
        imagesList = sharedPreference.getImagesList();
        // The video path comes from shared preferences; a null path makes the File constructor
        // throw NullPointerException.
        videoFile = new File(sharedPreference.getVideoFile());
        // Today is formatted as dd-MM-yyyy and compared with the input Date string, so the input
        // must use that same format. A date written in any other form never matches, and the
        // submission is cancelled.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String today = dateFormat.format(new Date());
        if (today.equalsIgnoreCase(date)) {
            submitVideo();
        } else {
            WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("PDDataSubmission");
            displayNotification("PreDispatch Video Submission", "Submission cancelled");
        }
        // Always reports success, so WorkManager does not retry this run; further runs depend on
        // how the work was scheduled under its tag.
        return Result.success();
    }

    /**
     * Uploads the video file as the multipart part "files", using the file's own name, together
     * with text fields for the user, version, session, date, indent type and registration number.
     * The user, version and session come from Common, not from the input Data.
     */
    public void submitVideo(){
        ApiCall apiService = RestAdapter.createService1(ApiCall.class);
        RequestBody username = RequestBody.create(Common.getUserName(), MediaType.parse("text/plain"));
        RequestBody version = RequestBody.create(Common.getVersion(), MediaType.parse("text/plain"));
        RequestBody sessionid = RequestBody.create(Common.getSessionId(),MediaType.parse("text/plain"));
        RequestBody date_time = RequestBody.create(date, MediaType.parse("text/plain"));
        RequestBody indent_type = RequestBody.create(indentValue, MediaType.parse("text/plain"));
        RequestBody video_file = RequestBody.create(videoFile, MediaType.parse("*/*"));
        RequestBody gId1 = RequestBody.create(gId, MediaType.parse("text/plain"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", videoFile.getName(), video_file);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("UserID", username);
        map.put("Version", version);
        map.put("SessionId", sessionid);
        map.put("Date", date_time);
        map.put("Indent_Type", indent_type);
        map.put("GodownRegistrationNo", gId1);
        Call<VideoSubmissionResponse> pd_vidseo_submission = apiService.videoSubmission(map, body);
        // Retrofit runs the call asynchronously and delivers the callback on the Android main
        // thread.
        pd_vidseo_submission.enqueue(new Callback<VideoSubmissionResponse>() {
            @Override
            public void onResponse(Call<VideoSubmissionResponse> call, Response<VideoSubmissionResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A "200" code continues to the JSON submission; "201" notifies and
                        // cancels the tagged work; any other code only shows the server's Status
                        // text.
                        if (response.body().getResponseCode()!=null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            hitSubmitService();
                        } else if (response.body().getResponseCode()!=null && response.body().getResponseCode().equalsIgnoreCase("201")) {
                            String message = response.body().getStatus();
                            displayNotification("PreDispatch Video Submission",message);
                            WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("PDDataSubmission");
                        } else {
                            String message = response.body().getStatus();
                            displayNotification("PreDispatch Video Submission", message);
                        }
                    } else {
                        displayNotification("PreDispatch Video Submission", "Unable to get proper response from server. Please try again after sometime");
                    }
                } else {
                    displayNotification("PreDispatch Video Submission", "Unable to get proper response from server. Please try again after sometime");
                }
            }

            @Override
            public void onFailure(Call<VideoSubmissionResponse> call, Throwable t) {
                // The error message is appended directly after "failed" with no separator.
                displayNotification("PreDispatch Video Submission", "Video Submission failed" + t.getMessage());
            }
        });
    }
}
