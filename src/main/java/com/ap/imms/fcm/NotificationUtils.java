/*
 * Builds and posts one system notification per call, using the Context given at construction for
 * the pending intent, the channel and the notification manager.
 */
package com.ap.imms.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.ap.imms.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Posts one push message as a notification on the "Default" channel that opens the given intent.
 * With an image URL the picture is shown expanded (BigPictureStyle); an image that cannot be loaded
 * leaves the text-only form.
 */
public class NotificationUtils {

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // The millisecond clock, cut to its low 32 bits by the cast, serves as both request code
        // and notification id, so calls made at different moments get separate notifications
        // instead of replacing one another.
        int notificationId = (int) System.currentTimeMillis();
        // Android 12 and later require a mutability flag on pending intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.small_icon2)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        Bitmap picture = null;
        // The download runs on the calling thread and blocks it until the image arrives or fails.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            try (InputStream in = new URL(imageUrl).openStream()) {
                // A null result from decoding, like any caught exception, leaves the text style
                // set above.
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify on Android 8 and later; creating it again with the
        // same id does not reset the user's settings.
        manager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(notificationId, builder.build());
    }
}
