/*
 * Uploads locally saved TMF training rows to the server as a background WorkManager job and
 * reports progress through notifications. doWork reads identifiers from the input data, builds a
 * JSON body from designation rows and image rows fetched from MasterDB, queues a Volley POST, then
 * blocks on a latch until handleResponse or handleError runs. Those callbacks set the shared
 * fields status and data1, which doWork turns into the worker's Result once the latch opens. On a
 * "200" response code the rows are written back with flag "U" and work tagged "TMFTraining" is
 * cancelled.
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
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.Connectivity;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.TMFTrainingActivity;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import androidx.work.WorkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.android.volley.toolbox.StringRequest;

public class UploadWorker extends Worker {
    /**
     * Output Data key under which handleResponse stores the server's Status text.
     */
    public static final String KEY_TASK_OUTPUT = "key_task_output";
    private String Date,DistrictId,MandalId,SchoolId,userName,version,sessionId;
    private MasterDB masterDB;
    /**
     * Kept as fields so handleResponse can write the same image rows back after a successful
     * upload.
     */
    ArrayList<ArrayList<String>> imageList=new ArrayList<>();
    /**
     * Designation rows read in doWork and written back by handleResponse on success.
     */
    ArrayList<ArrayList<String>> dataList=new ArrayList<>();
    /**
     * Set to true only by handleResponse when Response_Code is "200"; while false with data1 set,
     * doWork returns Failure.
     */
    boolean status=false;
    /**
     * Stays null unless a response body was parsed as JSON; null makes doWork return retry.
     */
    Data data1;
    // Counted down by handleResponse or handleError once the request is answered.
    final CountDownLatch answered=new CountDownLatch(1);
    Context context;
    private CommonSharedPreference sharedPreference;



    public UploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
        sharedPreference = new CommonSharedPreference(context);
    }



    /**
     * Posts under id 121, the same id displayNotification1 uses, so each notice replaces the
     * previous one, e.g. "Submitting..." is replaced by the result; tapping opens
     * TMFTrainingActivity.
     */
    private void displayNotification(String status, String err) {

        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), TMFTrainingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);


        // Creating a channel whose id already exists does not add a second channel, so doing it on
        // every notification is harmless.
        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channel.getId());
        RequestBuilder.setContent(builder, status, err, 16, true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher_foreground));

        manager.notify(121, builder.build());
    }

    private void displayNotification1(String status, String err) {

        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        // Chooses the tap target: LoginActivity when the stored user name equals "username"
        // ignoring case, otherwise NewDashboard.
        if (Common.getUserName().equalsIgnoreCase("username")){
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }else {
            intent = new Intent(getApplicationContext(), NewDashboard.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);


        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channel.getId());
        RequestBuilder.setContent(builder, status, err, 16, true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher_foreground));

        manager.notify(121, builder.build());
    }

    @Override
    public Result doWork() {

        if (Connectivity.isConnectedFast(getApplicationContext()) == -1 && Connectivity.isConnectedFast(getApplicationContext()) == 0) {
            displayNotification("error", "poor connectivity");
        } else {
            displayNotification("InProgress", "Submitting...");

            Data taskData = getInputData();

            // getString returns null for a missing key, and org.json's put with a null value
            // removes the key, so absent inputs are left out of the body.
            Date = taskData.getString("Date");
            DistrictId = taskData.getString("distId");
            MandalId = taskData.getString("mandalId");
            SchoolId = taskData.getString("schoolId");
            userName = taskData.getString("UserId");
            version = taskData.getString("Version");
            sessionId = taskData.getString("SessionId");
            masterDB=new MasterDB(getApplicationContext());

            String url= Common.getUrl();
            JSONObject jsonObject=new JSONObject();
            // Only rows flagged "S" for this user are read; each row's index 0 and index 2 become
            // DesignationId and NoOfPeopleAttended.
            dataList = masterDB.getTMFTrainingDesignationData("S", userName);
            try {
                jsonObject.put("UserID",userName);
                jsonObject.put("Module","TMF Training Data Submission");
                jsonObject.put("SessionId",sessionId);
                jsonObject.put("Version",version);
                jsonObject.put("Date",Date);
                jsonObject.put("DistrictId",DistrictId);
                jsonObject.put("MandalId",MandalId);
                jsonObject.put("SchoolId",SchoolId);

                JSONArray jsonArray=new JSONArray();
                for(int k=0;k<dataList.size();k++){
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("DesignationId",dataList.get(k).get(0));
                    jsonObject1.put("NoOfPeopleAttended",dataList.get(k).get(2));
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("DesignationList",jsonArray);

                JSONArray array=new JSONArray();
                // Image row indices 2, 4, 5, 6 and 7 map to Image, Latitude, Longitude, Accuracy
                // and GalleryFlag; other columns are not sent.
                imageList=masterDB.getTMFTrainingImageData("S", userName);
                for(int l=0;l<imageList.size();l++){
                    JSONObject jsonObject2=new JSONObject();
                    jsonObject2.put("Image",imageList.get(l).get(2));
                    jsonObject2.put("Latitude",imageList.get(l).get(4));
                    jsonObject2.put("Longitude",imageList.get(l).get(5));
                    jsonObject2.put("Accuracy",imageList.get(l).get(6));
                    jsonObject2.put("GalleryFlag",imageList.get(l).get(7));
                    array.put(jsonObject2);
                }
                jsonObject.put("ImageList",array);




                // org.json writes "/" as "\/", so the first replace restores plain slashes; the
                // second drops every escaped newline, so a value "ab\ncd" is sent as "abcd".
                final String mRequestBody = jsonObject.toString().replace("\\/","/").replace("\\n", "");
                // method 1 = POST
                Request<String> request = new StringRequest(1, url, this::handleResponse, this::handleError) {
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
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        // Both identity headers come from Common and shared preferences when the
                        // request is sent, not from the worker's input data.
                        headers.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                        headers.put("JWTToken",sharedPreference.getKeyJwtToken());
                        return headers;
                    }
                };
                // Timeout 20000 ms, one retry, multiplier 1.0; Volley adds timeout × multiplier
                // before retrying, so the second attempt waits 20000 + 20000 × 1.0 = 40000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
                // Blocks this background thread until a callback counts down; Volley delivers its
                // callbacks on the main thread, so they can run while this waits, and without the
                // wait doWork would return before data1 was set.
                answered.await();
            } catch (JSONException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        // No answer (the request failed) is retried; a refusal ends the work with the server's status.
        return data1 == null ? Result.retry() : status ? new Result.Success(data1) : new Result.Failure(data1);
    }

    private void handleResponse(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            // This local status shadows the field, which is set below through this.status;
            // optString returns "" for a missing key, so a body without Response_Code takes the
            // failure branch.
            String status=jsonObject.optString("Status");
            String response_code=jsonObject.optString("Response_Code");
            Map<String, String> taskOutputMap = new HashMap<String, String>();
            taskOutputMap.put(KEY_TASK_OUTPUT, status);
            Data outputData = new Data(taskOutputMap);
            Data.toByteArrayInternal(outputData);
            data1 = outputData;
            // optString turns a numeric 200 into "200" as well, so both text and number codes
            // match.
            if(response_code.equalsIgnoreCase("200")){
                this.status=true;
                // Writes the uploaded rows back with flag "U"; doWork reads only rows flagged "S".
                masterDB.insertTMFTrainingImageData(imageList,"U",userName);
                masterDB.insertTMFTrainingDesignationData(dataList, "U",Date,userName);
                WorkManager.getInstance(context).cancelAllWorkByTag("TMFTraining");
                displayNotification1("Success",status);
            }else {
                displayNotification("Failure",status);
            }


        } catch (JSONException e) {
            // An unparseable body leaves data1 null, so doWork returns retry.
            e.printStackTrace();
            displayNotification("Error",e.toString());
        }
        // Reached after success, failure and parse errors alike, so doWork's wait ends in each of
        // these cases.
        answered.countDown();
    }

    private void handleError(VolleyError error) {
        // data1 is left null here, so doWork returns retry.
        displayNotification("Error",error.toString());
        answered.countDown();
    }
}
