package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import support.ExceptionHelper;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.ChikkiIndentResponse;
import com.ap.imms.beans.EggIndentRequest;
import com.ap.imms.beans.EggIndentSubmissioneRequest;
import com.ap.imms.beans.GenerateVoucherRequest;
import com.ap.imms.beans.UpdateVoucherFlagReq;
import com.ap.imms.beans.VoucherResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import com.google.gson.Gson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Many fields are package-private because the callback classes in this package read and write them
 * directly.
 */
public class ChikkiIndentNewActivity extends AppCompatActivity {

    /**
     * totalEggs is bound to R.id.eggsRequired and shows the total chikki count from the phase
     * data.
     */
    TextView supplierName, allottedQty, consumptionQty, closingBalance, workingDays, enrollment, totalEggs,expiryDateTv,
            voucherDownload, alreadySubmitted,voucherDownload11To12,currentWeekRequirement;
    EditText suppliedQty,suppliedQty11to12;
    private String phaseName;
    Button submit,scan;

    ImageView imageBtn;
    /**
     * Quantity passed in the Quantity extra or returned by the scanner. validate requires it to be
     * non-empty, and it is sent alongside the typed quantity.
     */
    String qty = "";
    private String month = "";
    private String year = "";
    String phase = "";
    CommonSharedPreference sharedPreference;
    /**
     * Derived by ChikkiPhaseDataCallback from the current phase's start date and sent with the
     * submission.
     */
    String monthYear = "";
    private String notSubmittedPhases = "";
    /**
     * Base64 JPEG of the stamped photo, set by ChikkiIndentCaptureResultCallback; it stays empty
     * until a landscape photo has been processed.
     */
    String image = "";
    private String isEditted = "N";
    private String voucherDownloadFlag = "";

    private LinearLayout class11to12Layout,class1to10Layout,expiryDateLayout;

