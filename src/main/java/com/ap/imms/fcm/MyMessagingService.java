/*
 * Receives Firebase Cloud Messaging data messages and turns each one into either a countdown or a
 * plain notification. onMessageReceived first requests the topic subscription and token again;
 * their completion callbacks (TokenTaskListener, FcmComponentFactory) route back into the static
 * handlers here. It then hands the data map to handleDataMessage. That method reports receipt to
 * the server through sendFCMStatus and creates a channel named after the title. When a deadline is
 * present it starts TimerService and a TimerNotificationWorker, otherwise it posts a notification
 * directly. A notification id stored in the "MySharedPref" preferences under "id" is shared across
 * messages and advances after each one.
 */
package com.ap.imms.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.android.volley.VolleyError;
import com.ap.imms.R;
import com.ap.imms.customNotification.TimerService;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.workmanager.TimerNotificationWorker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;



import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.work.WorkManager;

import org.json.JSONException;
import org.json.JSONObject;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.Task;

public class MyMessagingService extends FirebaseMessagingService {
    private static final int COUNTDOWN_INTERVAL = 1000;
    private static final String TAG = "MyMessagingService";
    /**
     * Milliseconds from now until the parsed deadline. Reset to 0 for each deadline message, and
     * left at 0 when the deadline cannot be parsed.
     */
    private long differenceInMilliSeconds;
    private Handler handler;
    /**
     * Notification id and PendingIntent request code for the current message, loaded from and
     * saved back to preferences in handleDataMessage; it cycles through 0 to 99.
     */
    private int id;
    private String message;
    private NotificationUtils notificationUtils;
    private long remainingTime;
    private String timer;
    private String title;

    public MyMessagingService() {
        this.timer = "";
        this.id = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.remainingTime = 0L;
        this.title = "";
        this.message = "";
    }

    // Entry points used by the shared listener classes
    public static void onTopicSubscribed(Task task) {
        handleTopicSubscription(task);
    }

    public static void onStatusError(VolleyError error) {
        handleStatusError(error);
    }

    public static void onStatusResponse(String response) {
        handleStatusResponse(response);
    }

    public static void onTokenReceived(Task task) {
        handleTokenResult(task);
    }

