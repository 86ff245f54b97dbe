/*
 * Runs a one-screen inspection of a school's meal menu. It fills the screen from local MasterDB
 * tables, or, when the component, radio or checkbox table is empty, fetches them with
 * hitDataService, stores them in parseDataJson and then shows them through loadData. Each menu
 * component is a positional row in menuItemsList, and the inner DataAdapter1 edits that row in
 * place as the user picks a radio status, ticks NA or served, types remarks or takes a photo.
 * Every photo, whether the header selfie or a row image, first waits for a location reading
 * through startLocationButtonClick, startLocationUpdates, updateLocationUI and showDialog before
 * openCamera runs, and the result is rotated, scaled, stamped and Base64-encoded off the main
 * thread. The selfie flag, selectedPosition and the latitude, longitude and accuracy fields carry
 * state between these steps, and hitService sends the rows that validate has accepted.
 */
package com.ap.imms.inspection;

import support.ExceptionHelper;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.clicks.DialogClickRouter;
import app.clicks.ListClickListener;
import androidx.work.WorkManager;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.BaseVolleyCallbackRouter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Keeps all screen state in fields shared by the network callbacks, the location callback, the
 * camera result handler and the inner adapter, so the adapter's edits to menuItemsList rows are
 * exactly what validation and submission later read.
 */
public class MDMMenuCapturingActivity extends BaseActivity {
    private TextView schoolIdTv, schoolNameTv, stuEnrolledTv, stuAttendedTv, mealsOptedTv, kitchenTypeTv;

    private Button saveBtn, submitBtn;
    private ImageView imageBtn;
    /**
     * Rows built in parseDataJson, nine values each in this order: School_ID, School_Name,
     * Panchayat, mandal name, district name, user name, Latitude, Longitude, Distance; index 0 is
     * also used as the school key for radio and checkbox rows.
     */
    private ArrayList<ArrayList<String>> schoolList = new ArrayList<>();
    /**
     * Rows built from MDMDetails, six values each: StudentsEnrolled, StudentsAttended, MealsOpted,
     * AgencyName, School_ID and user name.
     */
    private ArrayList<ArrayList<String>> mdmList = new ArrayList<>();
    /**
     * Per-component rows read by position; as read back from getInspectionCatData, index 0 is the
     * component ID, 1 and 12 are the two display names, 2 is the NA flag, 3 the status, 4 to 7 the
     * Base64 image and its latitude, longitude and accuracy, 9 the submitted flag, 10 and 11
     * officer name and remarks, 14 the optional flag, 15 the optional group ID, 16 the served
     * flag, 17 item remarks, 18 input type, 20 a display image and 21 the NA-checkbox flag.
     */
    ArrayList<ArrayList<String>> menuItemsList = new ArrayList<>();
    /**
     * Server radio and checkbox rows that are only collected for insertion; the adapter instead
     * reads radioListDB and checkBoxListDB, which come back from the database in a different
     * layout.
     */
    private ArrayList<ArrayList<String>> radioList = new ArrayList<>();
    private ArrayList<ArrayList<String>> checkBoxList = new ArrayList<>();
    /**
     * imagesData holds the stored selfie as Base64 at index 0 with latitude, longitude and
     * accuracy at 1 to 3; schoolData is one flat row whose indexes loadData maps onto the header
     * text views.
     */
    private ArrayList<String> imagesData, schoolData;
    private ArrayList<ArrayList<String>> radioListDB = new ArrayList<>();
    private ArrayList<ArrayList<String>> checkBoxListDB = new ArrayList<>();

    /**
     * Location updates are asked for every 10000 ms, and the fastest interval derives from it as
     * 10000 / 2 = 5000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code handed to startResolutionForResult when the location settings check can be
     * resolved by a system dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    private final String image = "";
    private final String receivedImageString = "";
    EditText inspectionOfficerName, remarksEt;
    private TextView noOfBoysBlocksTV, noOfGirlsBlocksTv;

    private String mLastUpdateTime;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;

    private Location mCurrentLocation;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * The coordinates of the last accepted reading; they are copied into the selfie fields or into
     * row indexes 5 to 7 when the photo result arrives, so they must not change between the
     * capture prompt and the camera result.
     */
    private double latitude, longitude, accuracy;
    /**
     * Accuracy text set by updateLocationUI from Double.toString, for example "23.456789"; the
     * capture path reads it again to derive subStringAccuracy.
     */
    private String msg;
    MasterDB masterDB;
    /**
     * Index into menuItemsList of the row whose photo is being taken; the camera result writes
     * into this row, so it has to stay unchanged until the result arrives.
     */
    private int selectedPosition;
    private DisposableObserver<Bitmap> imageObserver;
    private DataAdapter1 adapter1;
    /**
     * The first four characters of msg when msg has five or more, so "23.456789" becomes "23.4",
     * while a short value such as "8.0" is kept whole.
     */
    private String subStringAccuracy;
    private AlertDialog alertDialog;
    private CommonViewModel viewModel;
    File file1;
    Uri outputFileUri;
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * True when the header image button started the capture and false when a row's camera icon
     * did; it chooses the front or back camera and whether the result fills selfieStr or a menu
     * row.
     */
    private boolean selfie = false;
    String selfieStr = "", school = "", module = "";
    /**
     * Selfie image and its coordinates as sent in the request's top-level Image, Latitude,
     * Longitude and Accuracy keys; loadData resets them to empty and 0.0 when no stored selfie
     * exists.
     */
    double selfieLatitude, selfieLongitude, selfieAccuracy;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private Date date;
    private RecyclerView menuItemsRv;
    ProgressDialog progressDialog;
    /**
     * Sent as AgencyName on submission; it starts as "SSMS" and parseDataJson overwrites it with
     * the AgencyName of each MDMDetails row, so the last row's value wins.
     */
    private String kitchenType = "SSMS";
    private LinearLayout linear1, linear2;
    private FloatingActionButton syncBtn;
    private SwitchCompat languageSwitch;
    private ArrayList<String> menuOption = new ArrayList<>();
    /**
     * Scratch value reused by validateCapturedDetails to hold the optional group ID of the row
     * being checked.
     */
    private String optionalId = "";
    private String imageFileName;
    private String districtName;
    private String mandalName;
    int successCount = 0, failCount = 0, count = 0;
    /**
     * Comma-and-space list of every CatId seen in parseDataJson, for example "12, 13, ", with
     * serviceMenuItemsCount counting the same entries; both accumulate across calls.
     */
    private String serviceMenuItems = "";
    private int serviceMenuItemsCount = 0, dbMenuItemsCount = 0;
    CommonSharedPreference sharedPreference;
    private int hitCount = 0;