    String
            lastPhaseSubmittedFlag = "", lastPhaseID = "";
    /**
     * voucherFlag is copied from the phase data only when a received quantity other than NA comes
     * back, and the voucher links show only when it is Y. enrollmentFor11to12 comes from the same
     * response and is submitted unchanged.
     */
    String
            voucherFlag = "",enrollmentFor11to12= "";
    private String
            expiryDateFlag = "";
    /**
     * Holds SCAN or IMAGE, set just before the shared launcher starts; the result callback
     * branches on it.
     */
    String scanOrImage = "";
    /**
     * Phase count from the PhaseCount extra; checkPreviousPhaseData treats a count of 1
     * differently from any other count.
     */
    private int phasesCount = 0;
    private boolean allPhasesSubmitted = false;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only file_uri is read back in onRestoreInstanceState; the location values are written
        // here but not restored.
        savedInstanceState.putParcelable("file_uri", outputFileUri);
        savedInstanceState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a session, the login screen is started with CLEAR_TOP and the file URI is not
        // restored.
        if ((Common.getSessionId() == null) || (Common.getSessionId().length() == 0)) {
            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        } else {
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any result other than the three strings checked below lets the screen carry on.
        String type = MyApplication.checkDeviceIntegrity(this);
        if (type.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ChikkiIndentNewActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (type.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ChikkiIndentNewActivity.this, "This app has been tampered. The application will not run");
        } else if (type.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ChikkiIndentNewActivity.this, "Please disable Developer Options to use the app.");

        }
    }

    // header widgets
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader;

    /**
     * Shown by every request method and dismissed by the matching callback. It cannot be
     * cancelled, so the screen is blocked while a request is pending.
     */
    ProgressDialog Asyncdialog;
    /**
     * Shows the live location accuracy while the photo flow waits for a good enough reading.
     */
    private ProgressDialog progressDialog;

    // location last updated time
    private String mLastUpdateTime;

    // location updates interval - 10sec
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    // fastest updates interval - 5 sec
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Request code for the location-settings resolution; onActivityResult restarts updates when it
     * returns RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    private static final int PHOTO_REQUEST = 10;
    /**
     * Content URI of file1 handed to the camera; it is saved across recreation.
     */
    private Uri outputFileUri;
    // bunch of location related apis
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * Camera output file. It must still exist when the result arrives, because the capture
     * callback reads it by path.
     */
    File file1;
    private String imageFileName;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Coordinates of the accepted reading. They stay 0.0 until a capture is confirmed and are sent
     * with the submission.
     */
    private double latitude = 0.0, longitude = 0.0, accuracy = 0.0;
    /**
     * msg is the raw accuracy text; subStringAccuracy is its first four characters when msg is
     * five or more characters long.
     */
    private String msg, subStringAccuracy;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Id of the most recent DownloadManager request; the completion receiver checks the status of
     * this id only.
     */
    private long enqueue;

    private BroadcastReceiver receiver;

    private ProgressDialog Asyncdialog1;
    /**
     * cal holds the chosen expiry date so the picker reopens on it; dateFormatter renders that
     * date as dd-MM-yyyy.
     */
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    String voucherID, voucherLink;
    /**
     * Null until the phase data request succeeds with code 200. phaseOneValidation and
     * checkPreviousPhaseData dereference it.
     */
    ChikkiIndentResponse chikkiIndentResponse;
    /**
     * Phase id from the launch extras; the code here distinguishes 01, 02 and 03.
     */
    String phaseId;
    /**
     * A single reused dialog for the accuracy prompt; showDialog dismisses it before setting it up
     * again.
     */
    private AlertDialog alertDialog;

    private BarcodeDetector detector;
    private void init() {

        // initialize the necessary libraries; the value read here is not used
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each batch of results keeps only the newest location and its time, then checks it
        // against the accuracy threshold.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        // Asks for updates every 10 s, or as often as every 5 s when available, at high accuracy.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority( LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (mLocationRequest != null) {
            requests.add(mLocationRequest);
        }
        // Settings request built from that one location request; startLocationUpdates checks it
        // before any updates are requested.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }

    private void initialisingViews() {
        // Built here, before any request method can show it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        progressDialog = new ProgressDialog(this);
        alertDialog = new AlertDialog.Builder(this).create();

        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);
        // School details come from the first row: index 0 goes to the school id view, 1 to the
        // name and 5 to the district.
        if (ViewHelper.prepareHeader(hmHeader) > 0) {
            schoolIDHMHeader.setText((CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0));
            sNameHMHeader.setText((CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(1));
            districtHMHeader.setText((CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(5));
        }
        ImageView backBtn = findViewById(R.id.detailsButton);
        ImageView logOutBtn = findViewById(R.id.logoutButton);
        // These header listeners are replaced in onCreate once the barcode detector reports it is
        // operational.
        logOutBtn.setOnClickListener(new ChikkiIndentClickListener(this, 1));
        backBtn.setOnClickListener(new ChikkiIndentSecondClickListener(this, 1));

        submit = findViewById(R.id.submitER);
        scan = findViewById(R.id.scan);
        supplierName = findViewById(R.id.supplierName);
        allottedQty = findViewById(R.id.allotedQty);
        consumptionQty = findViewById(R.id.consumptionQty);
        closingBalance = findViewById(R.id.closingBalance);
        workingDays = findViewById(R.id.workingDays);
        enrollment = findViewById(R.id.enrollment);
        totalEggs = findViewById(R.id.eggsRequired);
        currentWeekRequirement = findViewById(R.id.currentRequirement);
        suppliedQty = findViewById(R.id.suppliedQty);
        imageBtn = findViewById(R.id.imageBtn);
        voucherDownload = findViewById(R.id.voucher);
        alreadySubmitted = findViewById(R.id.alreadySubmitted);

        SpannableString content = new SpannableString(voucherDownload.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        voucherDownload.setText(content);
        voucherDownload11To12 = findViewById(R.id.voucher11to12);

        // Extra keys, including the PhaseNmae spelling, must match what the starting screen puts.
        // With no extras at all, the string fields keep their defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phaseId = extras.getString("PhaseId");
            phaseName = extras.getString("PhaseNmae");
            qty = extras.getString("Quantity");
            month = extras.getString("Month");
            year = extras.getString("Year");
            phasesCount = extras.getInt("PhaseCount");
            expiryDateFlag = extras.getString("ExpiryDateFlag");
        }
        // Prefills the box with the quantity passed in; a later scan overwrites it.
        suppliedQty.setText(qty);

        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        expiryDateTv = findViewById(R.id.expiryDateTv);
        expiryDateLayout = findViewById(R.id.expiryDateLayout);
        // An empty flag leaves the expiry row as the layout defines it.
        if (!expiryDateFlag.equalsIgnoreCase("")) {
            if (expiryDateFlag.equalsIgnoreCase("Y")) {
                expiryDateLayout.setVisibility(View.VISIBLE);
            } else {
                expiryDateLayout.setVisibility(View.GONE);
            }
        }

        sharedPreference = new CommonSharedPreference(this);
        class1to10Layout = findViewById(R.id.class1to10Layout);
        class11to12Layout = findViewById(R.id.class11to12Layout);
        suppliedQty11to12 = findViewById(R.id.suppliedQtyFor11to12);
        // Y shows only the Class 11-12 inputs, N only Class 1-10, and B both. Any other value
        // keeps the layout's visibility.
        if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
            class1to10Layout.setVisibility(View.GONE);
            class11to12Layout.setVisibility(View.VISIBLE);
        } else if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")) {
            class1to10Layout.setVisibility(View.VISIBLE);
            class11to12Layout.setVisibility(View.GONE);
        } else if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")) {
            class1to10Layout.setVisibility(View.VISIBLE);
            class11to12Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the phases that are not yet submitted into notSubmittedPhases.
     */
    private boolean checkPreviousPhaseData() {
        // Both outputs are reset first so each call reflects only the current response;
        // chikkiIndentResponse must already be set.
        allPhasesSubmitted = false;
        notSubmittedPhases = "";
        // Single-phase case: only the current phase's own flag matters. For 01, 02 or 03, a flag
        // other than Y records that phase and returns false; any other id returns false with
        // nothing recorded.
        if (phasesCount == 1) {
            if (phaseId != null && phaseId.equalsIgnoreCase("01")) {
                if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
                    notSubmittedPhases = "Phase 1";
                    return false;
                }
                allPhasesSubmitted = true;
            } else if (phaseId != null && phaseId.equalsIgnoreCase("02")) {
                if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                    notSubmittedPhases = "Phase 2";
                    return false;
                }
                allPhasesSubmitted = true;
            } else if (phaseId != null && phaseId.equalsIgnoreCase("03")) {
                if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase3_Flag())) {
                    notSubmittedPhases = "Phase 3";
                    return false;
                }
                allPhasesSubmitted = true;
            } else {
                return false;
            }
        } else {
            // Multi-phase case: the method returns false only for an id other than 02 or 03, or
            // when none of the phases up to the current one is Y. Otherwise it returns true, with
            // notSubmittedPhases listing the gaps and allPhasesSubmitted true when there are none.
            boolean phase1 = "Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag());
            if (phaseId != null && phaseId.equalsIgnoreCase("02")) {
                if (phase1) {
                    if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                        allPhasesSubmitted = true;
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 2, ";
                    }
                } else {
                    if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2 ";
                        return false;
                    }
                    notSubmittedPhases = notSubmittedPhases + "Phase 1 ";
                }
            } else if (phaseId != null && phaseId.equalsIgnoreCase("03")) {
                if (phase1) {
                    if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase3_Flag())) {
                        if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                            allPhasesSubmitted = true;
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                        }
                    } else if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                    } else {
                        // For example, phaseId 03 with flags Y, N, N appends Phase 2, Phase 3, and
                        // the method still returns true.
                        notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 3 ";
                    }
                } else if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                    if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase3_Flag())) {
                        if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
                            allPhasesSubmitted = true;
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                        }
                    } else if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 3 ";
                    }
                } else {
                    if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase3_Flag())) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2, Phase 3 ";
                        return false;
                    }
                    if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase2_Flag())) {
                        if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
                            allPhasesSubmitted = true;
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                        }
                    } else if ("Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2 ";
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Starting location updates
     * Check whether location settings are satisfied and then
     * location updates will be requested
     */
    private void startLocationUpdates() {
        // Updates begin only after the device settings pass this asynchronous check. A failure can
        // offer a system resolution that comes back through onActivityResult.
        Task settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, new HeadmasterCallbackAdapter(this, 1));
        settingsTask.addOnFailureListener(this, new ActivityCallbackDispatcher(this, 0));
    }

    private void updateLocationUI() {
        // Does nothing without a reading or on a closing screen, so calls made straight after a
        // settings check do no harm.
        if (mCurrentLocation != null && !isFinishing()) {
            // The dialog is dismissed and shown again so each new reading refreshes the accuracy
            // text.
            progressDialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            ExceptionHelper.setProgressMessage(new StringBuilder("please wait ..accuracy is "), msg, progressDialog);
            progressDialog.show();
            // Location accuracy is in meters and must be strictly below the permitted value; an
            // equal reading keeps waiting.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                // Updates are stopped before the prompt opens, so no later reading replaces the
                // one the user is asked about.
                stopLocationButtonClick();

                latitude =  mCurrentLocation.getLatitude();
                longitude =   mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

                // An msg of 12.75 (five characters) becomes 12.7, while 9.5 is kept as it is.
                if (msg.length() >= 5) {
                    subStringAccuracy = msg.substring(0, 4);
                } else {
                    subStringAccuracy = msg;
                }
                showDialog();
            }
        }
    }

    public void showDialog() {

        // Dismissed first so repeated readings do not stack prompts on the one dialog.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation, new StringBuilder("Accuracy has reached"), "meters, do you want to capture?", alertDialog);
        // setButton2 fills the negative slot and setButton the positive slot, which decides where
        // each choice appears.
        alertDialog.setButton2("Capture", new HeadmasterDialogClickHandler(4, this));
        alertDialog.setButton("Try for more accuracy", new ChikkiIndentRetryDeclineListener(this, 0));
        alertDialog.show();
    }

    public void openCamera() {
        imageFileName = "";
        // An unmounted storage state shows the same no-space message as a full one.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            long freeSpace = getFreeSpace();
            // A reading of 5 or less stops here, including the 0 that getFreeSpace returns when no
            // storage path is available.
            if (5 >= freeSpace) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new MultiTargetDialogButtonListener(7, this)).show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.US);
                String fileName = ViewStateUtils.formatNow(sdf);
                imageFileName = RequestBuilder.concat("JPEG_", fileName, "_");
                // The file lives in the app's own DCIM folder, which the camera reaches only
                // through the FileProvider URI below.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Unable to create image file, please try again");
                    return;
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The authority must match the provider declared for the app, or getUriForFile
                // throws and the catch-less call ends the method.
                outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider", file1);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Set before the launch so the shared result callback takes the camera branch.
                scanOrImage = "IMAGE";
                activityResultLauncher.launch(cameraIntent);
            }
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogButtonDispatcher(7)).show();
        }
    }


    /**
     * getBlockSizeLong needs API 18, hence the annotation. The method returns 0 when no external
     * storage path exists; otherwise it returns the value availableBlocksScaled derives from the
     * block size and the 1024 * 1024 divisor.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {

        long free = 0;
        if (Environment.getExternalStorageDirectory() != null) {
            StatFs stat;
            if (Environment.getExternalStorageDirectory().getPath() != null) {
                stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long bytesAvailable = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1024L * 1024L);
                free = bytesAvailable;
            }
        }
        return free;
    }

    private boolean validate() {

        try {
            // Checks run in order, and the first failure alerts and returns false. The order is:
            // scan quantity, the 1-10 quantity for N or B logins, the 11-12 quantity for Y or B
            // logins, then the expiry date when its flag is Y.
            if (qty.equalsIgnoreCase("")) {
                AlertUser("Please scan the QR code");
                return false;
            }else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N") ||
                    sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && suppliedQty.getText().toString().trim().length() == 0){
                AlertUser("Please enter the Chikki quantity for Class 1-10");
                return false;
            }else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y") ||
                    sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && suppliedQty11to12.getText().toString().trim().length() == 0){
                AlertUser("Please enter the Chikki quantity for Class 11-12");
                return false;
            }else if(expiryDateFlag.equalsIgnoreCase("Y") && expiryDateTv.getText().toString().trim().isEmpty()){
                AlertUser("Please select Expiry Date");
                return false;
            }
        } catch (Exception e) {
            AlertUser("All the data is not entered properly. Please try again");
            return false;
        }
        // Nothing here requires a photo, so a submission can carry an empty image and 0.0
        // coordinates.
        return true;
    }

    private void hitService() {
        // Offline, nothing happens and no message is shown. chikkiIndentResponse stays null until
        // ChikkiPhaseDataCallback stores a 200 response.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();

            // The request carries the phase id, month and year read from the extras in
            // initialisingViews.
            EggIndentRequest request = new EggIndentRequest(Common.getUserName(), "CHIKKI INDENT PHASE DATA", phaseId, Common.getVersion(), Common.getSessionId(), month, year);

            Call<ChikkiIndentResponse> call = new RestAdapter(this).createService(ApiCall.class).getChikkiPhasesData(request);
            call.enqueue(new ChikkiPhaseDataCallback(this));
        }
    }


    private void hitSubmitService() {
        // Offline, the tap does nothing and shows no message.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();

            // Values are read at submit time: the image and coordinates from the capture steps,
            // qty from the scan or extras, the typed quantities, and monthYear and
            // enrollmentFor11to12 from the phase data.
            EggIndentSubmissioneRequest request = new EggIndentSubmissioneRequest(Common.getUserName(), "CHIKKI INDENT PHASE SUBMISSION", Common.getSchoolId(), phaseId,
                    suppliedQty.getText().toString(), Common.getVersion(), image, latitude, longitude, accuracy, isEditted, qty, workingDays.getText().toString(),
                    enrollment.getText().toString(), month, year, monthYear,expiryDateTv.getText().toString().trim(),sharedPreference.getKeyIsJrCollegeLogin(),enrollmentFor11to12,ViewHelper.textOf(suppliedQty11to12));

            Call<AhyaPaymentDetailsSubmissionResponse> call = new RestAdapter(this).createService(ApiCall.class).submitPhasesData(request);
            call.enqueue(new ChikkiPhaseSubmitCallback(this));
        }
    }
    private void hitUpdateAcknowledgmentFlag() {
        // Called after a voucher download completes; sends whatever voucher id voucherID holds,
        // with the flag Y.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();

            UpdateVoucherFlagReq request = new UpdateVoucherFlagReq(Common.getUserName(), "VOUCHER GENERATION FLAG",
                    "CHIKKI", Common.getVersion(), voucherID,"Y");

            new Gson().toJson(request);
            Call<AhyaPaymentDetailsSubmissionResponse> call = new RestAdapter(this).createService(ApiCall.class).generateVoucherFlag(request);
            call.enqueue(new ChikkiVoucherFlagCallback(this));
        } else {
            Toast.makeText(this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    private void hitVoucherCall(String voucherType) {
        // voucherType is "1_10" or "11_12", depending on which link was tapped. The response is
        // handled in ChikkiVoucherCallback, which starts the PDF download.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();

            String[] dateStr = month.split("-");

            // Only voucherType differs between the two links; month and year come from the launch
            // extras.
            GenerateVoucherRequest request = new GenerateVoucherRequest(Common.getUserName(), "GENERATE VOUCHER",
                    "CHIKKI", Common.getVersion(), Common.getSessionId(), month, year,voucherType);

            Call<VoucherResponse> call = new RestAdapter(this).createService(ApiCall.class).generateVoucher(request);
            call.enqueue(new ChikkiVoucherCallback(this));
        } else {
            Toast.makeText(this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }
    final void AlertUser(String error) {

        // Every validation and camera-file error goes through this single-message dialog, which
        // loads the font from assets on each call.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentNewActivity.this, face, error);
        ImageView ok = (ImageView) dialog.findViewById(R.id.yes);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.no);
        ViewStateUtils.setVisibilityAndBindClick(ok, 8, dialog, 7, cancel);
    }

    final void phaseOneValidation() {
        // Prompts only when phase 1 is not marked Y; otherwise nothing is shown.
        // ChikkiPhaseDataCallback calls this for phase 2 when no quantity has been received yet.
        if (!"Y".equalsIgnoreCase(chikkiIndentResponse.getPhase1_Flag())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Chikki Indent");
            builder.setMessage("Phase 1 data not submitted. Do you want to submit the phase 2 data.");
            builder.setPositiveButton("YES", new MultiActionDialogListener(3));
            builder.setNegativeButton("NO", new ChikkiIndentRetryDeclineListener(this, 1));
            builder.create().show();
        }
    }


    private void displayNotification(String title, String task) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens the system downloads list; FLAG_IMMUTABLE is required for
        // PendingIntents on API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // NotificationChannel needs API 26. Creating a channel with an id that already exists adds
        // no second channel.
        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        RequestBuilder.applyNotificationContent(builder, title, task, 16, true);
        builder.setDefaults(1);
        builder.setSmallIcon( 2131230943);
        Context applicationContext = getApplicationContext();
        builder.setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);

        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        // The fixed id 171 makes each new notification replace the previous one.
        notificationManager.notify(171, builder.build());
    }

    public Bitmap StringToBitMap(String image) {
        try {
            // Invalid Base64 throws and ends in the catch with null. Valid Base64 that is not an
            // image also yields null, from decodeByteArray.
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String encodeImage(byte[] imageByteArray) {
        // Base64.DEFAULT wraps output every 76 characters, so the encoded photo contains line
        // breaks.
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chikki_indent);
        // Views and extras must come first, because hitService sends the phaseId, month and year
        // read there.
        initialisingViews();
        init();
        hitService();
        voucherDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voucherDownloadFlag = "1_10";
                hitVoucherCall("1_10");
            }
        });
        voucherDownload11To12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voucherDownloadFlag = "11_12";
                hitVoucherCall("11_12");
            }
        });

        // A detector that is not operational ends onCreate here. The scan, submit, image and
        // expiry listeners and the result launcher are then never set up.
        detector = new BarcodeDetector.Builder(this).setBarcodeFormats(272).build();
        boolean operational = detector.isOperational();

        if (!operational) {
            Toast.makeText(this, "Could not set up the detector!", Toast.LENGTH_LONG).show();
            return;
        }
        ImageView backBtn = findViewById(R.id.detailsButton);
        ImageView logOutBtn = findViewById(R.id.logoutButton);

        // setOnClickListener replaces the header listeners set in initialisingViews.
        logOutBtn.setOnClickListener(new ViewClickDispatcher(6, this));
        backBtn.setOnClickListener(new HeadmasterClickRouter(this, 10));

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner gets the phase and a Type of C, and its result carries the quantity
                // in the Quantity extra.
                Intent intent = new Intent(getApplicationContext(), ScannedBarcodeActivity.class);
                intent.putExtra("PhaseId", phaseId);
                intent.putExtra("PhaseNmae", phaseName);
                intent.putExtra("Type", "C");
                scanOrImage = "SCAN";
                activityResultLauncher.launch(intent);
            }
        });
        submit.setOnClickListener(new ChikkiIndentClickListener(this, 0));

        imageBtn.setOnClickListener(new ChikkiIndentSecondClickListener(this,0));

        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity is started; both the scan and the camera use this one launcher.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChikkiIndentCaptureResultCallback(this));

        expiryDateTv.setOnClickListener(new DialogDateClickDispatcher(this,6,new AttendanceDateListener(this,1)));
    }


    public static Bitmap rotateImage(Bitmap source, float angle) {
        // createBitmap applies the matrix with filtering on and returns a new bitmap.
        Matrix matrix = RequestBuilder.rotationMatrix(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        // The float cast avoids integer division, which would give 0 for any photo larger than the
        // target. A 4000 by 3000 photo gets 0.16 on both axes; a 3000 by 4000 photo gets about
        // 0.213 and 0.12.
        Matrix m = ViewStateUtils.scaleMatrix((float) wantedWidth / bitmap.getWidth(),
                (float) wantedHeight / bitmap.getHeight());

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                m, false);
    }

    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // The flag is set before updates start and is saved with the instance state.
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // Denial only dismisses the wait dialog, and the photo flow stops there.
                progressDialog.dismiss();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
            }
        }).check();
    }

    /**
     * Stopping location updates
     */
    public void stopLocationUpdates() {
        // Removal is asynchronous, and the completion listener is bound to this activity's
        // lifecycle.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, new ChikkiStudentsCallbackListener(0));
    }

    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location-settings resolution is handled here; scan and camera results arrive
        // through activityResultLauncher instead.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only once a download has started. Unregistering it and removing
        // location updates keeps callbacks from reaching a destroyed activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    final void downloadAcknowledgement(String pdfURl) {
        String URL = pdfURl;
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(URL));
        // Either Wi-Fi or mobile data may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Chikki Indent Voucher downloading...");
        Random rn = new Random();
        // The name is Voucher_, then a random number below 1000, then a trailing 1: a draw of 42
        // gives Voucher_421.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_"+(rn.nextInt(1000)) + "1"+".pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Stored in a field because the receiver below looks this id up.
        enqueue = dm.enqueue(request);

        Asyncdialog1 = new ProgressDialog(ChikkiIndentNewActivity.this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();


        // An earlier receiver is unregistered first, so only one is listening when another
        // download starts.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                    DownloadManager.Query query = new DownloadManager.Query();
                    // The status is read for the latest enqueued id.
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    // Success dismisses the progress dialog, shows a toast and sends the
                    // acknowledgement flag. Failure or pause only dismisses and shows a toast, and
                    // any other status leaves the progress dialog up.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_PAUSED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    }
                    c.close();
                }

            }
        };
        // Exported because the completion broadcast is sent by the system download service, not by
        // this app.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    public static void onCaptureConfirmed(ChikkiIndentNewActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();

        // Coordinates are read again from the reading that ended the search; updateLocationUI does
        // not clear mCurrentLocation, so it is still set here.
        activity.latitude = activity.mCurrentLocation.getLatitude();
        activity.longitude = activity.mCurrentLocation.getLongitude();
        activity.accuracy = activity.mCurrentLocation.getAccuracy();

        if (activity.msg.length() >= 5) {
            activity.subStringAccuracy = activity.msg.substring(0, 4);
        } else {
            activity.subStringAccuracy = activity.msg;
        }

        // A zero in any of the three values counts as no position, so the camera opens only when
        // latitude, longitude and accuracy are all non-zero.
        if ((activity.latitude != 0) && (activity.longitude != 0) && (activity.accuracy != 0)) {
            activity.stopLocationButtonClick();
            activity.openCamera();
        } else {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new MultiTaskDialogListener(5)).show();

        }
        // Cleared on both paths so the next capture waits for a fresh reading.
        activity.mCurrentLocation = null;
    }

    public static void onImageButtonClicked(ChikkiIndentNewActivity activity, View view) {
        // The wait dialog appears at once. Permission denial, a settings failure or an accepted
        // accuracy reading later dismisses it.
        activity.progressDialog.show();
        activity.progressDialog.setMessage("please wait .. ");
        activity.progressDialog.setCancelable(false);
        // Without the app's permissions, Common requests them and this tap ends there.
        if (Common.arePermissionGranted(activity.getApplicationContext())) {
            activity.startLocationButtonClick();
        } else {
            activity.progressDialog.dismiss();
            Common.requestPermissions(activity);
        }
    }

    public static void onLocationUpdatesStopped(Task task) {
        // nothing to do once the updates are removed
    }

    public static void onPhaseOneDeclined(ChikkiIndentNewActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    public static void onBackClicked(ChikkiIndentNewActivity activity, View view) {
        // With CLEAR_TOP, an existing DashBoard in the task is brought forward and the screens
        // above it, this one included, are closed.
        Intent intent = new Intent(activity.getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void onRetryAccuracy(ChikkiIndentNewActivity activity, DialogInterface dialog, int which) {
        // Dropping the old reading and restarting updates means the prompt returns only after a
        // new reading below the threshold.
        activity.mCurrentLocation = null;
        activity.progressDialog.show();
        activity.startLocationButtonClick();
        dialog.dismiss();
    }

    public static void onPhaseOneAccepted(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onHeaderBackClicked(ChikkiIndentNewActivity activity, View view) {
        Intent intent = new Intent(activity.getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void onSubmitClicked(ChikkiIndentNewActivity activity, View view) {
        // Nothing is sent unless validate passes.
        if (activity.validate()) {
            activity.hitSubmitService();
        }
    }

    public static void onLocationSettingsFailed(ChikkiIndentNewActivity activity, Exception e) {
        activity.progressDialog.dismiss();
        // The exception is cast to ApiException to read its status code.
        int statusCode = ((ApiException) e).getStatusCode();
        // 6: resolution required, 8502: settings change unavailable
        if (statusCode != 6) {
            if (statusCode == 8502) {
                Toast.makeText(activity, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            }
        } else {
            // The system dialog reports back to onActivityResult with REQUEST_CHECK_SETTINGS.
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException sendEx) {
                // the resolution could not be started
            }
        }
        // Does nothing while no reading has arrived.
        activity.updateLocationUI();
    }

    public static void onCoordinatesAlertDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onAlertDismissed(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onStorageSettingsClicked(ChikkiIndentNewActivity activity, DialogInterface dialog, int which) {
        // Opens the storage settings; request code 0 is ignored by onActivityResult.
        activity.startActivityForResult(new Intent("android.settings.MEMORY_CARD_SETTINGS"), 0);
    }

    public static void onHeaderLogoutClicked(ChikkiIndentNewActivity activity, View view) {
        Common.logoutService(activity);
    }

    public static void onLogoutClicked(ChikkiIndentNewActivity activity, View view) {
        Common.logoutService(activity);
    }

    public static void onExpiryDateSet(ChikkiIndentNewActivity activity, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar, so 2 is printed as 03 in the MM field. Writing
        // into cal also makes the picker reopen on this date.
        activity.cal.set(year, monthOfYear, dayOfMonth);
        activity.expiryDateTv.setText(activity.dateFormatter.format(activity.cal.getTime()));
    }

    public static void onExpiryDateClicked(ChikkiIndentNewActivity activity, DatePickerDialog.OnDateSetListener listener, View view) {
        // reference date is computed here but the picker below is built from cal
        Calendar reference = Calendar.getInstance();
        // Moves reference back to the first day of the current month.
        reference.add(Calendar.DAY_OF_MONTH, -(reference.get(Calendar.DAY_OF_MONTH) - 1));
        // Every case lands on month index 3 (0 + 3, 4 - 1, 11 - 8 all give 3). After the year
        // step, reference is therefore the first of month 3 in the previous year.
        switch (reference.get(Calendar.MONTH)) {
            case 0:
                reference.add(Calendar.MONTH, 3);
                break;
            case 1:
                reference.add(Calendar.MONTH, 2);
                break;
            case 2:
                reference.add(Calendar.MONTH, 1);
                break;
            case 3:
                reference.add(Calendar.MONTH, 0);
                break;
            case 4:
                reference.add(Calendar.MONTH, -1);
                break;
            case 5:
                reference.add(Calendar.MONTH, -2);
                break;
            case 6:
                reference.add(Calendar.MONTH, -3);
                break;
            case 7:
                reference.add(Calendar.MONTH, -4);
                break;
            case 8:
                reference.add(Calendar.MONTH, -5);
                break;
            case 9:
                reference.add(Calendar.MONTH, -6);
                break;
            case 10:
                reference.add(Calendar.MONTH, -7);
                break;
            case 11:
                reference.add(Calendar.MONTH, -8);
                break;
            default:
                reference.add(Calendar.MONTH, -9);
                break;
        }
        reference.add(Calendar.YEAR, -1);
        // The picker opens on cal, which holds today until a date has been chosen.
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, activity.cal.get(Calendar.YEAR),
                activity.cal.get(Calendar.MONTH), activity.cal.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Date");
        // Dates before the current moment are blocked, so the expiry date is today or later.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    public static void onNoSpaceDismissed(DialogInterface dialog, int which) {
        // the dialog closes itself
    }

    public static void onLocationSettingsSatisfied(ChikkiIndentNewActivity activity, LocationSettingsResponse response) {
        // Looper.myLooper() delivers updates on the calling thread, which must have a looper.
        activity.mFusedLocationClient.requestLocationUpdates(activity.mLocationRequest, activity.mLocationCallback, Looper.myLooper());
        activity.updateLocationUI();
    }
}
