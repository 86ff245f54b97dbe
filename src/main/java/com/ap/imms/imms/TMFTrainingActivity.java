/*
 * Records a training session: the user picks a date, enters how many people of each designation
 * attended, and attaches up to five geotagged photos, then saves or submits. onCreate loads
 * designation rows stored in MasterDB with status "S" for the current user, or fetches them from
 * the server and stores them with status "N". A camera photo is taken only after a location fix
 * more accurate than the permissible threshold is confirmed, while gallery picks carry zero
 * coordinates. Each image is scaled, time-stamped, compressed and Base64-encoded into imageList.
 * Save and submit both write dataList and imageList with "S"; a foreground submit that returns
 * "200" rewrites them as "U".
 */
package com.ap.imms.imms;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.workmanager.SavedTMFNotification;
import com.ap.imms.workmanager.UploadWorker;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

public class TMFTrainingActivity extends AppCompatActivity {

    /**
     * Layout containers looked up in initialisingViews; nothing else in this class reads them.
     */
    private LinearLayout linear,linear1,linear2;
    /**
     * Formats picked dates as dd-MM-yyyy; that text is what gets stored in MasterDB and sent as
     * "Date".
     */
    private SimpleDateFormat dateFormatter;
    private TextView selectDate;
    private Button save;
    private Button submit;
    private MasterDB masterDB;
    private AlertDialog alertDialog;
    private DataAdapter dataAdapter;
    private RecyclerView recyclerView;
    private TextView enrolTotal;
    private ProgressDialog Asyncdialog,progressDialog;
    /**
     * Holds the last picked date, so the picker reopens on it. It starts at the current time.
     */
    private Calendar cal;
    private String dateStr;
    /**
     * One row per designation: 0 DesignationId, 1 DesignationName, 2 attended count as text, 3
     * stored date, 4 user name (the layout parseDataJson builds). DataAdapter edits column 2 in
     * place.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * One row per picture: 0 user name, 1 empty, 2 Base64 JPEG, 3 "N", 4 latitude, 5 longitude, 6
     * accuracy, 7 gallery flag. Image adapter position p shows row p-1.
     */
    ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    /**
     * Running total of attended counts shown in enrolTotal. loadDesignationData adds every row to
     * it, and each count edit moves it by the difference.
     */
    private int countTot = 0;
    private final static int PICK_IMAGE =100;
    DataAdapter1 imageAdapter;
    private String imageFileName;
    private RecyclerView imageRecyclerView;
    /**
     * Image adapter position the user tapped: 0 means append a new picture, any other value k
     * means replace row k-1 of imageList.
     */
    int selectedPosition;
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * True while fused updates should run; onStart and onStop use it to resume or pause them with
     * the activity's visibility.
     */
    private Boolean mRequestingLocationUpdates=false;
    private LocationRequest mLocationRequest;
    /**
     * Location updates are requested every 10000 ms; the fastest accepted rate is half that, 5000
     * ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Request code handed to the location-settings resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * District, mandal and school ids default to "NA" and are replaced in initialisingViews by the
     * user's designation; they go into the submit request and the worker input.
     */
    private String distId = "NA";
    private String mandalId = "NA";
    private String schoolId = "NA";
    private CommonViewModel viewModel;
    private String msg,subStringAccuracy;
    /**
     * Coordinates attached to the next stored image. confirmCapture and updateLocationUI set them
     * from a fix, and gallery() resets them to 0.
     */
    double latitude,longitude,accuracy;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * "Y" for a gallery pick and "N" for a camera shot; it is copied into image column 7 and sent
     * as GalleryFlag.
     */
    String galleryFlag="";
    /**
     * Content URI the camera writes into. It is kept across recreation through onSaveInstanceState
     * and onRestoreInstanceState.
     */
    Uri outputFileUri;
    /**
     * "CAMERA" or "GALLERY", set just before launching the picker intent so the shared result
     * callback knows how to read the image.
     */
    String cameraOrGallery="";
    /**
     * File behind outputFileUri; the camera branch of the result callback decodes and reads EXIF
     * from it.
     */
    File file1 ;

