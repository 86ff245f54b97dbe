/*
 * Sends one school's captured menu photos and component rows to the server as a single "MENU
 * CAPTURE SUBMISSION" request and reports the reply in a notification. doWork reads the job input
 * and the captured image string from shared preferences, loads the rows from MasterDB and calls
 * hitService; when there are no rows, it cancels this school's "UploadMenuCapturePhotos" jobs
 * instead. The reply arrives after doWork has already returned success, either in
 * handleDataUploadResponse, which passes it to parseJson, or in handleDataUploadError. The
 * Sub_Module sent is read from the app-wide module in Common, which displayNotification1 sets to
 * "MDM".
 */
package com.ap.imms.workmanager;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.inspection.MDMMenuCapturingActivity;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;
import com.android.volley.toolbox.StringRequest;

public class UploadMenuCapturedPhotosWorker extends Worker {
    private String schoolId;
    private String remarks;
    private String verification_Officer;
    private String imageStr;
    private double latitude;
    private double longitude, accuracy;
    private String version;
    private String module;
    private String sessionId;
    private String userName;
    private String dataStatus;
    /**
     * Notification id and PendingIntent request code, set in doWork to 101 plus the school code's
     * last three digits.
     */
    int id;
    private MasterDB masterDB;
    private int successCount = 0, failCount = 0, count = 0;
    /**
     * Rows from getInspectionCatData1; hitService reads positions 0, 3 to 7 and 14, so each row
     * needs at least 15 entries.
     */
    private ArrayList<ArrayList<String>> componentsData = new ArrayList<>();
    private ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    /**
     * Starts at 0 and receives the school code's last three digits once per run in doWork.
     */
    int i = 0;
    private final String kitchenType = "SSMS";
    private CommonSharedPreference sharedPreference;

