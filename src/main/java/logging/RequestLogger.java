package logging;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Writes a request body, as the JSON Gson sends, to the debug log before the call is made. Bodies
 * carry session ids and personal numbers, so they are written only when the "Request" tag is set
 * loggable on the device (adb shell setprop log.tag.Request DEBUG).
 */
public class RequestLogger {

    private static final String TAG = "Request";

    public String log(Object request) {
        String json = new Gson().toJson(request);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, json);
        }
        return json;
    }

    public String logRequest(Object request) { return log(request); }

    public String toJson(Object request) { return log(request); }

    public String serialize(Object request) { return log(request); }
}