    /**
     * Shows a custom alert with the OK image hidden, so the only control is the close image, whose
     * listener is built with this dialog.
     */
    final void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(this.getAssets(),
                "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialogue = customAlert.showAlertDialog(this, font, msg);
        ImageView okButton = dialogue.findViewById(R.id.yes);
        ImageView cancelButton = dialogue.findViewById(R.id.no);
        okButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new com.ap.imms.inspection.DialogDismissClickListener(dialogue, 1));
    }

    /**
     * Same single-button alert as AlertUser but built through showAlertDialogNew and wired to a
     * different listener class.
     */
    private void AlertUserNew(String msg) {
        Typeface font = Typeface.createFromAsset(this.getAssets(),
                "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialogue = customAlert.showAlertDialogNew(this, font, msg);
        ImageView okButton = dialogue.findViewById(R.id.yes);
        ImageView cancelButton = dialogue.findViewById(R.id.no);
        okButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new com.ap.imms.inspection.DialogDismissListener(dialogue, 1));
    }

    /**
     * Public static entry that lets listener classes outside this activity reach the private
     * dismissDialogInterface.
     */
    public static void dismissDialog(DialogInterface dialog, int i) {
        dismissDialogInterface(dialog, i);
    }

    /**
     * Static entry used as the completion callback of stopLocationUpdates; it forwards to an empty
     * handler, so the outcome of removing updates is ignored.
     */
    public static void ignoreStopLocationResult(Task task) {
        onStopLocationResult(task);
    }

    /**
     * Static entry for the settings-check success path; it starts the location updates on the
     * given activity instance.
     */
    public static void onLocationSettingsSuccess(MDMMenuCapturingActivity activity, LocationSettingsResponse locationSettingsResponse) {
        activity.updateOnLocationSettingsSuccess(locationSettingsResponse);
    }

    /**
     * Reports free space on the external storage root by passing the block size and 1048576, the
     * byte count of one mebibyte, to MiscHelpers; openCamera treats a result of 5 or less as too
     * little room.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // Starts at 0 so that a null storage directory or path yields 0, which openCamera then
        // reads as not enough space.
        long availableSpace = 0L;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(
                    Environment.getExternalStorageDirectory().getPath());
            availableSpace = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1048576L);
        }
        return availableSpace;
    }

    /**
     * Static entry that lets an outside click listener open DashBoard through this activity.
     */
    public static void openDashboardClick(MDMMenuCapturingActivity activity, View view) {
        activity.openDashboard(view);
    }

    /**
     * Fetches the component, radio, checkbox, school and meal details for the school given in the
     * intent, and hands the reply to parseDataJson, which stores it and then calls loadData.
     */
    final void hitDataService() {
        // With no session ID the request is never sent; a non-cancelable alert is shown and its OK
        // button goes to ListDialogRouter.
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alert11 = builder1.create();
            alert11.setTitle(getResources().getString(R.string.app_name));
            alert11.setMessage(getResources().getString(R.string.session_timeout));
            alert11.setCancelable(false);
            alert11.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new com.ap.imms.inspection.ListDialogRouter(2, this));
            alert11.show();

        } else {
            if (Common.isConnectedToInternet(MDMMenuCapturingActivity.this)) {
                String urlJsonObj = Common.getUrl();
                JSONObject jsonObject = new JSONObject();
                // The progress dialog is shown before the asynchronous call and closed in both
                // callbacks; the isFinishing check keeps a closing activity from dismissing a
                // dialog whose window is already going away.
                progressDialog.show();

                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "GET MDM MENU CAPTURE DATA");
                    jsonObject.put("Sub_Module", com.ap.imms.helper.Common.getModule());
                    jsonObject.put("Version", com.ap.imms.helper.Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("DistrictId", com.ap.imms.helper.Common.getDistrictID());
                    jsonObject.put("MandalId", com.ap.imms.helper.Common.getMandalId());
                    jsonObject.put("School_ID", school);
                    String requestBody = jsonObject.toString();
                    String status = "";
                    viewModel.ServiceHit(status, requestBody, new CommonRepository.ResponseListener() {
                        public void onError(String message) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing() && !isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing() && !isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            parseDataJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // A failure while building the JSON body is turned into a user message by
                    // ErrorMessageBuilder together with the exception description.
                    String error = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                    AlertUser(error);
                }

            } else {
                // Dismissing a dialog that is not showing has no effect, so this call is harmless
                // when no progress dialog was opened on this path.
                progressDialog.dismiss();
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, getResources().getString(R.string.switch_on_internet));
                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                okButton.setVisibility(View.GONE);
                cancelButton.setOnClickListener(new com.ap.imms.inspection.MDMMenuViewClickListener(this, dialogue, 1));
            }
        }

    }

    /**
     * Sends the inspection: header fields from the screen and the selfie, plus one
     * MDMCaptureDetails entry per selected row, then passes the server reply to parseJson.
     */
    final void hitService() {
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alert11 = builder1.create();
            alert11.setTitle(getResources().getString(R.string.app_name));
            alert11.setMessage(getResources().getString(R.string.session_timeout));
            alert11.setCancelable(false);
            alert11.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new com.ap.imms.inspection.MDMMenuDialogClickListener(this, 0));
            alert11.show();

        } else {
            if (Common.isConnectedToInternet(MDMMenuCapturingActivity.this)) {
                String urlJsonObj = Common.getUrl();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "MENU CAPTURE SUBMISSION");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", com.ap.imms.helper.Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("UDISE_Code", school);
                    jsonObject.put("REMARKS", remarksEt.getText().toString());
                    jsonObject.put("Verification_Officer", inspectionOfficerName.getText().toString());
                    jsonObject.put("AgencyName", kitchenType);
                    jsonObject.put("Image", selfieStr);
                    jsonObject.put("Latitude", selfieLatitude);
                    jsonObject.put("Longitude", selfieLongitude);
                    jsonObject.put("Accuracy", selfieAccuracy);

                    JSONArray itemsList = new JSONArray();
                    // Only rows whose served flag at index 16 is "A" or "Y" are sent; for example,
                    // with three rows flagged "A", "N" and "Y", the request carries the first and
                    // the third, and an optional item left unselected is omitted.
                    for (int i = 0; i < menuItemsList.size(); i++) {
                        JSONObject eachItem = new JSONObject();
                        if (menuItemsList.get(i).get(16).equalsIgnoreCase("A") || menuItemsList.get(i).get(16).equalsIgnoreCase("Y")) {
                            eachItem.put("ID", menuItemsList.get(i).get(0));
                            eachItem.put("Status", menuItemsList.get(i).get(3));
                            eachItem.put("Image", menuItemsList.get(i).get(4));
                            eachItem.put("Latitude", menuItemsList.get(i).get(5));
                            eachItem.put("Longitude", menuItemsList.get(i).get(6));
                            eachItem.put("Accuracy", menuItemsList.get(i).get(7));
                            eachItem.put("Remarks", menuItemsList.get(i).get(17));
                            itemsList.put(eachItem);
                        }

                    }
                    jsonObject.put("MDMCaptureDetails", itemsList);
                    // Android's JSONObject writes "/" as "\/" and writes line breaks as "\n";
                    // since encodeImage uses Base64.DEFAULT, which breaks lines, removing the "\n"
                    // sequences sends each image as one unbroken Base64 string, and it also strips
                    // line breaks from typed remarks.
                    String requestBody = jsonObject.toString().replace("\\/", "/").replace("\\n", "");
                    String finalUrlJsonObj = "";
                    viewModel.ServiceHit(finalUrlJsonObj, requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // A failure while building the body closes the progress dialog and shows a
                    // message that ends with the retry hint.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    String error = ErrorMessageBuilder.build(e, new StringBuilder(), " Please try again later");
                    AlertUser(error);
                }


            } else {
                progressDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    public static void dismissAlertUserClick(Dialog dialog, View v) {
        dismissAlertDialog(dialog, v);
    }

    /**
     * Prepares the fused location client, the settings client and a high-accuracy request, and a
     * callback that stores each latest location and time and then calls updateLocationUI; onCreate
     * runs this before any click can start location updates.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Get current location details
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
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) locationRequests.add(mLocationRequest);
        // The settings request is built once from the same LocationRequest, so
        // startLocationUpdates checks exactly the interval and priority that are later requested.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Binds the views, builds the shared progress dialog, reads the school ID and cached data from
     * MasterDB, and then chooses between a server fetch and a local load, but only when the device
     * uses automatic time.
     */
    private void initViews() {
        schoolIdTv = findViewById(R.id.schoolId);
        schoolNameTv = findViewById(R.id.schoolName);
        stuEnrolledTv = findViewById(R.id.stuEnrolled);
        stuAttendedTv = findViewById(R.id.stuAttended);
        mealsOptedTv = findViewById(R.id.mealsOpted);
        kitchenTypeTv = findViewById(R.id.agencyName);
        inspectionOfficerName = findViewById(R.id.inspectionOfficerName);
        remarksEt = findViewById(R.id.remarks);
        menuItemsRv = findViewById(R.id.menuItemsRV);
        saveBtn = findViewById(R.id.save);
        submitBtn = findViewById(R.id.submit);
        syncBtn = findViewById(R.id.syncBtn);
        linear1 = findViewById(R.id.linear1);
        linear2 = findViewById(R.id.linear2);
        noOfBoysBlocksTV = findViewById(R.id.boysBlocks);
        noOfGirlsBlocksTv = findViewById(R.id.girlsBlocks);
        imageBtn = findViewById(R.id.imageBtn);
        languageSwitch = findViewById(R.id.languageSwitch);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        ImageView detailsButton = findViewById(R.id.detailsButton);

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> Common.logoutService(this));
        detailsButton.setOnClickListener(new com.ap.imms.inspection.InspectionViewRouter(3, this));
        alertDialog = new AlertDialog.Builder(this).create();
        // The school ID from the intent is the key for every MasterDB read and is sent as
        // School_ID when fetching and as UDISE_Code when submitting.
        school = getIntent().getStringExtra("SchoolId");
        // The fixed module name is the second key for the category, radio, checkbox and image
        // tables, so reads and writes only match rows stored under this exact text.
        module = "MDM Menu Capture";
        masterDB = new MasterDB(this);
        menuItemsList = masterDB.getInspectionCatData(school, module);
        radioListDB = masterDB.getInspectionRadioData(school, module);
        checkBoxListDB = masterDB.getInspectionCheckboxData(school, module);
        imagesData = new ArrayList<>();
        // The stored selfie is read once here; loadData does not reload it, so a selfie taken
        // later lives only in the selfie fields.
        imagesData = masterDB.getInspectionImageData(school, module);
        sharedPreference = new CommonSharedPreference(this);
        // The view model is created before the branch below because hitDataService uses it at
        // once.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        if (com.ap.imms.helper.Common.isTimeAutomatic(this)) {
            // Any empty cached table triggers a full refetch; for example, 10 cached components
            // with no radio rows still go to the server.
            if (menuItemsList.size() == 0 || radioListDB.size() == 0 || checkBoxListDB.size() == 0)
                hitDataService();
            else
                loadData();
        } else {

            // With manual time the screen loads nothing; the dialog's OK button is handled by
            // MenuTimeDialogRouter.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Please check and enable Auto Time and Date Settings!!")
                    .setTitle(getResources().getString(R.string.app_name)).
                            setPositiveButton(getResources().getString(R.string.ok), new com.ap.imms.inspection.MenuTimeDialogRouter(1, this))
                    .show();
        }
    }

    /**
     * Static entry that forwards a dialog click to redirectToLoginOnCode205 together with the
     * server reply.
     */
    public static void onParseJsonWarningClick(MDMMenuCapturingActivity activity, Dialog dialog, JSONObject jsonObject, View view) {
        activity.redirectToLoginOnCode205(dialog, jsonObject, view);
    }

    /**
     * Static entry that marks the rows as submitted and opens NewDashboard.
     */
    public static void onParseJsonDismissClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.submitAndOpenDashboard(dialog, view);
    }

    /**
     * Static entry that restarts the location search from a dialog button.
     */
    public static void onLocationPromptConfirm(MDMMenuCapturingActivity activity, DialogInterface dialogInterface, int i) {
        activity.startLocationAndShowProgress(dialogInterface, i);
    }

    private static void dismissAlertDialog(Dialog dialogue, View v) {
        dialogue.dismiss();
    }

    private static void dismissAlertDialogNew(Dialog dialogue, View v) {
        dialogue.dismiss();
    }

    /**
     * Opens LoginActivity with CLEAR_TOP, which finishes activities above an existing
     * LoginActivity in the task; the dialog itself is not dismissed here.
     */
    private void redirectToLoginFromDataService(DialogInterface dialog, int i) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDataServiceAndFinish(Dialog dailog, View view) {
        dailog.dismiss();
        finish();
    }

    private void redirectToLoginFromService(DialogInterface dialog, int i) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens NewDashboard and then launches the system date settings screen with request code 0
     * from this activity.
     */
    private void openNewDashboardAndDateSettings(DialogInterface dialog, int i) {
        dialog.dismiss();
        Intent intent = new Intent(this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        startActivityForResult(
                new Intent("android.settings.DATE_SETTINGS"),
                0);
    }

    private void dismissLoadDataAndFinish(Dialog dailog, View view) {
        dailog.dismiss();
        finish();
    }

    /**
     * Opens the system storage settings screen with request code 0.
     */
    private void openMemoryCardSettings(DialogInterface dialog, int i) {
        startActivityForResult(
                new Intent("android.settings.MEMORY_CARD_SETTINGS"),
                0);
    }

    private static void doNothing(DialogInterface dialog, int i) {

    }

    private void redirectToLoginFromParseData(Dialog dailog, View view) {
        dailog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissParseDataAndFinish(Dialog dailog, View view) {
        dailog.dismiss();
        finish();
    }

    /**
     * Marks the current menu rows as submitted in MasterDB under the logged-in user and Common's
     * school ID, then returns to NewDashboard; submitAndOpenDashboard below does the same work.
     */
    private void submitParseJsonAndOpenDashboard(Dialog dailog, View view) {
        dailog.dismiss();
        masterDB.updateSubmitDataFlag(menuItemsList, Common.getUserName(), Common.getSchoolId());
        Intent intent = new Intent(this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void submitAndOpenDashboard(Dialog dailog, View view) {
        dailog.dismiss();
        masterDB.updateSubmitDataFlag(menuItemsList, Common.getUserName(), Common.getSchoolId());

        Intent intent = new Intent(this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * After closing the dialog it sends the user to login only when Response_Code contains "205"
     * in any case, for example "205" or "e205"; for any other code it just closes the dialog.
     */
    private void redirectToLoginOnCode205(Dialog dailog, JSONObject jsonObject, View view) {
        dailog.dismiss();
        if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private static void dismissDialogInterface(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Runs when the user accepts the accuracy prompt: it takes the coordinates of the current
     * reading if one is present, or else keeps the last accepted ones, and opens the camera only
     * when all three values are non-zero.
     */
    private void captureLocationAndOpenCamera(DialogInterface dialog, int i) {
        dialog.dismiss();
        if (mCurrentLocation != null) {
            latitude = mCurrentLocation.getLatitude();
            longitude = mCurrentLocation.getLongitude();
            accuracy = mCurrentLocation.getAccuracy();
        }
        if (msg.length() >= 5)
            subStringAccuracy = msg.substring(0, 4);
        else
            subStringAccuracy = msg;

        // A reading with latitude, longitude or accuracy exactly 0 counts as not captured; updates
        // are stopped before the camera opens so that later callbacks cannot show the prompt again
        // over it.
        if (latitude != 0 && longitude != 0 && accuracy != 0) {
            stopLocationButtonClick();
            openCamera();
        } else {
            AlertDialog dialog1 = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", new DialogClickRouter(8))
                    .show();
        }
        // Clearing the location makes the next capture wait for a new reading instead of reusing
        // this one.
        mCurrentLocation = null;
    }

    /**
     * Drops the stored reading, shows the progress dialog and starts the permission and settings
     * chain again, so updateLocationUI prompts again only after a new reading arrives.
     */
    private void startLocationAndShowProgress(DialogInterface dialog, int i) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Starts updates on the calling thread's looper, then calls updateLocationUI, which does
     * nothing until a reading has been stored.
     */
    private void updateOnLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }

    /**
     * Empty on purpose: the caller does not need to know whether removing updates succeeded.
     */
    private static void onStopLocationResult(Task<Void> task) {
    }

    public static void dismissDialogClickNoOp(DialogInterface dialog, int i) {
        doNothing(dialog, i);
    }

    public static void onParseJsonSavedClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.submitParseJsonAndOpenDashboard(dialog, view);
    }

    public static void onLoadDataDismissClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.dismissLoadDataAndFinish(dialog, view);
    }

    public static void dismissAlertUserNewClick(Dialog dialog, View v) {
        dismissAlertDialogNew(dialog, v);
    }

    /**
     * Only Response_Code '200' stores data. A code containing '205' shows the status with an OK
     * button, and every other code shows the status as well. A JSONException is printed and
     * reported to the user.
     */
    private void parseDataJson(String response) {
        // Each array is optional; a missing array leaves the matching list as it was, and the
        // nested checks further down then decide whether anything is stored.
        try {
            ArrayList<String> schoolsItemsList;
            ArrayList<String> mdmItemList;
            ArrayList<String> menuItemsList2;
            ArrayList<String> radioList2;
            ArrayList<String> checkBoxList2;

            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String statusMsg = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                mandalName = jsonObject.optString("Mandal_Name");
                districtName = jsonObject.optString("District_Name");

                // Each school row ends with the mandal, district and user values copied from the
                // top level of the reply.
                JSONArray schoolList2 = jsonObject.optJSONArray("Schools_List");
                if (schoolList2 != null) {
                    schoolList = new ArrayList<>();
                    for (int i = 0; i < schoolList2.length(); i++) {
                        schoolsItemsList = new ArrayList<>();
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("School_ID"));
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("School_Name"));
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("Panchayat"));
                        schoolsItemsList.add(mandalName);
                        schoolsItemsList.add(districtName);
                        schoolsItemsList.add(Common.getUserName());
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("Latitude"));
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("Longitude"));
                        schoolsItemsList.add(schoolList2.getJSONObject(i).optString("Distance"));

                        schoolList.add(schoolsItemsList);
                    }
                }

                JSONArray mdmList2 = jsonObject.optJSONArray("MDMDetails");
                if (mdmList2 != null) {
                    mdmList = new ArrayList<>();
                    for (int i = 0; i < mdmList2.length(); i++) {
                        mdmItemList = new ArrayList<>();
                        mdmItemList.add(mdmList2.getJSONObject(i).optString("StudentsEnrolled"));
                        mdmItemList.add(mdmList2.getJSONObject(i).optString("StudentsAttended"));
                        mdmItemList.add(mdmList2.getJSONObject(i).optString("MealsOpted"));
                        mdmItemList.add(mdmList2.getJSONObject(i).optString("AgencyName"));
                        // AgencyName is at index 3 of the row just built; this keeps kitchenType
                        // in step with the reply.
                        kitchenType = mdmItemList.get(3);
                        mdmItemList.add(mdmList2.getJSONObject(i).optString("School_ID"));
                        mdmItemList.add(Common.getUserName());

                        mdmList.add(mdmItemList);
                    }
                }

                // The component rows are rebuilt on every pass, so after the loop menuItemsList
                // only holds rows tagged with the last school's ID, while radio and checkbox rows
                // always use the first school's ID.
                for (int i = 0; i < schoolList.size(); i++) {
                    JSONArray menuItems2 = jsonObject.optJSONArray("ComponentDetails");
                    if (menuItems2 != null) {
                        menuItemsList = new ArrayList<>();
                        menuItemsList2 = new ArrayList<>();
                        for (int j = 0; j < menuItems2.length(); j++) {
                            menuItemsList2 = new ArrayList<>();
                            // The row has no keys, so only the order of these add calls tells its
                            // values apart; this insert layout is not the layout the screen reads
                            // back from getInspectionCatData.
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("CatId"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("CatName"));
                            // Every CatId is added to the running list and the count grows by one
                            // for each component in every pass.
                            serviceMenuItems = serviceMenuItems + menuItems2.getJSONObject(j).optString("CatId") + ", ";
                            serviceMenuItemsCount++;
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString(""));
                            menuItemsList2.add(module);
                            menuItemsList2.add(schoolList.get(i).get(0));
                            menuItemsList2.add(Common.getUserName());
                            menuItemsList2.add("Telugu text");
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("MenuFlag"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("Optional"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("OptionalId"));
                            // Non-optional components start as 'A' and optional ones as 'N'. If
                            // Optional is neither 'N' nor 'Y', an empty value is added so later
                            // values keep their positions.
                            if (menuItems2.getJSONObject(j).optString("Optional").equalsIgnoreCase("N"))
                                menuItemsList2.add("A");
                            else if (menuItems2.getJSONObject(j).optString("Optional").equalsIgnoreCase("Y"))
                                menuItemsList2.add("N");
                            else
                                menuItemsList2.add("");
                            // Empty placeholder that keeps Input_Type and the values after it at
                            // fixed positions.
                            menuItemsList2.add("");
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("Input_Type"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("Input_Allowed_Values"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("DisplayImage"));
                            menuItemsList2.add(menuItems2.getJSONObject(j).optString("NA_Flag"));


                            menuItemsList.add(menuItemsList2);
                        }
                    }
                    JSONArray radioList2Json = jsonObject.optJSONArray("Radio_Values");
                    if (radioList2Json != null) {
                        radioList = new ArrayList<>();
                        for (int j = 0; j < radioList2Json.length(); j++) {

                            // Radio rows: user, school, module, ComponentId, Radio_Id and
                            // Radio_Value, in that order.
                            radioList2 = new ArrayList<>();
                            radioList2.add(Common.getUserName());
                            radioList2.add(schoolList.get(0).get(0));
                            radioList2.add(module);
                            radioList2.add(radioList2Json.getJSONObject(j).optString("ComponentId"));
                            radioList2.add(radioList2Json.getJSONObject(j).optString("Radio_Id"));
                            radioList2.add(radioList2Json.getJSONObject(j).optString("Radio_Value"));
                            radioList.add(radioList2);
                        }
                    }
                    JSONArray checkBoxList2Json = jsonObject.optJSONArray("CheckBox_Values");
                    if (checkBoxList2Json != null) {
                        checkBoxList = new ArrayList<>();
                        for (int j = 0; j < checkBoxList2Json.length(); j++) {
                            // Checkbox rows: user, school, module, ComponentId, NA_Value and
                            // Optional_Value, in that order.
                            checkBoxList2 = new ArrayList<>();
                            checkBoxList2.add(Common.getUserName());
                            checkBoxList2.add(schoolList.get(0).get(0));
                            checkBoxList2.add(module);
                            checkBoxList2.add(checkBoxList2Json.getJSONObject(j).optString("ComponentId"));
                            checkBoxList2.add(checkBoxList2Json.getJSONObject(j).optString("NA_Value"));
                            checkBoxList2.add(checkBoxList2Json.getJSONObject(j).optString("Optional_Value"));
                            checkBoxList.add(checkBoxList2);
                        }
                    }
                }

                // The inserts run in a fixed order, each only when the previous list is non-empty,
                // so an empty radio list still leaves schools, meal details and components stored;
                // loadData runs only when all five inserts report success.
                if (schoolList != null && schoolList.size() > 0) {
                    boolean isSchools = masterDB.insertInspectionSchoolDetails(schoolList);
                    if (mdmList != null && mdmList.size() > 0) {
                        boolean isMDM = masterDB.insertInspectionMDMDetails(mdmList);

                        if (menuItemsList != null && menuItemsList.size() > 0) {
                            boolean isMenuItems2 = masterDB.insertInspectionCategory(menuItemsList);

                            if (radioList != null && radioList.size() > 0) {
                                boolean isRadioList = masterDB.insertInspectionRadioValues(radioList);
                                if (checkBoxList != null && checkBoxList.size() > 0) {
                                    boolean isCheckList = masterDB.insertInspectionCheckboxValues(checkBoxList);
                                    if (isSchools && isMDM && isMenuItems2 && isRadioList && isCheckList) {
                                        loadData();
                                    } else {
                                        // Only the first failed insert is reported, checked in the
                                        // same order in which the inserts ran.
                                        if (!isSchools) AlertUser("School Data not inserted properly");
                                        else if (!isMDM) AlertUser("MDM data not inserted Properly");
                                        else if (!isMenuItems2)
                                            AlertUser("Components Data not inserted Properly");
                                        else if (!isRadioList)
                                            AlertUser("Radio Values for Inspection not inserted properly");
                                        else
                                            AlertUser("Checkbox values for Inspection not inserted properly");
                                    }
                                } else {
                                    AlertUser("Checkbox data is not found");
                                }
                            } else {
                                AlertUser("Radio data is not found");
                            }
                        } else {
                            AlertUser("Menu items data is not found");
                        }
                    } else {
                        AlertUser("MDM Details are not found");
                    }
                } else {
                    AlertUser("Schools data is not found");
                }

            } else if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, statusMsg);
                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(new com.ap.imms.inspection.MDMMenuDialogViewClickListener(this, dialogue, 0));
            } else {
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, statusMsg);

                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(new com.ap.imms.inspection.MDMMenuViewClickListener(this, dialogue, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Handles the submission reply: "200" and "203" cancel WorkManager work tagged
     * SavedInspectionNotification and show the status with an OK button, while any other code
     * shows it with a close button routed to ActionClickListener together with the reply.
     */
    private void parseJson(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String statusMsg = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                WorkManager.getInstance(this).cancelAllWorkByTag("SavedInspectionNotification");
                if (progressDialog != null) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, statusMsg);
                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(new ListClickListener(this, 13, dialogue));
            } else if (responseCode.equalsIgnoreCase("203")) {
                WorkManager.getInstance(this).cancelAllWorkByTag("SavedInspectionNotification");
                if (!isFinishing()) {
                    if (progressDialog != null) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, statusMsg);

                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(new com.ap.imms.inspection.MDMMenuDialogViewClickListener(this, dialogue, 1));
            } else {
                progressDialog.dismiss();
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, statusMsg);

                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                okButton.setVisibility(View.GONE);
                cancelButton.setOnClickListener(new com.ap.imms.atr.ActionClickListener(this, dialogue, jsonObject, 11));
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Decodes the captured file, turns it upright from its EXIF orientation, resizes it to 1366 by
     * 768 and draws the capture time in red near the bottom-right corner; it runs on an IO thread
     * from the camera result handler.
     */
    private Bitmap processImage(File file) throws IOException {

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // Only the 90, 180 and 270 degree tags cause a rotation; mirrored or undefined
            // orientations are kept as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                default:
                    break;
            }
            // The target is always 1366 by 768, so the width check below passes for every image
            // and each photo gets the timestamp.
            Bitmap bitmap1 = scaleBitmap(bitmap, 1366, 768);
            Calendar calendar = Calendar.getInstance();
            java.text.SimpleDateFormat mdformat =
                    new java.text.SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.getDefault());
            String strDate = mdformat.format(calendar.getTime());
            if (bitmap1.getWidth() > bitmap1.getHeight()) {
                Canvas canvas = new Canvas(bitmap1);
                canvas.drawBitmap(bitmap1, 0, 0, null);

                Paint paint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                Typeface typeface = paint1.getTypeface();
                paint1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                paint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                canvas.drawRect(bitmap1.getWidth(), 763, 1366 - 300 + paint1.measureText(strDate), 743, paint1);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setARGB(0xff, 0xff, 0x00, 0x00);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(15);
                // Centred text 90 px from the right edge and 8 px above the bottom: on a 1366 by
                // 768 image it is drawn at x 1276 and baseline 760.
                canvas.drawText(strDate, bitmap1.getWidth() - 90, bitmap1.getHeight() - 8, paint);
                paint.setTextSize(15);

                canvas.translate(-2 + bitmap1.getHeight() / 100.5F, bitmap1.getHeight());
                canvas.rotate(-90);
            }
            return bitmap1;
        } catch (Exception exception) {
            // The exception is rethrown so that the emitter in the result handler passes it to
            // onError, which shows a retry alert.
            throw exception;
        }
    }

    public static void onParseDataLoginClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.redirectToLoginFromParseData(dialog, view);
    }

    public static void openDateSettingsClick(MDMMenuCapturingActivity activity, DialogInterface dialog, int i) {
        activity.openNewDashboardAndDateSettings(dialog, i);
    }

    /**
     * Rotates the whole bitmap through a matrix with filtering on; for 90 or 270 degrees the width
     * and height swap, for example 3000 by 4000 becomes 4000 by 3000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = RequestBuilder.createRotationMatrix(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static void openMemoryCardSettingsClick(MDMMenuCapturingActivity activity, DialogInterface dialog, int i) {
        activity.openMemoryCardSettings(dialog, i);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: 4000 by 3000 gives sx 0.3415
     * and sy 0.256, and a 4:3 photo is stretched to the 16:9 size of 1366 by 768.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float sx = ((float) newWidth) / width;
        float sy = ((float) newHeight) / height;
        Matrix matrix = ViewStateUtils.createScaleMatrix(sx, sy);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    /**
     * Checks that device location settings fit the high-accuracy request; success goes to
     * BaseVolleyCallbackRouter built with this activity, and failure closes the progress dialog
     * and either asks for a resolution or explains with a toast.
     */
    private void startLocationUpdates() {
        Task<LocationSettingsResponse> task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);

        task.addOnSuccessListener(this, new BaseVolleyCallbackRouter(this));

        task.addOnFailureListener(this, e -> {

            progressDialog.dismiss();
            // The failure is cast to ApiException to read its status code; only
            // RESOLUTION_REQUIRED and SETTINGS_CHANGE_UNAVAILABLE get their own handling.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Shows the system dialog that can turn on the needed location settings;
                        // its result comes back with request code 100.
                        rae.startResolutionForResult(MDMMenuCapturingActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.";

                    Toast.makeText(MDMMenuCapturingActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

            updateLocationUI();
        });
    }

    public static void onHitServiceLoginClick(MDMMenuCapturingActivity activity, DialogInterface dialog, int i) {
        activity.redirectToLoginFromService(dialog, i);
    }

    /**
     * Called for each location result: while accuracy is at or above Common's permissible value it
     * keeps a progress dialog showing the latest accuracy, and once a reading is more precise it
     * stops updates, stores the coordinates and opens the capture prompt.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !isFinishing()) {
            if (progressDialog != null) {

                // Dismissing and showing again is what refreshes the accuracy message, for example
                // "please wait ..accuracy is 23.456789".
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();
            // The comparison is strict: with a permissible value of 20, a reading of 20.0 keeps
            // waiting and one of 19.9 is accepted.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                if (msg.length() >= 5)
                    subStringAccuracy = msg.substring(0, 4);
                else
                    subStringAccuracy = msg;
                showDialog();
            }
        }
    }

    public static void onShowDialogCaptureClick(MDMMenuCapturingActivity activity, DialogInterface dialog, int i) {
        activity.captureLocationAndOpenCamera(dialog, i);
    }

    /**
     * Checks the officer name first, then the remarks, then the rows, and shows only the first
     * problem found; it returns true only when everything passes.
     */
    final boolean validate() {
        boolean flag = false;
        if (inspectionOfficerName.getText().length() == 0) {
            AlertUser("Please enter Inspection officer name");
        } else if (remarksEt.getText().length() == 0) {
            AlertUser("Please enter remarks for the school");
        } else if (validateCapturedDetails())
            flag = true;

        return flag;
    }

    /**
     * Walks the rows in order and stops at the first one that breaks a rule, showing one alert;
     * radio rows are checked for a status and remarks, the other rows for the NA, served,
     * optional-group and photo rules.
     */
    private boolean validateCapturedDetails() {
        boolean isPending = true;
        String items = "";
        for (int i = 0; i < menuItemsList.size(); i++) {
            if (menuItemsList.get(i).get(18) != null && menuItemsList.get(i).get(18).equalsIgnoreCase("Radio")) {
                // A radio row needs a status, and a status of "N" also needs remarks at index 17.
                if (menuItemsList.get(i).get(3).length() <= 0) {
                    AlertUser("Please select the condition of " + menuItemsList.get(i).get(1));
                    isPending = false;
                    break;
                } else if (menuItemsList.get(i).get(3).equalsIgnoreCase("N") && menuItemsList.get(i).get(17).equalsIgnoreCase("")) {
                    AlertUser("Please enter remarks for " + menuItemsList.get(i).get(1));
                    isPending = false;
                    break;
                }

            } else {
                // A row that is optional, marked NA and marked served has conflicting choices.
                if (menuItemsList.get(i).get(14) != null && menuItemsList.get(i).get(14).equalsIgnoreCase("Y") && menuItemsList.get(i).get(2) != null && menuItemsList.get(i).get(2).equalsIgnoreCase("N") && menuItemsList.get(i).get(16) != null && menuItemsList.get(i).get(16).equalsIgnoreCase("Y")) {
                    AlertUser("Both NA and served cannot be selected at once");
                    isPending = false;
                    break;
                } else if (menuItemsList.get(i).get(14) != null && menuItemsList.get(i).get(14).equalsIgnoreCase("Y") && menuItemsList.get(i).get(16) != null && menuItemsList.get(i).get(16).equalsIgnoreCase("Y")) {
                    // For a served optional row, this looks forward for another served row with
                    // the same group ID; for example, two served rows with group "3" are rejected,
                    // because only one member of a group may have a photo.
                    optionalId = menuItemsList.get(i).get(15);
                    int index = -1;
                    for (int j = i + 1; j < menuItemsList.size(); j++) {
                        if (menuItemsList.get(j).get(16) != null && menuItemsList.get(j).get(16).equalsIgnoreCase("Y")) {
                            if (menuItemsList.get(j).get(15) != null && menuItemsList.get(j).get(15).equalsIgnoreCase(optionalId)) {
                                index = j;
                                break;
                            }
                        } else
                            continue;
                    }
                    if (index != -1) {
                        AlertUser("Images for both " + menuItemsList.get(i).get(1) + " and " + menuItemsList.get(index).get(1) + " cannot be captured. Please select only one.");
                        isPending = false;
                        break;
                    }

                    // A served optional image row without a photo asks for one; for IDs "86" and
                    // "87" the condition prompt comes first when the status is empty and the
                    // served flag is "N".
                    if (menuItemsList.get(i).get(18) != null && menuItemsList.get(i).get(18).equalsIgnoreCase("Image") && menuItemsList.get(i).get(4).length() <= 0) {

                        if (menuItemsList.get(i).get(0).equalsIgnoreCase("86") || menuItemsList.get(i).get(0).equalsIgnoreCase("87")) {

                            if (menuItemsList.get(i).get(3).length() <= 0 && menuItemsList.get(i).get(16).equalsIgnoreCase("N")) {
                                AlertUser("Please select the condition of " + menuItemsList.get(i).get(1));
                                isPending = false;
                                break;
                            }
                            AlertUser("Please capture the photo of " + menuItemsList.get(i).get(1));
                            isPending = false;
                            break;
                        } else {
                            AlertUser("Please capture the photo of " + menuItemsList.get(i).get(1));
                            isPending = false;
                            break;
                        }

                    }


                } else {
                    // A row marked NA with ID "86" or "87" passes only if some row in its optional
                    // group is not marked NA; if all of them are, the alert lists every name in
                    // the group collected so far.
                    if (menuItemsList.get(i).get(2).equalsIgnoreCase("N")) {
                        if (menuItemsList.get(i).get(0).equalsIgnoreCase("86") || menuItemsList.get(i).get(0).equalsIgnoreCase("87")) {
                            optionalId = menuItemsList.get(i).get(15);
                            int index2 = -1;
                            for (int j = 0; j < menuItemsList.size(); j++) {
                                if (i == j) items = menuItemsList.get(j).get(1);
                                if (menuItemsList.get(j).get(15).equalsIgnoreCase(optionalId)) {
                                    if (i != j)
                                        items = items + " ," + menuItemsList.get(j).get(1);
                                    if ((menuItemsList.get(j).get(2) == null || menuItemsList.get(j).get(2).equalsIgnoreCase("N")) == false) {
                                        index2 = j;
                                        break;
                                    } else continue;
                                }
                            }
                            if (index2 == -1) {
                                AlertUser("Image for one of the optional items " + items + " is required. NA cannot be selected for all");
                                isPending = false;
                                break;
                            }

                        } else continue;
                    } else if (menuItemsList.get(i).get(14) != null && menuItemsList.get(i).get(14).equalsIgnoreCase("Y") && menuItemsList.get(i).get(16) != null && menuItemsList.get(i).get(16).equalsIgnoreCase("N")) {
                        if (menuItemsList.get(i).get(15) != null)
                            optionalId = menuItemsList.get(i).get(15);

                        int index3 = -1;
                        items = menuItemsList.get(i).get(1);
                        for (int j = 0; j < menuItemsList.size(); j++) {
                            if (i != j && (menuItemsList.get(j).get(15) != null && menuItemsList.get(j).get(15).equalsIgnoreCase(optionalId))) {
                                items = items + " ," + menuItemsList.get(j).get(1);
                                if (menuItemsList.get(j).get(16) != null && menuItemsList.get(j).get(16).equalsIgnoreCase("Y")) {
                                    index3 = j;
                                    break;
                                }
                            } else continue;
                        }
                        if (index3 == -1) {
                            AlertUser("Select atleast one of the optional menu items from " + items);
                            isPending = false;
                            break;
                        }
                    } else if (menuItemsList.get(i).get(18) != null && menuItemsList.get(i).get(18).equalsIgnoreCase("Image") && menuItemsList.get(i).get(4) != null && menuItemsList.get(i).get(4).length() <= 0 && menuItemsList.get(i).get(13).equalsIgnoreCase("Y") && !menuItemsList.get(i).get(16).equalsIgnoreCase("N")) {
                        if (menuItemsList.get(i).get(1).equalsIgnoreCase("Egg Curry") || menuItemsList.get(i).get(1).equalsIgnoreCase("Boiled Egg") || menuItemsList.get(i).get(1).equalsIgnoreCase("Chikki")) {

                            if (menuItemsList.get(i).get(3).length() <= 0 && (menuItemsList.get(i).get(1).equalsIgnoreCase("Egg Curry") || menuItemsList.get(i).get(1).equalsIgnoreCase("Boiled Egg") || menuItemsList.get(i).get(1).equalsIgnoreCase("Chikki"))) {
                                if (menuItemsList.get(i).get(16).equalsIgnoreCase("A"))
                                    AlertUser("Please select the condition of " + menuItemsList.get(i).get(1));
                                else
                                    AlertUser("Please capture the photo of " + menuItemsList.get(i).get(1));
                                isPending = false;
                                break;
                            }
                        } else {
                            AlertUser("Please capture the photo of " + menuItemsList.get(i).get(1));
                            isPending = false;
                            break;
                        }

                    }
                }
            }
        }
        return isPending;
    }

    /**
     * Decides whether there is anything worth saving: any officer name, any remarks, any row
     * status or any row photo makes it true, and an untouched form gives false.
     */
    final boolean validateSave() {
        boolean flag = false;
        if (inspectionOfficerName.getText().length() > 0)
            flag = true;
        else if (remarksEt.getText().length() > 0)
            flag = true;
        else {
            for (int i = 0; i < menuItemsList.size(); i++) {
                if (menuItemsList.get(i).get(3) != null && menuItemsList.get(i).get(3).length() > 0) {
                    flag = true;
                    break;
                } else if (menuItemsList.get(i).get(18) != null && menuItemsList.get(i).get(18).equalsIgnoreCase("Image") && menuItemsList.get(i).get(4).length() > 0) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public static void onHitDataLoginClick(MDMMenuCapturingActivity activity, DialogInterface dialog, int i) {
        activity.redirectToLoginFromDataService(dialog, i);
    }

    public static void onParseDataFinishClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.dismissParseDataAndFinish(dialog, view);
    }

    public static void onHitDataFinishClick(MDMMenuCapturingActivity activity, Dialog dialog, View view) {
        activity.dismissDataServiceAndFinish(dialog, view);
    }

    /**
     * Decodes a Base64 image and returns null when the text is not valid Base64; BitmapFactory
     * also gives null when the bytes are not an image, so callers may receive a null bitmap.
     */
    public Bitmap StringToBitMap(String encodedString) {

        try {

            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            return bitmap;

        } catch (Exception e) {

            e.printStackTrace();

            return null;

        }
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters, which hitService later strips from
     * the JSON text.
     */
    public String encodeImage(byte[] b) {

        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    /**
     * Reloads the school header, component rows and radio and checkbox values from MasterDB, fills
     * the screen, warns when the rows are already submitted, restores the selfie and attaches a
     * new adapter, or closes the screen when there are no rows.
     */
    public void loadData() {
        // School data
        schoolData = new ArrayList<>();
        schoolData = masterDB.getInspectionSchoolData(school);
        menuItemsList = new ArrayList<>();
        menuItemsList = masterDB.getInspectionCatData(school, module);
        radioListDB = masterDB.getInspectionRadioData(school, module);
        checkBoxListDB = masterDB.getInspectionCheckboxData(school, module);
        // The header reads schoolData by position: 0 ID, 1 name, 5 to 7 enrolled, attended and
        // meals opted, 8 agency, and 9 and 10 the two block counts.
        if (schoolData.size() > 0) {
            schoolIdTv.setText(schoolData.get(0));
            schoolNameTv.setText(schoolData.get(1));

            stuEnrolledTv.setText(schoolData.get(5));
            stuAttendedTv.setText(schoolData.get(6));
            mealsOptedTv.setText(schoolData.get(7));

            kitchenTypeTv.setText(schoolData.get(8));
            noOfBoysBlocksTV.setText(schoolData.get(9));
            noOfGirlsBlocksTv.setText(schoolData.get(10));
        }
        if (menuItemsList.size() > 0) {
            inspectionOfficerName.setText(menuItemsList.get(0).get(10));
            remarksEt.setText(menuItemsList.get(0).get(11));
            // A submitted flag of "U" on the first row means the inspection was already sent; the
            // dialog has only an OK button, handled by MDMMenuViewClickListener.
            if (menuItemsList.get(0).get(9).equalsIgnoreCase("U")) {
                Typeface font = Typeface.createFromAsset(this.getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialogue = customAlert.showAlertDialog(this, font, getResources().getString(R.string.already_submitted_for_today));
                ImageView okButton = dialogue.findViewById(R.id.yes);
                ImageView cancelButton = dialogue.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(new com.ap.imms.inspection.MDMMenuViewClickListener(this, dialogue, 2));
            }
        }
        // Display Tagged image If present
        if (imagesData == null || imagesData.size() == 0) {
            imageBtn.setImageResource(R.drawable.camera_icon1);
            selfieStr = "";
            selfieLatitude = 0.0;
            selfieLongitude = 0.0;
            selfieAccuracy = 0.0;
        } else {
            // A stored but empty image string counts as no selfie, and Double.parseDouble is only
            // reached when index 0 holds text.
            if (imagesData.get(0).length() > 0) {
                imageBtn.setImageBitmap(StringToBitMap(imagesData.get(0)));
                selfieStr = imagesData.get(0);
                selfieLatitude = Double.parseDouble(imagesData.get(1));
                selfieLongitude = Double.parseDouble(imagesData.get(2));
                selfieAccuracy = Double.parseDouble(imagesData.get(3));
            } else {
                imageBtn.setImageResource(R.drawable.camera_icon1);
                selfieStr = "";
                selfieLatitude = 0.0;
                selfieLongitude = 0.0;
                selfieAccuracy = 0.0;
            }
        }


        // For module "MDM" only linear1 is shown and for "SSMS" only linear2; any other module
        // leaves both at their layout defaults.
        if (com.ap.imms.helper.Common.getModule().equalsIgnoreCase("MDM")) {
            linear2.setVisibility(View.GONE);
            linear1.setVisibility(View.VISIBLE);
        } else if (Common.getModule().equalsIgnoreCase("SSMS")) {
            linear2.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
        }

        if (menuItemsList.size() > 0) {
            for (int i = 0; i < menuItemsList.size(); i++) {
                // Rows without a name are dropped, and stepping i back keeps the next row from
                // being skipped: with names [a, null, null, b], both nulls go and [a, b] remains.
                if (menuItemsList.get(i).get(1) == null)
                    menuItemsList.remove(i--);
            }
            adapter1 = new DataAdapter1();
            ExceptionHelper.configureRecycler(1, menuItemsRv);
            menuItemsRv.setAdapter(adapter1);
        } else {
            Typeface font = Typeface.createFromAsset(this.getAssets(),
                    "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialogue = customAlert.showAlertDialog(this, font, "Menu items are not available");
            ImageView okButton = dialogue.findViewById(R.id.yes);
            ImageView cancelButton = dialogue.findViewById(R.id.no);
            okButton.setVisibility(View.GONE);
            // With no menu rows the screen cannot be used, so closing this alert finishes the
            // activity.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogue.dismiss();
                    finish();

                }
            });
        }
    }

    /**
     * Back always goes to NewDashboard with CLEAR_TOP instead of calling super; if NewDashboard is
     * already in the task, the flag removes this activity above it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews runs before init and may already start a server fetch or a load, which need no
        // location objects; init must still come before any click that starts location updates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmmenu_capturing);
        initViews();
        init();

        // Listeners

        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The header image is the selfie: the flag sends the result to the selfie fields
                // and makes openCamera ask for the front camera.
                selfie = true;
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                startLocationButtonClick();
            }
        });

        // Registered in onCreate because the activity result API needs registration before the
        // activity starts; openCamera launches it and the selfie flag routes the result.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (selfie) {
                    // The selfie path also needs a non-null result Intent, while the row path only
                    // checks RESULT_OK; both need the file that openCamera created to exist.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        if (file1.exists()) {
                            ObservableOnSubscribe<Bitmap> single1 = new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                                    try {
                                        Bitmap bitmap = processImage(file1);
                                        emitter.onNext(bitmap);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }

                                }
                            };
                            Observable<Bitmap> single = Observable.create(single1);
                            imageObserver = new DisposableObserver<Bitmap>() {
                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    Bitmap bitmap1 = drawable.getBitmap();
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // JPEG at quality 70 keeps the Base64 text smaller than a
                                    // lossless format would.
                                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                    byte[] byteArray = stream.toByteArray();
                                    selfieStr = encodeImage(byteArray);
                                    // The coordinates are taken when the processed image arrives,
                                    // so they are the values stored when the capture prompt was
                                    // accepted.
                                    selfieLatitude = latitude;
                                    selfieLongitude = longitude;
                                    selfieAccuracy = accuracy;
                                    imageBtn.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                }

                                @Override
                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                    AlertUser("Something went wrong. Please try again");
                                }

                                @Override
                                public void onComplete() {

                                }
                            };
                            // The heavy decoding runs on an IO thread and the results are
                            // delivered on the main thread, where views and the adapter may be
                            // touched.
                            single.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(imageObserver);
                        }

                    } else {
                        AlertUser("Image capture failed");
                    }
                } else {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (file1.exists()) {
                            ObservableOnSubscribe<Bitmap> single1 = new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                                    try {
                                        Bitmap bitmap = processImage(file1);
                                        emitter.onNext(bitmap);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }

                                }
                            };
                            Observable<Bitmap> single = Observable.create(single1);
                            imageObserver = new DisposableObserver<Bitmap>() {
                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    Bitmap bitmap1 = drawable.getBitmap();
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                    byte[] byteArray = stream.toByteArray();
                                    // The photo and its coordinates go into the chosen row as
                                    // text, for example latitude 17.385 becomes "17.385", and
                                    // notifyItemChanged redraws that row with its thumbnail.
                                    menuItemsList.get(selectedPosition).set(4, encodeImage(byteArray));
                                    menuItemsList.get(selectedPosition).set(5, String.valueOf(latitude));
                                    menuItemsList.get(selectedPosition).set(6, String.valueOf(longitude));
                                    menuItemsList.get(selectedPosition).set(7, String.valueOf(accuracy));
                                    adapter1.notifyItemChanged(selectedPosition);

                                }

                                @Override
                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                    AlertUser("Something went wrong. Please try again");
                                }

                                @Override
                                public void onComplete() {

                                }
                            };
                            single.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(imageObserver);
                        }

                    }
                }
            }
        });
        submitBtn.setOnClickListener(new MenuSubmitClickListener(this));
        saveBtn.setOnClickListener(new MenuSaveClickListener(this));
        syncBtn.setOnClickListener(new MenuDataSubmitClickListener(this));

    }

    @Override
    public void onDestroy() {
        // Stops location delivery so the callback cannot update a destroyed screen.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The integrity result is checked on every resume, and rooted, tampered or
        // developer-options devices get an alert built to exit.
        String msg = MyApplication.checkDeviceIntegrity(this);
        if (msg.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (msg.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (msg.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Creates a temporary file in the app's DCIM folder and starts CameraActivity with it,
     * front-facing for the selfie and back-facing for a row; unmounted storage or 5 or less
     * reported free space shows a warning instead.
     */
    public void openCamera() {
        imageFileName = "";
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK",
                        new com.ap.imms.inspection.MdmMenuDialogRouter(this, 1)).show();
            } else {

                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        imageFileName);
                String timeStamp = ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss", Locale.US));

                // The prefix becomes, for example, "JPEG_101530_"; createTempFile adds random
                // digits and the suffix "jpg" without a dot, giving a name such as
                // JPEG_101530_123456jpg.
                imageFileName = RequestBuilder.concatStrings3("JPEG_", timeStamp, "_");
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Image capture failed");
                    return;
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The provider URI is kept in outputFileUri, while the camera screen gets the File
                // itself as an extra.
                outputFileUri = FileProvider.getUriForFile(MDMMenuCapturingActivity.this,
                        "com.ap.imms.provider", file1);

                if (selfie) {
                    Intent cameraIntent = new Intent(MDMMenuCapturingActivity.this, CameraActivity.class);
                    cameraIntent.putExtra("file", file1);
                    cameraIntent.putExtra("CameraFacing", "front");
                    activityResultLauncher.launch(cameraIntent);
                } else {
                    Intent cameraIntent = new Intent(MDMMenuCapturingActivity.this, CameraActivity.class);
                    cameraIntent.putExtra("file", file1);
                    cameraIntent.putExtra("CameraFacing", "back");
                    activityResultLauncher.launch(cameraIntent);
                }
            }
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK",
                    (dialog, which) -> { }).show();
        }
    }

    /**
     * Reuses the single alertDialog made in initViews, closing any open instance first; the
     * capture button goes to MdmMenuDialogRouter and the "Try for more accuracy" button to
     * MDMMenuDialogClickListener.
     */
    public void showDialog() {
        if (alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        // The message is built from the current location's accuracy between the two given text
        // pieces and set on the dialog.
        ErrorMessageBuilder.appendLocation(mCurrentLocation, new StringBuilder("Accuracy has reached"), " meters, do you want to capture?", alertDialog);
        alertDialog.setButton2("Capture", new com.ap.imms.inspection.MdmMenuDialogRouter(this, 0));
        alertDialog.setButton("Try for more accuracy", new com.ap.imms.inspection.MDMMenuDialogClickListener(this, 1));
        alertDialog.show();
    }

    /**
     * Only ACCESS_COARSE_LOCATION is requested. On any denial the progress dialog closes.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_COARSE_LOCATION using Dexter library
        Dexter.withContext(this)
                .withPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Once permission is granted, the settings check decides whether updates
                        // can start.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                })
                .check();
    }

    /**
     * Clears the requesting flag and removes the location callback; the result of the removal is
     * ignored.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new com.ap.imms.fcm.TokenTaskListener(2));
    }

    /**
     * Binds each menuItemsList row of the activity to a card and writes the user's choices
     * straight back into that row, so no separate save step is needed before validation.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.inspection_list_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Sets every control from the row's stored values and then attaches listeners that capture
         * this position, so every change is written to this row.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Index 20 holds an optional reference image shown above the item; an empty value
            // hides it.
            if (menuItemsList.get(position).get(20) != null && !menuItemsList.get(position).get(20).equalsIgnoreCase("")) {
                holder.mdmImage.setVisibility(View.VISIBLE);
                holder.mdmImage.setImageBitmap(StringToBitMap(menuItemsList.get(position).get(20)));
            } else
                holder.mdmImage.setVisibility(View.GONE);
            if (menuItemsList.get(position).get(18) != null && menuItemsList.get(position).get(18).equalsIgnoreCase("Radio")) {
                ArrayList<String> rValues = new ArrayList<>();

                // Radio labels come from radioListDB rows whose index 0 matches this component ID,
                // taking the label at index 2 in table order; two labels use the two-button group,
                // three use the group with an NA choice.
                for (int i = 0; i < radioListDB.size(); i++) {
                    if (menuItemsList.get(position).get(0).equalsIgnoreCase(radioListDB.get(i).get(0))) {
                        rValues.add(radioListDB.get(i).get(2));
                    }
                }
                if (rValues.size() == 2) {
                    holder.radioGroup2.setVisibility(View.VISIBLE);
                    holder.radioGroup3.setVisibility(View.GONE);
                    holder.goodBtn2.setText(rValues.get(0));
                    holder.badBtn2.setText(rValues.get(1));
                    // Status "Y" checks the first button, "N" the second and opens the remarks box
                    // with the saved text, and in the three-button group "I" checks the third.
                    if (menuItemsList.get(position).get(3) != null && menuItemsList.get(position).get(3)
                            .equalsIgnoreCase("Y")) {
                        holder.goodBtn2.setChecked(true);
                    } else if (menuItemsList.get(position).get(3) != null && menuItemsList.get(position).get(3)
                            .equalsIgnoreCase("N")) {
                        holder.badBtn2.setChecked(true);
                        holder.remarksEdit.setVisibility(View.VISIBLE);
                        holder.remarksEdit.setText(menuItemsList.get(position).get(17));
                    }
                } else if (rValues.size() == 3) {
                    holder.radioGroup3.setVisibility(View.VISIBLE);
                    holder.radioGroup2.setVisibility(View.GONE);
                    holder.goodBtn3.setText(rValues.get(0));
                    holder.badBtn3.setText(rValues.get(1));
                    holder.naBtn3.setText(rValues.get(2));
                    if (menuItemsList.get(position).get(3) != null && menuItemsList.get(position).get(3)
                            .equalsIgnoreCase("Y")) {
                        holder.goodBtn3.setChecked(true);
                    } else if (menuItemsList.get(position).get(3) != null && menuItemsList.get(position).get(3)
                            .equalsIgnoreCase("N")) {
                        holder.badBtn3.setChecked(true);
                        holder.remarksEdit.setVisibility(View.VISIBLE);
                        holder.remarksEdit.setText(menuItemsList.get(position).get(17));
                    } else if (menuItemsList.get(position).get(3) != null && menuItemsList.get(position).get(3)
                            .equalsIgnoreCase("I")) {
                        holder.naBtn3.setChecked(true);
                    }
                }
                holder.iv.setVisibility(View.GONE);
            } else if (menuItemsList.get(position).get(18) != null && menuItemsList.get(position).get(18).equalsIgnoreCase("Image")) {
                holder.radioGroup2.setVisibility(View.GONE);
                holder.radioGroup3.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);

                if (menuItemsList.get(position).get(4) != null && menuItemsList.get(position).get(4).length() > 0) {
                    holder.iv.setImageBitmap(StringToBitMap(menuItemsList.get(position).get(4)));
                }
                // An NA flag of "N" means the item is marked not applicable, so the box is ticked
                // and the camera icon is hidden.
                if (menuItemsList.get(position)
                        .get(2).equalsIgnoreCase("N")) {
                    holder.check_NA.setChecked(true);
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.check_NA.setChecked(false);
                    holder.iv.setVisibility(View.VISIBLE);
                }
            }
            if ((menuItemsList.get(position).get(21) != null && menuItemsList.get(position).get(21).equalsIgnoreCase("Y")) || (menuItemsList.get(position).get(14) != null && menuItemsList.get(position)
                    .get(14).equalsIgnoreCase("Y"))) {
                ArrayList<String> rValues = new ArrayList<>();

                // Only the first checkbox row for this component is used, and its non-empty labels
                // at indexes 1 and 2 replace the default NA and served captions.
                for (int i = 0; i < checkBoxListDB.size(); i++) {
                    if (checkBoxListDB.get(i).get(0).equalsIgnoreCase(menuItemsList.get(position).get(0))) {
                        ArrayList<String> checkValues = checkBoxListDB.get(i);
                        if (checkValues != null && checkValues.size() > 0) {
                            if (checkValues.get(1) != null && !checkValues.get(1).equalsIgnoreCase(""))
                                holder.check_NA.setText(checkValues.get(1));
                            if (checkValues.get(2) != null && !checkValues.get(2).equalsIgnoreCase(""))
                                holder.check_meal.setText(checkValues.get(2));
                        }
                        break;
                    }

                }
            }
            if (menuItemsList.get(position).get(21) != null && menuItemsList.get(position).get(21).equalsIgnoreCase("Y"))
                holder.check_NA.setVisibility(View.VISIBLE);
            else holder.check_NA.setVisibility(View.GONE);
            if (menuItemsList.get(position).get(14) != null && menuItemsList.get(position)
                    .get(14).equalsIgnoreCase("Y")) {
                holder.check_meal.setVisibility(View.VISIBLE);
                menuOption = new ArrayList<>();
                menuOption.add(menuItemsList.get(position).get(1));
                // The hint lists this row and only the later rows of its group: for rows at
                // positions 3, 4 and 5 in one group, row 3 names three items, row 4 names two and
                // row 5 hides the hint, since one name is not a choice.
                for (int j = position + 1; j < menuItemsList.size(); j++) {
                    if (menuItemsList.get(j).get(15) != null && menuItemsList.get(position).get(15) != null && menuItemsList.get(j)
                            .get(15).equalsIgnoreCase(menuItemsList.get(position).get(15)))
                        menuOption.add(menuItemsList.get(j).get(1));
                }
                String message = "Select one item from ";
                for (int j = 0; j < menuOption.size(); j++) {
                    if (j == menuOption.size() - 1)
                        message = new StringBuilder(message).append(menuOption.get(j)).toString();
                    else
                        message = ViewStateUtils.join(new StringBuilder(message), menuOption.get(j), ",");
                }
                if (menuOption.size() > 1) {
                    holder.chooseMenu.setText(message);
                    holder.chooseMenu.setVisibility(View.VISIBLE);
                } else holder.chooseMenu.setVisibility(View.GONE);
                if (menuItemsList.get(position)
                        .get(16).equalsIgnoreCase("Y")) {
                    holder.check_meal.setChecked(true);
                } else {
                    holder.check_meal.setChecked(false);
                }

            } else {
                holder.check_meal.setVisibility(View.GONE);
                holder.chooseMenu.setVisibility(View.GONE);
            }
            // The switch chooses between the two stored names, index 1 when checked and index 12
            // when not.
            if (languageSwitch.isChecked()) {
                holder.componentName.setText(menuItemsList.get(position)
                        .get(1));
            } else {
                holder.componentName.setText(menuItemsList.get(position)
                        .get(12));
            }
            // Ticking NA sets status "I" and the NA flag to "N" and unticks served, which fires
            // the served listener and clears the photo; unticking resets the status, sets the flag
            // to "Y" and clears the photo.
            holder.check_NA.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (menuItemsList.get(position).get(16).equalsIgnoreCase("Y")) {
                        holder.check_meal.setChecked(false);
                        menuItemsList.get(position).set(16, "N");
                    }
                    menuItemsList.get(position).set(3, "I");
                    menuItemsList.get(position).set(2, "N");
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.iv.setVisibility(View.VISIBLE);
                    menuItemsList.get(position).set(3, "");
                    menuItemsList.get(position).set(2, "Y");

                    holder.iv.setImageResource(R.drawable.camera_icon1);
                    menuItemsList.get(position).set(4, "");
                }

            });

            // Ticking served sets index 16 to "Y" and, if NA was ticked, unticks it and clears the
            // status and photo; unticking sets "N" and wipes the photo and its three coordinates.
            holder.check_meal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        menuItemsList.get(position).set(16, "Y");
                        if (menuItemsList.get(position)
                                .get(2).equalsIgnoreCase("N")) {
                            holder.check_NA.setChecked(false);
                            holder.iv.setVisibility(View.VISIBLE);
                            menuItemsList.get(position).set(3, "");
                            menuItemsList.get(position).set(2, "Y");

                            holder.iv.setImageResource(R.drawable.camera_icon1);
                            menuItemsList.get(position).set(4, "");
                        }
                    } else {
                        menuItemsList.get(position).set(16, "N");
                        holder.iv.setImageResource(R.drawable.camera_icon1);
                        menuItemsList.get(position).set(4, "");
                        menuItemsList.get(position).set(5, "");
                        menuItemsList.get(position).set(6, "");
                        menuItemsList.get(position).set(7, "");
                    }

                }
            });
            // The two radio groups and the camera icon use dispatcher objects built with this
            // adapter and position; the static methods below are the entry points that reach the
            // private handlers.
            holder.radioGroup3.setOnCheckedChangeListener(new com.ap.imms.adapters.RadioCheckedChangeDispatcher(this, holder, position, 1));
            holder.radioGroup2.setOnCheckedChangeListener(new com.ap.imms.headmaster.RadioGroupCheckListener(position, 1, this, holder));

            holder.iv.setOnClickListener(new AdapterItemClickListener(position, 1, this));

            // Typed remarks go to index 17, which validation needs for a status of "N" and
            // hitService sends as Remarks.
            holder.remarksEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        String str = s.toString();
                        menuItemsList.get(position).set(17, str);
                    }
                }
            });

        }

        public static void radioGroup3Changed(DataAdapter1 adapter, ViewHolder holder, int position, RadioGroup group, int checkedId) {
            adapter.updateRadioGroup3Selection(holder, position, group, checkedId);
        }

        public static void radioGroup2Changed(DataAdapter1 adapter, ViewHolder holder, int position, RadioGroup group, int checkedId) {
            adapter.updateRadioGroup2Selection(holder, position, group, checkedId);
        }

        public static void imageClicked(DataAdapter1 adapter, int position, View view) {
            adapter.captureItemImage(position, view);
        }

        /**
         * Reads the checked state of the buttons rather than checkedId: the first sets "Y" and
         * clears remarks, the second sets "N" and shows the remarks box, and NA sets "I" and
         * clears remarks.
         */
        private void updateRadioGroup3Selection(ViewHolder holder, int position, RadioGroup group, int checkedId) {
            if (holder.goodBtn3.isChecked()) {
                menuItemsList.get(position).set(3, "Y");
                holder.goodBtn3.setChecked(true);
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                menuItemsList.get(position).set(17, "");
            } else if (holder.badBtn3.isChecked()) {
                menuItemsList.get(position).set(3, "N");
                holder.badBtn3.setChecked(true);
                holder.remarksEdit.setVisibility(View.VISIBLE);
            } else if (holder.naBtn3.isChecked()) {
                menuItemsList.get(position).set(3, "I");
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                menuItemsList.get(position).set(17, "");
            }
        }

        /**
         * The two-button version of the same mapping, with no NA choice.
         */
        private void updateRadioGroup2Selection(ViewHolder holder, int position, RadioGroup group, int checkedId) {
            if (holder.goodBtn2.isChecked()) {
                menuItemsList.get(position).set(3, "Y");
                holder.goodBtn2.setChecked(true);
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                menuItemsList.get(position).set(17, "");
            } else if (holder.badBtn2.isChecked()) {
                menuItemsList.get(position).set(3, "N");
                holder.badBtn2.setChecked(true);
                holder.remarksEdit.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A photo is allowed only for a non-optional row, meaning index 14 is "N", or for an
         * optional row already marked served; for example, an optional row with served "N" gets
         * the prompt to choose first.
         */
        private void captureItemImage(int position, View view) {
            if (!menuItemsList.get(position).get(14).equalsIgnoreCase("N")
                    && (!menuItemsList.get(position).get(14).equalsIgnoreCase("Y")
                    || !menuItemsList.get(position).get(16).equalsIgnoreCase("Y"))) {
                AlertUser("Please choose whether this item is served or not in the menu");
            } else {
                selfie = false;
                selectedPosition = position;
                progressDialog.show();
                progressDialog.setMessage("please wait .. ");
                progressDialog.setCancelable(false);
                // Without the permissions the progress dialog closes and a request is made, so the
                // user has to tap the icon again after granting.
                if (Common.arePermissionGranted(getApplicationContext())) {
                    startLocationButtonClick();
                } else {
                    progressDialog.dismiss();
                    Common.requestPermissions(MDMMenuCapturingActivity.this);
                }
            }
        }


        /**
         * Returns 0 for a null or empty list instead of failing.
         */
        @Override
        public int getItemCount() {
            int size = 0;
            if (menuItemsList != null && menuItemsList.size() > 0) {
                size = menuItemsList.size();
            }
            return (size);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position has its own view type, so a holder is only ever reused for the same
         * position and its old checked states and visibility belong to that same row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the views of one card; the radio groups, checkboxes, remarks box and camera icon
         * are shown or hidden per row in onBindViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView componentName, chooseMenu;
            CheckBox check_NA, check_meal;
            ImageView mdmImage;
            RadioGroup radioGroup2, radioGroup3;
            RadioButton goodBtn2, badBtn2, goodBtn3, badBtn3, naBtn3;
            EditText remarksEdit;
            LinearLayout parentLayout;
            ImageView iv;

            public ViewHolder(View itemView) {
                super(itemView);
                componentName = itemView.findViewById(R.id.item);
                radioGroup3 = itemView.findViewById(R.id.radioGroup3);
                goodBtn3 = itemView.findViewById(R.id.goodRadio3);
                badBtn3 = itemView.findViewById(R.id.badRadio3);
                naBtn3 = itemView.findViewById(R.id.naRadio3);
                iv = itemView.findViewById(R.id.imageBtn);
                parentLayout = itemView.findViewById(R.id.child_layout);
                check_NA = itemView.findViewById(R.id.check_na);
                check_meal = itemView.findViewById(R.id.check_meal);
                chooseMenu = itemView.findViewById(R.id.chooseMenuOption);
                remarksEdit = itemView.findViewById(R.id.remarksEditT);
                mdmImage = itemView.findViewById(R.id.mdmTaggedImg);
                radioGroup2 = itemView.findViewById(R.id.radioGroup2);
                goodBtn2 = itemView.findViewById(R.id.goodRadio2);
                badBtn2 = itemView.findViewById(R.id.badRadio2);
            }
        }
    }

}
