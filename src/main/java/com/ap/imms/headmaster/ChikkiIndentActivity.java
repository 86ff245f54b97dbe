/*
 * Lets a headmaster record a supplied quantity against the school's current requirement, backed by
 * a geotagged, date-stamped photo, and posts it to the server. onCreate builds the views and the
 * location client, then fetches the allotment figures into the text views. Location capture has to
 * come before the photo: updates run until the fix's accuracy is below the permissible limit, and
 * then a dialog offers to capture. After that the camera writes to a temp file, and
 * onActivityResult rotates, scales, stamps and Base64-encodes it into the image field. Submit
 * checks that quantity, image and coordinates are all present, confirms with the user, then posts
 * them; the response code then decides where the user is sent.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;

public class ChikkiIndentActivity extends BaseActivity {

    /**
     * Declared final and never used in the shown code.
     */
    private final int spinnerPos = 0;
    private Button submitER;
    private ImageView headerImage;
    private TextView districtHMHeader, schoolIDHMHeader, sNameHMHeader, hmHeader, allotedER, consumptionER, closingBalanceER, allottedQty, consumptionQty, closingBalance, workingDays,
            enrollment, totalEggs, currentWeekRequirement, supplierName;
    private ImageView imageBtn;
    private EditText suppliedQty;
    private Spinner supplierER;
    /**
     * Declared but not filled or read by the shown code.
     */
    private ArrayList<ArrayList<String>> supplierList;
    private EditText toBeReceivedER;
    /**
     * Asyncdialog is the non-cancelable "Please wait..." dialog that hitService and handleSubmit
     * dismiss. progressDialog shows location progress and is re-shown with the current accuracy on
     * each fix.
     */
    private ProgressDialog Asyncdialog, progressDialog;
    /**
     * Text form of the last fix's accuracy, set in updateLocationUI, then cut down to
     * subStringAccuracy.
     */
    private String msg;
    /**
     * Created once in initializeViews and reused by every showDialog call, so its buttons and
     * message are rewritten each time.
     */
    private AlertDialog alertDialog;
    /**
     * The last submit response, kept so onSubmitDialogOk can read its Response_Code after the user
     * taps OK. parseSubmitJson must set it first.
     */
    private JSONObject jsonObject;

    //image
    File file1;
    /**
     * Content URI for file1, handed to the camera app as EXTRA_OUTPUT. It is also saved and
     * restored across recreation under "file_uri".
     */
    Uri outputFileUri;
    /**
     * Base64 JPEG of the stamped photo. It stays empty until onActivityResult encodes one, and
     * validate rejects the submit while it is empty.
     */
    private String image = "";
    /**
     * Prefix for the temp photo file, rebuilt from the current time on each openCamera call.
     */
    private String imageFileName;
    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;
    /**
     * Tracks whether location updates are being requested.
     */
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Represents a geographical location.
     */
    private Location mCurrentLocation;

    /**
     * Coordinates and accuracy sent with the submit. A value of exactly 0.0 counts as "not
     * captured" in both validate and captureLocationAndOpenCamera.
     */
    private double latitude = 0.0, longitude = 0.0, accuracy = 0.0;
    /**
     * At most the first four characters of msg, e.g. "12.345678" becomes "12.3", while "8.5" stays
     * whole.
     */
    private String subStringAccuracy;

    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;

    private static final String TAG = "ChikkiIndentActivity";

    /**
     * Request code for the location-settings resolution dialog started in
     * onLocationSettingsFailure.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Not read anywhere in the shown code.
     */
    private final int MAX_IMAGE_SIZE = 20000;
    private CommonViewModel viewModel;

    /**
     * Empty completion handler for removing location updates; the public wrapper below only
     * forwards to it.
     */
    private static void onStopUpdatesComplete(Task task) {
    }

    public static void onStopUpdatesCompleteWrapper(Task task) {
        onStopUpdatesComplete(task);
    }

    /**
     * Shows a one-button message using the custom alert with the times.ttf font. The helper call
     * gets the no button, View.GONE, the dialog, an action number and the yes button.
     */
    private void AlertUser(String Message) {

        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(ChikkiIndentActivity.this, tf, Message);

        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        ViewHelper.setVisibilityAndBindClick(no, View.GONE, dialog, 9, yes);

    }

    /**
     * Picks between two alerts and the capture dialog. A missing or empty permissible distance
     * blocks capture, and so does a distance above that limit; only otherwise is showDialog
     * reached. Double.valueOf throws NumberFormatException if the stored limit is not numeric.
     */
    private void checkDistance() {
        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), String.valueOf(latitude), Common.getSchoolLong(), String.valueOf(longitude));

        if (Common.getSchoolDistance() == null || Common.getSchoolDistance().length() == 0) {
            AlertUser("Permissible distance not found ");
        } else if (distance > Double.valueOf(Common.getSchoolDistance())) {
            AlertUser("Please be within the permissible distance of the school");
        } else {
            showDialog();
        }
    }

    /**
     * Returns 0 when external storage or its path is null. Otherwise it passes the free-block
     * figure, the block size and 1024*1024 to the helper. openCamera treats a result of 5 or less
     * as too little space.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long freeSpace = 0;

        if ((Environment.getExternalStorageDirectory() != null) && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            freeSpace = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1024L * 1024L);
        }
        return freeSpace;
    }

    /**
     * Sends the submission. A null session shows a non-cancelable timeout dialog, and offline
     * shows an alert after dismissing Asyncdialog. Otherwise the quantity, image and coordinates
     * are posted, and any response is routed to parseSubmitJson.
     */
    private void handleSubmit() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ChikkiIndentActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ChikkiIndentDialogListener(this, 1));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String URL = Common.getUrl();
            final JSONObject jsonBody = RequestBuilder.buildRequest(Asyncdialog);
            try {
                jsonBody.put("UserID", Common.getUserName());
                jsonBody.put("Module", "Chikki Reciept Submission");
                jsonBody.put("Version", Common.getVersion());
                jsonBody.put("SessionId", Common.getSessionId());
                jsonBody.put("SuppliedQuantity", suppliedQty.getText().toString());
                jsonBody.put("Image", image);
                jsonBody.put("Latitude", latitude);
                jsonBody.put("Longitude", longitude);
                jsonBody.put("Accuracy", accuracy);
                String requestBody = jsonBody.toString();
                // Android's org.json escapes "/" as "\/", and the Base64 image contains slashes,
                // so they are unescaped here.
                requestBody = requestBody.replace("\\/", "/");
                // Base64.DEFAULT breaks the encoded image into lines, which toString turns into
                // the two characters backslash-n. Removing them leaves one continuous Base64
                // string in the body.
                String s = requestBody.replace("\\n", "");
                String baseUrl = "";
                viewModel.ServiceHit(baseUrl, s, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {

                        // The dialog is dismissed only if it is still showing and the activity is
                        // not finishing, so a late response on a closing screen does not touch its
                        // window.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ChikkiIndentActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }

                        AlertUser(getResources().getString(R.string.server_connection_error));

                        // Besides the generic alert, the raw error text is passed to the error
                        // logger.
                        ErrorLogger.logError(message, ChikkiIndentActivity.this.getApplicationContext(), 1);

                    }

                    @Override
                    public void onSuccess(String result) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ChikkiIndentActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }

                        parseSubmitJson(result);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        }
    }

    /**
     * Must run before any location request, since it creates the client, the callback and the
     * settings request used later. Updates are asked for every 10 s, never faster than every 5 s,
     * at high accuracy.
     */
    private void init() {

        // initialises the location services class
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each fix overwrites mCurrentLocation and the update time, then updateLocationUI decides
        // whether accuracy is good enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> mLocationRequest_ = new ArrayList<LocationRequest>();

        if (mLocationRequest != null) {
            mLocationRequest_.add(mLocationRequest);
        }

        // The settings request wraps the single location request, so checkLocationSettings asks
        // whether the device can serve high-accuracy updates.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(mLocationRequest_).build();
    }


    /**
     * Binds every view and builds the two progress dialogs and the reusable alertDialog. It must
     * run before hitService, parseJson or showDialog touch them.
     */
    private void initializeViews() {
        hmHeader = (TextView) findViewById(R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(R.id.districtHMHeader);

        // Header details are filled from the first school row only when the helper reports nonzero
        // text in hmHeader. Indexes 0, 1 and 5 go to school ID, name and district.
        if (ViewHelper.textLength(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        supplierER = (Spinner) findViewById(R.id.supplierER);
        allotedER = (TextView) findViewById(R.id.allotedER);
        consumptionER = (TextView) findViewById(R.id.consumptionER);
        closingBalanceER = (TextView) findViewById(R.id.closingBalanceER);
        toBeReceivedER = (EditText) findViewById(R.id.toBeReceivedER);
        submitER = (Button) findViewById(R.id.submitER);

        allottedQty = (TextView) findViewById(R.id.allotedQty);
        consumptionQty = (TextView) findViewById(R.id.consumptionQty);
        closingBalance = (TextView) findViewById(R.id.closingBalance);
        workingDays = (TextView) findViewById(R.id.workingDays);
        enrollment = (TextView) findViewById(R.id.enrollment);
        totalEggs = (TextView) findViewById(R.id.eggsRequired);
        currentWeekRequirement = (TextView) findViewById(R.id.currentRequirement);
        suppliedQty = (EditText) findViewById(R.id.suppliedQty);
        supplierName = (TextView) findViewById(R.id.supplierName);

        imageBtn = (ImageView) findViewById(R.id.imageBtn);
        headerImage = (ImageView) findViewById(R.id.detailsButton);

        Asyncdialog = new ProgressDialog(ChikkiIndentActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        progressDialog = new ProgressDialog(ChikkiIndentActivity.this);
        alertDialog = new AlertDialog.Builder(ChikkiIndentActivity.this).create();

    }

    /**
     * Closes the dialog and ignores the view. The static wrapper below exposes it outside the
     * class.
     */
    static void dismissAlertOnClick(Dialog dialog, View v) {
        dialog.dismiss();

    }

    public static void dismissAlertOnClickWrapper(Dialog dialog, View v) {
        dismissAlertOnClick(dialog, v);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the screens above LoginActivity when it is already in the
     * back stack.
     */
    private void redirectToLoginFromSubmit(DialogInterface dialog, int id) {
        Intent startMain = new Intent(getApplicationContext(), LoginActivity.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    /**
     * Public static forwarder, so code outside the class can reach the private instance method on
     * a given activity. The other static wrappers here follow the same pattern.
     */
    public static void redirectToLoginFromSubmit(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.redirectToLoginFromSubmit(args0, args1);
    }

    private void redirectToLoginFromHit(DialogInterface dialog, int id) {
        Intent startMain = new Intent(getApplicationContext(), LoginActivity.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    public static void redirectToLoginFromHit(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.redirectToLoginFromHit(args0, args1);
    }

    /**
     * Closes the dialog, then ends this screen and returns to the previous one.
     */
    private void dismissDialogAndFinish(DialogInterface dialog, int Id) {
        dialog.dismiss();
        finish();
    }


    private void logout(View v) {
        Common.logoutService(ChikkiIndentActivity.this);
    }

    private void goToDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows the progress dialog first, then starts location only when the common permission check
     * passes. Otherwise it hides the dialog again and asks for permissions, so the user has to tap
     * once more after granting.
     */
    private void onRequestLocationClick(View v) {
        progressDialog.show();
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);
        if (Common.arePermissionGranted(getApplicationContext())) {
            startLocationButtonClick();
        } else {
            progressDialog.dismiss();
            Common.requestPermissions(ChikkiIndentActivity.this);
        }
    }

    /**
     * The dialog is closed before the network call so the confirmation does not stay on screen
     * under Asyncdialog.
     */
    private void onSubmitConfirmed(Dialog dialog, View vw) {
        dialog.dismiss();

        handleSubmit();
    }

    static void cancelSubmitDialog(Dialog dialog, View vw) {
        dialog.dismiss();
    }

    public static void cancelSubmitDialogWrapper(Dialog dialog, View vw) {
        cancelSubmitDialog(dialog, vw);
    }

    /**
     * The confirmation dialog appears only when validate passes. Each failed check has already
     * shown its own alert, so nothing more happens here.
     */
    private void onSubmitClick(View v) {
        if (validate()) {

            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(ChikkiIndentActivity.this, tf, "Do you want to submit?");

            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);

            no.setOnClickListener(new DialogViewActionListener(dialog, 10));
            yes.setOnClickListener(new MultiScreenDialogClickListener(this, dialog, 1));
        }
    }

    /**
     * Opens the storage settings screen with request code 0. onActivityResult acts only on 50, so
     * the result is not handled.
     */
    private void openMemoryCardSettings(DialogInterface dialog, int id) {
        Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
        startActivityForResult(intent, 0);
    }

    public static void openMemoryCardSettings(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.openMemoryCardSettings(args0, args1);
    }


    private static void doNothingOnClick(DialogInterface dialog, int id) {

    }

    /**
     * Closes the fetch-error dialog. A code containing "205" goes to login; any other code ends
     * this screen, because the form cannot work without the fetched figures.
     */
    private void onParseJsonDialogOk(Dialog dialog, JSONObject jObj, View view) {
        dialog.dismiss();
        if (jObj.optString("Response_Code").toLowerCase().contains("205")) {
            Intent startMain = new Intent(this, LoginActivity.class);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
        } else {
            finish();
        }
    }

    /**
     * Uses contains, so any code containing "200" goes to the headmaster dashboard and any
     * containing "205" goes to login. Other codes only close the dialog, leaving the form open for
     * another try.
     */
    private void onSubmitDialogOk(Dialog dialog, View vw) {
        dialog.dismiss();
        if (jsonObject.optString("Response_Code").toLowerCase().contains("200")) {
            Intent intent = new Intent(
                    ChikkiIndentActivity.this,
                    HMDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (jsonObject.optString("Response_Code").toLowerCase().contains("205"))
        {
            Intent intent = new Intent(
                    ChikkiIndentActivity.this,
                    LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }

    public static void onSubmitDialogOk(ChikkiIndentActivity target, Dialog dialog, View vw) {
        target.onSubmitDialogOk(dialog, vw);
    }

    private static void dismissDialogNoOp(DialogInterface dialog, int id)
    {
        dialog.dismiss();
    }

    private static void dismissRetryDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void dismissRetryDialogWrapper(DialogInterface dialog, int id) {
        dismissRetryDialog(dialog, id);
    }

    /**
     * Copies the current fix into the submit fields and trims its accuracy text. If any coordinate
     * is exactly 0.0, a "not captured" dialog is shown. Otherwise updates stop and the camera
     * opens. mCurrentLocation is cleared either way, so the next capture needs a fresh fix.
     */
    private void captureLocationAndOpenCamera(DialogInterface dialog, int id) {
        dialog.dismiss();
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }
        if (latitude == 0.0 || longitude == 0.0 || accuracy == 0.0) {
            new AlertDialog.Builder(ChikkiIndentActivity.this).setCancelable(false).setTitle(R.string.app_name).
                    setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new MultiTaskDialogListener(4)).show();
        } else {
            stopLocationButtonClick();

            openCamera();
        }
        mCurrentLocation = null;
    }

    public static void captureLocationAndOpenCamera(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.captureLocationAndOpenCamera(args0, args1);
    }

    /**
     * Drops the old fix so updateLocationUI waits for new ones, then re-shows progress and
     * restarts the permission and settings check.
     */
    private void retryLocationCapture(DialogInterface dialog, int id) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Location settings are adequate, so updates begin on the calling thread's looper.
     * updateLocationUI is a no-op until a fix exists.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse task) {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());

        updateLocationUI();
    }

    /**
     * The cast assumes the failure is an ApiException; any other type throws ClassCastException
     * here. When a resolution exists, the system dialog is started with code 100. An unfixable
     * setting gets a toast, and other codes fall through with no message.
     */
    private void onLocationSettingsFailure(Exception e) {
        progressDialog.dismiss();

        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case ConnectionResult.RESOLUTION_REQUIRED:


                try {
                    // Show the dialog that lets the user resolve the location settings.
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(ChikkiIndentActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. " +
                        "Fix in Settings.";
                Toast.makeText(ChikkiIndentActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }

        updateLocationUI();
    }

    public static void logout(ChikkiIndentActivity target, View args0) {
        target.logout(args0);
    }

    public static void goToDashboard(ChikkiIndentActivity target, View args0) {
        target.goToDashboard(args0);
    }

    public static void onLocationSettingsFailure(ChikkiIndentActivity target, Exception args0) {
        target.onLocationSettingsFailure(args0);
    }

    /**
     * Opens this app's details page in system settings, so the user can grant permissions by hand.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public static void dismissDialogAndFinish(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.dismissDialogAndFinish(args0, args1);
    }

    /**
     * Fills the figures from the fetch. Only an exact "200" (case ignored) fills the text views,
     * and any other code shows the server's Status text. Its OK handler gets this response so it
     * can tell login redirects from closing the screen. The local jsonObject shadows the field, so
     * the fetch never overwrites the stored submit response.
     */
    private void parseJson(String msg_) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(msg_);
            String Status_ = jsonObject.optString("Status");

            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {
                allottedQty.setText(jsonObject.optString("Alloted"));
                consumptionQty.setText(jsonObject.optString("Consumption"));
                closingBalance.setText(jsonObject.optString("ClosingBalance"));
                workingDays.setText(jsonObject.optString("WorkingDays"));
                enrollment.setText(jsonObject.optString("Enrollment"));
                totalEggs.setText(jsonObject.optString("TotalEggs"));
                currentWeekRequirement.setText(jsonObject.optString("CurrentWeekRequirement"));
                supplierName.setText(jsonObject.optString("SupplierName"));

            } else {

                final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(ChikkiIndentActivity.this, tf, Status_);

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                no.setVisibility(View.GONE);

                yes.setOnClickListener(new ActivityClickRouter(1, this, dialog, jsonObject));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Stores the response in the field before showing its Status text. The OK handler reads that
     * field later to choose where to go.
     */
    private void parseSubmitJson(String msg_) {
        try {
            jsonObject = new JSONObject(msg_);

            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(ChikkiIndentActivity.this, tf, jsonObject.optString("Status"));

            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);

            no.setVisibility(View.GONE);

            yes.setOnClickListener(new ActivityDialogClickListener(this, 14, dialog));
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    public static void onRequestLocationClick(ChikkiIndentActivity target, View args0) {
        target.onRequestLocationClick(args0);
    }

    public static void onLocationSettingsSuccess(ChikkiIndentActivity target,
                                                 LocationSettingsResponse args0) {
        target.onLocationSettingsSuccess(args0);
    }

    public static void doNothingOnClickWrapper(DialogInterface target, int args0) {
        doNothingOnClick(target, args0);
    }

    /**************************************************************************************
     **************************************************************************************
     ******************************************************************************

     Image capturing Code
     *
     */

    public static Bitmap rotateImage(Bitmap source, float angle) {
        // Builds a new bitmap turned by the given degrees, using filtering. The source is left as
        // it was.
        Matrix matrix = RequestBuilder.createRotationMatrix(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly the wanted size with separate x and y factors, so aspect ratio is not
     * kept. For example, a 2448x3264 image scaled to 640x480 uses factors of about 0.261 and
     * 0.147.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth,
                                     int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = ViewStateUtils.createScaleMatrix((float) wantedWidth / width,
                (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }


    public static void retryLocationCapture(ChikkiIndentActivity target, DialogInterface args0, int args1) {
        target.retryLocationCapture(args0, args1);
    }

    public static void onSubmitConfirmed(ChikkiIndentActivity target, Dialog dialog, View vw) {
        target.onSubmitConfirmed(dialog, vw);
    }

    public static void onSubmitClick(ChikkiIndentActivity target, View args0) {
        target.onSubmitClick(args0);
    }

    public static void dismissDialogNoOpWrapper(DialogInterface dialog, int id) {
        dismissDialogNoOp(dialog, id);
    }

    /**
     * Returns null when decoding fails for any reason. BitmapFactory also returns null for bytes
     * that are not an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * DEFAULT mode inserts line breaks into the output, which handleSubmit strips from the request
     * body.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    public static void onParseJsonDialogOk(ChikkiIndentActivity target, Dialog argDialog, JSONObject argJSONObject, View view) {
        target.onParseJsonDialogOk(argDialog, argJSONObject, view);
    }

    /**
     * Fetches the figures for the form. It follows the same session, connectivity and response
     * pattern as handleSubmit, but sends only identity fields, and a success goes to parseJson. A
     * JSON build failure becomes an alert made from the exception message.
     */
    public void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ChikkiIndentActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ChikkiIndentDialogActionListener(this, 1));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String URL = Common.getUrl();
            final JSONObject jsonBody = RequestBuilder.buildRequest(Asyncdialog);
            try {
                jsonBody.put("UserID", Common.getUserName());
                jsonBody.put("Module", "Chikki Receipt Data Fetching");
                jsonBody.put("SessionId", Common.getSessionId());
                jsonBody.put("Version", Common.getVersion());
                String requestBody = jsonBody.toString();
                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMessage) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ChikkiIndentActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }

                        AlertUser(getResources().getString(R.string.server_connection_error));

                        ErrorLogger.logError(errorMessage, ChikkiIndentActivity.this.getApplicationContext(), 1);

                    }

                    @Override
                    public void onSuccess(String result) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ChikkiIndentActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }

                        parseJson(result);

                    }
                });

            } catch (JSONException e) {

                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.getExceptionMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).
                    setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new ChikkiIndentDialogClickListener(this, 1)).show();
        }
    }

    /**
     * "Connecting" counts as online, so a request may start before the network is fully up. No
     * active network means offline.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Only a successful result for request code 50, which is openCamera's, is handled. The camera
     * wrote the full image to file1 through EXTRA_OUTPUT, so the returned Intent is not read. Any
     * exception inside leads to the "Please try again..." dialog. That includes a null file1 after
     * process recreation, because only the URI is saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 50) {
                try {
                    if (file1.exists()) {
                        Bitmap myBitmap = null;
                        Bitmap bitmap_orig = null;
                        bitmap_orig = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        // EXIF orientation is applied by rotating pixels, so the stamped image is
                        // upright. Undefined or normal orientations keep the decoded bitmap as it
                        // is.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                myBitmap = rotateImage(bitmap_orig, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                myBitmap = rotateImage(bitmap_orig, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                myBitmap = rotateImage(bitmap_orig, 270);
                                break;

                            default:
                                myBitmap = bitmap_orig;
                                break;
                        }

                        // Every photo becomes 640x480 before stamping. The fixed overlay positions
                        // below assume that height.
                        Bitmap bitmap = scaleBitmap(myBitmap, 640, 480);
                        Calendar c = Calendar.getInstance();
                        // A three-letter year pattern still prints the full year in
                        // SimpleDateFormat.
                        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss");
                        String formattedDate = df.format(c.getTime());
                        // The stamp, preview and encoding happen only in this branch. A result
                        // that is not wider than tall leaves image unchanged.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            Typeface tf = paint.getTypeface();
                            paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                            paint.setARGB(255, 255, 255, 255);
                            Paint.FontMetrics fm = new Paint.FontMetrics();
                            float spaceToKeep = 340;// this is width upto which u want to display if text  length is less than 340
                            float textlen = paint.measureText(formattedDate);
                            // White rectangle call with vertical bounds 455 and 475, near the
                            // bottom of a 480-pixel-high image. Its horizontal bounds run from the
                            // bitmap width to 340 plus the text width.
                            canvas.drawRect(bitmap.getWidth(), 475,
                                    spaceToKeep + textlen, 455, paint);
                            Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            textPaint.setARGB(255, 255, 0, 0);
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            textPaint.setTextSize(15);
                            // Red 15-pixel date text centred at width minus 90 and height minus 8,
                            // which is (550, 472) for a 640x480 image.
                            canvas.drawText(formattedDate, bitmap.getWidth() - 90, bitmap.getHeight() - 8, textPaint);
                            textPaint.setTextSize(15);
                            float f1 = bitmap.getHeight() / 100.5f;
                            f1 -= 2.0f;
                            canvas.translate(f1, bitmap.getHeight());
                            canvas.rotate(-90);

                            imageBtn.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                            BitmapDrawable abmp = new BitmapDrawable(getResources(), bitmap);
                            Bitmap imagebitmap = abmp.getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // JPEG quality 70 trades size for detail before Base64 encoding into
                            // the field that submit sends.
                            imagebitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            image = encodeImage(stream.toByteArray());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new AlertDialog.Builder(this).setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", new DialogButtonDispatcher(6)).show();
                }
            }
        }
    }

    /**
     * Order matters: views and dialogs first, then location objects, then the fetch, which needs
     * viewModel and Asyncdialog. Click handlers are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chikki_indent);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        initializeViews();
        init();
        hitService();

        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(new ActivityClickDispatcher(this, 3));

        headerImage.setOnClickListener(new ViewClickDispatcher(5, ChikkiIndentActivity.this));

        imageBtn.setOnClickListener(new HeadmasterClickRouter(this, 9));

        submitER.setOnClickListener(new ActivityButtonClickRouter(this, 7));

    }

    /**
     * A missing or empty session sends the user to login. Otherwise the camera URI comes back so
     * it survives recreation.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent startMain = new Intent(getApplicationContext(), LoginActivity.class);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
        } else {
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    /**
     * Runs the device integrity check on every resume and shows an exit dialog for a rooted,
     * tampered or developer-options state. Any other status does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        String status = MyApplication.checkDeviceIntegrity(ChikkiIndentActivity.this);
        if (status.equalsIgnoreCase("Rooted")) {

            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ChikkiIndentActivity.this, "The device has been rooted. The application won't run on rooted devices.");


        } else if (status.equalsIgnoreCase("Tampered")) {

            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ChikkiIndentActivity.this, "This app has been tampered. The application will not run");


        } else if (status.equalsIgnoreCase("DeveloperOptions")) {

            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ChikkiIndentActivity.this, "Please disable Developer Options to use the app.");

        }

    }

    /**
     * Stops location callbacks before teardown so a late fix cannot update a destroyed screen. It
     * relies on init having created the client in onCreate.
     */
    @Override
    public void onDestroy() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Four values are saved, but onRestoreInstanceState only reads "file_uri" back.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("file_uri", outputFileUri);
        savedInstanceState.putBoolean(
                "is_requesting_updates", mRequestingLocationUpdates);
        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);
    }

    /*
     * Implementation of camera to take pic
     * */

    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if ((5) >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new ChikkiIndentDialogListener(this, 0)).show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                imageFileName = RequestBuilder.buildFileName("JPEG_", ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss")), "_");

                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    // On failure the user is alerted and the method returns, so the camera never
                    // starts without a file.
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Please try again...");
                    return;
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The authority string has to match the FileProvider authority declared for the
                // app, or getUriForFile throws.
                outputFileUri = FileProvider.getUriForFile(
                        ChikkiIndentActivity.this,
                        "com.ap.imms.provider",
                        file1);
                Intent mInd = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mInd.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                // Lets the camera app use the content URI; without the grant it cannot open the
                // file.
                mInd.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(mInd, 50);
            }
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogClickRouter(8)).show();
        }
    }

    /**
     * Reconfigures the single shared dialog. It is dismissed first if showing, so repeated fixes
     * do not stack dialogs. The helper builds the accuracy message from mCurrentLocation. The two
     * buttons sit in the negative and positive slots: "Capture" and "Try for more accuracy".
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        StringBuilder message = new StringBuilder("Accuracy has reached");
        ErrorMessageBuilder.buildAccuracyMessage(mCurrentLocation, message, "meters, do you want to capture?", alertDialog);
        alertDialog.setButton2("Capture", new ChikkiIndentDialogActionListener(this, 0));
        alertDialog.setButton("Try for more accuracy", new ChikkiIndentDialogClickListener(this, 0));
        alertDialog.show();
    }

    /**
     * Updates start only once fine-location permission is granted. Denial or a rationale request
     * hides the progress dialog and stops the flow.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial, temporary or permanent, dismisses the progress dialog.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        progressDialog.dismiss();
                    }
                }).check();
    }

    /**
     * Clears the flag and removes the callback, so no more fixes reach updateLocationUI.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new MultiTypeCallback(0));
    }

    /**
     * Asks the settings client whether the device meets the high-accuracy request. The success and
     * failure listeners are tied to this activity, so they are dropped when it stops.
     */
    private void startLocationUpdates() {
        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest settingsRequest = mLocationSettingsRequest;

        SettingsClient settingsClientImpl = settingsClient;
        Task settingsTask = settingsClientImpl.checkLocationSettings(settingsRequest);
        settingsTask.addOnSuccessListener(this, new ActivityResultRouter(this, 1));
        settingsTask.addOnFailureListener(this, new TaskResultListener(this, 0));
    }

    /**
     * Called on every fix and after each settings check. It does nothing without a fix or while
     * finishing. Otherwise it refreshes progress with the current accuracy, and once that accuracy
     * is below the permissible limit it stops updates, stores the coordinates and shows the
     * capture dialog. For example, with a limit of 20, a fix at 35.0 keeps waiting and one at 12.5
     * triggers the dialog.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !isFinishing()) {
            progressDialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            ExceptionHelper.appendToProgress(new StringBuilder("please wait ..accuracy is "), msg, progressDialog);
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                if (msg.length() >= 5) {
                    subStringAccuracy = msg.substring(0, 4);
                } else {
                    subStringAccuracy = msg;
                }
                showDialog();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own alert: quantity
     * present, quantity within requirement, image captured, then location captured. parseInt
     * throws NumberFormatException if the requirement text is not a whole number, for instance
     * before the fetch fills it.
     */
    private boolean validate() {
        int suppliedQty__ = MiscHelpers.textLength(suppliedQty);
        if (suppliedQty__ <= 0) {
            AlertUser("Please enter the supplied quantity");
            return false;
        } else if (ExceptionHelper.parseText(suppliedQty) > Integer.parseInt(currentWeekRequirement.getText().toString())) {
            AlertUser("Supplied Quantity cannot be greater than current requirement");
            return false;
        } else if (image.length() <= 0) {
            AlertUser("Please Capture the image");
            return false;

        } else if (latitude == 0 || longitude == 0 || accuracy == 0) {
            AlertUser("Please Capture location.");
            return false;

        }
        return true;
    }
}
