/*
 * Loads egg allotment, consumption and current-week requirement figures from the server, lets the
 * user enter a supplied quantity, and submits it with a geotagged photo. The photo flow is
 * strictly ordered: a location fix is gathered until its accuracy beats the configured limit, the
 * user confirms it, and only then does the camera open; the returned picture is rotated, scaled,
 * time-stamped and stored as Base64 JPEG text. The coordinates, the encoded image and the camera
 * file are kept in fields that validate and handleSubmit read later, so submission is refused
 * until both the photo and the location exist. Server replies are handled in parseJson for the
 * fetch and in parseSubmitJson for the submission, and each may route the user back to login.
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

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;

public class EggsReceiptActivity extends BaseActivity {
    private static final String TAG = EggsReceiptActivity.class.getSimpleName();
    private CommonViewModel viewModel;
    private TextView supplierName,allottedQty,consumptionQty,closingBalance,workingDays,enrollment,totalEggs,currentWeekRequirement;
    private ProgressDialog Asyncdialog;
    private Spinner supplierER;
    private TextView allotedER;
    private TextView consumptionER;
    private TextView closingBalanceER;
    private EditText toBeReceivedER, suppliedQty;
    private Button submitER;
    private JSONObject jsonObject;
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader;
    private ImageView headerImage,imageBtn;
    /**
     * msg holds the accuracy of the latest fix as text, set by updateLocationUI; captureLocation
     * and updateLocationUI copy up to its first four characters into subStringAccuracy.
     */
    private String imageFileName,msg,subStringAccuracy;
    private  final int spinnerPos = 0;
    private ArrayList<ArrayList<String>> supplierList;
    /**
     * Base64 JPEG of the captured photo; it stays empty until onActivityResult handles a camera
     * result, and validate blocks submission while it is empty.
     */
    private String image = "";
    private ProgressDialog progressDialog;
    /**
     * Camera output file; it is saved and restored across activity recreation because
     * onActivityResult reads it when the camera returns.
     */
    File file1;
    private AlertDialog alertDialog;
    private Boolean mRequestingLocationUpdates = false;//flag for requesting location updates
    /**
     * This location provider provides the interface to the information about the devices location.
     */
    private FusedLocationProviderClient mFusedLocationClient;


    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
           5000;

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
     * Represents a geographical location.
     */
    private Location mCurrentLocation;

    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;
    /**
     * These three stay 0.0 until a fix is accepted, and validate treats any of them being zero as
     * no location captured.
     */
    private double latitude=0.0;
    private double longitude=0.0;
    private double accuracy=0.0;


    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;
    /**
     * Request code passed to startResolutionForResult, so onActivityResult can tell the
     * location-settings dialog result apart from the camera result, which uses 50.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private final int MAX_IMAGE_SIZE = 20000;
    /**
     * Content URI for file1 handed to the camera app as its output target; it is saved in
     * onSaveInstanceState together with the file path.
     */
    Uri outputFileUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here: initializeViews creates Asyncdialog and viewModel, which
        // hitService needs, and init builds the location client and callback before any click can
        // start location capture.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eggs_receipt);
        initializeViews();
        init();
        hitService();
        ImageView mLogoutButton = findViewById(R.id.logoutButton);
        mLogoutButton.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashboard);
        imageBtn.setOnClickListener(this::startLocationCapture);
        submitER.setOnClickListener(this::confirmSubmit);

    }
    private static final String KEY_CAMERA_PHOTO_URI = "file_uri";
    private static final String KEY_REQUESTING_LOCATION_UPDATES = "is_requesting_updates";
    private static final String KEY_LOCATION = "last_known_location";
    private static final String KEY_LAST_UPDATED_TIME_STRING = "last_updated_on";
    private static final String KEY_CAMERA_FILE_PATH = "camera_file_path";
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing or empty session sends the user to login instead of restoring camera state.
        if(Common.getSessionId()==null || ViewStateUtils.getSessionIdLength()==0){

            Intent localIntent = new Intent(getApplicationContext(),
                    LoginActivity.class);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(localIntent);

        }
        else{
            // Restoring the URI and file path lets a camera result that arrives after the activity
            // was recreated still find the photo in onActivityResult.
            outputFileUri = savedInstanceState.getParcelable(KEY_CAMERA_PHOTO_URI);
            String cameraFilePath = savedInstanceState.getString(KEY_CAMERA_FILE_PATH);
            if (cameraFilePath != null) {
                file1 = new File(cameraFilePath);
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        //device rooted or not
        String status=MyApplication.checkDeviceIntegrity(this);
        if(status.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }
        else if(status.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");

        }
        else if(status.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");

        }
    }

    @Override
    public void onDestroy() {
        // Stops the fused provider from calling mLocationCallback after the activity is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the camera URI and file path are read back in onRestoreInstanceState; the location
        // entries are written here as well.
        outState.putParcelable(KEY_CAMERA_PHOTO_URI, outputFileUri);
        outState.putString(KEY_CAMERA_FILE_PATH, file1 != null ? file1.getAbsolutePath() : null);
        outState.putBoolean(KEY_REQUESTING_LOCATION_UPDATES, mRequestingLocationUpdates);
        outState.putParcelable(KEY_LOCATION, mCurrentLocation);
        outState.putString(KEY_LAST_UPDATED_TIME_STRING, mLastUpdateTime);
    }

    private void initializeViews() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);
        // The school id, name and district are filled from the first row of the cached school
        // details, at columns 0, 1 and 5, only when bindHeader reports a positive result.
        if (ViewHelper.bindHeader(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));

        }
        supplierER = findViewById(R.id.supplierER);
        allotedER = findViewById(R.id.allotedER);
        consumptionER = findViewById(R.id.consumptionER);
        closingBalanceER = findViewById(R.id.closingBalanceER);
        toBeReceivedER = findViewById(R.id.toBeReceivedER);
        submitER = findViewById(R.id.submitER);
        headerImage = findViewById(R.id.detailsButton);
        allottedQty =  findViewById(R.id.allotedQty);
        consumptionQty = findViewById(R.id.consumptionQty);
        closingBalance = findViewById(R.id.closingBalance);
        workingDays = findViewById(R.id.workingDays);
        enrollment = findViewById(R.id.enrollment);
        totalEggs = findViewById(R.id.eggsRequired);
        currentWeekRequirement = findViewById(R.id.currentRequirement);
        suppliedQty = findViewById(R.id.suppliedQty);
        supplierName = findViewById(R.id.supplierName);
        imageBtn = findViewById(R.id.imageBtn);
        //Background Service Parameters
        Asyncdialog = new ProgressDialog(EggsReceiptActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        progressDialog = new ProgressDialog(this);
        alertDialog = new AlertDialog.Builder(this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void init() {

        //location client
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        //  To  Setting Location Acquiring Parameters
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Build the LocationCallback, the LocationRequest and the LocationSettingsRequest
        // used for requesting location updates.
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
        // Updates are requested every 10 seconds but may arrive as often as every 5 seconds.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // high accuracy priority
        mLocationRequest.setPriority(100);
        ArrayList<LocationRequest> locationRequests=new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }
        // The settings request wraps the same LocationRequest so checkLocationSettings can test
        // whether the device settings can satisfy it before updates begin.
        mLocationSettingsRequest=new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    //clicks

    private void startLocationCapture(View v) {
        // The progress dialog goes up before the permission check; if permissions are missing it
        // is dismissed again and a permission request is made instead.
        progressDialog.show();
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);
        if (Common.arePermissionGranted(getApplicationContext())) {
            startLocationButtonClick();
        }
        else {
            progressDialog.dismiss();
            Common.requestPermissions(this);
        }
    }
    private void logout(View view) {
        Common.logoutService(this);
    }

private void openDashboard(View view) {
    Intent localIntent = new Intent(getApplicationContext(),
            DashBoard.class);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(localIntent);
}

    /**
     * Nothing is shown if validate fails, since validate has already alerted the user; otherwise
     * submission runs only after the user taps yes.
     */
    private void confirmSubmit(View view) {
        if (validate()) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, "Do you want to submit?");
            View yesID = (ImageView) dialog.findViewById(R.id.yes);
            View noID = (ImageView) dialog.findViewById(R.id.no);
            noID.setOnClickListener(v -> dialog.dismiss());
            yesID.setOnClickListener(v -> {
                dialog.dismiss();
                handleSubmit();
            });
        }
    }



    //Validations
    private boolean validate() {
        boolean signal = false;
        if (MiscHelpers.textLength(suppliedQty) <= 0) {
            AlertUser("Please enter the supplied quantity");
        }
        else if (currentWeekRequirement.getText().toString().trim().isEmpty()) {
            AlertUser("Current week requirement is not available. Please try again later");
        }
        else if ((ExceptionHelper.readInt(suppliedQty)) > Integer.parseInt(currentWeekRequirement.getText().toString())) {
            AlertUser("Supplied Quantity cannot be greater than current requirement");
        }

        else if (image.length() <= 0) {

            AlertUser("Please Capture the image");

        }
        else if(latitude==0 || longitude==0 || accuracy==0){
            AlertUser("Please Capture location.");

        }
        else {
            signal = true;
        }
        return signal;
    }

    /**
     * Base64.DEFAULT breaks the output into lines, which handleSubmit strips from the escaped JSON
     * before sending.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Checks whether a network connection is available.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    private void checkDistance() {
        // The school coordinates and the captured coordinates are passed as strings to the polygon
        // helper, and the result is compared against the permissible distance held in Common.
        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), latitude + "", Common.getSchoolLong(), longitude + "");
        if (Common.getSchoolDistance() == null || (Common.getSchoolDistance().length() == 0)) {
            AlertUser("Permissible distance not found ");
        } else {
            // Only when the distance is within the permissible value is the capture dialog shown;
            // for example, a distance of 80 against a permissible "100" leads to showDialog.
            if (distance > Double.valueOf(Common.getSchoolDistance())) {
                AlertUser("Please be within the permissible distance of the school");
            } else {
                showDialog();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 50 is the camera result started in openCamera; REQUEST_CHECK_SETTINGS is
        // the location-settings resolution started in onLocationSettingsFailure.
        switch (requestCode) {
            case 50:
                if (resultCode == RESULT_OK) {
                    try {
                        if (file1.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                            // EXIF orientation values 3, 6 and 8 mean the stored pixels must be
                            // turned 180, 90 and 270 degrees clockwise to display upright; any
                            // other value leaves the bitmap as it is.
                            int orientation = exif.getAttributeInt("Orientation", 0);
                            switch (orientation) {
                                case 3:
                                    myBitmap = rotateImage(myBitmap, 180.0F);
                                    break;
                                case 6:
                                    myBitmap = rotateImage(myBitmap, 90.0F);
                                    break;
                                case 8:
                                    myBitmap = rotateImage(myBitmap, 270.0F);
                                    break;
                            }
                            // After scaling the bitmap is 640 wide and 480 high, so the landscape
                            // branch below runs for the stamped photo.
                            myBitmap = scaleBitmap(myBitmap,640,480);
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss");
                            String formattedDate = df.format(c.getTime());

                            // Only landscape bitmaps are stamped and encoded, so image is set only
                            // inside this branch.
                            if (myBitmap.getWidth() > myBitmap.getHeight()) {
                                Canvas newCanvas = new Canvas(myBitmap);
                                newCanvas.drawBitmap(myBitmap, 0, 0, null);
                                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint2.getTypeface();
                                paint2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint2.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                newCanvas.drawRect(
                                        0.0f + (float) myBitmap.getWidth(),
                                        475.0f,
                                        340.0f + paint2.measureText(formattedDate),
                                        0.0f + 455.0f,
                                        paint2);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.setARGB(255, 255, 0, 0);//a,r,g,b
                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setTextSize(15);
                                // The date is drawn in red, centred 90 pixels from the right edge
                                // and 8 pixels above the bottom; on a 640 by 480 bitmap that is
                                // the point (550, 472).
                                newCanvas.drawText(formattedDate, 0 + (float) myBitmap.getWidth() - 90, 0 + myBitmap.getHeight() - 8, paint);
                                paint.setTextSize(15);
                                newCanvas.translate(myBitmap.getHeight() / 100.5F - 2.0f,
                                        0 + ((float) myBitmap.getHeight()));
                                newCanvas.rotate(-90.0f);
                                imageBtn.setImageDrawable(new BitmapDrawable(getResources(), myBitmap));
                                BitmapDrawable d = new BitmapDrawable(getResources(), myBitmap);
                                Bitmap a = d.getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The stamped bitmap is compressed to JPEG at quality 70 before
                                // being Base64-encoded into image.
                                a.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                byte[] byteArray = stream.toByteArray();
                                image = encodeImage(byteArray);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while reading, rotating, stamping or encoding the photo
                        // leaves image unchanged and asks the user to try again.
                        new AlertDialog.Builder(this).setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", (dialog, which) -> dialog.dismiss()).show();
                    }
                }
                break;
            case REQUEST_CHECK_SETTINGS:
                // When the user accepts the settings change, the settings check and update request
                // are run again; when they decline, capture is abandoned.
                if (resultCode == RESULT_OK) {
                    progressDialog.show();
                    startLocationUpdates();
                } else {
                    mRequestingLocationUpdates = false;
                    Toast.makeText(EggsReceiptActivity.this, "Location is required to capture the image.", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // Returns 0 when no external storage path is available, which makes openCamera report that
        // there is not enough space because 5 >= 0.
        long availableSpace = 0;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            availableSpace = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1024*1024);
        }
        return availableSpace;
    }

    public void openCamera() {
        imageFileName = "";
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // check whether at least 5 MB space is available on external storage
            long free_space =5;
            // The camera is opened only when the scaled free space is strictly greater than 5; a
            // value of exactly 5 still shows the not-enough-space alert.
            if (free_space >= EggsReceiptActivity.getFreeSpace()) {
                AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space," + "delete some items and try again..").setNegativeButton("OK", this::openMemorySettings).show();
            } else {
                String str = "";
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), str);
                String timeStamp = ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss", Locale.getDefault()));
                // For example, at 14:05:09 the prefix is "JPEG_140509_", and createTempFile adds a
                // unique part between it and the suffix.
                imageFileName = RequestBuilder.concat("JPEG_", timeStamp, "_");
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // The file lives in the app's own external files directory, so it can be
                    // shared with the camera only through the FileProvider URI below.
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
                // throws.
                outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider", file1);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", this.outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 50 routes the result to the camera case in onActivityResult.
                startActivityForResult(intent, 50);
            }
        } else {
            AlertDialog dialog1 = new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space," + "delete some items and try again..").setNegativeButton("OK", EggsReceiptActivity::ignoreStorageError).show();
        }
    }
    public void showDialog() {
        // The same AlertDialog instance is reused for every accepted fix, so any open copy is
        // dismissed before it is reconfigured and shown again.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        StringBuilder builder=new StringBuilder();
        builder.append("Accuracy has reached");
        // The message text is produced by ErrorMessageBuilder from the prefix, the current
        // location and the suffix, and set on alertDialog.
        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation,builder,"meters, do you want to capture?",alertDialog);
        // Capture accepts the fix and opens the camera; the other button discards it and keeps
        // looking for a better fix.
        alertDialog.setButton2("Capture", this::captureLocation);
        alertDialog.setButton("Try for more accuracy", this::retryForAccuracy);
        alertDialog.show();
    }

    /**
     * Reads the fix from mCurrentLocation, so it must run before that field is cleared at the end
     * of this method; msg must already be set by updateLocationUI.
     */
    private void captureLocation(DialogInterface dialog, int which) {
        dialog.dismiss();
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        // The accuracy text is cut to four characters when it has five or more, for example
        // "12.345678" becomes "12.3", while "5.0" is kept whole.
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }
        if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
            // Updates are stopped before the camera opens so a later fix cannot overwrite the
            // coordinates tied to this photo.
            stopLocationButtonClick();
            openCamera();
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured").setNegativeButton("OK", (d, w) -> d.dismiss()).show();
        }
        // Clearing the location means a fix that arrives later starts the accuracy check from a
        // fresh result.
        mCurrentLocation = null;
    }

    /**
     * Drops the current fix and restarts the permission check and updates, so the dialog appears
     * again only when a new fix beats the accuracy limit.
     */
    private void retryForAccuracy(DialogInterface dialog, int which) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Checks the fine location permission and starts location updates.
     */
    public void startLocationButtonClick() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The flag is set before the settings check so the activity records that
                        // updates are wanted even while that check is still pending.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denied permission only closes the wait dialog; location capture does
                        // not start.
                        progressDialog.dismiss();
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }

                }).check();
    }

    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        // The completion listener does nothing, so removal is fire-and-forget.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> { });
    }



    /**
     * Checks that the device's location settings satisfy the request, then requests location updates.
     */
    private void startLocationUpdates() {
        // Updates are requested only after the settings check succeeds; on failure the user may be
        // asked to change the settings, and the result returns through onActivityResult.
        Task<LocationSettingsResponse> settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, this::onLocationSettingsSuccess);
        settingsTask.addOnFailureListener(this, this::onLocationSettingsFailure);
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Updates are delivered on the calling thread's looper, which is the main thread here, so
        // updateLocationUI can touch views directly.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        // At this point mCurrentLocation is usually still null, in which case updateLocationUI
        // does nothing.
        updateLocationUI();
    }
    private void onLocationSettingsFailure(Exception e) {
        progressDialog.dismiss();
        // The failure is treated as an ApiException so its status code can choose between asking
        // the user to fix the settings and only reporting the problem.
        int statusCode = ((ApiException) e).getStatusCode();

        switch (statusCode) {

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {ResolvableApiException rae = (ResolvableApiException) e;
                    // This shows the system dialog for turning location on; its answer comes back
                    // to onActivityResult under REQUEST_CHECK_SETTINGS.
                    rae.startResolutionForResult(EggsReceiptActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    Toast.makeText(EggsReceiptActivity.this, "Unable to open location settings. Please turn on location and try again.", Toast.LENGTH_LONG).show();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(EggsReceiptActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }
        updateLocationUI();
    }
    //update location
    private void updateLocationUI() {
        // Runs for every fix while the activity is alive: it refreshes the wait message with the
        // current accuracy and, once the accuracy is below the permissible limit, stops updates
        // and stores the fix.
        if (mCurrentLocation != null && !isFinishing()) {
            progressDialog.dismiss();
            msg = Double.toString((mCurrentLocation.getAccuracy()));
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait .." + "accuracy is " + msg);
            progressDialog.show();
            // A smaller accuracy value is a tighter fix; for example, with a limit of 20, a fix
            // reported at 35.0 keeps the dialog waiting, and one at 12.5 is accepted.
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
                // The user still has to confirm the accepted fix in showDialog before the camera
                // opens.
                showDialog();
            }
        }
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the app's own system details page, where permissions can be granted by hand.
        Uri uri = Uri.fromParts("package",
                "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = RequestBuilder.rotationMatrix(angle);
        // Passing true filters the pixels while they are rotated; the returned bitmap's width and
        // height swap for 90 and 270 degrees.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix mtx = new Matrix();
        // Width and height are scaled independently, so the aspect ratio is not kept; for example,
        // a 3000 by 4000 portrait image is scaled by about 0.213 horizontally and 0.12 vertically
        // to reach 640 by 480.
        mtx.setScale((float)wantedWidth / (float)bitmap.getWidth(),(float)wantedHeight/(float)bitmap.getHeight());
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),mtx,false);

    }

    public void hitService() {
        // Without a session, no request is made and the user is sent to login from the alert.
        if(Common.getSessionId()==null)
        {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,getResources().getString(R.string.ok),this::redirectToLoginFromHitService);
            alertDialog.show();
        }
        else
        if (isConnectedToInternet()) {
            Common.getUrl();
            // The base request comes from RequestBuilder, which is given the wait dialog; each
            // callback below dismisses that dialog once the reply arrives.
            JSONObject requestJson = RequestBuilder.startRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                // The Module value is what separates this fetch from the submission, which sends a
                // different Module with the form data.
                requestJson.put("Module", "Egg Receipt Data Fetching");
                requestJson.put("SessionId", Common.getSessionId());
                requestJson.put("Version", Common.getVersion());
                String finalJson = requestJson.toString();
                viewModel.ServiceHit("", finalJson, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The dialog is dismissed only if it is still showing and the activity is
                        // not finishing, so a late reply does not touch a closing window.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(message, getApplicationContext(), 1);
                    }
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }
                });
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.compose(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            // Without a connection the screen cannot show its figures, so the alert's OK button
            // closes the activity.
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", this::dismissAndFinish).show();
        }
    }

    private void parseJson(String result) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("Status");
            // Only a "200" code fills the figures; any other code shows the server's Status text
            // and, when OK is tapped, leads either to login for a code containing "205" or to
            // closing the screen.
            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {
                allottedQty.setText(jsonObject.optString("Alloted"));
                consumptionQty.setText(jsonObject.optString("Consumption"));
                closingBalance.setText(jsonObject.optString("ClosingBalance"));
                workingDays.setText(jsonObject.optString("WorkingDays"));
                enrollment.setText(jsonObject.optString("Enrollment"));
                totalEggs.setText(jsonObject.optString("TotalEggs"));
                // currentWeekRequirement is the value that validate later compares the supplied
                // quantity against.
                currentWeekRequirement.setText(jsonObject.optString("CurrentWeekRequirement"));
                supplierName.setText(jsonObject.optString("SupplierName"));
                String currentFrom = jsonObject.optString("CurrentFrom");
                String currentTo = jsonObject.optString("CurrentTo");
                String lastFrom = jsonObject.optString("LastFrom");
                String lastTo = jsonObject.optString("LastTo");

                // For example, with CurrentFrom "01-06" and CurrentTo "07-06", the label reads the
                // current-week string followed by " (01-06 to 07-06)".
                String currentWeek = getResources().getString(R.string.current_week) + " (" + currentFrom + " to " + currentTo + ")";
                String lastWeek = getResources().getString(R.string.last_week) + " (" + lastFrom + " to " + lastTo + ")";

                TextView txtCurrentWeek = findViewById(R.id.currentDaysText);
                TextView txtLastWeek = findViewById(R.id.lastDaysText);


                txtCurrentWeek.setText(currentWeek);
                txtLastWeek.setText(lastWeek);
            } else {
                Typeface typeFaceTime = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialogErDetails = new CustomAlert().showAlertDialog(EggsReceiptActivity.this, typeFaceTime, status);
                View ok = (ImageView) alertDialogErDetails.findViewById(R.id.yes);
                View ok1 = (ImageView) alertDialogErDetails.findViewById(R.id.no);
                // This leaves a single OK button.
                ok1.setVisibility(View.GONE);
                ok.setOnClickListener(v -> {
                    alertDialogErDetails.dismiss();
                    if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                        Intent localIntent = new Intent(this, LoginActivity.class);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(localIntent);
                    } else {
                        finish();
                    }
                });
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            // An unparseable reply is reported as the exception text and the figures stay empty,
            // which makes validate refuse submission.
            AlertUser(e.toString());
        }
    }

    private void redirectToLoginFromHitService(DialogInterface dialog, int which) {
        Intent localIntent = new Intent(getApplicationContext(),
                LoginActivity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(localIntent);
    }
    /**
     * Used as the OK handler of the storage alert, so the button only closes the dialog.
     */
    private static void ignoreStorageError(DialogInterface dialog, int which) {

    }


    private void openMemorySettings(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.MEMORY_CARD_SETTINGS");
        // Request code 0 matches no case in onActivityResult, so nothing runs on return.
        startActivityForResult(intent, 0);
    }
    private void redirectToLoginFromSubmit(DialogInterface dialog, int which) {
        Intent localIntent = new Intent(getApplicationContext(),
                LoginActivity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(localIntent);
    }
    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shows a one-button message dialog: the no button is hidden and yes only dismisses it.
     */
    private void AlertUser(String message)
    {
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        Dialog alertDialog = new CustomAlert().showAlertDialog(this,typeface,message);
        View yesID = (ImageView) alertDialog.findViewById(R.id.yes);
        View noID = (ImageView) alertDialog.findViewById(R.id.no);
        noID.setVisibility(View.GONE);
        yesID.setOnClickListener(v -> alertDialog.dismiss());
    }



    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            // Returns null either when decoding throws or when BitmapFactory cannot decode the
            // bytes.
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void handleSubmit() {
        // With no session the form is not sent and the user is directed to login.
        if(Common.getSessionId()==null)
        {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,getResources().getString(R.string.ok),this::redirectToLoginFromSubmit);
            alertDialog.show();
        }
        else
        if (isConnectedToInternet()) {
            Common.getUrl();
            JSONObject requestJson = RequestBuilder.startRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                requestJson.put("Module", "Egg Reciept Submission");
                requestJson.put("Version",Common.getVersion());
                requestJson.put("SessionId", Common.getSessionId());
                requestJson.put("SuppliedQuantity", suppliedQty.getText().toString());
                requestJson.put("Image", image);
                requestJson.put("Latitude", latitude);
                requestJson.put("Longitude", longitude);
                requestJson.put("Accuracy", accuracy);
                // JSONObject.toString escapes each slash as a backslash plus slash and each
                // newline as a backslash plus n; these replacements turn the escaped slashes back
                // into plain slashes and delete the escaped newline sequences, so the Base64 image
                // is sent as one unbroken string.
                String finalJson = requestJson.toString().replace("\\/", "/").replace("\\n","");

                    viewModel.ServiceHit("", finalJson, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.showMessage(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // The reply is handed to parseSubmitJson, which shows the server's
                            // Status and decides where OK leads.
                            parseSubmitJson(result);
                        }
                    });


            } catch (JSONException e) {
                // A JSON build failure is only logged, and the wait dialog started by startRequest
                // is not dismissed on this path.
                e.printStackTrace();
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        }
    }


    private void parseSubmitJson(String result) {
        try {
            // The reply is kept in the field so the OK click listener can read the response code
            // after this method returns.
            jsonObject = new JSONObject(result);
            Typeface typeFaceTime = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog alertDialogErDetails = new CustomAlert().showAlertDialog(EggsReceiptActivity.this, typeFaceTime, jsonObject.optString("Status"));
            View ok = (ImageView) alertDialogErDetails.findViewById(R.id.yes);
            View ok1 = (ImageView) alertDialogErDetails.findViewById(R.id.no);
            ok1.setVisibility(View.GONE);
            ok.setOnClickListener(v -> {
                alertDialogErDetails.dismiss();
                // A code containing "200" goes to the headmaster dashboard and one containing
                // "205" goes to login; any other code only closes the dialog, leaving the form on
                // screen so it can be sent again.
                if (jsonObject.optString("Response_Code").toLowerCase().contains("200")) {
                    Intent localIntent = new Intent(this, HMDashboardActivity.class);
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(localIntent);
                } else if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                    Intent localIntent = new Intent(this, LoginActivity.class);
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(localIntent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // The receipt may already have been stored even when the reply cannot be parsed, hence
            // the warning before resubmitting.
            AlertUser("Unable to read the server response. Please check whether the receipt was saved before submitting again.");
        }
    }


}
