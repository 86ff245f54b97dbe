package app.util;

import android.app.Dialog;
import android.app.Notification;
import android.graphics.Matrix;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Starts a server request: shows the progress dialog and hands back the empty JSON body the
 * caller fills. Also the small builders used beside it: numbers from fields, image file names,
 * rotation matrices and notification text.
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    public static JSONObject newRequest(Dialog progress) {
        progress.show();
        return new JSONObject();
    }

    public static JSONObject createRequest(Dialog progress) { return newRequest(progress); }

    public static JSONObject startRequest(Dialog progress) { return newRequest(progress); }

    public static JSONObject buildRequest(Dialog progress) { return newRequest(progress); }

    public static JSONObject buildWithConfig(Dialog progress) { return newRequest(progress); }

    public static JSONObject build(Dialog progress) { return newRequest(progress); }

    public static JSONObject create(Dialog progress) { return newRequest(progress); }

    public static JSONObject createRequestObject(Dialog progress) { return newRequest(progress); }

    public static JSONObject newRequestObject(Dialog progress) { return newRequest(progress); }

    public static JSONObject showAndCreate(Dialog progress) { return newRequest(progress); }

    /** The field's text as a number, e.g. a mobile number. */
    public static long parseNumber(TextView field) {
        return Long.parseLong(field.getText().toString().trim());
    }

    public static long textAsLong(TextView field) { return parseNumber(field); }

    public static long parseLongValue(TextView field) { return parseNumber(field); }

    public static long parseMobileNumber(TextView field) { return parseNumber(field); }

    /** prefix + stamp + suffix, e.g. "JPEG_" + time + "_". */
    public static String buildFileName(String prefix, String stamp, String suffix) {
        return prefix + stamp + suffix;
    }

    public static String concat(String prefix, String stamp, String suffix) { return buildFileName(prefix, stamp, suffix); }

    public static String concatStrings3(String prefix, String stamp, String suffix) { return buildFileName(prefix, stamp, suffix); }

    public static String joinParts(String prefix, String stamp, String suffix) { return buildFileName(prefix, stamp, suffix); }

    public static Matrix rotationMatrix(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return matrix;
    }

    public static Matrix createRotationMatrix(float degrees) { return rotationMatrix(degrees); }

    /** Sets title and text; flag Notification.FLAG_AUTO_CANCEL with on=true makes a tap dismiss it. */
    public static void setContent(NotificationCompat.Builder builder, String title, String text, int flag, boolean on) {
        builder.setContentTitle(title).setContentText(text);
        if ((flag & Notification.FLAG_AUTO_CANCEL) != 0) {
            builder.setAutoCancel(on);
        }
    }

    public static void configure(NotificationCompat.Builder builder, String title, String text, int flag, boolean on) { setContent(builder, title, text, flag, on); }

    public static void applyNotificationContent(NotificationCompat.Builder builder, String title, String text, int flag, boolean on) { setContent(builder, title, text, flag, on); }

    /** Milliseconds since the epoch of a local date-time in the device's time zone. */
    public static long toMillis(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
