/*
 * Sends JSON POST requests to the app's server through Volley and reports the raw string reply or
 * the error message to a caller's callback. A single process-wide instance is created lazily and
 * reused. Each call builds a StringRequest against Common.getUrl() plus the method name, adds
 * user, session and JWT headers, sets the retry policy and queues it through RequestSingleton.
 */
package com.ap.imms.CommonVolley;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.RequestSingleton;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyLog;

public class CommonRepository {
    private Context context;
    private RequestQueue requestQueue;
    /**
     * Shared by all callers; it keeps the Context passed on the first getInstance call.
     */
    private static CommonRepository instance;
    private StringRequest request;
    private RequestSingleton requestSingleton;
    private CommonSharedPreference sharedPreference;

    private CommonRepository(Context context) {
        this.context = context;
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        this.requestSingleton = RequestSingleton.getInstance(context.getApplicationContext());
        this.sharedPreference = new CommonSharedPreference(context);
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance; later calls
     * ignore their context argument and return the first instance.
     */
    public static synchronized CommonRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CommonRepository(context);
        }
        return instance;
    }

    /**
     * Overwrites the request field on every call, so it only ever holds the most recent request;
     * the reply or failure reaches the listener through Volley's response and error listeners.
     */
    public void ApiCall(String methodName, String jsonObject, ResponseListener listener) {
        request = new StringRequest(Request.Method.POST, Common.getUrl() + methodName, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error's message text is passed on, not the status code or the
                // VolleyError itself.
                listener.onError(error.getMessage());
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // A null jsonObject sends the POST with no body.
                    return jsonObject == null ? null : jsonObject.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject, "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // Joins user name and session id with "@", so user "u1" with session "s9" is sent
                // as "u1@s9".
                headers.put("UserId", Common.getUserName() + "@" + Common.getSessionId());
                // The token is read from shared preferences on each request, so a token stored
                // after the request is built but before it is sent is still used.
                headers.put("JWTToken", sharedPreference.getKeyJwtToken());
                return headers;
            }
        };
        // With a 20000 ms timeout, one retry and multiplier 1.0, the first attempt waits 20 s and
        // the retry 40 s, since Volley adds timeout times multiplier before retrying.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        requestSingleton.addToRequestQueue(request);
    }

    /**
     * Callers get either onSuccess with the raw reply string or onError with the error message for
     * each request.
     */
    public interface ResponseListener {
        void onSuccess(String response);

        void onError(String error);
    }
}
