package app.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Shows a failure to the user as a toast. The screens call it under several names after a
 * failed request; every name shows String.valueOf(message) for the given toast duration.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Object message, Context context, int duration) {
        Toast.makeText(context, String.valueOf(message), duration).show();
    }

    public static void logError(Object message, Context context, int duration) { log(message, context, duration); }

    public static void report(Object message, Context context, int duration) { log(message, context, duration); }

    public static void showMessage(Object message, Context context, int duration) { log(message, context, duration); }

    public static void showError(Object message, Context context, int duration) { log(message, context, duration); }

    public static void showFailure(Object message, Context context, int duration) { log(message, context, duration); }

    public static void logFailure(Object message, Context context, int duration) { log(message, context, duration); }

    public static void handleFailure(Object message, Context context, int duration) { log(message, context, duration); }

    /** Moves the focus to the field that failed validation; direction is a View.FOCUS_* value. */
    public static void markError(EditText field, int direction) {
        field.requestFocus(direction);
    }

    public static void markInvalid(EditText field, int direction) { markError(field, direction); }
}