    private void generateTokenId() {
        // Both tasks finish asynchronously: the subscription result goes to TokenTaskListener kind
        // 0, and the token goes to FcmComponentFactory kind 0, which stores it through
        // Common.setFcmToken.
        FirebaseMessaging.getInstance().subscribeToTopic("generalProduction").addOnCompleteListener(new TokenTaskListener(0));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmComponentFactory(0));
    }

    /**
     * optString returns an empty string for an absent key rather than throwing, so every field
     * below is non-null.
     */
    private void handleDataMessage(JSONObject parentObject) {
        this.title = parentObject.optString("title");
        this.message = parentObject.optString("message");
        String notificationId = parentObject.optString("notificationId");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar.getInstance();
        String deadline = parentObject.optString("deadline");
        String flag = parentObject.optString("Flag");
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Sent before any notification work, using the token last stored in Common; the fetch
        // started in onMessageReceived may not have completed yet.
        sendFCMStatus("RECEIVED", notificationId);
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        this.id = sharedPreferences.getInt("id", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("title", this.title);
        intent.putExtra("message", this.message);
        // The stored id is the request code, so messages with different ids get separate
        // PendingIntents instead of FLAG_UPDATE_CURRENT overwriting one shared intent's title and
        // message extras.
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), this.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The title is both channel id and name, so each distinct title gets its own
        // high-importance channel; creating an existing id again adds no duplicate.
        String channelId = this.title;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, this.title, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        Date date = null;
        // Any non-empty deadline takes this branch; an absent one arrives as an empty string and
        // goes to the plain notification below.
        if (deadline == null || !deadline.equalsIgnoreCase("")) {
            // A deadline was sent: start the countdown service and schedule the timer worker
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            try {
                // An unparseable deadline is only logged; date stays null and the difference stays
                // 0.
                date = simpleDateFormat.parse(deadline);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date currentDate = new Date();
            this.differenceInMilliSeconds = 0L;
            if (date != null) {
                // Example: a deadline 90 seconds after now gives 90000; a deadline already past
                // gives a negative value.
                this.differenceInMilliSeconds = date.getTime() - currentDate.getTime();
            }
            Intent timerIntent = new Intent(getApplicationContext(), TimerService.class);
            // The duration is passed as a string, so TimerService receives zero or negative values
            // as well.
            timerIntent.putExtra("Time", String.valueOf(this.differenceInMilliSeconds));
            timerIntent.putExtra("Title", this.title);
            timerIntent.putExtra("MessageText", this.message);
            timerIntent.putExtra("Id", this.id);
            // isAppIsInBackground decides between startForegroundService and startService.
            if (isAppIsInBackground(this)) {
                startForegroundService(timerIntent);
            } else {
                startService(timerIntent);
            }
            // Only a future deadline schedules the worker; past, unparseable or equal-to-now
            // deadlines start the service alone.
            if (this.differenceInMilliSeconds > 0) {
                HashMap map = new HashMap();
                // Worker input holds the remaining time, the text, the notification id and the
                // message's Flag value, which may be an empty string.
                map.put("MaxTime", Long.valueOf(this.differenceInMilliSeconds));
                map.put("Title", this.title);
                map.put("Message", this.message);
                map.put("Id", Integer.valueOf(this.id));
                map.put("IndentFlag", flag);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TimerNotificationWorker.class).setInputData(data).build();
                WorkManager.getInstance(this).enqueue(workRequest);
            }
        } else {
            // No deadline: the notification appears at once on the title-named channel and opens
            // LoginActivity with the title and message extras when tapped.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setContentTitle(this.title);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentText(this.message);
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            notificationBuilder.setSmallIcon(2131230943);
            notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            notificationBuilder.setColorized(true);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131230943));
            notificationBuilder.setContentIntent(activity);
            // A later message that reuses the same id replaces this notification.
            notificationManager.notify(this.id, notificationBuilder.build());
        }
        SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        // Advance for the next message and wrap at 100, so ids cycle 0 to 99; for example 99
        // becomes 100 and is stored as 0.
        int nextId = this.id + 1;
        this.id = nextId;
        if (nextId == 100) {
            this.id = 0;
        }
        editor.putInt("id", this.id);
        // apply writes to disk asynchronously but updates the in-memory value at once, so the next
        // message reads the new id.
        editor.apply();
    }

    private void handleNotification(String title, String message) {
        // In the foreground case a notification is posted on the "Default" channel; the other case
        // is handled after the return.
        if (!isAppIsInBackground(getApplicationContext())) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");
            notificationBuilder.setSmallIcon(R.drawable.small_icon2);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setColorized(true);
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(activity);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_HIGH));
            // Fixed id 0, so each notification from this path replaces the previous one.
            notificationManager.notify(0, notificationBuilder.build());
            return;
        }
        // Background case: no notification is posted; the message is broadcast under the
        // "pushNotification" action and the raw notification sound plays.
        Intent pushIntent = new Intent("pushNotification");
        pushIntent.putExtra("message", message);
        // Local broadcast of the message to the registered receivers
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushIntent);
        playNotificationSound(getApplicationContext());
    }

    /**
     * Starts at true and becomes false when any running process with importance 100 lists this
     * app's package; later processes cannot turn it back to true.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (runningAppProcessInfo.importance == 100) {
                for (String processPackage : runningAppProcessInfo.pkgList) {
                    if (processPackage.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    private static void handleTopicSubscription(Task task) {
        task.isSuccessful();
    }

    /**
     * Only a successful task updates the stored token; a failed one leaves the previous value in
     * Common.
     */
    private static void handleTokenResult(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        Common.setFcmToken((String) task.getResult());
    }

    private static void handleStatusResponse(String response) {
    }

    private static void handleStatusError(VolleyError error) {
    }

    /**
     * Keeps the new helper in the notificationUtils field, and sets NEW_TASK with CLEAR_TASK so
     * the opened activity starts in a fresh task.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timestamp, Intent intent, String imageUrl) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        this.notificationUtils = notificationUtils;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timestamp, intent, imageUrl);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Each incoming message requests the subscription and token again before it is handled.
        generateTokenId();
        remoteMessage.getNotification();
        // Only data payloads are processed; a notification-only message stops here. Any exception
        // while handling the data is discarded.
        if (remoteMessage.getData().size() > 0) {
            try {
                handleDataMessage(new JSONObject(remoteMessage.getData()));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Hands each refreshed token to sendRegistrationToServer; it is not stored in Common here.
        sendRegistrationToServer(token);
    }

    public void playNotificationSound(Context context) {
        try {
            // Plays the raw resource named "notification"; any failure is logged and no sound
            // plays.
            RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification")).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a JSON body with the stored token, a fixed module name, the notification id and the
     * status to Common.getUrl().
     */
    public void sendFCMStatus(final String Status, final String FCM_NotificaitonId) {
        final String url = Common.getUrl();
        final Request<String> stringRequest;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TokenId", Common.getFcmToken());
            jsonObject.put("Module", "FCM Notification");
            jsonObject.put("notificationId", FCM_NotificaitonId);
            jsonObject.put("Status", Status);
            final String mRequestBody = jsonObject.toString();
            // Volley delivers the reply and any error to the static onStatusResponse and
            // onStatusError.
            stringRequest = new StringRequest(1, url, MyMessagingService::onStatusResponse, MyMessagingService::onStatusError) {
                @Override
                public byte[] getBody() {
                    // The body string is built once, before the request, so each retry sends the
                    // same bytes.
                    return mRequestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Content-Type", "application/json; charset=utf-8");
                    return map;
                }
            };
            stringRequest.setShouldCache(false);
            // 20-second timeout, no retries and no backoff, so a single failure goes straight to
            // onStatusError.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0f));
            RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is queued.
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {
    }
}
