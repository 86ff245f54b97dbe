/*
 * Lets a school user record a feedback video tied to a location fix and enter the number of
 * children and PC members before the submission is queued. On creation it shows the date and asks
 * the server, through FeedbackDetailsCallback, whether feedback was already given. Tapping the
 * video prompt asks for fine-location permission, checks location settings and streams fixes until
 * accuracy drops below the permitted limit. The user then captures, which opens VideoActivity with
 * file2, or waits for a better fix. VideoRecordResultCallback handles the recording and
 * SubmitClickListener validates and queues the work, both through this activity's package-private
 * fields.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ap.imms.MyApplication;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ap.imms.R;
import com.ap.imms.beans.FeedBackDetailsRes;
import com.ap.imms.beans.GetFeedBackDetailsRequest;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.VideoActivity;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class InspectionFeedbackActivity extends AppCompatActivity {
    private ImageView headerBtn, logOutBtn;

    private Button submitBtn;
    /**
     * Shared with FeedbackDetailsCallback, which dismisses it, and reused for location progress,
     * where updateLocationUI swaps its message for the current accuracy.
     */
    ProgressDialog progressDialog;
    TextView dateTv, fileSize;
    /**
     * Filled by FeedbackDetailsCallback when the server reports a prior submission, checked by
     * validate and read by SubmitClickListener.
     */
    EditText noOfChildren, noOfPcs;
    private String mLastUpdateTime;
    VideoView videoCapturing;
    /**
     * One dialog reused for every capture prompt; showDialog dismisses and refills it rather than
     * building a new one.
     */
    private AlertDialog alertDialog;
    private TextView videoText;
    private String imageFileName1 = "";
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private SettingsClient mSettingsClient;
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Fixes are requested every 10 seconds but may arrive as often as every 5 seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * First four characters of the accuracy text, for example 12.345678 becomes 12.3.
     */
    private String subStringAccuracy;
    /**
     * Request code for the location-settings prompt; onActivityResult restarts updates only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Accuracy in metres as text, refreshed from each fix in updateLocationUI.
     */
    private String msg;
    private double latitude,longitude,accuracy;
    TextView schoolIdValue,schoolNameValue;
    /**
     * Set by previewVideo and CompressVideo, cleared by VideoRecordResultCallback on cancel or
     * failure; validate refuses submission while it is false.
     */
    boolean videoCaptured = false;
    /**
     * School id read once in initViews; used by the callback's local-record check and in
     * SubmitClickListener's work tag and input.
     */
    String school = "";
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private String videoFileName = "";
    Uri outputFileUri1;
    /**
     * Recording target created in openCamera and passed to VideoActivity; previewVideo plays it
     * and SubmitClickListener saves it for the background work.
     */
    File file2;

    /**
     * One-button alert in the app font: R.id.no is hidden and R.id.yes only closes the dialog.
     */
    private void AlertUser(String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog success = new CustomAlert().showAlertDialog(InspectionFeedbackActivity.this, face, msg);
        ImageView yesBtn = (ImageView) success.findViewById(R.id.yes);
        ImageView noBtn = (ImageView) success.findViewById(R.id.no);
        noBtn.setVisibility(View.GONE);
        yesBtn.setOnClickListener(v -> dismissDialogOnClick(success, v));
    }
    /**
     * Free external storage in whole megabytes, or 0 when the directory or its path is null; for
     * example 1,000,000 free blocks of 4096 bytes give 4,096,000,000 / 1,048,576 = 3906 after
     * integer division.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long availableSpace = 0;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

            // free space in MB
            availableSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024L * 1024L);
        }
        return availableSpace;
    }

    /**
     * With no session, a timeout dialog that cannot be cancelled leads to login. Without internet,
     * a notice appears. Otherwise progress shows and the status request is queued.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialogg = new androidx.appcompat.app.AlertDialog.Builder(InspectionFeedbackActivity.this).create();
            dialogg.setTitle(getResources().getString(R.string.app_name));
            dialogg.setMessage(getResources().getString(R.string.session_timeout));
            dialogg.setCancelable(false);
            dialogg.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginScreen);
            dialogg.show();
        } else if (Common.isConnectedToInternet(InspectionFeedbackActivity.this)) {
            progressDialog.show();
            // The same format and instant go into the request date and into the callback, so the
            // callback's local check uses exactly the requested day.
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date now = new Date();
            GetFeedBackDetailsRequest request = new GetFeedBackDetailsRequest(Common.getUserName(), Common.getSessionId(),
                    Common.getDistrictID(), Common.getMandalId(), Common.getSchoolId(),"Feedback Submission Status", sdfDate.format(now), Common.getVersion());
            ApiCall api = new RestAdapter(InspectionFeedbackActivity.this).createService(ApiCall.class);
            Call<FeedBackDetailsRes> call2 = api.getFeedbackDetails(request);
            call2.enqueue(new FeedbackDetailsCallback(InspectionFeedbackActivity.this, sdfDate, now));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Builds the location clients, the callback and the high-accuracy request; this must run
     * before startLocationButtonClick or onDestroy use them.
     */
    private void init() {
        // client that delivers the location updates
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // client that checks the device location settings
        mSettingsClient = LocationServices.getSettingsClient(this);
        /*
         * this callback is triggered by the FusedLocationProvider
         * whenever a new location result is delivered
         */
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // keep the latest location
                mCurrentLocation = locationResult.getLastLocation();
                // record the time of this update
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                // update  the  UI
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;

        // Initialize LocationRequest first for all functionalities
        // initialize location request object
        mLocationRequest = new LocationRequest();
        // location update interval is 10 seconds
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // fastest update interval
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // set the Priority of the request
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Lets initialize SettingsRequest object
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // LocationRequest = It is a data object which contains requests parameters
        builder.addLocationRequest(mLocationRequest);

        // build the LocationSettingsRequest from the builder
        mLocationSettingsRequest = builder.build();
    }
    private void initViews() {

        // Created before hitService, which shows it, and before any location step reuses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(InspectionFeedbackActivity.this).create();
        headerBtn = (ImageView) findViewById(R.id.detailsButton);
        logOutBtn = (ImageView) findViewById(R.id.logoutButton);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        dateTv =  findViewById(R.id.dateValue);
        noOfChildren = findViewById(R.id.no_of_children);
        noOfPcs = findViewById(R.id.no_of_PCs);

        // The screen date uses the device's default locale, and SubmitClickListener sends this
        // text as Date.
        @SuppressLint("SimpleDateFormat")  SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        String strDate = sdf.format(c.getTime());
        dateTv.setText(strDate);

        videoText = (TextView) findViewById(R.id.vidoeText1);

        SpannableString content = new SpannableString("Click here to record a feedback video");
        // Underline spans the whole text, 0 to its length, so the label reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        videoText.setText(content);
        videoCapturing = findViewById(R.id.videoCapturing);
        fileSize = findViewById(R.id.fileSize);
        school = Common.getSchoolId();

        // hitService only queues the call, and Retrofit on Android delivers callbacks on the main
        // thread after onCreate returns, so schoolIdValue and schoolNameValue below are bound by
        // then.
        hitService();

        schoolIdValue = findViewById(R.id.schoolIdValue);
        schoolNameValue = findViewById(R.id.schoolNameValue);
        schoolIdValue.setText(Common.getSchoolId());
        schoolNameValue.setText(Common.getSchoolName());
    }

    /**
     * CLEAR_TOP closes activities above an existing login screen in the task and brings that
     * screen forward.
     */
    private void openLoginScreen(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    void logOut(View v) {
        Common.logoutService(InspectionFeedbackActivity.this);
    }

    void openDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens memory card settings; request code 0 is not handled by onActivityResult.
     */
    void openMemoryCardSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }

    /**
     * Nothing to do: an AlertDialog button already dismisses its dialog when tapped.
     */
    static void ignoreDialog(DialogInterface dialog, int which) {

    }

    static void dismissDialog(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

    /**
     * Runs on Capture. It copies the current fix and refuses to record if latitude, longitude or
     * accuracy is exactly 0.0; otherwise it stops updates and opens the camera. mCurrentLocation
     * is cleared either way, so the next attempt waits for a new fix.
     */
    void onCaptureConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

            latitude  = mCurrentLocation.getLatitude();
            longitude  = mCurrentLocation.getLongitude();
            accuracy =    mCurrentLocation.getAccuracy();
            // A length of at least 5 keeps four characters: 12.345 becomes 12.3, while 7.25 stays
            // as it is.
            if (msg.length() >= 5)
                subStringAccuracy = msg.substring(0, 4);
            else
                subStringAccuracy = msg;
        // if latitude, longitude or accuracy is 0, the coordinates were not captured
        if(latitude==0.0 || longitude==0.0 || accuracy==0.0){
            new AlertDialog.Builder(InspectionFeedbackActivity.this).
                    setCancelable(false).
                    setTitle(R.string.app_name).
                    setMessage("Geo Coordinates are not captured").
                    setNegativeButton("OK", InspectionFeedbackActivity::dismissDialog).
                    show();
        } else {

            stopLocationButtonClick();
            openCamera();
        }
        mCurrentLocation = null;
    }

    /**
     * Drops the old fix, shows progress and reruns the permission and settings flow, so
     * updateLocationUI works on fresh fixes.
     */
    private void startLocationFromDialog(DialogInterface dialogInterface, int i) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialogInterface.dismiss();
    }

    void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Settings are adequate, so fixes now go to mLocationCallback on this thread's looper.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }

    void handleLocationFailure(Exception e) {
        progressDialog.dismiss();
        // The cast needs the settings task to fail with an ApiException. RESOLUTION_REQUIRED opens
        // the system prompt, whose answer returns through onActivityResult;
        // SETTINGS_CHANGE_UNAVAILABLE only shows a toast.
        int statusCode = ((ApiException) e).getStatus().getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                try {
                    // Show the dialog by calling
                    // startResolutionForResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(InspectionFeedbackActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";
                Toast.makeText(InspectionFeedbackActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }
        updateLocationUI();
    }

                        private static void dismissDialogOnClick(Dialog success, View view) {
        success.dismiss();
    }

    /**
     * videoCaptured is set before playback, so it stays true even if setting the path or starting
     * playback throws and is caught.
     */
    final void previewVideo(){
        try {
            videoCaptured = true;
            videoCapturing.setVisibility(View.VISIBLE);
            videoCapturing.setVideoPath(file2.getAbsolutePath());
            videoCapturing.start();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
        Method to initiates location updates
     */
    private void startLocationUpdates() {
        // Only a successful settings check starts updates; both listeners are bound to this
        // activity, so they are dropped when it stops.
        Task<LocationSettingsResponse> locationSettingsResponseTask = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);
        locationSettingsResponseTask
                .addOnSuccessListener(InspectionFeedbackActivity.this, this::onLocationSettingsSuccess);
        locationSettingsResponseTask.addOnFailureListener(InspectionFeedbackActivity.this, this::handleLocationFailure);
    }

    /**
     * For each fix while the screen is open, shows the accuracy in the progress dialog. Once
     * accuracy is below Common.getPermissibleAccuracyForPhoto, for example 8.0 against a limit of
     * 10, updates stop, the fix is stored and showDialog asks whether to capture. With no fix it
     * does nothing.
     */
    private void updateLocationUI() {
        // the current location retrieved from FusedLocationProviderClient
        if ((
                mCurrentLocation != null)&&(!isFinishing())) {
            progressDialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();
            // once the accuracy is below the permissible accuracy, ask the user whether to capture
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                // initialize global variables
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                // just reduce the string length
                if (msg.length() >= 5)
                    subStringAccuracy = msg.substring(0, 4);
                else
                    subStringAccuracy = msg;

                // show the dialog
                showDialog();
            }

        }
    }

    /**
     * Checks in order: children count, PC member count, recorded video. The first missing item
     * alerts and returns false, and whitespace-only entries count as empty.
     */
    final boolean validate() {
        if (noOfChildren.getText().toString().trim().length() == 0) {
            AlertUser("Please enter No of children");
        } else if (noOfPcs.getText().toString().trim().length() == 0) {
            AlertUser("Please enter no of PC members");
        } else if (!videoCaptured) {
            AlertUser("Please record video");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_feedback);
        initViews();
        init();
        logOutBtn.setOnClickListener(this::logOut);
        headerBtn.setOnClickListener(this::openDashboard);
        videoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is reset because updateLocationUI replaced it with accuracy text.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                startLocationButtonClick();
            }
        });
        submitBtn.setOnClickListener(new SubmitClickListener(this));

        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // openCamera launches through it.
        activityResultLauncher= registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new VideoRecordResultCallback(this));

    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // On every resume, a Rooted, Tampered or DeveloperOptions status shows an exit dialog; any
        // other status lets the screen go on.
        String status = MyApplication.checkDeviceIntegrity(this);
        if(status.equalsIgnoreCase("Rooted")){
                        CustomAlert customAlert = new CustomAlert();
                        String message = "The device has been rooted. The application won't run on rooted devices.";
                        customAlert.showAlertDialogToExit(InspectionFeedbackActivity.this,message);
        } else if(status.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            String message = "This app has been tampered. The application will not run";
            customAlert.showAlertDialogToExit(InspectionFeedbackActivity.this,message);
        } else if(status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            String message = "Please disable Developer Options to use the app.";
            customAlert.showAlertDialogToExit(InspectionFeedbackActivity.this,message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted location-settings prompt restarts updates; declining leaves location
        // idle.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops fixes so mLocationCallback no longer updates views of a destroyed activity.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * With storage mounted and more than 5 MB free, builds a timestamped temp file and launches
     * VideoActivity with it. At 5 MB or less, for example 4, a prompt leads to memory card
     * settings. Unmounted storage shows the same message with a plain OK.
     */
    @SuppressLint("SetTextI18n")
    public void openCamera(){
            String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            long chkSpaceAvailability = getFreeSpace();
            if (5L >= chkSpaceAvailability) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionFeedbackActivity.this);
                builder.setCancelable(false);
                builder.setMessage("Not enough space,delete some items and try again..").
                        setNegativeButton( "OK", this::openMemoryCardSettings);
                builder.show();
                return;
            } else {

                //using the date format, create a file name string and build the file name
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String currentDate1 = dateFormat1.format(new Date());
                // The prefix looks like MP4_yyyyMMdd_HHmmss_, and createTempFile adds its own
                // characters before .mp4, so two recordings in the same second still get distinct
                // names.
                videoFileName = "MP4_" + currentDate1 + "_";

                    // This Movies path is replaced when createTempFile succeeds; it stays the
                    // target only when that call throws, and createNewFile then tries to create
                    // it.
                    file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), videoFileName);
                    // the temp file is created in the app's external files directory
                    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    try {
                        file2 = File.createTempFile
                                (videoFileName, ".mp4", storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (!file2.exists()) {
                        try {
                            file2.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    String mCurrentPhotoPath = file2.getAbsolutePath();
                    File imgFile = new File(mCurrentPhotoPath);
                    // getUriForFile throws IllegalArgumentException if file2 lies outside the
                    // paths configured for the com.ap.imms.provider authority.
                    outputFileUri1 = FileProvider.getUriForFile(InspectionFeedbackActivity.this, "com.ap.imms.provider", file2);

                Intent i = new Intent(InspectionFeedbackActivity.this, VideoActivity.class);
                // File is Serializable, so it travels as an extra; the result comes back to
                // VideoRecordResultCallback.
                i.putExtra("file",file2);
                activityResultLauncher.launch(i);
            }
        } else {
            new AlertDialog.Builder(this).
                    setCancelable(false).
                    setMessage("Not enough space,delete some items and try again..").
                    setNegativeButton("OK", InspectionFeedbackActivity::ignoreDialog).
                    show();
        }

    }

    /**
     * The dialog cannot be cancelled, so the user must pick Capture, which runs
     * onCaptureConfirmed, or Try for more accuracy, which runs startLocationFromDialog.
     */
    public void showDialog(){
        // at any point of time when accuracy is less than permissible accuracy, this method is called
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        // show the accuracy that has been reached
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");
        alertDialog.setButton2( "Capture", this::onCaptureConfirmed);
        alertDialog.setButton("Try for more accuracy", this::startLocationFromDialog);
        alertDialog.show();
    }

    /**
     * Requests the location permission and then starts checking location settings
     * It uses Dexter series of wrapper classes for taking permissions

     */

    public void startLocationButtonClick() {
        // Asks only for fine location. On grant, the settings check and updates start. When
        // denied, the progress is dismissed.
        Dexter.withContext(this)
                .withPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // after permission is granted, set mRequestingLocationUpdates to true and initiate location updates
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }
            // in this case, location request is rejected
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // when denied, dismiss the progress
                progressDialog.dismiss();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continuing lets the system permission request proceed without an explanation
                // shown first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Stops location tracking for getting location updates
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        // Removal finishes asynchronously; the empty listener means nothing waits on it.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {

                });
    }

        /**
         * Compresses a video off the main thread with SiliCompressor behind a progress dialog,
         * then plays the result and adopts it as file2. params[1] is the source URI as text and
         * params[2] the output directory; params[0] is not read.
         */
        public class CompressVideo extends AsyncTask<String, String, String> {
        Dialog dialog;

        private CompressVideo() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(InspectionFeedbackActivity.this, "",
                    "Please wait... video is compressing");
        }

        @Override
        public String doInBackground(String... params) {
            String filePath = null;
            try {
                Uri videoFileUri = Uri.parse(params[1]);
                // A URISyntaxException leaves filePath null, and that null is what onPostExecute
                // receives.
                filePath = SiliCompressor.with(InspectionFeedbackActivity.this).compressVideo(videoFileUri, params[2]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;

        }

        @Override
        public void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            dialog.dismiss();

            File imageFile = new File(compressedFilePath);
            Uri uri = Uri.fromFile(imageFile);
            videoCapturing.setVisibility(View.VISIBLE);
            videoCapturing.setVideoURI(uri);
            videoCapturing.start();
            videoCaptured = true;
            file2 = imageFile;

            // Bytes to KB, for example 2,621,440 / 1024 = 2560.00, shown with two decimals.
            float length = imageFile.length() / 1024f; // Size in KB

            fileSize.setText(String.format("Size : %.2f KB", length));
        }
    }
}
