/*
 * Runs a countdown as a started foreground service and shows it in a custom notification. Each
 * start reads a title, a message, a notification id and a duration in milliseconds from the
 * intent, then posts an ongoing notification at once. A CountDownTimer then rebuilds that same
 * notification every second with the remaining hh:mm:ss and a progress bar. When the timer
 * finishes, the service posts an ended, dismissible version, clears the app's notifications and
 * leaves the foreground state.
 */
package com.ap.imms.customNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Button;
import android.widget.RemoteViews;

import com.ap.imms.R;


import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class TimerService extends Service {

    private String timer = "timer starts";
    private Button notificationButton;
    private NotificationManagerCompat notificationManagerCompat;
    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder builder;
    private int progress = 0, progressMax = 100;

    @Override
    public void onCreate() {
        notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        //To remove the notification when Service is destroyed
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent.getStringExtra("Title");
        String messageText = intent.getStringExtra("MessageText");
        int id = intent.getIntExtra("Id", 0);
        // The duration arrives as a string extra in milliseconds; without that extra,
        // Float.parseFloat gets null and throws NullPointerException.
        float time = Float.parseFloat(intent.getStringExtra("Time"));
        progress = 0;
        NumberFormat f = new DecimalFormat("00");
        // Here the divisions are on a float, so each part is a fraction that DecimalFormat rounds
        // to two digits; 3600000 ms gives 01:00:00.
        timer = f.format((time / 3600000) % 24) + ":" + f.format((time / 60000) % 60) + ":" +
                f.format((time / 1000) % 60);

        // Both progress arguments are the full duration in seconds, so the bar starts empty and
        // the service enters the foreground before the first tick.
        showNotificationWithTimer(((int) (time / 1000)), timer, ((int) (time / 1000)), title,
                messageText, id);
        try {
            new CountDownTimer((long) time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    NumberFormat f = new DecimalFormat("00");
                    // millisUntilFinished is a long, so these divisions truncate: 125000 ms left
                    // gives 00:02:05.
                    timer = f.format((millisUntilFinished / 3600000) % 24)
                            + ":" + f.format((millisUntilFinished / 60000) % 60) + ":" +
                            f.format((millisUntilFinished / 1000) % 60);
                    int i = (int) (millisUntilFinished / 1000);
                    showNotificationWithTimer(i, timer, ((int) (time / 1000)), title, messageText,
                            id);
                }

                @Override
                public void onFinish() {
                    String timer = "00" + ":" + "00" + ":" + "00";
                    showNotificationWithTimer(0, timer, ((int) (time / 1000)), title, messageText
                            , id);
                    // cancelAll removes every notification this app has posted, not only the one
                    // for this id.
                    notificationManagerCompat.cancelAll();
                    stopForeground(true);
                }
            }.start();
        } catch (Exception e) {

        }
        // The countdown lives only in this start's extras, so the system is not to restart the
        // service after killing the process: a sticky restart would come with a null intent.
        return START_NOT_STICKY;
    }

    public void showNotificationWithTimer(int timerSeconds, String timer,
                                          int time, String title, String messageText, int id) {
        notificationChannel =
                new NotificationChannel("1", "Notification", NotificationManager.IMPORTANCE_HIGH);
        notificationManagerCompat.createNotificationChannel(notificationChannel);
        RemoteViews views =
                new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_layout);
        views.setTextViewText(R.id.timerValueTv, timer);
        // Max is the total seconds and progress is the elapsed seconds; with 60 s in total and 45
        // left, the bar shows 15 of 60.
        views.setProgressBar(R.id.progressBar,time,time - timerSeconds, false);
        views.setTextViewText(R.id.titleValueTv, title);
        views.setTextViewText(R.id.messageValueTv, messageText);
        // A remaining count of zero is the finished state, which is posted without startForeground
        // and marked auto-cancel instead of ongoing.
        if (timerSeconds != 0) {
            builder = new NotificationCompat.Builder(getApplicationContext(), "1");
            builder.setSmallIcon(2131231005);
            builder.setContentTitle("Notification Title");
            builder.setContentText(timer);
            builder.setCustomBigContentView(views);
            builder.setOngoing(true);
            builder.setPriority(4);
            // The notification is rebuilt every second, so this limits sound or vibration to the
            // first post.
            builder.setOnlyAlertOnce(true);
            builder.setColor(ContextCompat.getColor(TimerService.this, R.color.button_bg));
            // Using the same id for startForeground and notify makes each tick replace the earlier
            // notification instead of adding a new one.
            startForeground(id, builder.build());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext(), "1");
            builder.setSmallIcon(2131231005);
            builder.setContentTitle("Notification Title");
            builder.setContentText("Timer ended");
            builder.setCustomBigContentView(views);
            builder.setOngoing(false);
            builder.setPriority(4);
            builder.setAutoCancel(true);
        }
        notificationManagerCompat.notify(id, builder.build());
    }
}
