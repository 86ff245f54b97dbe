/*
 * Uploads the inspection photo rows saved on the device for one school, gender, block, date and
 * user, one POST per row, then fetches the server's list of submitted blocks and stores it
 * locally. doWork reads the input data and the saved rows and starts a chain: hitService posts the
 * row at index count, and each response or error handler advances count and tallies a success or
 * failure. The handler then posts the next row, or, once every row is settled, calls
 * getSubmittedData, whose parsed reply goes to MasterDB before the "ToiletMonitoringTypesActivity"
 * work is cancelled. Outcomes are shown as notifications that share one id, so each replaces the
 * previous one.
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

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import androidx.core.content.ContextCompat;

import androidx.work.WorkManager;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;

import androidx.core.app.NotificationCompat;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TmfInspectionWorker extends Worker {
    /**
     * Filled from the worker's input data in doWork and read by every request builder and
     * notification. Only status is set later, from each upload reply.
     */
    private String userName, sessionId, schoolId, version, genderType, blockNum;
    private String status, date, mandalId, districtId, designation;
    boolean saveFlag = false;
    /**
     * Chain state shared by the Volley callbacks: count is the index of the row being sent. Every
     * handler adds one to count and one to either successCount or failCount, so count always
     * equals successCount + failCount after a callback.
     */
    private int count = 0, successCount = 0, failCount = 0;
    Context context;
    private MasterDB masterDB;
    /**
     * Rows from MasterDB.getSavedPhotoDetails, read by position: 0 to 3 identify the row, 4/5 are
     * the two images, 6/7 latitudes, 8/9 longitudes, 10 rating, 11 capture date, 13/14 accuracies,
     * 15 and 16 extra values.
     */
    private ArrayList<ArrayList<String>> imageList;
    private CommonSharedPreference sharedPreference;

    /**
     * The preference helper is created here so the JWT header in getSubmittedData can read the
     * stored token.
     */
    public TmfInspectionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.sharedPreference = new CommonSharedPreference(context);
    }

    /**
     * Posts a notification that opens the dashboard with this block's toilet, urinal and wash
     * basin counts, or the login screen when Common.getUserName() equals "username" (ignoring
     * case). The counts are read from MasterDB even when the login branch ignores them.
     */
    private void displayNotification(String title, String task) {
        String toiletsCount, urinalsCount, washBasinsCount;
        ArrayList<String> details = masterDB.getToiletDetails(date, schoolId, genderType, blockNum, userName);
        // Positions 3, 4 and 5 of the toilet details row hold the three counts. With no row found,
        // all three are sent as "0".
        if (details.size() > 0) {
            toiletsCount = details.get(3);
            urinalsCount = details.get(4);
            washBasinsCount = details.get(5);
        } else {
            toiletsCount = "0";
            urinalsCount = "0";
            washBasinsCount = "0";
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent;
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.putExtra("ToiletsCount", toiletsCount);
            intent.putExtra("UrinalsCount", urinalsCount);
            intent.putExtra("WashBasinCount", washBasinsCount);
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("genderType", genderType);
            intent.putExtra("blockNum", blockNum);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent for the same
        // activity and request code 0, so tapping opens the latest counts.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "workManager";
        String channelName = "Work Manager";
        NotificationChannel notificationChannel;
        notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Creating a channel whose id already exists does not make a second one, so calling this
        // on every notification is harmless.
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notification1;
        notification1 = new NotificationCompat.Builder(getApplicationContext(),
                channelId);

        RequestBuilder.setContent(notification1, title, task, 16, true);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        notification1.setPriority(1);
        // drawable resource used as the notification icon
        notification1.setSmallIcon(2131230943);
        notification1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notification1.setAutoCancel(true);
        notification1.setOnlyAlertOnce(true);
        notification1.setContentIntent(pendingIntent);
        notification1.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        // All three notification methods use id 141, so a later message replaces an earlier one in
        // the shade.
        notificationManager.notify(141, notification1.build());
    }

    /**
     * Notification for a time-out reported by the server. Tapping it always opens the login
     * screen, with no extras.
     */
    private void displayNotification1(String title, String task) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification;
        // This pending intent lacks FLAG_UPDATE_CURRENT because the intent carries no extras to
        // refresh.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        String channelId = "workManager";
        String channelName = "Work Manager";
        NotificationChannel notificationChannel;
        notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        notification = new NotificationCompat.Builder(getApplicationContext(),
                channelId);
        RequestBuilder.setContent(notification, title, task, 16, true);
        notification.setPriority(1);
        // drawable resource used as the notification icon
        notification.setSmallIcon(2131230943);
        notification.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notification.setAutoCancel(true);
        notification.setOnlyAlertOnce(true);
        notification.setContentIntent(pendingIntent);
        notification.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        notificationManager.notify(141, notification.build());
    }

    /**
     * Same notification as displayNotification, except that the toilet counts are read from
     * MasterDB only when the dashboard will actually be opened.
     */
    private void displayNotification2(String title, String task) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification;

        Intent intent;
        if (Common.getUserName().equalsIgnoreCase("username")) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        } else {
            ArrayList<String> details;
            String toiletsCount, urinalsCount, washBasinsCount;
            // Positions 3 to 5 hold the toilet, urinal and wash basin counts; with an empty result
            // each defaults to "0".
            details = masterDB.getToiletDetails(date, schoolId, genderType, blockNum, userName);
            if (details.size() > 0) {
                toiletsCount = details.get(3);
                urinalsCount = details.get(4);
                washBasinsCount = details.get(5);
            } else {
                toiletsCount = "0";
                urinalsCount = "0";
                washBasinsCount = "0";
            }

            intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.putExtra("ToiletsCount", toiletsCount);
            intent.putExtra("UrinalsCount", urinalsCount);
            intent.putExtra("WashBasinCount", washBasinsCount);
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("genderType", genderType);
            intent.putExtra("blockNum", blockNum);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "workManager";
        String channelName = "Work Manager";
        NotificationChannel notificationChannel;
        notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        notification = new NotificationCompat.Builder(getApplicationContext(),
                channelId);
        RequestBuilder.setContent(notification, title, task, 16, true);
        notification.setPriority(1);
        // drawable resource used as the notification icon
        notification.setSmallIcon(2131230943);
        notification.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notification.setAutoCancel(true);
        notification.setOnlyAlertOnce(true);
        notification.setContentIntent(pendingIntent);
        notification.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        notificationManager.notify(141, notification.build());
    }

    //Worker thread here
    @NonNull
    @Override
    public Result doWork() {
        // Each input key is read as a string and may be null if the enqueuer did not set it. Those
        // values choose which saved rows are sent.
        Data inputData;
        inputData = getInputData();
        userName = inputData.getString("UserId");
        sessionId = inputData.getString("SessionId");
        schoolId = inputData.getString("schoolId");
        version = inputData.getString("Version");
        genderType = inputData.getString("genderType");
        blockNum = inputData.getString("blockNum");
        date = inputData.getString("date");
        mandalId = inputData.getString("mandalId");
        districtId = inputData.getString("districtId");
        designation = inputData.getString("designation");
        // The database helper must exist before the saved rows are loaded and before any handler
        // or notification runs, since all of them use it.
        masterDB = new MasterDB(getApplicationContext());
        imageList = new ArrayList<>();
        imageList = masterDB.getSavedPhotoDetails(schoolId, genderType, blockNum, date, userName);
        // Counters are reset before the first request so that the index and tallies start at zero
        // for this run.
        count = 0;
        successCount = 0;
        failCount = 0;
        // When nothing is saved for this school, gender, block, date and user, no request is made
        // and the work queued under the "ToiletMonitoringTypesActivity" tag is cancelled.
        if (imageList.size() > 0) {
            hitService();
        } else {
            WorkManager.getInstance(context).cancelAllWorkByTag("ToiletMonitoringTypesActivity");
        }
        // Success is returned as soon as the first request is queued. Upload results arrive later
        // through the Volley callbacks and are reported only by notifications.
        return new Result.Success();
    }

    /**
     * Posts the school id to fetch the blocks the server already holds as submitted. It is called
     * once the upload chain has settled every row, and its reply goes to parseSubmittedDataJson.
     */
    private void getSubmittedData() {
        String suburl = Common.getUrl();
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("UserID", userName);
            postObj.put("SessionId", sessionId);
            // The Module value tells the shared endpoint which operation to perform. The upload
            // uses "TCMS IMAGE CAPTURE" on the same URL.
            postObj.put("Module", "Submitted Blocks Data Fetching");
            postObj.put("Version", Common.getVersion());
            postObj.put("SchoolId", schoolId);

            String mRequestBody = postObj.toString();
            // method 1 is POST
            Request<String> stringRequest = new StringRequest(1, suburl,
                    response -> handleSubmittedDataResponse(response),
                    error -> handleSubmittedDataError(error)) {
                @Override
                public byte[] getBody() {
                    return mRequestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    // Unlike the upload request, this one also sends the JWT token held in shared
                    // preferences.
                    headers.put("JWTToken", sharedPreference.getKeyJwtToken());
                    return headers;
                }
            };
            // 20 second timeout, one retry, backoff multiplier 1.0, so the retry also waits 20
            // seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            displayNotification("TMF Image Capture", ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Builds and posts the JSON for the row at index count. It must only be called while count <
     * imageList.size(), which the handlers ensure by comparing successCount + failCount with the
     * size first.
     */
    private void hitService() {
        saveFlag = true;
        String url = Common.getUrl();
        JSONObject request = new JSONObject();
        try {
            request.put("UserID", userName);
            request.put("Version", version);
            request.put("SessionId", sessionId);
            request.put("Module", "TCMS IMAGE CAPTURE");

            request.put("UDISE_Code", schoolId);

            // One request carries one row: the capture date (11) and category (1) at top level,
            // and one or two entries in TCMS_Details.
            request.put("Captured_Date", imageList.get(count).get(11));
            request.put("Category", imageList.get(count).get(1));
            JSONArray toiletDetailsArray = new JSONArray();
            JSONObject toiletDetails = new JSONObject();
            // Urinal rows are numbered per image, so "Urinals" is sent as "Urinals1" for the first
            // image and "Urinals2" for the second. Other sub categories are sent unchanged.
            if (imageList.get(count).get(3).equalsIgnoreCase("Urinals")) {
                toiletDetails.put("Sub_Category", imageList.get(count).get(3) + "1");
            } else {
                toiletDetails.put("Sub_Category", imageList.get(count).get(3));
            }

            toiletDetails.put("Block_NO", imageList.get(count).get(2));
            // Empty image, latitude, longitude or accuracy values are sent as "NA". For example, a
            // row with no GPS fix at position 6 gets "Latitude":"NA".
            if (imageList.get(count).get(4).equalsIgnoreCase("")) {
                toiletDetails.put("Image", "NA");
            } else {
                toiletDetails.put("Image", imageList.get(count).get(4));
            }

            if (imageList.get(count).get(6).equalsIgnoreCase("")) {
                toiletDetails.put("Latitude", "NA");
            } else {
                toiletDetails.put("Latitude", imageList.get(count).get(6));
            }
            if (imageList.get(count).get(8).equalsIgnoreCase("")) {
                toiletDetails.put("Longitude", "NA");
            } else {
                toiletDetails.put("Longitude", imageList.get(count).get(8));
            }
            if (imageList.get(count).get(13).equalsIgnoreCase("")) {
                toiletDetails.put("Accuracy", "NA");
            } else {
                toiletDetails.put("Accuracy", imageList.get(count).get(13));
            }

            // Rating (10) and type (16) are shared by both images of the row, so the second entry
            // repeats them.
            toiletDetails.put("Rating", imageList.get(count).get(10));
            toiletDetails.put("Type", imageList.get(count).get(16));
            toiletDetailsArray.put(toiletDetails);
            // A second TCMS_Details entry is added only when the second image (position 5) is
            // non-empty. It uses positions 5, 7, 9 and 14 in place of 4, 6, 8 and 13.
            if (imageList.get(count).get(5).length() > 0) {
                JSONObject toiletDetails1 = new JSONObject();
                if (imageList.get(count).get(3).equalsIgnoreCase("Urinals")) {
                    toiletDetails1.put("Sub_Category", imageList.get(count).get(3) + "2");
                } else {
                    toiletDetails1.put("Sub_Category", imageList.get(count).get(3));
                }

                toiletDetails1.put("Block_NO", imageList.get(count).get(2));
                if (imageList.get(count).get(5).equalsIgnoreCase("")) {
                    toiletDetails1.put("Image", "NA");
                } else {
                    toiletDetails1.put("Image", imageList.get(count).get(5));
                }

                if (imageList.get(count).get(7).equalsIgnoreCase("")) {
                    toiletDetails1.put("Latitude", "NA");
                } else {
                    toiletDetails1.put("Latitude", imageList.get(count).get(7));
                }
                if (imageList.get(count).get(9).equalsIgnoreCase("")) {
                    toiletDetails1.put("Longitude", "NA");
                } else {
                    toiletDetails1.put("Longitude", imageList.get(count).get(9));
                }
                if (imageList.get(count).get(14).equalsIgnoreCase("")) {
                    toiletDetails1.put("Accuracy", "NA");
                } else {
                    toiletDetails1.put("Accuracy", imageList.get(count).get(14));
                }

                toiletDetails1.put("Rating", imageList.get(count).get(10));
                toiletDetails1.put("Type", imageList.get(count).get(16));
                toiletDetailsArray.put(toiletDetails1);
            }
            request.put("TCMS_Details", toiletDetailsArray);
            // The serialized JSON is edited as text: each escaped "\/" becomes "/", and each
            // two-character "\n" escape is removed, so "a\/b" is sent as "a/b" and line breaks
            // inside values disappear.
            String mRequestBody = request.toString().replace("\\/", "/").replace("\\n", "");
            // method 1 is POST
            Request<String> stringRequest = new StringRequest(1, url,
                    response -> handleHitServiceResponse(response),
                    error -> handleHitServiceError(error)) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    return mRequestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // The UserId header joins the global user name and session id with "@", e.g.
                    // "u1@s9". This may differ from the UserID field taken from the input data.
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            // If the body cannot be built, no request is queued and no handler runs, so the chain
            // stops here without a notification.
            e.printStackTrace();
        }
    }

    /**
     * Success callback of getSubmittedData; all parsing and storing happens in
     * parseSubmittedDataJson.
     */
    private void handleSubmittedDataResponse(String response) {
        parseSubmittedDataJson(response);
    }

    /**
     * A network or server error while fetching submitted blocks gives a server-error notification
     * and a toast with the Volley error text. The tagged work is not cancelled on this path.
     */
    private void handleSubmittedDataError(VolleyError error) {
        displayNotification("TMF Image Capture", context.getResources().getString(R.string.server_error));
        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * A network error on an upload counts the current row as failed and moves on. For example,
     * with 3 rows and 1 success, a second failure makes 1 + 2 = 3, so the partial notice is shown
     * and submitted data is fetched.
     */
    private void handleHitServiceError(VolleyError error) {
        count++;
        failCount++;
        if ((successCount + failCount) == imageList.size()) {
            displayNotification("TMF Image Capture", "Data submitted Partially");
            getSubmittedData();
        } else {
            hitService();
        }
    }

    /**
     * Decides the outcome of one uploaded row, updates the database on success, and then continues
     * the chain or finishes it.
     */
    private void handleHitServiceResponse(String response) {
        try {
            JSONObject jResponse = new JSONObject(response);
            // A missing Status key gives an empty string, which falls to the plain failure branch.
            status = jResponse.optString("Status");
            count++;
            // Success is matched by substring after lowercasing, so "Success" and "Data Inserted
            // Successfully" both count.
            if (status.toLowerCase().contains("success")) {
                successCount++;
                boolean success = false, insertion = true;
                // count was already incremented, so the row just sent is at count - 1. It is
                // wrapped in a one-row list because the database method takes a list of rows.
                ArrayList<ArrayList<String>> commentData = new ArrayList<>();
                commentData.add(imageList.get(count - 1));
                success = masterDB.updateSavedPhotoSubmitFlag(commentData);
                // For a row rated "BAD", a 7-value record is inserted into the master photo table:
                // positions 0 to 3, two empty image values, and position 15, together with the
                // user's designation.
                if (imageList.get(count - 1).get(10).equalsIgnoreCase("BAD")) {
                    ArrayList<ArrayList<String>> toiletData = new ArrayList<>();
                    ArrayList<String> toiletDetails = new ArrayList<>();
                    toiletDetails.add(imageList.get(count - 1).get(0));
                    toiletDetails.add(imageList.get(count - 1).get(1));
                    toiletDetails.add(imageList.get(count - 1).get(2));
                    toiletDetails.add(imageList.get(count - 1).get(3));
                    toiletDetails.add("");
                    toiletDetails.add("");
                    toiletDetails.add(imageList.get(count - 1).get(15));
                    toiletData.add(toiletDetails);
                    insertion = masterDB.insertMasterPhotoDetails(toiletData, designation);
                }
                // A failed flag update or BAD-row insert shows an error and cancels the tagged
                // work. The completion checks below still run for this response.
                if (!success) {
                    displayNotification("TMF Image Capture", "Data not updated in database properly");
                    WorkManager.getInstance(context).cancelAllWorkByTag("ToiletMonitoringTypesActivity");
                } else if (!insertion) {
                    displayNotification("TMF Image Capture", "Bad blocks data not inserted properly");
                    WorkManager.getInstance(context).cancelAllWorkByTag("ToiletMonitoringTypesActivity");
                }
            } else if (status.toLowerCase().contains(getApplicationContext().getResources().getString(R.string.time_out))) {
                failCount++;
                displayNotification1("TMF Image Capture Error", status);
            } else {
                failCount++;
            }
            // The run is complete when every row succeeded. The toilet count in the database is
            // then compared with the count stored for TCMS, and equal counts give the "All the
            // images are submitted" notice.
            if (successCount == imageList.size()) {
                int dbToilets = 0;
                int postToilets = 0;

                // Both counts are looked up by school and user only, not by block, gender or date.
                dbToilets = masterDB.getCountOfToilets(schoolId, userName);
                postToilets = masterDB.getCountFromTCMSsStore(schoolId, userName);
                if (dbToilets == postToilets) {
                    displayNotification2("TMF Image Capture", "All the images are submitted");
                } else {
                    displayNotification("TMF Image Capture", "Data Submitted Successfully");
                }
                getSubmittedData();
            } else if ((successCount + failCount) == imageList.size()) {
                displayNotification("TMF Image Capture", "Data submitted Partially");
                getSubmittedData();
            } else {
                hitService();
            }
        } catch (JSONException e) {
            // An unparseable reply counts as a failure of the current row, keeping count equal to
            // successCount + failCount, and then follows the same finish-or-continue rule as an
            // error.
            e.printStackTrace();
            count++;
            failCount++;
            if ((successCount + failCount) == imageList.size()) {
                displayNotification("TMF Image Capture", "Data submitted Partially");
                getSubmittedData();
            } else {
                hitService();
            }
        }
    }

    /**
     * Stores the server's submitted-block list and ends the scheduled work. Only Response_Code
     * "200" or "203" is acted on; any other code leaves the database and the scheduled work
     * unchanged.
     */
    private void parseSubmittedDataJson(String response) {
        try {
            ArrayList<ArrayList<String>> details = new ArrayList<>();
            JSONObject object = new JSONObject(response);
            String responseCode = object.optString("Response_Code");
            object.optString("Status");
            if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {
                JSONArray blockDetails = object.optJSONArray("SubmittedBlockDetails");
                // A missing SubmittedBlockDetails array leaves details empty, and the empty list
                // is still passed to the insert. Each entry becomes [SchoolID, StudentType, Block,
                // ToiletType], with a missing key read as "".
                if (blockDetails != null) {
                    for (int i = 0; i < blockDetails.length(); i++) {
                        ArrayList<String> blockArrayList = new ArrayList<>();
                        JSONObject patternObj = blockDetails.getJSONObject(i);
                        blockArrayList.add(patternObj.optString("SchoolID"));
                        blockArrayList.add(patternObj.optString("StudentType"));
                        blockArrayList.add(patternObj.optString("Block"));
                        blockArrayList.add(patternObj.optString("ToiletType"));
                        details.add(blockArrayList);

                    }
                }

                // The insert result only decides whether the follow-up lookups and the global id
                // updates run. The tagged work is cancelled either way.
                boolean insertion = false;
                insertion = masterDB.insertSubmittedToiletWashBasinDetails(details);
                if (insertion) {
                    // These two counts are looked up again here, but their results are not used.
                    masterDB.getCountOfToilets(schoolId, userName);
                    masterDB.getCountFromTCMSsStore(schoolId, userName);

                    // The global school, district and mandal ids are updated only when a mandal id
                    // came in with the input data. A null or empty mandalId leaves them as they
                    // were.
                    if (mandalId != null && mandalId.length() > 0) {
                        Common.setSchoolId(schoolId);
                        Common.setDistrictID(districtId);
                        Common.setMandalId(mandalId);
                    }
                }
                // Cancelling by tag stops any other queued or repeating work under
                // "ToiletMonitoringTypesActivity", including work that may re-run this upload.
                WorkManager.getInstance(context).cancelAllWorkByTag("ToiletMonitoringTypesActivity");
            }

        } catch (JSONException e) {
            // A malformed reply is reported through a notification built from the exception. The
            // tagged work is still cancelled, so the upload is not retried.
            e.printStackTrace();
            displayNotification("TMF Image Capture", ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
            WorkManager.getInstance(context).cancelAllWorkByTag("ToiletMonitoringTypesActivity");
        }
    }

}
