package com.ap.imms.imms;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * onSuccess expects an AppUpdateInfo, and any other result type throws ClassCastException. Errors
 * arrive as a VolleyError.
 */
public final class ActivityResponseCallbackRouter implements OnSuccessListener, Response.ErrorListener {

    public final LoginActivity activity;

    public ActivityResponseCallbackRouter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoginActivity.x(this.activity, (AppUpdateInfo) response);
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        LoginActivity.m(this.activity, err);
    }
}
