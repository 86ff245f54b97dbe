/*
 * Submits one school's saved inspection to the server in the background and reports the outcome as
 * a system notification. doWork reads the school, user and selfie details from the input data and
 * the selfie image from shared preferences, then loads the school's component rows from MasterDB.
 * When there are rows it calls hitService, which posts one JSON request through the shared Volley
 * queue. doWork returns success as soon as that request is queued; the reply arrives later in
 * handleDataUploadResponse, which hands it to parseJson, or in handleDataUploadError.
 * hitImageService and handleImageUploadResponse form a separate chain that posts imageList rows
 * one per request, sharing count, successCount and failCount across callbacks and calling
 * hitService once every image has succeeded.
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
import com.ap.imms.inspection.InspectionHomeActivity;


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
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

public class UploadImagesBgInspectionForm extends Worker {
    /**
     * School_ID holds the UDISE code from the input data; it fills the request bodies, builds the
     * per-school cancel tag and, through its last three digits, sets the notification id.
     */
    private String School_ID, imageStr;
    private String remarks, verification_Officer, version, module, sessionId, subModule;
    private double latitude, longitude, accuracy;
    /**
     * Tallies for the image chain: count is the index of the next imageList row to send and
     * advances on every reply, successCount counts 200 replies, and failCount counts replies that
     * are neither 200 nor 205.
     */
    private int successCount = 0, failCount = 0, count = 0;
    /**
     * One row per inspection component as returned by getInspectionCatData1; hitService reads
     * positions 0, 3 to 7 and 14, so each row must hold at least 15 entries.
     */
    private ArrayList<ArrayList<String>> componentsData = new ArrayList<>();
    /**
     * Rows for hitImageService, each laid out as ID, image, latitude, longitude, accuracy; doWork
     * resets it to an empty list before any request is made.
     */
    private ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    private MasterDB masterDB;
    private CommonSharedPreference sharedPreference;
    private final String kitchenType = "SSMS";
    private final ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private String userName;
    private String dataStatus;
    /**
     * Notification id and PendingIntent request code, set in doWork to 101 plus the school code's
     * last three digits, so one school's notifications replace each other while other schools'
     * stay separate.
     */
    int id;
    private String dataCheckStatus = "", dataCheckResponseCode = "";
    /**
     * Starts at 0 and has the school code's last three digits added once in doWork; because
     * WorkManager creates a new worker for each run, it ends up equal to those digits.
     */
    int i = 0;
    Context context;


    /**
     * The context is kept because the per-school names are passed to WorkManager.getInstance(context) from doWork
     * and from the reply callbacks.
     */
    public UploadImagesBgInspectionForm(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
        sharedPreference =new CommonSharedPreference(context);
    }

    /**
     * Posts or replaces the progress or error notification under this.id. Tapping it opens the
     * login screen when the stored user name equals "username" in any case, otherwise the
     * inspection home screen, with the school code passed as the SchoolId extra.
     */
    private void displayNotification(String title, String task) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), InspectionHomeActivity.class);
        }
        intent.putExtra("SchoolId", School_ID);
        // The per-school request code gives each school its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the SchoolId extra when one with that code already exists.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), this.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The id of the channel.
        String id = "workManager";
        // The user-visible name of the channel.
        CharSequence name = "Work Manager";

        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Create the notification channel.
        mNotificationManager.createNotificationChannel(new NotificationChannel(id, name, importance));
        int notifyID = 1;
        String CHANNEL_ID = "workManager";// The id of the channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        RequestBuilder.setContent(notificationBuilder, title,
                task,
                16, true);
        // setDefaults takes a flag mask, so notifyID's value of 1 is used here as that mask; 1 is
        // the DEFAULT_SOUND flag that displayNotification1 passes by name.
        notificationBuilder.setDefaults(notifyID);
        notificationBuilder.setSmallIcon(2131230943);

        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notificationBuilder.setColorized(true);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        mNotificationManager.notify(this.id, notificationBuilder.build());
    }

    /**
     * Posts the final submission result under the given id. Unlike displayNotification, it opens
     * NewDashboard and first stores this job's module in Common, which changes the app-wide module
     * value.
     */
    private void displayNotification1(String title, String task, int id) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;

        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), NewDashboard.class);
            Common.setModule(module);
        }
        intent.putExtra("SchoolId", School_ID);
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
     * Reads the job input and then either starts the data submission or, when MasterDB has no rows
     * for this user, school and module, cancels every job carrying this school's tag. In both
     * cases it returns success at once, because the Volley reply is handled after the worker has
     * finished.
     */
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        School_ID = inputData.getString("UDISE_Code");
        remarks = inputData.getString("Remarks");
        verification_Officer = inputData.getString("Verification_Officer");
        userName = inputData.getString("UserId");
        version = inputData.getString("Version");
        module = inputData.getString("Module");
        sessionId = inputData.getString("SessionId");
        masterDB = new MasterDB(getApplicationContext());
        // The selfie comes from shared preferences, not from the input data, so it must be stored
        // there before this job runs.
        imageStr = sharedPreference.getSelfieString();
        // Missing coordinates default to 0.0 and are still sent in the request.
        latitude = inputData.getDouble("SelfieLatitude", 0.0);
        longitude = inputData.getDouble("SelfieLongitude", 0.0);
        accuracy = inputData.getDouble("SelfieAccuracy", 0.0);
        subModule = inputData.getString("SubModule");
        componentsData = masterDB.getInspectionCatData1(userName, School_ID, module);
        // The notification id is derived from the last three digits of the school id.
        if (School_ID.length() > 0)
            i = Integer.parseInt(School_ID.substring(School_ID.length() - 3)) + i;
        // Example: a school code ending in 512 gives i = 512 and id = 613. School_ID must not be
        // null and, when it is not empty, must end in three digits, or substring or parseInt
        // throws before any request is made.
        id = 101 + i;
        imageList = new ArrayList<>();
        // The cancel tag is "UploadImagesBgInspectionForm" followed by the school code, so it
        // matches only jobs enqueued with that exact per-school tag.
        if (componentsData.size() > 0)
            hitService();
        else
        WorkManager.getInstance(context).cancelAllWorkByTag("UploadImagesBgInspectionForm" + School_ID);
        // Success is returned even when the device is offline or the request later fails; those
        // outcomes appear only as notifications.
        return new Result.Success();

    }

    /**
     * Posts the single imageList row at index count as a one-element ComponentImages array, as a
     * POST (method 1) whose replies go to handleImageUploadResponse or showImageUploadError. That
     * handler advances count and calls this method again, so images go up strictly one request at
     * a time, and count must stay below imageList.size().
     */
    private void hitImageService() {
        String url = Common.getUrl();

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("UserID", userName);
            jsonBody.put("Module", "INSPECTION IMAGE SUBMISSION");
            jsonBody.put("Sub_Module", module);
            jsonBody.put("Version", version);
            jsonBody.put("SessionId", sessionId);
            jsonBody.put("UDISE_Code", School_ID);


            JSONObject popups = null;
            JSONArray jsonarray = new JSONArray();

            popups = new JSONObject();
            popups.put("ID", imageList.get(count).get(0));
            popups.put("Image", imageList.get(count).get(1));
            popups.put("Latitude", imageList.get(count).get(2));
            popups.put("Longitude", imageList.get(count).get(3));
            popups.put("Accuracy", imageList.get(count).get(4));

            jsonarray.put(popups);

            jsonBody.put("ComponentImages", jsonarray);
            // Android's org.json escapes "/" as "\/" and newlines inside strings as "\n"; these
            // replaces undo the first and drop the second, so an image string that contains line
            // breaks is sent unbroken.
            String mRequestBody = jsonBody.toString().replace("\\/", "/").replace("\\n", "");

            Volley.newRequestQueue(getApplicationContext());

            // Request a string response from the provided URL.
            Request<String> stringRequest = new StringRequest(1, url, this::handleImageUploadResponse, this::showImageUploadError) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                // Volley may call this more than once, for example on the retry; the captured
                // string is re-encoded as UTF-8 each time.
                @Override
                public byte[] getBody() throws AuthFailureError {
                    return mRequestBody.getBytes(StandardCharsets.UTF_8);

                }

                // Headers are rebuilt on every send, so UserId (user name, "@", session id) and
                // JWTToken reflect the values in Common and preferences at send time, not at build
                // time.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {


                    HashMap<String, String> headerMap = new HashMap<String, String>();

                    headerMap.put("Content-Type", "application/json; charset=utf-8");
                    headerMap.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    headerMap.put("JWTToken",sharedPreference.getKeyJwtToken());

                    return headerMap;
                }

            };

            // Caching is off so each send goes to the server instead of Volley's response cache.
            stringRequest.setShouldCache(false);

            // Sets a 20 s timeout with one retry; a multiplier of 1.0 doubles the timeout, so the
            // retry waits up to 40 s before the error callback runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));

            // Add the request to the RequestQueue.
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


        } catch (JSONException e) {
            // A JSON failure here is only printed, so the image chain stops without a
            // notification.
            e.printStackTrace();
        }


    }

    /**
     * Builds the full submission, made up of the job fields, the selfie with its coordinates and
     * one ComponentDetails entry per componentsData row, and posts it. With no network it only
     * shows the switch_on_internet notification, and this run of the job does not try again.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(getApplicationContext())) {
            String url = Common.getUrl();
            try {
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("UserID", userName);
                jsonBody.put("Module", "INSPECTION DATA SUBMISSION");
                jsonBody.put("Sub_Module", module);
                jsonBody.put("Version", version);
                jsonBody.put("SessionId", sessionId);
                jsonBody.put("UDISE_Code", School_ID);
                jsonBody.put("REMARKS", remarks);
                jsonBody.put("Verification_Officer", verification_Officer);
                jsonBody.put("AgencyName", kitchenType);
                // If imageStr or any other string field is null, JSONObject.put removes that key
                // instead of sending a null value.
                jsonBody.put("Image", imageStr);
                jsonBody.put("Latitude", latitude);
                jsonBody.put("Longitude", longitude);
                jsonBody.put("Accuracy", accuracy);

                JSONArray jsonarray = new JSONArray();
                JSONObject popups = null;

                // Positions 0, 3, 4, 5, 6, 7 and 14 of each row become ID, Status, Image,
                // Latitude, Longitude, Accuracy and Remarks; a shorter row makes get throw
                // IndexOutOfBoundsException, which the JSONException catch does not handle.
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
                jsonBody.put("ComponentDetails", jsonarray);
                String mRequestBody = jsonBody.toString();

                // Request a string response from the provided URL.
                Request<String> stringRequest = new StringRequest(1, url, this::handleDataUploadResponse, this::handleDataUploadError) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);

                    }

                    // This request sends only Content-Type and the UserId header.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {


                        HashMap<String, String> headerMap = new HashMap<String, String>();

                        headerMap.put("Content-Type", "application/json; charset=utf-8");
                        headerMap.put("UserId", Common.getUserName() + "@" + Common.getSessionId());

                        return headerMap;
                    }

                };
                // The data request uses the same 20 s timeout and single retry as the image
                // request, but keeps Volley's default caching.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));


                // Add the request to the RequestQueue.
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


            } catch (JSONException e) {
                String error = ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), "Please try again later");
                displayNotification("Error", error);

            }
        } else {
            displayNotification("Error", getApplicationContext().getResources().getString(R.string.switch_on_internet));

        }
    }

    /**
     * Records each image reply and picks the next step. A 200 counts a success and shows "Count
     * n/total", a 205 shows the server Status without counting, and any other code counts a
     * failure. Then all successes start hitService, all failures show the last Status, a mix
     * covering every image reports a partial submission, and otherwise the next image is sent.
     * Example with 3 images and codes 200, 200, 500: after the third reply, 2 + 1 = 3, so "Data
     * submitted partially." is shown.
     */
    private void handleImageUploadResponse(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);
            String responseCode = jsonobject.optString("Response_Code");
            dataStatus = jsonobject.optString("Status");
            dataCheckStatus = dataStatus;
            dataCheckResponseCode = responseCode;
            // count advances before the checks below so that a following hitImageService call
            // sends the next row.
            count = count + 1;
            if (responseCode.equalsIgnoreCase("200")) {
                successCount = successCount + 1;
                displayNotification("Submitting Images", "Submitting Images for School " + School_ID + ". Count" + successCount + "/" + imageList.size());
            } else if (responseCode.equalsIgnoreCase("205")) {
                String msg = dataStatus;
                displayNotification("Error", msg);
            } else
                failCount = failCount + 1;

            if (successCount == imageList.size()) {
                hitService();

            } else if (failCount == imageList.size()) {
                displayNotification("DataSubmission", dataStatus);
            } else if ((successCount + failCount) == imageList.size()) {
                displayNotification("DataSubmission", "Data submitted partially.");
            } else {
                hitImageService();
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void handleDataUploadResponse(String response) {
        parseJson(response);

    }

    /**
     * Runs once Volley gives up after the retry; it shows server_connection_error under this
     * school's id and a Toast with the VolleyError text, and leaves the rows unflagged.
     */
    private void handleDataUploadError(VolleyError error) {
        displayNotification("Error", getApplicationContext().getResources().getString(R.string.server_connection_error));
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows only a Toast; the counters do not change and no next image is requested, so the chain
     * ends here.
     */
    private void showImageUploadError(VolleyError error) {
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Acts on Response_Code. A 200 flags the sent rows as submitted, reloads componentsData, and
     * cancels this school's upload jobs and the SavedInspectionNotification jobs. A 203 does the
     * same without the reload. Any other code, or a missing one (optString returns an empty
     * string), changes nothing locally.
     */
    private void parseJson(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);
            String responseCode = jsonobject.optString("Response_Code");
            dataStatus = jsonobject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                masterDB.updateSubmitDataFlag(componentsData, userName, School_ID);
                componentsData = masterDB.getInspectionCatData1(userName, School_ID, module);
                WorkManager.getInstance(context).cancelAllWorkByTag("UploadImagesBgInspectionForm" + School_ID);
                WorkManager.getInstance(context).cancelAllWorkByTag("SavedInspectionNotification");
            } else if (responseCode.equalsIgnoreCase("203")) {
                masterDB.updateSubmitDataFlag(componentsData, userName, School_ID);
                WorkManager.getInstance(context).cancelAllWorkByTag("UploadImagesBgInspectionForm" + School_ID);
                WorkManager.getInstance(context).cancelAllWorkByTag("SavedInspectionNotification");
            }
            // Every path then reports the server Status. A module of "SSMS" in any case gets the
            // title "TMF Inspection form", and any other module gets its own name, for example
            // "MDM Inspection form"; module must not be null here.
            if(module.equalsIgnoreCase("SSMS")) {
                displayNotification1("TMF Inspection form", dataStatus + " for School I'd " + School_ID, id);
            }else {
                displayNotification1(module+" Inspection form", dataStatus + " for School I'd " + School_ID, id);
            }

        } catch (JSONException e) {
            // A reply that is not JSON is logged and reported under the same id in place of the
            // result.
            e.printStackTrace();
            displayNotification("Error", ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), "Please try again later"));

        }
    }
}
