/*
 * Lets a logged-in user pick a phase, a date and up to five photos, then uploads each photo with
 * its coordinates. The phase list comes from the server through PhaseListCallback. Photos come
 * either from the gallery or from the camera, which opens only after a location fix below the
 * permitted accuracy, and ActivityResultHandler stores each one as a row of imageList. Submission
 * sends imageList[count] one request at a time, while SubmitResponseCallback advances count and
 * the success and fail counters and calls submitImage again until every row is answered. These
 * helper classes read and write this activity's package-private fields directly, so those fields
 * are shared state.
 */
package com.ap.imms.imms;

import support.ExceptionHelper;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.GeneralPhotoCaptureRequest;
import com.ap.imms.beans.GeneralPhotoCaptureResponse;
import com.ap.imms.beans.GeneralPhotoCaptureSubmissionRequest;
import com.ap.imms.beans.Phase;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class GeneralPhotoCaptureActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 100;
    // location
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the normal interval: updates arrive no faster than every 5000 ms against the requested
     * 10000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code for the location-settings resolution; onActivityResult restarts updates when it
     * returns with RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Busy dialog shared by the phase-list and submission calls; their callbacks dismiss it.
     */
    ProgressDialog Asyncdialog;
    /**
     * Content URI the camera writes to; saved under "file_uri" and read back in
     * onRestoreInstanceState.
     */
    Uri outputFileUri;
    Spinner phaseSpinner;
    ArrayList<String> spinnerList;
    /**
     * Replaced by PhaseListCallback; spinner position p (p > 0) maps to index p - 1, because
     * position 0 is the "Select" entry.
     */
    List<Phase> phaseList = new ArrayList<>();
    private int spinnerPosition = 0;
    private TextView othersText;
    private RecyclerView recyclerView;
    private final ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private AlertDialog alertDialog;
    private Button submit;
    private String dateStr;
    private SimpleDateFormat dateFormatter;
    private TextView date;
    private Calendar cal;
    private String msg;
    private ProgressDialog progressDialog;

    private final String distId = "NA";
    private final String mandalId = "NA";
    private final String schoolId = "NA";
    /**
     * "Y" for a gallery pick and "N" for a camera shot; copied into column 7 of the image row.
     */
    String galleryFlag = "";
    /**
     * Temp file the camera intent writes into; ActivityResultHandler decodes it when
     * cameraOrGallery is "CAMERA".
     */
    File file1;
    DataAdapter1 imageAdapter;
    /**
     * Adapter position of the tapped tile: 0 appends a new image, and n > 0 replaces imageList row
     * n - 1.
     */
    int selectedPosition;
    private String subStringAccuracy;
    /**
     * Coordinates for the next stored image, taken from the accepted fix or zeroed by gallery();
     * ActivityResultHandler copies them into the row.
     */
    double latitude, longitude, accuracy;
    private String imageFileName;
    /**
     * count indexes the row being submitted; successCount and failCount tally the answers, and the
     * chain stops once their sum reaches imageList.size().
     */
    int successCount = 0, failCount = 0, count = 0;
    /**
     * One row of eight strings per image, in the column order ActivityResultHandler writes; the
     * adapter refuses new picks at five rows.
     */
    final ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    String phaseId = "", phaseName = "";
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Tells ActivityResultHandler which branch to take; it is set immediately before each launch.
     */
    String cameraOrGallery = "";
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the location callback; it is cleared after a capture decision and before a
     * retry, so an old fix never reopens the accuracy dialog.
     */
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * True from permission grant until stopLocationButtonClick; onStart and onStop use it to
     * resume and pause updates.
     */
    private Boolean mRequestingLocationUpdates = false;
    private String mLastUpdateTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_general_photo_capture);
        // The views and dialogs must exist before loadImageData attaches the adapter and
        // hitService shows Asyncdialog, hence this order.
        initialisingViews();
        init();
        loadImageData();
        hitService();
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {

                spinnerPosition = position;
                // Position 0 is the "Select" placeholder and leaves the Others field as it is;
                // otherwise the field appears only for a phase named "Others", ignoring case.
                if (position != 0) {
                    if ("Others".equalsIgnoreCase(phaseList.get(position - 1).getPhaseName())) {
                        othersText.setVisibility(View.VISIBLE);
                    } else {
                        othersText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes the picked day as dd-MM-yyyy into the date field, which validate and submitImage
        // read back as text.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            cal.set(year, monthOfYear, dayOfMonth);
            dateStr = dateFormatter.format(cal.getTime());
            date.setText(dateStr);
        };
        date.setOnClickListener(view -> showDatePicker(dateSetListener, view));

        // Registered during onCreate, because the Activity Result API needs registration before
        // the activity starts; gallery() and openCamera() launch through it.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
    }

    /**
     * The picker opens on the last picked day held in cal, and the earliest and latest allowed
     * days are worked out below.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener, View view) {
        Calendar minDate = Calendar.getInstance();
        // Subtracting day - 1 days moves to the 1st of the current month; for example, the 20th
        // goes back 19 days.
        minDate.add(Calendar.DAY_OF_MONTH, -(minDate.get(Calendar.DAY_OF_MONTH) - 1));
        // move to April of the current year
        switch (minDate.get(Calendar.MONTH)) {
            // Each case adds 3 minus the month index, so August (index 7) adds -4 and January
            // (index 0) adds 3, both landing on April.
            case 0:
                minDate.add(Calendar.MONTH, 3);
                break;
            case 1:
                minDate.add(Calendar.MONTH, 2);
                break;
            case 2:
                minDate.add(Calendar.MONTH, 1);
                break;
            case 3:
                minDate.add(Calendar.MONTH, 0);
                break;
            case 4:
                minDate.add(Calendar.MONTH, -1);
                break;
            case 5:
                minDate.add(Calendar.MONTH, -2);
                break;
            case 6:
                minDate.add(Calendar.MONTH, -3);
                break;
            case 7:
                minDate.add(Calendar.MONTH, -4);
                break;
            case 8:
                minDate.add(Calendar.MONTH, -5);
                break;
            case 9:
                minDate.add(Calendar.MONTH, -6);
                break;
            case 10:
                minDate.add(Calendar.MONTH, -7);
                break;
            case 11:
                minDate.add(Calendar.MONTH, -8);
                break;
            default:
                minDate.add(Calendar.MONTH, -9);
                break;
        }
        // One year back, so in August the earliest selectable day is April 1 of the previous year.
        minDate.add(Calendar.YEAR, -1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Date");
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        // Today is the latest selectable day, so future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a one-button custom alert with the "no" image hidden; "yes" only dismisses it and the
     * activity stays open.
     */
    final void AlertUser(String message) {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, font, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(view -> dismissAlert(dialog, view));
    }

    // hit service
    private void hitService() {
        // With no connection the phase list is not requested and no message is shown.
        if (Common.isConnectedToInternet(this)) {
            // PhaseListCallback dismisses this dialog in both onResponse and onFailure.
            Asyncdialog.show();
            GeneralPhotoCaptureRequest apiRequest = new GeneralPhotoCaptureRequest(Common.getUserName(), "General Photo Capture Phase List",
                    Common.getSessionId(), Common.getVersion());

            RestAdapter restAdapter = new RestAdapter(GeneralPhotoCaptureActivity.this);
            ApiCall restService = restAdapter.createService(ApiCall.class);
            Call<GeneralPhotoCaptureResponse> call = restService.generalPhotoCapture(apiRequest);
            call.enqueue(new PhaseListCallback(this));
        }
    }

    // submitting phase
    private void hitSubmissionService() {
        if (Common.isConnectedToInternet(this)) {
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.show();
            }
            // phaseId becomes the id of the first phase whose name equals the spinner text,
            // ignoring case; if none matches it keeps its earlier value.
            for (int i = 0; i < phaseList.size(); i++) {
                if (phaseSpinner.getSelectedItem().toString().equalsIgnoreCase(phaseList.get(i).getPhaseName())) {
                    phaseId = phaseList.get(i).getPhaseId();
                    break;
                }
            }
            // The loop body does not depend on i, so for a non-empty phaseList phaseName becomes
            // the typed Others text when "Others" is selected, and the spinner text otherwise.
            for (int i = 0; i < phaseList.size(); i++) {
                if (phaseSpinner.getSelectedItem().toString().equalsIgnoreCase("Others")) {
                    phaseName = othersText.getText().toString();
                    break;
                } else {
                    phaseName = phaseSpinner.getSelectedItem().toString();
                }
            }
            // Starts the chain at imageList[count]; validate has already required at least one
            // row.
            submitImage();
        }
    }

    private void init() {

        // Only sets up location: the callback forwards each fix to updateLocationUI, and the
        // request asks for high-accuracy updates.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Location is saved in mCurrentLocation variable
                mCurrentLocation = locationResult.getLastLocation();
                // The time of the last fix in the default time format; it is written into the
                // saved state.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings request wraps this same location request, so startLocationUpdates checks
        // the device settings against exactly these parameters.
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void initialisingViews() {

        ImageView logoutButton = findViewById(R.id.logoutButton);
        ImageView detailsBtn = findViewById(R.id.detailsButton);
        logoutButton.setOnClickListener(this::logoutOnClick);
        detailsBtn.setOnClickListener(this::openDashboard);
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        progressDialog = new ProgressDialog(this);
        alertDialog = new AlertDialog.Builder(this).create();
        phaseSpinner = findViewById(R.id.phaseSpinner);
        othersText = findViewById(R.id.othersText);
        recyclerView = findViewById(R.id.imageRecyclerView);
        date = findViewById(R.id.date);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * The "Capture" button of the accuracy dialog: it takes the coordinates from the fix that
     * opened the dialog and opens the camera only if latitude, longitude and accuracy are all
     * non-zero.
     */
    private void captureOnClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        // The first four characters of the accuracy text, e.g. "12.345678" gives "12.3"; a text
        // shorter than five characters is kept whole.
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }
        if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
            stopLocationButtonClick();
            openCamera();
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", GeneralPhotoCaptureActivity::dismissDialog)
                    .show();
        }
        // Clearing the fix makes the next capture wait for a fresh location instead of reusing
        // this one.
        mCurrentLocation = null;
    }

    /**
     * The "Try for more accuracy" button: it drops the current fix so updateLocationUI ignores it
     * until a new one arrives, shows progress and restarts updates through the permission check.
     */
    private void showProgressAndStartLocation(DialogInterface dialog, int id) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Settings are adequate, so updates go to mLocationCallback on this thread's looper; the
     * immediate updateLocationUI call does nothing while mCurrentLocation is null.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse response) {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }

    /**
     * The exception is cast to ApiException and its status code decides the path: code 6 is
     * treated as resolvable and launches the system resolution with REQUEST_CHECK_SETTINGS, 8502
     * shows a long toast, and any other code only closes the progress dialog.
     */
    private void onLocationSettingsFailure(Exception e) {
        progressDialog.dismiss();
        int statusCode = ((ApiException)e).getStatusCode();
        switch(statusCode) {
            case 6:
                try {
                    ResolvableApiException rae = (ResolvableApiException)e;
                    rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    ;
                }
                break;
            case 8502:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(this.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
        }

        this.updateLocationUI();
    }
    private void loadImageData() {
        imageAdapter = new DataAdapter1();
        // A one-column grid, so the tiles stack in a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(imageAdapter);
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing DashBoard in the task
     * instead of stacking a new one.
     */
    private void openDashboard(View view) {
        Intent in = new Intent(getApplicationContext(),
                DashBoard.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    private void logoutOnClick(View view) {
        Common.logoutService(this);

    }

    /**
     * Returns a new bitmap drawn through the rotation matrix from RequestBuilder with filtering
     * on; callers must use the returned bitmap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = RequestBuilder.createRotationMatrix(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The scale factors are computed separately for each axis from the target size; for example,
     * 1280 by 960 gives 0.5 and 0.5, while 1000 by 1000 gives 0.64 and 0.48. The source is then
     * redrawn through that matrix without filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION

        Matrix matrix = ViewStateUtils.createScaleMatrix(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Updates are requested only after the settings check succeeds, and a failure goes to
     * onLocationSettingsFailure; both listeners are bound to this activity, so they are removed
     * when it stops.
     */
    private void startLocationUpdates() {

        // Begin by checking if the device has the necessary location settings.
        SettingsClient settingsClient = this.mSettingsClient;
        LocationSettingsRequest settingsRequest = this.mLocationSettingsRequest;
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(this, this::onLocationSettingsSuccess);
        task.addOnFailureListener(this, this::onLocationSettingsFailure);
    }


    /**
     * Sends row imageList[count] (columns 2, 4, 5 and 6) with phaseId, phaseName and the date
     * text; callers must keep count below imageList.size(), and SubmitResponseCallback decides
     * whether another call follows.
     */
    final void submitImage() {

        Asyncdialog.show();
        String base64Img = imageList.get(count).get(2);
        String lat = imageList.get(count).get(4);
        String lon = imageList.get(count).get(5);
        String accuracy = imageList.get(count).get(6);
        GeneralPhotoCaptureSubmissionRequest apiRequest = new GeneralPhotoCaptureSubmissionRequest(Common.getUserName(), "General Photo Capture Submission",
                Common.getSessionId(), Common.getVersion(), phaseId, date.getText().toString(), base64Img, lat, lon, accuracy, phaseName);
        RestAdapter restAdapter = new RestAdapter(this);
        ApiCall restService = restAdapter.createService(ApiCall.class);
        Call<AhyaPaymentDetailsSubmissionResponse> call = restService.generalPhotoCaptureSubmission(apiRequest);
        call.enqueue(new SubmitResponseCallback(this));
    }

    /**
     * Submission starts only when validate passes, and inside hitSubmissionService only when the
     * device is online.
     */
    private void onSubmitClick(View v) {
        if (validate()) {
            hitSubmissionService();
        }
    }

    /**
     * Runs on every fix and on the settings success: the progress dialog is shown again with the
     * live accuracy, and once accuracy falls below Common.getPermissibleAccuracyForPhoto() updates
     * stop, the fix is copied into the coordinate fields and the capture dialog opens.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !this.isFinishing()) {
            progressDialog.dismiss();
            // The accuracy kept as text, e.g. 12.345678 becomes "12.345678"; the progress message,
            // captureOnClick and the substring below all use it.
            msg = Double.toString(mCurrentLocation.getAccuracy());

            progressDialog.setCancelable(false);
            ExceptionHelper.setProgressMessage(new StringBuilder("please wait ..accuracy is "), msg, progressDialog);
            progressDialog.show();
            // The comparison is strict, so a fix exactly at the limit keeps waiting.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                this.progressDialog.dismiss();
                this.stopLocationButtonClick();
                this.latitude = this.mCurrentLocation.getLatitude();
                this.longitude = this.mCurrentLocation.getLongitude();
                this.accuracy = this.mCurrentLocation.getAccuracy();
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
     * The checks run in order and stop at the first failure, each with its own alert: blank phase,
     * "Select", "Others" with no text, empty date, no images; the phase checks apply only when the
     * spinner has a selected item.
     */
    private boolean validate() {
        if (phaseSpinner.getSelectedItem() != null && phaseSpinner.getSelectedItem().toString().trim().length() <= 0) {
            AlertUser("Please Select Phase");
            return false;
        } else if ((phaseSpinner.getSelectedItem() != null && phaseSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))) {
            AlertUser("Please Select  Phase");
            return false;
        } else if (phaseSpinner.getSelectedItem() != null && (phaseSpinner.getSelectedItem().toString().equalsIgnoreCase("Others") && othersText.getText().toString().trim().length() <= 0)) {
            AlertUser("Please Select  Other Phase");
            return false;
        } else if (date.getText().toString().trim().length() <= 0) {
            AlertUser("Please Select  Date");
            return false;
        } else if (imageList.size() <= 0) {
            AlertUser("Please Select Atleast One Image");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decodes a column-2 string back into a bitmap for its tile; any decoding exception is printed
     * and yields null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same Base64.DEFAULT flag that StringToBitMap decodes with.
     */
    public String encodeImage(byte[] b) {
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * A gallery pick has no fix, so the coordinates are zeroed before launching;
     * ActivityResultHandler stores those zeros with the image.
     */
    public void gallery() {
        latitude = 0.0;
        longitude = 0.0;
        accuracy = 0.0;
        Intent gallery = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cameraOrGallery = "GALLERY";
        activityResultLauncher.launch(gallery);
    }

    /**
     * Reads the MediaStore DATA column of the first row the URI returns; the cursor is closed in
     * finally even when the read throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A missing or empty session sends the user to LoginActivity; only with a session is the
        // camera URI restored.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength()==0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; each of the three known results opens an exit dialog, and any
        // other result lets the screen continue.
        String integrityCheckingReturnMessage = MyApplication.checkDeviceIntegrity(this);

        if(integrityCheckingReturnMessage.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if(integrityCheckingReturnMessage.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (integrityCheckingReturnMessage.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes updates on return to the foreground only if a location search was running when
        // the activity stopped.
        if (mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        // Updates are removed while stopped, but the flag is kept, so onStart can resume them.
        if (mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outcome of the location-settings resolution started in onLocationSettingsFailure:
        // acceptance restarts updates, and refusal leaves them stopped.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera URI across recreation while the camera app is in front.
        outState.putParcelable("file_uri", outputFileUri);
        outState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        outState.putParcelable("last_known_location", mCurrentLocation);
        outState.putString("last_updated_on", mLastUpdateTime);

    }

    /**
     * Needs mounted external storage and a getFreeSpace value above 5. It then creates a temp file
     * in the app's own DCIM directory, exposes it through the FileProvider and launches the camera
     * to write into it.
     */
    public void openCamera() {
        imageFileName = "";
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            // At 5 or less a blocking alert is shown, and its OK opens the storage settings
            // instead of the camera.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(GeneralPhotoCaptureActivity.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", this::openStorageSettings)
                        .show();
            } else {

                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss", Locale.US);
                String time = ViewStateUtils.formatNow(simpleDateFormat);
                // The prefix is built from "JPEG_", the current HHmmss time and "_";
                // createTempFile adds generated characters and the suffix "jpg".
                imageFileName = RequestBuilder.buildFileName("JPEG_", time, "_");
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM );
                try {
                    // If the temp file cannot be created the user is told and no camera is
                    // launched.
                    file1 = File.createTempFile(imageFileName,  "jpg", storageDir );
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

                // A URI under the "com.ap.imms.provider" authority lets the camera app write to a
                // file in the app's directory without a plain file path.
                outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider", file1);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Set just before launching so the handler reads file1 for this result.
                cameraOrGallery = "CAMERA";
                activityResultLauncher.launch(cameraIntent);

            }
        } else {
            // When external storage is not mounted the same space message is shown, and OK only
            // closes it.
            new AlertDialog.Builder(GeneralPhotoCaptureActivity.this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", GeneralPhotoCaptureActivity::ignoreDialogClick)
                    .show();
        }
    }

    /**
     * Opens the system storage settings; request code 0 is not handled in onActivityResult.
     */
    private void openStorageSettings(DialogInterface dialog, int id) {
        startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }

    // get free space
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // StatFs on the external storage root: the block size and 1048576 go to
        // MiscHelpers.availableBlocksScaled, and openCamera compares the result with 5; with no
        // root path it returns 0, which openCamera treats as too little space.
        if (null != Environment.getExternalStorageDirectory() && null != Environment.getExternalStorageDirectory().getPath()) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1048576L);
        } else {
            return 0;
        }
    }

    /**
     * Reuses the single alertDialog made in initialisingViews, dismissing it first if it is
     * showing; ErrorMessageBuilder builds the message from the prefix, mCurrentLocation and the
     * suffix. "Capture" goes to captureOnClick and "Try for more accuracy" to
     * showProgressAndStartLocation.
     */
    public void showDialog() {
        if (this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.alertDialog.setCancelable(false);
        this.alertDialog.setTitle(R.string.app_name);
        AlertDialog accuracyDialog = this.alertDialog;
        StringBuilder messageBuilder = new StringBuilder("Accuracy has reached");
        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation, messageBuilder, " meters, do you want to capture?", accuracyDialog);
        this.alertDialog.setButton2("Capture", this::captureOnClick);
        this.alertDialog.setButton("Try for more accuracy", this::showProgressAndStartLocation);
        this.alertDialog.show();
    }
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int id) {
    }

    private static void onStopLocationUpdatesCallback(Task<Void> task) {
    }

    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Asks for fine location through Dexter. Updates start when the permission is granted; a
     * denial, one-time or permanent, closes the progress dialog.
     */
    public void startLocationButtonClick() {

        Dexter.withContext(this)
            .withPermission("android.permission.ACCESS_FINE_LOCATION")
            .withListener(new PermissionListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    progressDialog.dismiss();
                }

                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    // The flag is set before starting, so onStart and onStop will resume and pause
                    // these updates.
                    mRequestingLocationUpdates = true;
                    startLocationUpdates();
                }
            })
            .check();
    }

    /**
     * Clears the flag as well as removing updates, so onStart will not restart them.
     */
    public void stopLocationButtonClick() {
        this.mRequestingLocationUpdates = false;
        this.stopLocationUpdates();
    }

    /**
     * Removes mLocationCallback and leaves the flag alone, so onStop can pause a search without
     * ending it; the completion listener does nothing.
     */
    public void stopLocationUpdates() {
        FusedLocationProviderClient locationClient = this.mFusedLocationClient;
        Task<Void> task = locationClient.removeLocationUpdates(this.mLocationCallback);
        task.addOnCompleteListener(this, GeneralPhotoCaptureActivity::onStopLocationUpdatesCallback);
    }

    /**
     * Shows imageList.size() + 1 tiles: position 0 is the add tile with no image and no delete
     * button, and position i > 0 shows imageList row i - 1.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView deleteBtn, imageView;

            public ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageBtn);
                deleteBtn = view.findViewById(R.id.deleteBtn);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View v = ErrorMessageBuilder.inflateView(viewGroup, R.layout.tmf_training_image_list_item, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {

            if (i != 0) {
                viewHolder.imageView.setImageBitmap(StringToBitMap(imageList.get(i - 1).get(2)));
            } else {
                viewHolder.deleteBtn.setVisibility(View.GONE);
            }
            // The click handlers capture the position at bind time, so a list change needs a full
            // rebind to keep them right.
            viewHolder.imageView.setOnClickListener(view -> showImageSourceDialog(i, view));
            viewHolder.deleteBtn.setOnClickListener(view -> removeImageOnClick(i, view));

        }

        @Override
        public int getItemCount() {
            return imageList.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type gives each position its own holder pool, so the
         * delete button hidden on tile 0 never carries over to another tile.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        private void showImageSourceDialog(int idx, View ignored) {
            // The limit is checked on any tap, so with five images held a tile cannot be replaced
            // either; one must be deleted first.
            if (imageList.size() == 5) {
                AlertUser("You cannot capture more than 5 images");
            } else {
                // Recorded before the dialog, so ActivityResultHandler knows whether to append or
                // replace when the result arrives.
                selectedPosition = idx;
                AlertDialog.Builder adb = new AlertDialog.Builder(GeneralPhotoCaptureActivity.this);
                adb.setCancelable(true)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Do you want to pick image from gallery or do you want to capture?")
                        .setNegativeButton("Camera", this::captureFromCameraOnClick)
                        .setPositiveButton("Gallery", this::pickFromGalleryOnClick)
                        .show();
            }
        }

        private void captureFromCameraOnClick(DialogInterface dialog, int which) {
            galleryFlag = "N";
            progressDialog.show();
            progressDialog.setMessage("please wait .. ");
            progressDialog.setCancelable(false);
            // With permissions granted the fix search starts; otherwise the progress dialog closes
            // and permissions are requested, and the user must tap again.
            if (Common.arePermissionGranted(getApplicationContext())) {
                startLocationButtonClick();
            } else {
                progressDialog.dismiss();
                Common.requestPermissions(GeneralPhotoCaptureActivity.this);
            }
        }

        private void pickFromGalleryOnClick(DialogInterface dialog, int which) {
            galleryFlag = "Y";
            gallery();
        }

        private void removeImageOnClick(int idx, View ignored) {
            // Tile i maps to row i - 1; the full refresh rebinds every tile so the captured
            // positions match the shorter list.
            imageList.remove(idx - 1);
            notifyDataSetChanged();
        }
    }
}
