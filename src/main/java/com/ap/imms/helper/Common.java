/*
 * Keeps app-wide state in memory, in static fields that any screen reads and writes through static
 * getters and setters: server URLs, the logged-in user and school, module and feature flags, and
 * tables held as lists of string rows. The setters store the reference they are given, and the
 * getters return that same object, so a list changed by one caller is seen by every other caller.
 * The class also has device helpers: checking and requesting runtime permissions with a permission
 * set chosen by Android version, checking connectivity and automatic time, a logout dialog, a
 * showcase tutorial overlay, and extraction of year names. Nothing here is saved to disk, so every
 * value goes back to its initializer when the process restarts.
 */
package com.ap.imms.helper;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ap.imms.R;
import com.ap.imms.imms.LoginActivity;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.github.amlcurran.showcaseview.AnimatorEndListener;
import com.github.amlcurran.showcaseview.ShowcaseResources;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseAnimationHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.ShowcaseConfig;

import com.github.amlcurran.showcaseview.targets.Target;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class Common {

    /**
     * These fields are public and not final, so any caller can assign them directly; readers see
     * whatever value was written last.
     */
    public static String DATABASE_NAME = "SCHOOLS_NEW.sqlite";
    public static int DATABASE_VERSION = 44;

    /**
     * userName reads "username" until setUserName runs; sessionId has no initializer, so
     * getSessionId returns null until setSessionId is called.
     */
    private static String userName = "username";
    private static String sessionId;


    /**
     * Callers can read or assign these URL fields directly or through the matching getters and
     * setters; both paths use the same field, and each starts as an empty string.
     */
    public static String url = "";
    public static String url1 = "";
    public static String signedDocUploadURL = "";

    /**
     * Most of these fields start as "NA", some start as "N" or "", and module starts as "MDM". The
     * setters for riceCBFlag, eggChikkiCBFlag, chikkiCBFlag and dietFlag turn null into "". The
     * setters for KichidiPongalFlag and isMobileNoRequired ignore null and keep the previous
     * value. Every other setter stores null as given.
     */
    private static String
            lastLogin = "NA",
            districtID = "NA",
            districtName = "NA",
            schoolId = "NA",
            schoolName = "NA",
            schoolLat = "NA",
            schoolLong = "NA",
            schoolDistance = "NA",
            mandalId = "NA",
            KichidiPongalFlag = "N",
            HMNapkinsFlag = "NA",
            riceCBFlag = "",
            eggChikkiCBFlag = "",
            designation = "NA",
            chikkiCBFlag = "",
            dietFlag = "",
            incineratorFlag = "N",
            isMobileNoRequired = "N",
            fcmToken = "NA",
            module = "MDM",
            moduleName="NA";
    public static String fineRiceURL = "";
    public static String version = "";
    public static String videoURL = "";
    public static String biometricVerificationURL = "";

    /**
     * Each table is a list of rows, and each row is a list of column strings. A setter replaces
     * the whole reference, so a list that a caller fetched earlier stops being the shared one
     * after the next set.
     */
    private static ArrayList<ArrayList<String >> list=new ArrayList<>();
    private static ArrayList<ArrayList<String >> schoolDetailsHM=new ArrayList<>();
    private static ArrayList<ArrayList<String >> DailyAttendanceData=new ArrayList<>();
    private static ArrayList<ArrayList<String >> monthlyInspectionData=new ArrayList<>();
    private static ArrayList<ArrayList<String >> mdmParameters=new ArrayList<>();
    private static ArrayList<ArrayList<String >> weeklyAttendance=new ArrayList<>();
    private static ArrayList<ArrayList<String >> schoolPerformance=new ArrayList<>();
    private static ArrayList<ArrayList<String >> atrSLA=new ArrayList<>();
    private static ArrayList<ArrayList<String >> categoriesList=new ArrayList<>();

    private static ArrayList<ArrayList<String >> watchmenShoeSizeList=new ArrayList<>();

    /**
     * Both ssmsFlag and mdmFlag default to true; loginFlag starts false until setLoginFlag(true)
     * is called.
     */
    private static boolean ssmsFlag=true;
    private static boolean mdmFlag=true;
    private static boolean loginFlag=false;
    private static boolean isSwatchaFlag=true;

    /**
     * setAccDetails stores the map it receives, and getAccDetails returns that same map, so edits
     * made through either reference are shared.
     */
    private static HashMap<String ,String> accDetails=new HashMap<>();
    private static ArrayList<String> namesListPD=new ArrayList<>();
    private static ArrayList<ArrayList<String >> imagesListPD=new ArrayList<>();
    private static File videoFile=null;

    private static String inspectionModule="";
    public static String SIGNATURE="";
    /**
     * This is the request code passed to ActivityCompat.requestPermissions, so the activity's
     * permission-result callback receives 0 for this request.
     */
    private static final int MEDIA_RECORDER_REQUEST = 0;
    /**
     * This set is used below API 33. It includes WRITE_EXTERNAL_STORAGE and leaves out
     * POST_NOTIFICATIONS, which only exists as a runtime permission from API 33.
     */
    private static final String[] requiredPermissions = { WRITE_EXTERNAL_STORAGE, CAMERA, ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,RECORD_AUDIO};

    /**
     * This set is used from API 33 (TIRAMISU) on. It drops storage and adds POST_NOTIFICATIONS; it
     * must stay consistent with the set checked in arePermissionGranted.
     */
    private static final String[] requiredPermissionsN = { CAMERA, ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,RECORD_AUDIO,POST_NOTIFICATIONS};

    private static final double permissibleAccuracyForPhoto=3000.0;

    private static String isWatchMen="";

    public static double getPermissibleAccuracyForPhoto() {
        return permissibleAccuracyForPhoto;
    }

    public static String getFineRiceURL() {
        return fineRiceURL;
    }

    /**
     * This is the only setter for fineRiceURL, even though it does not follow the set prefix used
     * by the other setters.
     */
    public static void fineRiceURL(String fineRiceURL) {
        Common.fineRiceURL = fineRiceURL;
    }

    public static String getVideoURL() {
        return videoURL;
    }

    public static void setVideoURL(String videoURL) {
        Common.videoURL = videoURL;
    }

    public static String getBiometricVerificationURL() {
        return biometricVerificationURL;
    }

    public static String getIsMobileNoRequired() {
        return isMobileNoRequired;
    }

    public static String getFcmToken() {
        return fcmToken;
    }

    public static String getIncineratorFlag() {
        return incineratorFlag;
    }

    public static String getDietFlag() {
        return dietFlag;
    }

    public static String getChikkiCBFlag() {
        return chikkiCBFlag;
    }

    /**
     * Returns the shared list itself rather than a copy, so callers that mutate it change the
     * stored data.
     */
    public static ArrayList<ArrayList<String >> getWatchmenShoeSizeList() {
        return watchmenShoeSizeList;
    }

    public static String getDesignation() {
        return designation;
    }

    public static String getLastLogin() {
        return lastLogin;
    }

    public static void setLastLogin(String lastLogin) {
        Common.lastLogin = lastLogin;
    }

    public static boolean isLoginFlag() {
        return loginFlag;
    }

    public static String getInspectionModule() {
        return inspectionModule;
    }

    public static String getModule() {
        return module;
    }

    public static String getModuleName() {
        return moduleName;
    }

    public static ArrayList<ArrayList<String >> getCategoriesList() {
        return categoriesList;
    }

    public static ArrayList<ArrayList<String >> getAtrSLA() {
        return atrSLA;
    }

    public static String getVersion() {
        return version;
    }

    public static boolean isIsSwatchaFlag() {
        return isSwatchaFlag;
    }

    public static void setIsSwatchaFlag(boolean isSwatchaFlag) {
        Common.isSwatchaFlag = isSwatchaFlag;
    }

    public static boolean isSsmsFlag() {
        return ssmsFlag;
    }

    public static String getRiceCBFlag() {
        return riceCBFlag;
    }

    public static String getDistrictName() {
        return districtName;
    }

    public static void setDistrictName(String districtName) {
        Common.districtName = districtName;
    }

    public static ArrayList<ArrayList<String>> getSchoolDetailsHM() {
        return schoolDetailsHM;
    }

    public static void setSchoolDetailsHM(ArrayList<ArrayList<String>> schoolDetailsHM) {
        Common.schoolDetailsHM = schoolDetailsHM;
    }

    public static String getHMNapkinsFlag() {
        return HMNapkinsFlag;
    }

    public static void setHMNapkinsFlag(String HMNapkinsFlag) {
        Common.HMNapkinsFlag = HMNapkinsFlag;
    }

    public static ArrayList<ArrayList<String>> getWeeklyAttendance() {
        return weeklyAttendance;
    }

    public static ArrayList<ArrayList<String>> getSchoolPerformance() {
        return schoolPerformance;
    }

    public static String getKichidiPongalFlag() {
        return KichidiPongalFlag;
    }

    public static void setKichidiPongalFlag(String kichidiPongalFlag) {
        // A null argument leaves the current value in place, so the flag keeps "N" or the last
        // non-null value it was given.
        if (kichidiPongalFlag != null) {
            KichidiPongalFlag = kichidiPongalFlag;
        }
    }

    public static void setSchoolDistance(String schoolDistance) {
        Common.schoolDistance = schoolDistance;
    }

    public static ArrayList<ArrayList<String>> getMonthlyInspectionData() {
        return monthlyInspectionData;
    }

    public static ArrayList<ArrayList<String>> getMdmParameters() {
        return mdmParameters;
    }

    public static ArrayList<ArrayList<String>> getDailyAttendanceData() {
        return DailyAttendanceData;
    }

    public static void setDailyAttendanceData(ArrayList<ArrayList<String>> list) {
        DailyAttendanceData = list;
    }

    public static void setModuleName(String moduleName) {
        Common.moduleName = moduleName;
    }

    public static void setVersion(String version) {
        Common.version=version;
    }

    public static void setMdmFlag(boolean mdmFlag) {
        Common.mdmFlag = mdmFlag;
    }

    public static void setSsmsFlag(boolean ssmsFlag) {
        Common.ssmsFlag = ssmsFlag;
    }

    public static String getSchoolDistance() {
        return schoolDistance;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setUserName(String userName) {
        Common.userName = userName;
    }

    public static void setSessionId(String sessionId) {
        Common.sessionId = sessionId;
    }

    public static boolean isMdmFlag() {
        return mdmFlag;
    }

    public static void setModule(String module) {
        Common.module = module;
    }

    public static String getDistrictID() {
        return districtID;
    }

    /**
     * loginFlag is written only here, and isLoginFlag returns whatever was last set.
     */
    public static void setLoginFlag(boolean loginFlag1) {
        loginFlag=loginFlag1;
    }

    public static void setInspectionModule(String s) {
        inspectionModule=s;
    }

    public static void setMonthlyInspectionData(ArrayList<ArrayList<String >> list) {
        monthlyInspectionData=list;
    }

    public static void setMdmParameters(ArrayList<ArrayList<String >> list) {
        mdmParameters=list;
    }

    public static void setWeeklyAttendance(ArrayList<ArrayList<String>> arrayList) {
        weeklyAttendance=arrayList;
    }

    public static void setSchoolPerformance(ArrayList<ArrayList<String>> arrayList) {
        schoolPerformance=arrayList;
    }

    public static void setAccDetails(HashMap<String,String> accDetails1) {
        accDetails=accDetails1;
    }

    public static HashMap<String,String> getAccDetails() {
        return accDetails;
    }

    public static void setAtrSLA(ArrayList<ArrayList<String >> list) {
        atrSLA=list;
    }

    public static void setCategoriesList(ArrayList<ArrayList<String>> list) {
        categoriesList=list;
    }

    public static void setIncineratorFlag(String incineratorFlag) {
        Common.incineratorFlag = incineratorFlag;
    }

    public static void setWatchmenShoeSizeList(ArrayList<ArrayList<String>> list) {
    watchmenShoeSizeList=list;
    }

    /**
     * Picks requiredPermissionsN on API 33+ and requiredPermissions otherwise, then returns false
     * at the first permission that is not granted. It returns true only when every permission in
     * the chosen set is granted. For example, on API 34 with camera and location granted but
     * notifications denied, the loop reaches POST_NOTIFICATIONS and returns false.
     */
    public static boolean arePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : requiredPermissionsN) {
                int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            for (String permission : requiredPermissions) {
                int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }


        return true;
    }

    public static void setBiometricVerificationURL(String biometricVerificationURL) {
        Common.biometricVerificationURL = biometricVerificationURL;
    }

    public static void setFcmToken(String fcmToken) {
        Common.fcmToken = fcmToken;
    }

    public static void setDistrictID(String districtID) {
        Common.districtID = districtID;
    }

    public static String getSchoolId() {
        return schoolId;
    }

    public static void setSchoolId(String schoolId) {
        Common.schoolId = schoolId;
    }

    public static String getSchoolName() {
        return schoolName;
    }

    public static void setSchoolName(String schoolName) {
        Common.schoolName = schoolName;
    }

    public static String getSchoolLat() {
        return schoolLat;
    }

    public static void setSchoolLat(String schoolLat) {
        Common.schoolLat = schoolLat;
    }

    public static String getSchoolLong() {
        return schoolLong;
    }

    public static void setSchoolLong(String schoolLong) {
        Common.schoolLong = schoolLong;
    }

    public static String getMandalId() {
        return mandalId;
    }

    public static void setMandalId(String mandalId) {
        Common.mandalId = mandalId;
    }

    public static String getUrl() {
        return url;
    }

    public static String getUrl1() {
        return url1;
    }

    public static void setUrl(String url) {
        Common.url = url;
    }

    public static String getSIGNATURE() {
        return SIGNATURE;
    }

    public static void setSignature(String signature) {
        Common.SIGNATURE = signature;
    }

    public static void setDesignation(String designation) {
        Common.designation = designation;
    }

    public static String getSignedDocUploadURL() {
        return signedDocUploadURL;
    }

    public static void setUrl1(String url1) {
        Common.url1 = url1;
    }

    public static void setSignedDocUploadURL(String signedDocUploadURL) {
        Common.signedDocUploadURL = signedDocUploadURL;
    }

    public static void setIsMobileNoRequired(String isMobileNoRequired) {
        if (isMobileNoRequired != null) {
            Common.isMobileNoRequired = isMobileNoRequired;
        }
    }

    public static boolean isConnectedToInternet(Context context) {
        // getSystemService can return null, so networkInfo stays null in that case and the method
        // reports no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // A connecting network also counts as connected. When there is no active network,
        // getActiveNetworkInfo gives null and the result is false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // True only when both the device time and the time zone are set automatically
    public static boolean isTimeAutomatic(Context context) {
        // A null context short-circuits to false before any settings lookup. A setting missing
        // from Settings.Global reads as the default 0, so it counts as not automatic.
        return context != null
                && Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1
                && Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    /**
     * Null is stored as "", so getRiceCBFlag never returns null once this setter has run.
     */
    public static void setRiceCBFlag(String riceCBFlg) {
        if (riceCBFlg != null) {
            riceCBFlag = riceCBFlg;
        } else {
            riceCBFlag = "";
        }
    }

    /**
     * Same null handling as setRiceCBFlag: null becomes "", and any other value is stored as is.
     */
    public static void setEggChikkiCBFlag(String eggCBFlg) {
        if (eggCBFlg != null) {
            eggChikkiCBFlag = eggCBFlg;
        } else {
            eggChikkiCBFlag = "";
        }
    }

    public static void setIsWatchMen(String flag) {
        isWatchMen=flag;
    }

    public static String getEggChikkiCBFlag() {
        return eggChikkiCBFlag;
    }

    public static String getIsWatchMen() {
        return isWatchMen;
    }

    /**
     * Shows a cancelable dialog with the app name as its title. "Logout" sits on the negative
     * button and "Cancel" on the positive one. The login screen that Logout opens depends on the
     * username stored in CommonSharedPreference.
     */
    public static void logoutService(Context context) {

        CommonSharedPreference session = new CommonSharedPreference(context);
        AlertDialog b = new AlertDialog.Builder(context).create();
        b.setTitle(context.getResources().getString(R.string.app_name));
        b.setMessage(context.getResources().getString(R.string.logout_or_exit));
        b.setCancelable(true);
        b.setButton(DialogInterface.BUTTON_NEGATIVE, "Logout", (dialog, which) -> {
            // A non-empty stored app username sends the user to another package's login activity.
            // Otherwise the user goes to this app's LoginActivity.
            if (!session.getKeyAppUsername().equalsIgnoreCase("")) {
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity. If the named package or class is not installed, startActivity throws
                // ActivityNotFoundException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.ap.schoolattendance", "com.ap.schoolattendance.workflow.LoginActivity");
                context.startActivity(intent);
            } else {
                Intent i = new Intent(context, LoginActivity.class);
                // CLEAR_TOP removes the activities above an existing LoginActivity in this task,
                // so the back button does not return to the screens behind the logout.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        });

        // Cancel only dismisses the dialog and leaves state and navigation unchanged.
        b.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel", Common::dismissDialog);
        b.show();
    }
    /**
     * Requests the same version-dependent set that arePermissionGranted checks. The results come
     * back asynchronously to the activity's permission-result callback with request code 0.
     */
    public static void requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, requiredPermissionsN, MEDIA_RECORDER_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity, requiredPermissions, MEDIA_RECORDER_REQUEST);
        }
    }

    /**
     * Null becomes "" here too, matching setRiceCBFlag and setEggChikkiCBFlag.
     */
    public static void setChikkiCBFlag(String chikkiCB) {
        if (chikkiCB != null) {
            chikkiCBFlag = chikkiCB;
        } else {
            chikkiCBFlag = "";
        }

    }

    /**
     * Null becomes "", so getDietFlag returns an empty string rather than null once this setter
     * has run.
     */
    public static void setDietFlag(String dietFlag) {
        if (dietFlag != null) {
            Common.dietFlag = dietFlag;
        } else {
            Common.dietFlag = "";
        }
    }
    /**
     * The signature matches DialogInterface.OnClickListener, so logoutService can pass it as a
     * method reference for the Cancel button.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * Builds a ShowcaseView overlay around the view with id viewId in the given activity, sets the
     * title, text and paints, adds it on top of the content, and then fades it in or hides it
     * depending on its shot store. Callers must pass an id present in the current layout.
     */
    public static void firstView(Activity context,int viewId, String title, String text) {
        // paint (menu-size text) is passed to setContentPaint. paint1 (larger headline-size text,
        // underlined) is passed to setDetailPaint. Both use the R.color.login colour.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(context.getResources().getDimension(R.dimen.abc_text_size_menu_material));
        paint.setStrikeThruText(false);
        paint.setColor(context.getResources().getColor(R.color.login));


        TextPaint paint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint1.setTextSize(context.getResources().getDimension(R.dimen.abc_text_size_headline_material));
        paint1.setUnderlineText(true);
        paint1.setColor(context.getResources().getColor(R.color.login));

        ViewTarget target = new ViewTarget(context, viewId);
        ShowcaseView sv = new ShowcaseView(context);
        sv.setTarget(Target.NONE);

        // The child count is read before sv is added, so addView inserts sv at the last index and
        // it draws above every existing child of the content frame.
        ViewGroup decorView = (ViewGroup) context.findViewById(android.R.id.content);
        int decorSize = decorView.getChildCount();
        // The showcase resources are attached before the target, title and style are applied to
        // the view.
        ShowcaseView.setShowcaseResources(sv, new ShowcaseResources(context.getResources()));
        sv.setTarget(target);
        sv.setContentTitle(title);
        sv.setContentText(text);
        ShowcaseView.setContentPaint(sv, paint);
        ShowcaseView.setDetailPaint(sv, paint1);
        sv.setStyle(R.style.CustomShowcaseTheme2);
        sv.setOnShowcaseEventListener(OnShowcaseEventListener.NONE);

        View button = LayoutInflater.from(context).inflate(R.layout.view_custom_button, sv, false);
        // The inflated layout must be a Button. Otherwise an IllegalArgumentException is thrown
        // before the overlay is attached, and nothing is added to the screen.
        if (!(button instanceof Button)) {
            throw new IllegalArgumentException("Attempted to replace showcase button with a layout which isn't a button");
        }
        ShowcaseView.setEndButton(sv, (Button) button);
        decorView.addView(sv, decorSize);

        // Fade the showcase in unless it has already been shown once
        if (!sv.shotStore.hasShot()) {
            // The bitmap is rebuilt only when sv already has a non-zero measured size, so
            // updateBitmap is not called on an unmeasured view.
            if (sv.getMeasuredHeight() > 0 && sv.getMeasuredWidth() > 0) {
                sv.updateBitmap();
            }
            ShowcaseAnimationHelper animationHelper = new ShowcaseAnimationHelper(sv);
            // Animates alpha from 0 to 1 over sv.fadeInMillis. The AnimatorEndListener, wired to
            // the animation helper, is notified when the fade ends.
            ObjectAnimator animator = ObjectAnimator.ofFloat(sv, "alpha", 0.0F, 1.0F);
            animator.setDuration(sv.fadeInMillis).addListener(new AnimatorEndListener(animationHelper));
            animator.start();
        } else {
            // When the shot store reports an earlier showing, the overlay stays in the view tree
            // but is GONE, so it takes no space and is not drawn.
            sv.setVisibility(View.GONE);
        }

        // The alignment, config mode and centring are applied after the overlay is attached.
        // invalidate then forces a redraw so these settings show up.
        sv.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
        sv.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
        ShowcaseConfig config = sv.config;
        config.mode = 1;
        sv.centreText = true;
        sv.invalidate();
    }

    /**
     * Spinner labels for year rows of the form [id, name, ...]: the name of each row, in order.
     */
    public static ArrayList<String> getYearsList(ArrayList<ArrayList<String>> years) {
        // Takes column 1 of each row, in the same order. Empty input gives an empty list, and a
        // row with fewer than two columns throws IndexOutOfBoundsException. For example,
        // [["7","Year A"],["8","Year B"]] becomes ["Year A","Year B"].
        ArrayList<String> names = new ArrayList<>();
        for (ArrayList<String> row : years) {
            names.add(row.get(1));
        }
        return names;
    }

    /**
     * Shows the server's message; OK returns to the login screen (the session is no longer valid).
     */
    public void sessionOutAlert(Activity activity, String message) {
        // This is an instance method, unlike the rest of the class, so callers need a Common
        // object. The dialog is not cancelable, so OK is the only way out, and OK opens
        // LoginActivity with CLEAR_TOP.
        new AlertDialog.Builder(activity).setCancelable(false).setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent i = new Intent(activity, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                }).show();
    }
}