    /**
     * sharedPreference is created here because doWork and each request's getHeaders read from it.
     */
    public UploadMenuCapturedPhotosWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        sharedPreference = new CommonSharedPreference(context);
    }

    /**
     * The context is kept for the per-school names passed to WorkManager.getInstance(context) in doWork and
     * parseJson.
     */
    Context context;

    /**
     * Posts or replaces the progress or error notification under this.id; tapping it opens the
     * login screen for the "username" placeholder user and the menu-capturing screen for anyone
     * else.
     */
    private void displayNotification(String title, String task) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), MDMMenuCapturingActivity.class);
        }
        intent.putExtra("SchoolId", schoolId);
        // The per-school request code, together with FLAG_UPDATE_CURRENT, keeps one PendingIntent
        // per school and refreshes its SchoolId extra.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), this.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The id of the channel.
        String id = "workManager";
        // The user-visible name of the channel.
        CharSequence name = "Work Manager";

        // Re-creating the existing "workManager" channel on each call does not fail and ensures
        // the channel exists before the builder uses it.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Create the notification channel.
        mNotificationManager.createNotificationChannel(new NotificationChannel(id, name, importance));
        int notifyID = 1;
        String CHANNEL_ID = "workManager";// The id of the channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        RequestBuilder.setContent(notificationBuilder, title,
                task,
                16, true);
        // notifyID's value of 1 is used as the defaults flag mask, which is the DEFAULT_SOUND
        // flag.
        notificationBuilder.setDefaults(notifyID);
        notificationBuilder.setSmallIcon(2131230943);

        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notificationBuilder.setColorized(true);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        mNotificationManager.notify(this.id, notificationBuilder.build());
    }

    /**
     * Posts the final result under the given id and, for a signed-in user, opens NewDashboard.
     */
    private void displayNotification1(String title, String task, int id) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;

        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), NewDashboard.class);
            // Setting "MDM" here also changes what later hitService calls send as Sub_Module
            // through Common.getModule().
            Common.setModule("MDM");
        }
        intent.putExtra("SchoolId", schoolId);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The id of the channel.
        String id1 = "workManager";
        // The user-visible name of the channel.
        CharSequence name = "Work Manager";

        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Create the notification channel.
        mNotificationManager.createNotificationChannel(new NotificationChannel(id1, name, importance));
        String CHANNEL_ID = "workManager";// The id of the channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        RequestBuilder.setContent(notificationBuilder, title,
                task,
                16, true);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        notificationBuilder.setSmallIcon(2131230943);

        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notificationBuilder.setColorized(true);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        mNotificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Reads the job input and either posts the submission or cancels this school's jobs; it
     * returns success immediately because the reply is handled after the worker finishes.
     */
    @Override
    public Result doWork() {
        Data data = getInputData();
        schoolId = data.getString("UDISE_Code");
        remarks = data.getString("Remarks");
        verification_Officer = data.getString("Verification_Officer");
        userName = data.getString("UserId");
        version = data.getString("Version");
        module = data.getString("Module");
        sessionId = data.getString("SessionId");
        masterDB = new MasterDB(getApplicationContext());
        // The captured image string comes from shared preferences, so it must be stored there
        // before the job runs.
        imageStr = sharedPreference.getMenuCaptureIOString();
        latitude = data.getDouble("SelfieLatitude", 0.0);
        longitude = data.getDouble("SelfieLongitude", 0.0);
        accuracy = data.getDouble("SelfieAccuracy", 0.0);
        componentsData = masterDB.getInspectionCatData1(userName, schoolId, module);
        // The notification id is derived from the last three digits of the school id.
        if (schoolId.length() > 0)
            i = Integer.parseInt(schoolId.substring(schoolId.length() - 3)) + i;
        // Example: a school code ending in 045 gives i = 45 and id = 146. A non-empty schoolId
        // must end in three digits, or substring or parseInt throws.
        id = 101 + i;
        imageList = new ArrayList<>();
        // The cancel tag is "UploadMenuCapturePhotos" followed by the school code, which differs
        // from the class name; enqueued jobs must use that exact tag for the cancel to match.
        if (componentsData.size() > 0) {
            hitService();
        }else {
            WorkManager.getInstance(context).cancelAllWorkByTag("UploadMenuCapturePhotos" + schoolId);
        }
        // Success is returned whether the request is queued, skipped for lack of network, or later
        // fails.
        return new Result.Success();
    }

    /**
     * Builds the submission from the job fields, the captured image with its coordinates, and one
     * MDMCaptureDetails entry per row, then posts it as method 1 (POST). Offline, it only shows
     * the switch_on_internet notification.
     */
    private void hitService() {

        if (Common.isConnectedToInternet(getApplicationContext())) {

            String url = Common.getUrl();

            try {
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("UserID", userName);
                jsonBody.put("Module", "MENU CAPTURE SUBMISSION");
                // Sub_Module comes from app-wide state rather than this job's module input, so it
                // depends on whatever last set Common's module.
                jsonBody.put("Sub_Module", Common.getModule());
                jsonBody.put("Version", version);
                jsonBody.put("SessionId", sessionId);
                jsonBody.put("UDISE_Code", schoolId);
                jsonBody.put("REMARKS", remarks);
                jsonBody.put("Verification_Officer", verification_Officer);
                jsonBody.put("AgencyName", kitchenType);
                jsonBody.put("Image", imageStr);
                jsonBody.put("Latitude", latitude);
                jsonBody.put("Longitude", longitude);
                jsonBody.put("Accuracy", accuracy);

                JSONArray jsonarray = new JSONArray();
                JSONObject popups = null;

                // Positions 0, 3, 4, 5, 6, 7 and 14 of each row become ID, Status, Image,
                // Latitude, Longitude, Accuracy and Remarks.
                for (int i = 0; i < componentsData.size(); i++) {
                    popups = new JSONObject();
                    popups.put("ID", componentsData.get(i).get(0));
                    popups.put("Status", componentsData.get(i).get(3));
                    popups.put("Image", componentsData.get(i).get(4));
                    popups.put("Latitude", componentsData.get(i).get(5));
                    popups.put("Longitude", componentsData.get(i).get(6));
                    popups.put("Accuracy", componentsData.get(i).get(7));
                    popups.put("Remarks", componentsData.get(i).get(14));
                    jsonarray.put(popups);
                }
                jsonBody.put("MDMCaptureDetails", jsonarray);
                String mRequestBody = jsonBody.toString();
                Request<String> stringRequest = new StringRequest(1, url, this::handleDataUploadResponse, this::handleDataUploadError) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);

                    }

                    // Built on every send, so UserId (user name, "@", session id) and JWTToken use
                    // the values current at send time.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {

                        HashMap<String, String> headerMap = new HashMap<String, String>();
                        headerMap.put("Content-Type", "application/json; charset=utf-8");
                        headerMap.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                        headerMap.put("JWTToken", sharedPreference.getKeyJwtToken());

                        return headerMap;
                    }

                };

                // Disables Volley's response cache and sets a 20 s timeout with one retry, which
                // waits up to 40 s because the 1.0 multiplier doubles the timeout.
                stringRequest.setShouldCache(false);
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));

                // Add the request to the RequestQueue.
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


            } catch (JSONException e) {
                // The message from ErrorMessageBuilder is shown under this school's notification
                // id.
                String error = ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), "Please try again later");
                displayNotification("Error", error);
            }

        } else {

            displayNotification("Error", getApplicationContext().getResources().getString(R.string.switch_on_internet));

        }

    }

    private void handleDataUploadResponse(String response) {
        parseJson(response);


    }

    /**
     * Runs after the retry is used up; the rows stay unflagged, and the user sees
     * server_connection_error plus a Toast with the error text.
     */
    private void handleDataUploadError(VolleyError error) {
        displayNotification("Error", getApplicationContext().getResources().getString(R.string.server_connection_error));
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }


    /**
     * A 200 flags the rows as submitted, reloads them, and cancels this school's upload jobs and
     * the SavedInspectionNotification jobs. A 203 does the same without the reload. Any other code
     * changes nothing locally, and every parsed reply ends in a result notification.
     */
    private void parseJson(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);
            String responseCode = jsonobject.optString("Response_Code");
            dataStatus = jsonobject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                masterDB.updateSubmitDataFlag(componentsData, userName, schoolId);
                componentsData = masterDB.getInspectionCatData1(userName, schoolId, module);
                WorkManager.getInstance(context).cancelAllWorkByTag("UploadMenuCapturePhotos" + schoolId);
                WorkManager.getInstance(context).cancelAllWorkByTag("SavedInspectionNotification");
            } else if (responseCode.equalsIgnoreCase("203")) {
                masterDB.updateSubmitDataFlag(componentsData, userName, schoolId);
                WorkManager.getInstance(context).cancelAllWorkByTag("UploadMenuCapturePhotos" + schoolId);
                WorkManager.getInstance(context).cancelAllWorkByTag("SavedInspectionNotification");
            }

            // The title is the job's module followed by " Inspection form", and the body carries
            // the server Status and the school code.
            displayNotification1(module+" Inspection form", dataStatus + " for School I'd " + schoolId, id);
        } catch (JSONException e) {
            // A reply that is not JSON is logged and reported as an error under the same id.
            e.printStackTrace();
            String error = ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), "Please try again later");
            displayNotification("Error", error);
        }
    }

}
