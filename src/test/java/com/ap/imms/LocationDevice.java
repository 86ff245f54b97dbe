package com.ap.imms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * The test device's location, for the tests that take a photo or video with its place
 * (@Config(shadows = LocationDevice.class)): Play services' fused location cannot connect under
 * Robolectric, so its settings check answers "adequate" and location requests get a fix at the
 * first seeded school (stubs/server/data.json).
 */
@Implements(LocationServices.class)
public class LocationDevice {

    public static Location fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(16.5062);
        location.setLongitude(80.6480);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Opens the permission screen Dexter starts before the app asks for a fix (the test device grants all). */
    public static void grantFineLocation() {
        AppTestSupport.idle(300);
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.karumi.dexter")) {
                AppTestSupport.start(i);
            }
        }
    }

    /** The capture's location prompt: permission granted, the fix's "Accuracy has reached" answered to go on. */
    public static void answerFix() {
        grantFineLocation();
        AppTestSupport.waitUntil(() -> String.valueOf(AppTestSupport.alertText()).startsWith("Accuracy has reached"));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(500);
    }

    // one @Implementation a signature: the Activity forms answer as the Context ones
    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return getSettingsClient((Context) activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class);
    }

    /** Each location request (not its removal) is answered once with the fix, on the given looper (else the main one). */
    private static <T> T client(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(LocationDevice.class.getClassLoader(),
                new Class<?>[]{type}, (proxy, method, args) -> {
                    Looper looper = Looper.getMainLooper();
                    for (Object arg : args == null ? new Object[0] : args) {
                        if (arg instanceof Looper) {
                            looper = (Looper) arg;
                        }
                    }
                    for (Object arg : !method.getName().equals("requestLocationUpdates") ? new Object[0] : args) {
                        if (arg instanceof LocationCallback) {
                            new Handler(looper).post(() -> ((LocationCallback) arg)
                                    .onLocationResult(LocationResult.create(Collections.singletonList(fix()))));
                        } else if (arg instanceof LocationListener) {
                            new Handler(looper).post(() -> ((LocationListener) arg).onLocationChanged(fix()));
                        }
                    }
                    if (method.getName().equals("getLastLocation") || method.getName().equals("getCurrentLocation")) {
                        return Tasks.forResult(fix());
                    }
                    return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
                }));
    }
}
