/*
 * Shows a countdown notification lasting MaxTime milliseconds, labelled with the input title and
 * message. Its tap target depends on whether the app is in the foreground and on the IndentFlag
 * input. doWork copies the input into fields and calls startCountdownTimer once; the system
 * chronometer inside the custom views does the ticking, and setTimeoutAfter removes the
 * notification at zero. countdownRunnable and showNotificationWithTimer form a second path that
 * redraws text and a progress bar each second on the main-thread handler. That path reuses the
 * PendingIntent and notification id set up by startCountdownTimer.
 */
package com.ap.imms.workmanager;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.imms.R;
import com.ap.imms.headmaster.ChikkiIndentPhasesNewActivity;
import com.ap.imms.headmaster.EggIndentPhasesActivityNew;
import com.ap.imms.headmaster.MDMRagiJaggeryIndentActivity;
import com.ap.imms.headmaster.MDMRiceIndentActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;


import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class TimerNotificationWorker extends Worker {

    /**
     * Total countdown length in milliseconds from the MaxTime input; zero when that key is missing
     * or not stored as a long.
     */
    private long differenceInMilliSeconds;

    private Context context;
    private PendingIntent pendingIntent;
    private String timer = "";
    private int id = 0;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread rather than on the
     * worker's background thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds left; starts at differenceInMilliSeconds and drops by COUNTDOWN_INTERVAL on
     * each tick.
     */
    private long remainingTime = 0;
    private String title = "", message = "", indentFlag = "";
    private static final int COUNTDOWN_INTERVAL = 1000; // 1 second
    private int i = 0;

    public TimerNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Returns false once any foreground-importance process lists this package; with no such
     * process, or an empty process list, the result stays true.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    @SuppressLint({"UnspecifiedImmutableFlag", "WrongConstant"})
    private void startCountdownTimer() {
        Intent intent;
        // Only a foreground app with a real user name is routed to an indent screen; a background
        // app always gets LoginActivity.
        if (!isAppIsInBackground(getApplicationContext())) {
            if (Common.getUserName().equalsIgnoreCase("username")) {
                intent = new Intent(getApplicationContext(), LoginActivity.class);
            } else {
                // IndentFlag picks the screen: RJ, R, E and C open their indent activities, while
                // ALL, null or any other value fall back to LoginActivity.
                if (indentFlag != null && indentFlag.equalsIgnoreCase("RJ")) {
                    intent = new Intent(getApplicationContext(), MDMRagiJaggeryIndentActivity.class);
                } else if (indentFlag != null && indentFlag.equalsIgnoreCase("R")) {
                    intent = new Intent(getApplicationContext(), MDMRiceIndentActivity.class);
                } else if (indentFlag != null && indentFlag.equalsIgnoreCase("E")) {
                    intent = new Intent(getApplicationContext(), EggIndentPhasesActivityNew.class);
                } else if (indentFlag != null && indentFlag.equalsIgnoreCase("C")) {
                    intent = new Intent(getApplicationContext(), ChikkiIndentPhasesNewActivity.class);
                } else if (indentFlag != null && indentFlag.equalsIgnoreCase("ALL")) {
                    intent = new Intent(getApplicationContext(), LoginActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), LoginActivity.class);
                }
            }
        } else {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }
        // NEW_TASK is needed because the activity starts from a non-activity context; CLEAR_TOP
        // with SINGLE_TOP reuses an existing instance on top instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Lets the target activity tell a launch from this notification apart from other launches.
        intent.putExtra("PendingIndentValue", "FromPendingIntent");
        // Kept in a field because showNotificationWithTimer attaches the same PendingIntent; this
        // method must run first or those notifications carry no tap action.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        Context context = getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationChannel mChannel = new NotificationChannel("1", "Notification",
                NotificationManager.IMPORTANCE_HIGH);
        notificationManagerCompat.createNotificationChannel(mChannel);

        RemoteViews customRemoteView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_layout);
        customRemoteView.setTextViewText(R.id.titleValueTv, title);
        // The collapsed view shows only the title and chronometer; the message appears only in the
        // expanded view built below.
        customRemoteView.setViewVisibility(R.id.messageValueTv, View.GONE);

        // The base lies differenceInMilliSeconds in the future and countdown mode shows the time
        // left until it, so MaxTime 90000 starts the display at 1:30 and reaches zero after 90
        // seconds with no further updates from this worker.
        customRemoteView.setChronometer(R.id.chronometer, SystemClock.elapsedRealtime() +
                        differenceInMilliSeconds,
                "%tH:%tM:%tS", true);
        customRemoteView.setChronometerCountDown(R.id.chronometer, true);


        RemoteViews bigPictureView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_layout);
        bigPictureView.setTextViewText(R.id.titleValueTv, title);
        bigPictureView.setTextViewText(R.id.messageValueTv, message);

        bigPictureView.setChronometer(R.id.chronometer, SystemClock.elapsedRealtime() +
                        differenceInMilliSeconds,
                "%tH:%tM:%tS", true);

        bigPictureView.setChronometerCountDown(R.id.chronometer, true);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "1");
        notification.setSmallIcon(2131230943);
        notification.setContentTitle(getApplicationContext().getString(R.string.app_name));
        // Removes the notification once the countdown length has passed, at the moment the
        // chronometer reaches zero.
        notification.setTimeoutAfter(differenceInMilliSeconds);
        notification.setCustomContentView(customRemoteView);
        notification.setCustomBigContentView(bigPictureView);
        notification.setPriority(4);
        notification.setOnlyAlertOnce(true);
        notification.setColor(Color.parseColor("#7bd1e9"));
        notification.setContentIntent(pendingIntent);
        notification.setShowWhen(true);
        notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // The id comes from the input, so workers given different ids show separate timers, while
        // a repeat with the same id replaces its notification.
        notificationManagerCompat.notify(id, notification.build());

    }

    /**
     * Each run subtracts one second. At or below zero it draws the finished notification and
     * stops; otherwise it redraws the remaining time and reposts itself one second later.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            remainingTime -= COUNTDOWN_INTERVAL;
            if (remainingTime <= 0) {
                // Countdown finished
                // Update notification one last time to indicate countdown finish
                showNotificationWithTimer(0, "00:00:00", (int) (differenceInMilliSeconds / 1000L), title, message, id);
                // Stop the timer
                handler.removeCallbacks(this);
            } else {
                // Calculate remaining time
                NumberFormat f = new DecimalFormat("00");
                // Splits milliseconds into clock fields, e.g. 3725000 gives 01:02:05; hours wrap
                // modulo 24, so 25 hours would show as 01.
                long hour = (remainingTime / 3600000) % 24;
                long min = (remainingTime / 60000) % 60;
                long sec = (remainingTime / 1000) % 60;
                // Update notification with remaining time
                timer = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec);

                // Seconds left and total seconds are passed on for the progress bar, which fills
                // as time elapses.
                showNotificationWithTimer((int) (remainingTime / 1000), timer, (int) (differenceInMilliSeconds / 1000L), title, message, id);
                // Schedule the next update after the specified countdown interval
                handler.postDelayed(this, COUNTDOWN_INTERVAL);
            }
        }
    };

    @NonNull
    @Override
    public Result doWork() {
        Object longValue1 = getInputData().getKeyValueMap().get("MaxTime");
        // The raw map is read so only a Long counts; an Integer value or a missing key yields 0
        // instead of an exception.
        this.differenceInMilliSeconds = longValue1 instanceof Long ? (long) longValue1 : 0;
        title = getInputData().getString("Title");
        message = getInputData().getString("Message");
        Object longValue2 = getInputData().getKeyValueMap().get("Id");
        // Same pattern for the notification id: anything other than an Integer gives id 0.
        id = longValue2 instanceof Integer ? (int) longValue2 : 0;
        indentFlag = getInputData().getString("IndentFlag");
        remainingTime = differenceInMilliSeconds;
        // The worker returns right after posting, and the countdown keeps running inside the
        // notification itself.
        startCountdownTimer();
        return new Result.Success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

    public void showNotificationWithTimer(int remainingTime, String timerText, int maxTimer, String title,
                                          String message, int id) {
        Context applicationContext = getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(applicationContext);
        NotificationChannel mChannel = new NotificationChannel("1", "Notification",
                NotificationManager.IMPORTANCE_HIGH);
        notificationManagerCompat.createNotificationChannel(mChannel);
        RemoteViews customRemoteView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_layout);

        customRemoteView.setTextViewText(R.id.timerValueTv, timerText);

        // Progress is elapsed seconds out of maxTimer, e.g. max 90 with 30 remaining shows 60 of
        // 90.
        customRemoteView.setProgressBar(R.id.progressBar, maxTimer, (maxTimer - remainingTime), false);
        customRemoteView.setTextViewText(R.id.titleValueTv, title);
        customRemoteView.setTextViewText(R.id.messageValueTv, message);
        NotificationCompat.Builder notification;
        // A non-zero remaining time gives an ongoing, colorized notification the user cannot swipe
        // away; zero switches to a dismissible "Timer ended" notification that cancels itself when
        // tapped.
        if (remainingTime != 0) {
            notification = new NotificationCompat.Builder(getApplicationContext(), "1");
            notification.setSmallIcon(2131230943);
            notification.setContentTitle(context.getString(R.string.app_name));
            notification.setContentText(timerText);
            notification.setCustomBigContentView(customRemoteView);

            notification.setOngoing(true);
            notification.setPriority(4);
            notification.setOnlyAlertOnce(true);
            Context colorContext = getApplicationContext();
            notification.setColor(ContextCompat.getColor(colorContext, R.color.colorPrimary));
            notification.setColorized(true);
            notification.setContentIntent(pendingIntent);

        } else {
            notification = new NotificationCompat.Builder(getApplicationContext(), "1");
            notification.setSmallIcon(2131231005);
            notification.setContentTitle(context.getString(R.string.app_name));

            notification.setContentText("Timer ended");
            notification.setCustomBigContentView(customRemoteView);
            notification.setOngoing(false);
            notification.setPriority(4);

            notification.setAutoCancel(true);
            notification.setContentIntent(pendingIntent);
        }

        // Posting under the caller's id replaces the earlier notification in place, so each tick
        // updates one entry instead of adding another.
        notificationManagerCompat.notify(id, notification.build());

    }

}
