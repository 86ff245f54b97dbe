/*
 * Application class that loads the "imms" native library and builds the Dagger component. On
 * devices that pass the root check, it configures FirebaseApp from native-provided values and
 * enables performance, analytics and crash reporting. It registers itself for lifecycle callbacks
 * so created, started and resumed activities update the static currentActivity.
 * checkDeviceIntegrity compares the signing-certificate digest with appSignature, which onCreate
 * fills from the native library.
 */
package com.ap.imms;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Debug;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import com.ap.imms.dagger.AppComponent;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;


import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;


import com.google.firebase.perf.FirebasePerformance;

import rootcheck.RootChecker;

import security.DeveloperOptionsChecker;

import com.google.android.gms.common.internal.Preconditions;

public class MyApplication extends Application implements
        Application.ActivityLifecycleCallbacks {

    static {
        try {
            // The library must load before any native getter below is called; an Exception here is
            // only printed.
            System.loadLibrary("imms");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These values come from the "imms" native library; onCreate uses them to build
     * FirebaseOptions.
     */
    public native String getApiCurrentKey();

    public native String getProjectId();

    public native String getStorageBucket();

    public native String getProjectNumber();

    public native String getMobileSdkAppId();

    /**
     * Copied into appSignature by onCreate and compared in checkDeviceIntegrity with the Base64
     * SHA digest of the signing certificate.
     */
    public native String getAppSignature();

    public AppComponent appComponent;
    /**
     * Static and shared by all lifecycle callbacks; holds the last activity trackCurrentActivity
     * recorded.
     */
    public static Activity currentActivity;
    /**
     * Empty until onCreate stores the native signature; an empty value matches no digest.
     */
    public static String appSignature = "";

    /**
     * Created, started and resumed events go to trackCurrentActivity; the other callbacks do
     * nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        trackCurrentActivity(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        trackCurrentActivity(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        trackCurrentActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    public static String checkDeviceIntegrity(Context context) {

        // The root result is written to the shared DeveloperOptionsChecker.status and read back at
        // once, so a rooted device returns "Rooted" before any signature work.
        if (new RootChecker(context).isRooted()) {
            DeveloperOptionsChecker.status = "yes";
        } else {
            DeveloperOptionsChecker.status = "no";
        }
        if (DeveloperOptionsChecker.status.equalsIgnoreCase("yes")) {
            return "Rooted";
        } else {
            String appSigntureChecker = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Each certificate is hashed, Base64-encoded and compared case-insensitively after
                // trimming, which drops the newline Base64.DEFAULT appends. Each pass overwrites
                // the flag, so the last certificate decides; an exception ends the loop and keeps
                // the earlier flag.
                for (Signature signature : info.signatures) {
                    try {
                        signature.toByteArray();
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                        messageDigest.update(signature.toByteArray());
                        String current_app_siging = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                        if (MyApplication.appSignature.trim().equalsIgnoreCase(current_app_siging.trim())) {
                            appSigntureChecker = "no";
                        } else {
                            appSigntureChecker = "yes";
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
            } catch (Exception e) {
                // If package info cannot be read the flag is empty, which counts as no mismatch.
                appSigntureChecker = "";
            }

            // Tampered when a debugger is attached or awaited or the flag is "yes"; otherwise
            // developer options are checked and an empty string is returned.
            if ((Debug.isDebuggerConnected() || Debug.waitingForDebugger() || appSigntureChecker.equalsIgnoreCase("yes") ? "yes" : "no").equalsIgnoreCase("yes")) {
                return "Tampered";
            } else {
                DeveloperOptionsChecker.checkDeveloperOptions(context);
            }
        }
        return "";
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Stored before any activity exists, since Application.onCreate precedes activity creation
        // and screens call checkDeviceIntegrity on resume.
        MyApplication.appSignature = getAppSignature();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.setPriority(100);
        registerActivityLifecycleCallbacks(this);
        // FirebaseApp, performance, analytics and crash reporting are only set up on a device the root
        // check passes.
        String root_status = new RootChecker(this).isRooted() ? this.getString(R.string.yes) : this.getString(R.string.no);
        if (root_status.equalsIgnoreCase(getString(R.string.no))) {
            ArrayList<FirebaseApp> result_dat;
            // Initialization runs only when no FirebaseApp exists, so an existing default app is reused.
            result_dat = new ArrayList<>(FirebaseApp.getApps(this));
            if (result_dat.isEmpty()) {
                String applicationId = getMobileSdkAppId();
                // Both native values must be non-empty before FirebaseApp is initialized.
                Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
                String apiKey = getApiCurrentKey();
                Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                // The project number is passed as the GCM sender ID; the other options come
                // straight from the native getters.
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId(applicationId).setApiKey(apiKey)
                        .setGcmSenderId(getProjectNumber()).setStorageBucket(getStorageBucket()).setProjectId(getProjectId()).build());
            }
            Boolean enable = Boolean.TRUE;
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enable);
            Boolean analyticsEnable = Boolean.TRUE;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsEnable);
            FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
            // Adds a fixed line to Crashlytics' log for this session.
            crash.log("nice");
        }
    }

    /**
     * Sets currentActivity while it is null, or when the top running activity's class differs from it. Any
     * exception, for example from the task lookup or Class.forName, is ignored.
     */
    public final void trackCurrentActivity(Activity activity) {
        try {
            if (MyApplication.currentActivity != null) {
                ActivityManager activityMngr = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
                // Only the top task is requested; an empty result makes get(0) throw, which the
                // catch ignores.
                List<ActivityManager.RunningTaskInfo> taskInfo = activityMngr.getRunningTasks(1);
                String runningActivity = taskInfo.get(0).topActivity.getClassName();
                String packages = taskInfo.get(0).topActivity.getPackageName();
                Class<?> runningClazz = Class.forName(runningActivity);
                Class<?> current = MyApplication.currentActivity.getClass();
                // Compared by class name only, and the stored value is the activity passed in, not
                // the one looked up; another instance of the same class leaves the older
                // reference.
                if (!current.getName().equals(runningClazz.getName())) {
                    MyApplication.currentActivity = activity;
                }
            } else {
                MyApplication.currentActivity = activity;
            }
        } catch (Exception e) {
            //do nothing
        }

    }
}
