/*
 * Serves as both the success and the error listener of a Volley request. A response goes to
 * LoginActivity.j and a VolleyError goes to LoginActivity.o, each together with the stored
 * activity.
 */
package com.ap.imms.imms;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivityVolleyCallbackRouter implements Response.ErrorListener, Response.Listener {

    public final LoginActivity activity;

    public ActivityVolleyCallbackRouter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        LoginActivity.o(this.activity, err);
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a String; any other response type throws
        // ClassCastException before j runs.
        LoginActivity.j(this.activity, (String) response);
    }
}
