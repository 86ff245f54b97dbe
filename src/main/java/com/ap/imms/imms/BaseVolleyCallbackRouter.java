/*
 * Serves two unrelated callbacks through one stored activity. A successful location settings check
 * goes to MDMMenuCapturingActivity, and a Volley error goes to
 * SplashScreen.handleProceedToLoginError. Because of the cast in each method, an instance works
 * only for the callback that matches its activity.
 */
package com.ap.imms.imms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ap.imms.inspection.MDMMenuCapturingActivity;

import com.google.android.gms.location.LocationSettingsResponse;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class BaseVolleyCallbackRouter implements Response.ErrorListener, OnSuccessListener {

    public final AppCompatActivity base;

    public BaseVolleyCallbackRouter(AppCompatActivity activity) {
        this.base = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The base must be an MDMMenuCapturingActivity and the result a LocationSettingsResponse,
        // or the casts throw ClassCastException.
        MDMMenuCapturingActivity.onLocationSettingsSuccess((MDMMenuCapturingActivity) base, (LocationSettingsResponse) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Here the base must be a SplashScreen instead, so an instance built around an
        // MDMMenuCapturingActivity fails if it is registered as an error listener.
        SplashScreen.handleProceedToLoginError((SplashScreen) base, error);
    }
}