    /**
     * Returns 0 when the external storage directory or its path is null. openCamera treats that as
     * too little space, because 5 >= 0. Otherwise the result comes from the StatFs block data
     * scaled by 1024 * 1024.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long _size = 0;
        if (Environment.getExternalStorageDirectory() != null
                && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            _size = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1024L * 1024L);
        }
        return _size;
    }
    /**
     * Builds the location client, callback and settings request. onCreate must call it before any
     * capture path, since startLocationUpdates and stopLocationUpdates use these fields.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(TMFTrainingActivity.this);
        mSettingsClient = LocationServices.getSettingsClient(TMFTrainingActivity.this);
        // Each fix replaces the current location, records the time of day, and lets
        // updateLocationUI decide whether accuracy is good enough to offer a capture.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates=false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // high accuracy priority
        mLocationRequest.setPriority(100);
        // The settings check is built from this single request, so it asks for what high-accuracy
        // updates at these intervals need.
        ArrayList<LocationRequest> locations = new ArrayList<>();
        if(mLocationRequest != null) {locations.add(mLocationRequest);}
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locations).build();
    }

    /**
     * Asks for fine location at run time. When granted, it marks updates as wanted and starts the
     * settings check. When denied, it closes the wait dialog that startCameraCapture opened, and
     * no capture follows.
     */
    public void startLocationButtonClick() {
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
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                    }
                }).check();
    }

    /**
     * Detaches the shared callback so no more fixes reach updateLocationUI; the completion
     * listener does nothing.
     */
    @SuppressLint("MissingPermission")
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {});
    }

    /**
     * Clearing the flag first keeps onStart from restarting updates after a capture has been
     * confirmed.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Checks the device location settings first. Updates are requested only when the check
     * succeeds. A failure goes to handleLocationFailure, which can prompt the user to change
     * settings.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest settingsRequest = mLocationSettingsRequest;

        Task locationResponse = settingsClient.checkLocationSettings(settingsRequest);

        locationResponse.addOnSuccessListener(TMFTrainingActivity.this, response -> handleLocationSuccess((LocationSettingsResponse) response));

        locationResponse.addOnFailureListener(TMFTrainingActivity.this, this::handleLocationFailure);

    }

    /**
     * Checks in order and stops at the first failure with an alert: a non-empty date, then a
     * non-blank count for every designation, then at least one image. For a row named "Teacher"
     * with an empty count, the message reads "Please enter the number of Teachers attended".
     */
    private boolean validate() {
        if(selectDate.getText().toString().length() == 0) {
            AlertUser("Please select the training date");
            return false;
        }
        for(int i=0;i<dataList.size();i++) {
            if(dataList.get(i).get(2)==null||dataList.get(i).get(2).trim().length()==0){
                AlertUser("Please enter the number of "+dataList.get(i).get(1)+"s attended");
                return false;
            }
        }
        if(imageList.size()==0){
            AlertUser("Please capture at least one image");
            return false;
        }
        return true;
    }

    /**
     * The grid has a span of 1, so items stack in a single column. The add button sits first,
     * followed by one item per image.
     */
    private void loadImageData() {
        imageAdapter = new DataAdapter1();
        imageRecyclerView.setLayoutManager(new GridLayoutManager(TMFTrainingActivity.this,1));
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Builds the attendance list and adds each non-blank count to countTot; for counts "3", "" and
     * "5" it adds 8. Each non-blank count must parse as an int. The date stored in row 0, column 3
     * is copied back to the date field, so a saved session reopens with its date.
     */
    private void loadDesignationData() {
        if((dataList.size())>0) {
            dataAdapter = new DataAdapter();
            ExceptionHelper.configureRecycler(1, recyclerView);
            recyclerView.setAdapter(dataAdapter);
            for (int i = 0; i < dataList.size(); i++) {
                if ((dataList.get(i).get(2)).trim().length() > 0) {
                    countTot = countTot + Integer.parseInt(dataList.get(i).get(2));
                }
            }
            if((dataList.get(0).get(3)!=null)&&(dataList.get(0).get(3).trim().length()>0)){
                selectDate.setText(dataList.get(0).get(3));
            }
            enrolTotal.setText(String.valueOf(countTot));
        }else{
            AlertUser(getResources().getString(R.string.no_designation_data_found));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a live session, the user is sent back to login instead of restoring state.
        // Otherwise only the camera output URI is read back.
        if ((Common.getSessionId() == null) || (ViewStateUtils.getSessionIdLength() == 0)) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else outputFileUri = (Uri) savedInstanceState.getParcelable("file_uri");
    }

    /**
     * Runs the device integrity check each time the screen returns to the foreground. The three
     * results "Rooted", "Tampered" and "DeveloperOptions" each show an exit dialog; any other
     * result lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String check = MyApplication.checkDeviceIntegrity(TMFTrainingActivity.this);
        if (check.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(TMFTrainingActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (check.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(TMFTrainingActivity.this, "This app has been tampered. The application will not run");
        } else if (check.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(TMFTrainingActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Restarts updates after the activity becomes visible again, if a fix was still being waited
     * for.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    /**
     * Stops fused updates while hidden; the flag stays set so onStart can resume them.
     */
    @Override
    public void onStop() {
        if (mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
        super.onStop();
    }

    /**
     * initialisingViews must run first because it creates masterDB, and init must run before any
     * capture path uses the location client. Saved designation rows are reused when present;
     * otherwise the list comes from the server.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmf_training);
        initialisingViews();
        init();
        dataList = masterDB.getTMFTrainingDesignationData("S",Common.getUserName());
        if (dataList.size() > 0) {
            loadDesignationData();
        } else {
            hitDataService();
        }
        // Previously saved images (status "S") are loaded whether or not designations came from
        // the database.
        imageList = masterDB.getTMFTrainingImageData("S",Common.getUserName());
        loadImageData();
        ImageView  logout= findViewById(R.id.logoutButton);
        ImageView detailsButton = findViewById(R.id.detailsButton);
        logout.setOnClickListener(v -> logoutService());
        detailsButton.setOnClickListener(this::startDashboard);
        DatePickerDialog.OnDateSetListener dateListener = this::setSelectedDate;
        selectDate.setOnClickListener(v -> showDatePickerDialog(dateListener, v));
        save.setOnClickListener(this::saveTmfRecords);
        submit.setOnClickListener(this::submitAfterValidation);

        // Registered inside onCreate because result launchers must be registered before the
        // activity is started. Camera and gallery results both arrive here and are told apart by
        // cameraOrGallery.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        // Timestamp drawn onto the picture; for camera shots it is the moment the
                        // result arrives.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                        String formatted = sdf.format(cal.getTime());
                        Bitmap newImage=null;
                        if(result.getResultCode()==RESULT_OK){
                            // The camera returns no bitmap data because EXTRA_OUTPUT was set, so
                            // the full image is read from file1. If the file is missing, newImage
                            // stays null, scaling throws, and the catch shows the retry dialog.
                            if(cameraOrGallery.equalsIgnoreCase("CAMERA")){
                                if (file1.exists()) {
                                    galleryFlag="N";
                                    Bitmap myBitmap1 = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    Bitmap myBitmap = myBitmap1;
                                    ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                    // The EXIF orientation tag records how the sensor was held;
                                    // rotating by it makes the stored bitmap upright. Undefined
                                    // and normal orientations keep the bitmap as decoded.
                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            newImage = rotateImage(myBitmap, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            newImage = rotateImage(myBitmap, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            newImage = rotateImage(myBitmap, 270);
                                            break;
                                        default:
                                            newImage = myBitmap;
                                            break;
                                    }
                                }
                            } else if(cameraOrGallery.equalsIgnoreCase("GALLERY")){
                                File file;
                                galleryFlag="Y";
                                // The picked content URI is resolved to a file path through
                                // MediaStore. A null URI or path throws and lands in the catch.
                                Uri contentUri = result.getData() != null ? result.getData().getData() : null;
                                String path = getPath(contentUri);
                                file = new File(path);
                                // For gallery images the stamp is the file's last-modified time,
                                // not the pick time. No EXIF rotation is applied on this path.
                                formatted = sdf.format(new Date(file.lastModified()));
                                Bitmap bitmapImage = BitmapFactory.decodeFile(path);
                                Bitmap myBitmap2 = bitmapImage;
                                newImage = myBitmap2;
                            }
                            // scaleBitmap always produces 640x480, so the following
                            // width-greater-than-height test holds for both sources.
                            Bitmap scaled = scaleBitmap(newImage, 640, 480);
                            if(scaled.getWidth()>scaled.getHeight()){
                                Bitmap mutableBitmap = scaled;
                                Canvas canvas = new Canvas(mutableBitmap);
                                canvas.drawBitmap(mutableBitmap, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                canvas.drawRect(scaled.getWidth(), 475, 340 + paint.measureText(formatted), 455, paint);
                                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint2.setARGB(255, 255, 0, 0);
                                paint2.setTextAlign(Paint.Align.CENTER);
                                paint2.setTextSize(15);
                                // Red 15px text, centred at width-90 and height-8; for the 640x480
                                // image that is x 550, y 472, near the bottom-right corner.
                                canvas.drawText(formatted, scaled.getWidth() - 90, scaled.getHeight() - 8, paint2);
                                paint2.setTextSize(15);
                                canvas.translate((scaled.getHeight() / (float) 100.5) - 2, scaled.getHeight());
                                canvas.rotate(-90);
                                Bitmap mutableBitmap1=new BitmapDrawable(getResources(),mutableBitmap).getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Quality 70 JPEG keeps the Base64 string, which is stored in
                                // MasterDB and sent in the request, small.
                                mutableBitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                byte[] byteArray = stream.toByteArray();
                                // Position 0 is the add button, so a new row is appended with the
                                // current coordinates. Otherwise the tapped row is updated in
                                // place: columns 2 and 4 to 7 change, while the user name and
                                // columns 1 and 3 stay.
                                if(selectedPosition==0) {
                                    ArrayList<String> values = new ArrayList<>();
                                    values.add(Common.getUserName());
                                    values.add("");
                                    values.add(encodeImage(byteArray));
                                    values.add("N");
                                    values.add(String.valueOf(latitude));
                                    values.add(String.valueOf(longitude));
                                    values.add(String.valueOf(accuracy));
                                    values.add(galleryFlag);
                                    imageList.add(values);
                                }else{
                                    imageList.get((selectedPosition-1)).set(2,encodeImage(byteArray));
                                    imageList.get((selectedPosition-1)).set(4,String.valueOf(latitude));
                                    imageList.get((selectedPosition-1)).set(5,String.valueOf(longitude));
                                    imageList.get((selectedPosition-1)).set(6,String.valueOf(accuracy));
                                    imageList.get((selectedPosition-1)).set(7,galleryFlag);
                                }
                                // Rebinds every item so the add button and all thumbnails reflect
                                // the new list.
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new AlertDialog.Builder(TMFTrainingActivity.this).setCancelable(false)
                                .setMessage("Please try again...")
                                .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                                .show();
                    }
                }
            });
    }

    /**
     * Looks up views and prepares the database, dialogs and formatter. The ids depend on the
     * logged-in designation: MEO and HM get a mandal id, only HM gets a school id, and others keep
     * "NA".
     */
    private void initialisingViews() {
        linear          = findViewById(R.id.linear);
        linear1         = findViewById(R.id.linear1);
        linear2         = findViewById(R.id.linear2);
        recyclerView    = findViewById(R.id.recyclerView);
        imageRecyclerView= findViewById(R.id.imageRecyclerView);
        enrolTotal      = findViewById(R.id.enrolTotal);
        selectDate      = findViewById(R.id.date);
        save            = findViewById(R.id.save);
        submit          = findViewById(R.id.submit);
        masterDB        = new MasterDB(this);
        cal             = Calendar.getInstance();
        dateFormatter   = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Non-cancelable wait dialog that the network callbacks dismiss when a response or error
        // arrives.
        Asyncdialog =new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Shared progress dialog for the location wait; updateLocationUI rewrites its message with
        // each fix's accuracy.
        progressDialog = new ProgressDialog(this);
        alertDialog = new AlertDialog.Builder(TMFTrainingActivity.this).create();

        distId = Common.getDistrictID();

        if ((Common.getDesignation().equalsIgnoreCase("MEO"))||(Common.getDesignation().equalsIgnoreCase("HM"))) {

            mandalId = Common.getMandalId();
        }
        if (Common.getDesignation().equalsIgnoreCase("HM")) {

            schoolId = Common.getSchoolId();
        }
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }



    /**
     * Turns a stored Base64 image back into a bitmap for a thumbnail. It returns null when
     * decoding throws, and BitmapFactory also returns null for bytes it cannot decode.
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
     * Attendance list: one editable count per designation. Edits go straight into dataList column
     * 2 and keep countTot and the total label in step.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView designation;
            EditText attdCount;
            /**
             * Kept on the holder so a rebind can detach the previous watcher before setText;
             * otherwise that watcher would fire and write into the wrong row and total.
             */
            TextWatcher attdCountWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                designation     = itemView.findViewById(R.id.designation);
                attdCount       = itemView.findViewById(R.id.enrolCount);
            }
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View listItem = ErrorMessageBuilder.inflateView(parent,R.layout.tmf_training_list_item,parent,false);

            return new ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(final DataAdapter.ViewHolder holder, final int position) {

            // setting the data in textviews and edit text
            holder.designation.setText(dataList.get(position).get(1));
            holder.attdCount.removeTextChangedListener(holder.attdCountWatcher);
            // The watcher is added only after setText, so filling in the stored value does not
            // change countTot.
            holder.attdCount.setText(dataList.get(position).get(2));
            holder.attdCountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The field still holds the old text here, so its value is taken off the
                    // total; afterTextChanged adds the new one. Changing "12" to "15" with a total
                    // of 20 goes 20, then 8, then 23.
                    if (s.length()>0){
                        countTot = countTot - Integer.parseInt(holder.attdCount.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes the raw text into the bound row, storing "" for an empty field so
                    // validate can catch it.
                    if (s.length()>0){
                        dataList.get(position).set(2,s.toString());
                    }else{
                        dataList.get(position).set(2,"");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(editable.length()>0){
                        countTot = countTot + Integer.parseInt(holder.attdCount.getText().toString());
                    }
                    enrolTotal.setText(String.valueOf(countTot));
                }
            };
            holder.attdCount.addTextChangedListener(holder.attdCountWatcher);
        }

        /**
         * Returning the position gives every row its own view type, so holders are never recycled
         * between rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {

            return (dataList!=null && (dataList.size()>0))? dataList.size():0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Response "200" rewrites both lists with status "U" and closes the screen; "205" sends the
     * user to login. Any other code only closes the dialog, leaving the rows stored as "S" by
     * submitAfterValidation.
     */
    private void handleSubmitResult(Dialog dialog, String responseCode,View vd) {

        dialog.dismiss();
        if(responseCode.equalsIgnoreCase("200")) {

                masterDB.insertTMFTrainingImageData(imageList,"U",Common.getUserName());
                masterDB.insertTMFTrainingDesignationData(dataList,"U",selectDate.getText().toString(),Common.getUserName());
                finish();
        }else if(responseCode.equalsIgnoreCase("205")){

            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * Reads the file system path of a media content URI from MediaStore's DATA column. The finally
     * block closes the cursor even when the read throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor =  getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }
    /**
     * Keeps the camera output URI, the update flag and the last fix across recreation;
     * onRestoreInstanceState reads back file_uri.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("file_uri",outputFileUri);
        savedInstanceState.putBoolean("is_requesting_updates",mRequestingLocationUpdates);
        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);
    }
    /**
     * Image list: position 0 is the add button and position p shows imageList row p-1, so the
     * count is always the list size plus one.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView,deleteBtn;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageBtn);
                deleteBtn = itemView.findViewById(R.id.deleteBtn);
            }
        }

        @Override
        public DataAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = ErrorMessageBuilder.inflateView(parent,R.layout.tmf_training_image_list_item,parent,false);
            return new ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(final DataAdapter1.ViewHolder holder, final int position) {

            // the first item is the add-image button, the rest show captured images
            if(position==0){
                holder.deleteBtn.setVisibility(View.GONE);
            }else{
                holder.imageView.setImageBitmap(StringToBitMap(imageList.get((position-1)).get(2)));
            }
            holder.imageView.setOnClickListener((View view) -> {
                showImageSourceDialog(position,view);
            });
            holder.deleteBtn.setOnClickListener((View view) -> {
                removeImage(position,view);
            });
        }

        /**
         * Returning the position gives each item its own view type, so the add button's holder is
         * not reused for a thumbnail.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {

            return imageList.size()+1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position p maps to row p-1. A full rebind is needed because later items shift down and
         * their click handlers hold the old positions.
         */
        private void removeImage(int index, View v) {
            imageList.remove((index-1));
            notifyDataSetChanged();
        }
        /**
         * Once five images are stored, every tap is refused, including a tap to replace an
         * existing image. Otherwise it records the tapped position and lets the user choose camera
         * or gallery.
         */
        private void showImageSourceDialog(int index, View v) {
            if(imageList.size()==5){
                AlertUser("You cannot capture more than 5 images");
            }else{
                selectedPosition = index;
                new AlertDialog.Builder(TMFTrainingActivity.this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Do you want to pick image from gallery or do you want to capture?")
                        .setNegativeButton("Camera", this::startCameraCapture).setPositiveButton("Gallery", this::pickFromGallery).show();
            }
        }

        private void pickFromGallery(DialogInterface dialogInterface, int i) {
            galleryFlag="Y";
            gallery();
        }

        /**
         * Camera captures need a location fix first: with permissions granted, the flow continues
         * through the location checks to showDialog, confirmCapture and finally openCamera.
         * Without permissions, the wait dialog closes and permissions are requested.
         */
        private void startCameraCapture(DialogInterface dialogInterface, int i) {
            galleryFlag="N";
            progressDialog.show();
            progressDialog.setMessage("please wait .. ");
            progressDialog.setCancelable(false);
            if (Common.arePermissionGranted(TMFTrainingActivity.this.getApplicationContext())) {
                startLocationButtonClick();
            } else {
                progressDialog.dismiss();
                Common.requestPermissions(TMFTrainingActivity.this);
            }
        }
    }

    /**
     * Reuses the single alertDialog so repeated fixes never stack dialogs. "Capture" uses the
     * current fix, and "Try for more accuracy" discards it and waits again.
     */
    public void showDialog() {

        if (alertDialog.isShowing()) {alertDialog.dismiss();}
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached".concat(String.valueOf(mCurrentLocation.getAccuracy())).concat(" meters, do you want to capture?"));
        alertDialog.setButton2("Capture", this::confirmCapture);
        alertDialog.setButton("Try for more accuracy", this::startLocationFromDialog);
        alertDialog.show();
    }


    /**
     * Applies the rotation matrix from RequestBuilder to the whole bitmap with filtering, so a 90
     * or 270 degree turn swaps width and height.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = RequestBuilder.createRotationMatrix(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    private void logoutService() {

        Common.logoutService(TMFTrainingActivity.this);
    }


    /**
     * Opens the system app-details screen for package com.ap.imms in a new task.
     */
    private void openSettings(){
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        settingsIntent.setData(uri);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
    }

    /**
     * Scales x and y separately, so aspect ratio is not kept. A 4000x3000 image uses 0.16 on both
     * axes and becomes 640x480, while a 3000x4000 one uses about 0.213 and 0.12 and is stretched
     * to 640x480. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        m.setScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Gallery images carry no fix, so the coordinates are zeroed before the pick and saved as 0.
     */
    public void gallery() {
        latitude = 0;
        longitude=0;
        accuracy = 0;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cameraOrGallery="GALLERY";
        activityResultLauncher.launch(intent);
    }

    /**
     * Requires mounted external storage and more than 5 units from getFreeSpace. It creates a
     * temporary file in the app's own DCIM folder and hands the camera a FileProvider URI for it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // at most 5 MB free
            if (5L >= getFreeSpace()) {

                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", this::openStorageSettings)
                        .show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
                // The temp-file prefix is joined from "JPEG_", the current time as HHmmss, and
                // "_".
                imageFileName = RequestBuilder.joinParts("JPEG_", ViewStateUtils.formatNow(simpleDateFormat), "_");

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
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                outputFileUri = FileProvider.getUriForFile(TMFTrainingActivity.this, "com.ap.imms.provider", file1);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraOrGallery="CAMERA";
                activityResultLauncher.launch(intent);
            }
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialogInterface, i) ->  {})
                    .show();
        }
    }

    /**
     * Opens the storage settings screen so the user can free space before trying again.
     */
    private void openStorageSettings(DialogInterface dialogInterface, int i) {
        startActivityForResult(new Intent("android.settings.MEMORY_CARD_SETTINGS"), 0);
    }

    /**
     * Runs for each fix and after the settings check. It shows the current accuracy in the wait
     * dialog. Only a fix below Common's permissible accuracy stops updates, fixes the coordinates,
     * and offers the capture dialog.
     */
    private void updateLocationUI() {

        if (mCurrentLocation != null && !isFinishing()) {
            progressDialog.dismiss();
            msg= Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            ExceptionHelper.appendAndSetMessage(new StringBuilder("please wait ..accuracy is "), msg, progressDialog);
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                // Keeps at most four characters of the accuracy text: "12.345678" becomes "12.3",
                // and "8.0" stays as it is.
                if(msg.length()>=5)
                    subStringAccuracy=msg.substring(0,4);
                else {
                    subStringAccuracy=msg;
                }
                showDialog();
            }
        }
    }
    /**
     * Stores the picked day in cal so the next picker opens on it, then shows it as dd-MM-yyyy.
     */
    private void setSelectedDate(DatePicker view, int year, int month, int dayOfMonth) {
        cal.set(year, month, dayOfMonth);
        dateStr = dateFormatter.format(cal.getTime()).toString();
        selectDate.setText(dateStr);
    }

    /**
     * Limits the picker to the range from 1 April of the previous calendar year to now, and opens
     * it on cal's date.
     */
    private void showDatePickerDialog(DatePickerDialog.OnDateSetListener dateListener, View v) {

        Calendar minCal = Calendar.getInstance();

        // Moves back to the first day of the current month; on the 17th it adds -16 days.
        minCal.add(Calendar.DATE, (minCal.get(Calendar.DAY_OF_MONTH) - 1) * (-1));

        // Each case lands on April of the current year: February adds 2 months and December takes
        // away 8. After the year is taken off below, the minimum is always 1 April of the previous
        // year.
        switch (minCal.get(Calendar.MONTH)) {

            case Calendar.JANUARY: minCal.add(Calendar.MONTH, 3);break;
            case Calendar.FEBRUARY: minCal.add(Calendar.MONTH, 2);break;
            case Calendar.MARCH: minCal.add(Calendar.MONTH, 1);break;
            case Calendar.APRIL: minCal.add(Calendar.MONTH, 0);break;
            case Calendar.MAY: minCal.add(Calendar.MONTH, -1);break;
            case Calendar.JUNE: minCal.add(Calendar.MONTH, -2);break;
            case Calendar.JULY: minCal.add(Calendar.MONTH, -3);break;
            case Calendar.AUGUST: minCal.add(Calendar.MONTH, -4);break;
            case Calendar.SEPTEMBER: minCal.add(Calendar.MONTH, -5);break;
            case Calendar.OCTOBER: minCal.add(Calendar.MONTH, -6);break;
            case Calendar.NOVEMBER: minCal.add(Calendar.MONTH, -7);break;
            case Calendar.DECEMBER: minCal.add(Calendar.MONTH, -8);break;
            default: minCal.add(Calendar.MONTH, -9);
        }

        minCal.add(Calendar.YEAR, -1);
        // Create a new instance of DatePickerDialog and show it
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Date");
        datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Runs only when validate passes. It stores images and counts with status "S". When both
     * inserts succeed, it queues a network-constrained SavedTMFNotification job with the user,
     * session and location ids, then shows a dialog whose button closes the screen.
     */
    private void saveTmfRecords(View v) {

        if (validate()) {
                boolean bool1=masterDB.insertTMFTrainingImageData(imageList,"S",Common.getUserName());
                boolean bool=masterDB.insertTMFTrainingDesignationData(dataList,"S",selectDate.getText().toString(),Common.getUserName());
                if(bool1&&bool) {
                    Map<String, Object> values = new HashMap<>();
                    values.put("UserId", Common.getUserName());
                    values.put("SessionId", Common.getSessionId());
                    values.put("Version", Common.getVersion());
                    values.put("Date", selectDate.getText().toString());
                    values.put("distId", distId);
                    values.put("mandalId", mandalId);
                    values.put("schoolId", schoolId);
                    Data data = new Data(values);
                    Data.toByteArrayInternal(data);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SavedTMFNotification.class);
                    OneTimeWorkRequest.Builder builder1 = builder
                            .addTag("SavedTMFNotification").setInputData(data);

                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints cons1 = constraintsBuilder.build();
                    OneTimeWorkRequest uploadRequest = builder1.setConstraints(cons1).build();

                    WorkManager
                            .getInstance(this)
                            .enqueue(uploadRequest);

                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf"); //Enter the custom font file name here
                    Dialog dialog = new CustomAlert().showAlertDialog(TMFTrainingActivity.this, tf, "Saved Successfully");

                    ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                    nobtn.setVisibility(View.GONE);

                    yesbtn.setOnClickListener(view -> dismissAndExitScreen(dialog, view));
                }else{
                    // The image insert is reported first, because its result is checked before the
                    // attendance one.
                    if(!bool1){
                        AlertUser("Image data not inserted properly. Please Try again");
                    }else{
                        AlertUser("Attendance data not inserted properly. Please try again");
                    }
                }
        }
    }

    /**
     * After validation, an expired session leads to login. Otherwise both lists are saved with "S"
     * before the user picks a mode, so the entries stay stored whichever way submission goes.
     */
    private void submitAfterValidation(View v) {

        if (validate()) {
            if (Common.getSessionId() == null) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(TMFTrainingActivity.this).create();
                dialog.setTitle(getResources().getString(R.string.app_name));
                dialog.setMessage(getResources().getString(R.string.session_timeout));
                dialog.setCancelable(false);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginScreenFromDialog);
                dialog.show();
            }else{
                masterDB.insertTMFTrainingImageData(imageList,"S",Common.getUserName());
                masterDB.insertTMFTrainingDesignationData(dataList,"S",selectDate.getText().toString(),Common.getUserName());
                new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Do you want to submit in foreground or background ?")
                        .setNegativeButton("BACKGROUND", this::handleEnqueueUpload)
                        .setPositiveButton("FOREGROUND", this::retrySubmitService).show();
            }
        }
    }

    /**
     * CLEAR_TOP clears activities above an existing DashBoard instead of adding another copy on
     * top.
     */
    private void startDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(),DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Settings are adequate, so updates start on the calling thread's looper and feed the shared
     * callback. The immediate updateLocationUI call only acts on a fix that is already held.
     */
    private void handleLocationSuccess(LocationSettingsResponse response) {

        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }
    /**
     * Closes the wait dialog and handles the status: RESOLUTION_REQUIRED opens the system dialog
     * to change settings under REQUEST_CHECK_SETTINGS, and SETTINGS_CHANGE_UNAVAILABLE sends the
     * user to Settings with a toast.
     */
    private void handleLocationFailure(Exception e) {
        progressDialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Ask the user to resolve the location settings
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(this, "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                break;
        }
        updateLocationUI();
    }

    /**
     * Fetches the designation list when none is stored. An expired session leads to login and no
     * request is sent. Without internet, a dialog closes the screen, since attendance cannot be
     * entered without designations.
     */
    private void hitDataService() {

        if(Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(TMFTrainingActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::goToLoginFromDataError);
            dialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {

            Common.getUrl();
            // The request object is created through RequestBuilder with the wait dialog, then
            // filled with user, module, session and app version.
            JSONObject newRequest = RequestBuilder.newRequestObject(Asyncdialog);
            try {
                newRequest.put("UserID", Common.getUserName());
                newRequest.put("Module", "TMF Training Designation Fetching");
                newRequest.put("SessionId", Common.getSessionId());
                newRequest.put("Version", Common.getVersion());

                String requestBody = newRequest.toString();

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {

                    @Override
                    public void onError(String error) {
                        // Dismissing only a showing dialog of an activity that is not finishing
                        // avoids touching a window that is going away.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseDataJson(response);
                    }
                });
            } catch (JSONException jsonException) {

                AlertUser(ErrorMessageBuilder.buildMessage(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", this::dismissDataErrorAndFinish).show();
        }
    }

    /**
     * Response "200" with a non-empty DesignationList rebuilds dataList with empty count and date.
     * It stores the rows with status "N" and an empty date, and shows them only if the insert
     * succeeds; an empty list changes nothing. "205" leads to login, any other code shows Status
     * and closes the screen, and malformed JSON shows the exception text.
     */
    private void parseDataJson(String response) {

        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message =jsonObject.optString("Status");
            String rspCode=jsonObject.optString("Response_Code");

            if (rspCode.equalsIgnoreCase("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("DesignationList");
                if (jsonArray.length() > 0) {
                    dataList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        arrayList.add(jsonObject1.optString("DesignationId"));
                        arrayList.add(jsonObject1.optString("DesignationName"));
                        arrayList.add("");
                        arrayList.add("");
                        arrayList.add(Common.getUserName());
                        // Rows are inserted at index i of a fresh list, so dataList keeps the
                        // server's order.
                        dataList.add(i,arrayList);
                    }

                    boolean sts=masterDB.insertTMFTrainingDesignationData(dataList,"N","",Common.getUserName());
                    if(sts){
                        loadDesignationData();
                    }else{
                        AlertUser(getResources().getString(R.string.designation_data_not_inserted));
                    }
                }
            } else if (rspCode.equalsIgnoreCase("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf"); //Enter the custom font file name here
                Dialog dialog = new CustomAlert().showAlertDialog(TMFTrainingActivity.this, tf, message);

                ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                nobtn.setVisibility(View.GONE);

                yesbtn.setOnClickListener(view -> dismissAndOpenLogin(dialog, view));
            } else{
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf"); //Enter the custom font file name here
                Dialog dialog = new CustomAlert().showAlertDialog(TMFTrainingActivity.this, tf, message);

                ImageView yesbtn = dialog.findViewById(R.id.yes);
                ImageView nobtn  = dialog.findViewById(R.id.no);
                yesbtn.setVisibility(View.GONE);

                nobtn.setOnClickListener(view -> dismissAndFinish(dialog, view));
            }
        } catch (JSONException ex) {

            ex.printStackTrace();
            AlertUser(ex.toString());
        }
    }
    /**
     * Static helpers shaped to fit click-listener method references.
     */
    private static void closeAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }
    private static void dismissDialogOnly(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Sends the whole entry in the foreground: date, district, mandal and school ids, one id and
     * count pair per designation, and each image with its coordinates, accuracy and gallery flag.
     * The session and internet checks match hitDataService, but going offline here only shows a
     * dismissable message.
     */
    private void hitSubmitService() {

        if(Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(TMFTrainingActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::goToLoginFromSubmitError);
            dialog.show();
        }
        else if (Common.isConnectedToInternet(this)) {

            Common.getUrl();
            JSONObject newRequest = RequestBuilder.newRequestObject(Asyncdialog);
            try {
                newRequest.put("UserID", Common.getUserName());
                newRequest.put("Module", "TMF Training Data Submission");
                newRequest.put("SessionId", Common.getSessionId());
                newRequest.put("Version", Common.getVersion());
                newRequest.put("Date", selectDate.getText().toString());
                newRequest.put("DistrictId", distId);
                newRequest.put("MandalId", mandalId);
                newRequest.put("SchoolId", schoolId);

                JSONArray attdArray = new JSONArray();
                for (int i = 0; i < dataList.size(); i++) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DesignationId", dataList.get(i).get(0));
                    jsonObject.put("NoOfPeopleAttended", dataList.get(i).get(2));
                    attdArray.put(jsonObject);
                }

                newRequest.put("DesignationList", attdArray);

                JSONArray imageArray = new JSONArray();
                for (int i = 0; i < imageList.size(); i++) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Image", imageList.get(i).get(2));
                    jsonObject.put("Latitude",imageList.get(i).get(4));
                    jsonObject.put("Longitude",imageList.get(i).get(5));
                    jsonObject.put("Accuracy",imageList.get(i).get(6));
                    jsonObject.put("GalleryFlag",imageList.get(i).get(7));
                    imageArray.put(jsonObject);
                }

                newRequest.put("ImageList", imageArray);
                // org.json writes "/" as "\/" and Base64.DEFAULT breaks lines with newlines that
                // JSON writes as "\n". The two replacements turn "\/" back into "/" and delete the
                // escaped line breaks, so each image goes as one unbroken Base64 string.
                String requestBody = newRequest.toString().replace("\\/","/").replace("\\n","");

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error,getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(response);
                    }
                });

            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.buildMessage(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }

        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", TMFTrainingActivity::dismissDialogOnly)
                    .show();
        }
    }

    /**
     * Shows the server's Status text for every response code, and passes the code to
     * handleSubmitResult once the user taps the dialog button.
     */
    private void parseSubmitJson(String response) {

        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message =jsonObject.optString("Status");
            String rspCode=jsonObject.optString("Response_Code");

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf"); //Enter the custom font file name here
            Dialog dialog = new CustomAlert().showAlertDialog(TMFTrainingActivity.this, tf, message);

            ImageView yesbtn = dialog.findViewById(R.id.yes);
            ImageView nobtn  = dialog.findViewById(R.id.no);
            nobtn.setVisibility(View.GONE);

           yesbtn.setOnClickListener(view -> handleSubmitResult(dialog, rspCode, view));

        } catch (JSONException ex) {

            ex.printStackTrace();
            AlertUser(ex.toString());
        }
    }

    private static void dismissAlert(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Handler for the FOREGROUND choice in submitAfterValidation.
     */
    private void retrySubmitService(DialogInterface dialog, int which) {
        hitSubmitService();
    }

    private void openLoginScreenFromDialog(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Takes the fix the user accepted. The camera opens only when latitude, longitude and accuracy
     * are all non-zero. The fix is cleared afterwards, so the next capture waits for a new one.
     */
    @SuppressLint("MissingPermission")
    private void confirmCapture(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        latitude      = mCurrentLocation.getLatitude();
        longitude     = mCurrentLocation.getLongitude();
        accuracy      = mCurrentLocation.getAccuracy();
        if(msg.length()>=5)
            subStringAccuracy=msg.substring(0,4);
        else {
            subStringAccuracy=msg;
        }
        if (latitude != 0 && longitude != 0 && accuracy!=0) {
            stopLocationButtonClick();
            openCamera();
        } else {
            new AlertDialog.Builder(TMFTrainingActivity.this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", TMFTrainingActivity::dismissAlert).show();
        }
        mCurrentLocation = null;
    }

    /**
     * Clears the current fix so a new one must arrive before the dialog is offered again, then
     * shows the wait dialog and restarts the permission and settings flow.
     */
    private void startLocationFromDialog(DialogInterface dialogInterface, int i) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialogInterface.dismiss();
    }

    /**
     * Closes the screen after the offline message in hitDataService.
     */
    private void dismissDataErrorAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void goToLoginFromDataError(DialogInterface dialog, int which) {

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goToLoginFromSubmitError(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void dismissAndExitScreen(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Handler for the BACKGROUND choice. It queues a network-constrained UploadWorker tagged
     * "TMFTraining" with the user, session, version, date and location ids, and moves to
     * NewDashboard. The image and attendance rows are not in this input; submitAfterValidation
     * stored them with status "S" just before.
     */
    private void handleEnqueueUpload(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Map<String, Object> values = new HashMap<>();
        values.put("UserId", Common.getUserName());
        values.put("SessionId", Common.getSessionId());
        values.put("Version", Common.getVersion());
        values.put("Date", selectDate.getText().toString());
        values.put("distId",distId);
        values.put("mandalId",mandalId);
        values.put("schoolId",schoolId);
        Data data =new Data(values);
        Data.toByteArrayInternal(data);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadWorker.class);
        OneTimeWorkRequest.Builder builder1 = builder
                .addTag("TMFTraining").setInputData(data);

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints cons1  = constraintsBuilder.build();
        OneTimeWorkRequest uploadRequest = builder1.setConstraints(cons1).build();

        WorkManager.getInstance(this).enqueue(uploadRequest);

        Intent intent =new Intent(this,NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Shows msg in the custom dialog with its second button hidden; the remaining button only
     * closes the dialog. The font is loaded from assets on each call.
     */
    private void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf"); //Enter the custom font file name here
        Dialog dialog = new CustomAlert().showAlertDialog(TMFTrainingActivity.this, tf, msg);

        ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
        ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
        nobtn.setVisibility(View.GONE);

        yesbtn.setOnClickListener(view -> closeAlert(dialog, view));
    }
    /**
     * Base64.DEFAULT adds line breaks to the output; hitSubmitService strips their escaped form
     * before sending.
     */
    public String encodeImage(byte[] data) {
        return Base64.encodeToString(data,Base64.DEFAULT);
    }
}
