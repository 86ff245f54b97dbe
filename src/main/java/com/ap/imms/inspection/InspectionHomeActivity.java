/*
 * Runs one school's inspection form. It loads component rows, radio options and checkbox labels
 * for the school from MasterDB, and first fetches and stores them from the server through
 * CommonViewModel when any of the three lists is empty. DataAdapter1 shows the rows and writes
 * each answer straight back into the shared componentsData lists. A photo for a row, or the
 * officer selfie, passes through a Dexter permission check, fused location updates until accuracy
 * beats Common's limit, a capture prompt, CameraActivity writing to file1, and an RxJava step that
 * rotates, scales, stamps and Base64-encodes the picture beside the captured coordinates. Save
 * stores rows and queues SavedInspectionNotification work. Submit saves, validates, then either
 * posts the form through hitService or hands it to UploadImagesBgInspectionForm work that waits
 * for a network, with parseDataJson, parseJson and parseJson1 branching on each reply's
 * Response_Code.
 */
package com.ap.imms.inspection;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import base.BaseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.adapters.MultiCheckBoxAdapter;
import com.ap.imms.beans.FoodItems;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.workmanager.SavedInspectionNotification;
import com.ap.imms.workmanager.UploadImagesBgInspectionForm;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class InspectionHomeActivity extends BaseActivity {
    /**
     * School key taken from the launching intent's "SchoolId" extra; every MasterDB read uses it,
     * and requests send it as School_ID or UDISE_Code.
     */
    private String school;
    private final int MAX_IMAGE_SIZE = 20000;
    private EditText remarks, verificationOfficerName;
    /**
     * The four lists below are filled by parseDataJson from the data service reply and passed to
     * the MasterDB insert calls; the class reads the stored copies back, not these lists.
     */
    private final ArrayList<ArrayList<String>> schoolsList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> mdmList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> ssmsList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> catList = new ArrayList<>();
    /**
     * Parsed rows of user, school, module, component id, radio id and value, in that order, for
     * insertInspectionRadioValues.
     */
    private ArrayList<ArrayList<String>> radioList = new ArrayList<>();
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * One entry per row being uploaded, built in onSubmitClicked as component id, Base64 image,
     * latitude, longitude and accuracy; hitImageService sends entry count and parseJson1 measures
     * progress against its size.
     */
    private ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    private CommonSharedPreference sharedPreference;
    /**
     * Status text of the last reply read by parseJson; parseJson1 shows it in its 205 dialog, so
     * it holds whatever the most recent parseJson call stored.
     */
    private String dataStatus;
    /**
     * Upload counters: count is the index of the next imageList entry, and successCount and
     * failCount tally replies; onSubmitClicked resets all three to 0 before each submit.
     */
    private int successCount = 0;
    private int failCount = 0;
    private int count = 0;
    private final String image ="";
    private TextView studentsAttended, studentsEnrolled, mealsOpted, agencyName, noOfBoysBlocks, noOfGirlsBlocks, schoolId, schoolName;
    /**
     * School header row from getInspectionSchoolData, read by index in loadData: 0 id, 1 name, 5
     * enrolled, 6 attended, 7 meals opted, 8 agency, 9 boys' blocks, 10 girls' blocks.
     */
    private ArrayList<String> schoolData = new ArrayList<>();
    /**
     * Form rows, one list of strings per component, read by column index throughout: 0 id, 1 name,
     * 2 NA mark ("N" when NA is ticked), 3 answer, 4 Base64 photo, 5 to 7 latitude, longitude and
     * accuracy, 9 submission mark, 10 and 11 officer name and remarks (read from row 0), 12
     * alternate name, 13 photo-required flag, 14 optional flag, 15 optional group key, 16 served
     * mark, 17 row remarks, 18 input type, 20 display image, 21 NA-box flag.
     */
    private ArrayList<ArrayList<String>> componentsData = new ArrayList<>();
    private Button submit, save;
    /**
     * kitchenType starts as "SSMS" and is replaced by the AgencyName parsed from MDM rows or by
     * schoolData index 8 when that is non-empty; it is sent as AgencyName. selfieStr holds the
     * Base64 officer photo, and "" means none was taken.
     */
    private String kitchenType = "SSMS", selfieStr = "";
    /**
     * Asyncdialog covers network calls and is dismissed by each reply handler; progressDialog
     * covers the wait for a location fix.
     */
    private ProgressDialog Asyncdialog, progressDialog;
    private RecyclerView recyclerView;
    private DataAdapter1 adapter1;
    private AlertDialog alertDialog, alert;
    private ImageView headerImage, imageBtn;
    /**
     * latitude, longitude and accuracy hold the last fix accepted by updateLocationUI or
     * onCaptureConfirmed; when a photo arrives they are copied into the row's columns 5 to 7 or
     * into the three selfie fields.
     */
    private double latitude, longitude, accuracy, selfieLatitude, selfieLongitude, selfieAccuracy;
    private LinearLayout linear1, linear2, inspectionOfficerPhotoLayout;
    /**
     * msg is the current accuracy as text, for example "12.345678"; subStringAccuracy keeps at
     * most its first four characters.
     */
    private String msg, subStringAccuracy;
    private boolean flag = false;
    private final int imageCount = 0;
    private MasterDB masterDB;
    private final List<FoodItems> foodItemsList = new ArrayList<>();
    FoodItems foodList = new FoodItems();
    /**
     * True while the officer selfie is being captured: it picks the front camera in openCamera and
     * routes the result to selfieStr instead of a componentsData row.
     */
    private boolean selfie = false;
    private SwitchCompat languageSwitch;
    private final String receivedImageString = "";
    private ArrayList<String> imagesData = new ArrayList<>();
    /**
     * Row index whose photo is being captured; set in onImageClickRequested and read when the
     * encoded image comes back.
     */
    private int selectedPosition;
    /**
     * checkboxListDB rows are component id, NA-box label and meal-box label; radioListDB rows are
     * component id, radio id and value. Both are refreshed in initialisingViews and loadData.
     */
    private ArrayList<ArrayList<String>> checkboxListDB = new ArrayList<>();
    private ArrayList<ArrayList<String>> radioListDB = new ArrayList<>();
    private String mandalName, mandalId, districtName, districtId;
    private FloatingActionButton syncBtn;
    private CommonViewModel viewModel;
    /**
     * Observer of the latest image-processing chain; onDestroy disposes it so a late result does
     * not touch views after the activity is gone.
     */
    private DisposableObserver<Bitmap> imageObserver;
    boolean isClicked;
    private static final String TAG = InspectionHomeActivity.class.getSimpleName();
    private String mLastUpdateTime;

    // location updates interval - 10sec
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    // fastest updates interval - 5 sec
    // location updates will be received if another app is requesting the locations
    // than your app can handle
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Request code passed to startResolutionForResult when the location settings check fails with
     * a resolvable error.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;



    // bunch of location related apis
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * Camera output file made in openCamera and read back by every result callback, so a camera
     * result expects it to be set already.
     */
    File file1;

    private String imageFileName;
    /**
     * Set true when Dexter grants location and false in stopLocationButtonClick; it is also
     * written to the saved instance state.
     */
    private Boolean mRequestingLocationUpdates = false;
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private Date date;
    private String optionalId = "";
    private int optionalCount=0;
    private ArrayList<String> menuOption = new ArrayList<>();
    private HashMap<String, ArrayList<String>> optionalIdList = new HashMap<>();
    private ArrayList<ArrayList<String>> checkBoxList = new ArrayList<>();
    private Spinner visitingOfficer;
    private String module;
    /**
     * Number of cleanings chosen through the Dropdown row, 1 to 4; validateCapturedDetails
     * requires component "36" to carry exactly this many comma-separated values.
     */
    private int toiletsCleanedTimes = 0;
    private static final int MEDIA_RECORDER_REQUEST = 0;
    /**
     * Permission set checked and requested by the private arePermissionGranted and
     * requestPermissions; the photo flow calls Common's own versions instead.
     */
    private final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * FileProvider URI of file1, written to and restored from the instance state under "file_uri".
     */
    Uri outputFileUri;
    /**
     * Launcher for CameraActivity; its callback in onCreate turns the captured file into a row
     * photo or the selfie.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Result path keyed by request code: 50 writes the processed photo into row selectedPosition,
     * and 150 stores it as the selfie. Any other code, or a result that is not RESULT_OK, changes
     * nothing. Exceptions raised while setting up either chain show a toast and a retry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && requestCode == 50) {


                if (file1.exists()) {
                    // Decoding, rotating and scaling run inside the emitter, which the subscribe
                    // call below places on Schedulers.io, keeping the heavy bitmap work off the
                    // main thread; any exception becomes onError.
                    final ObservableOnSubscribe<Bitmap> source = emitter -> {
                        try {
                            Bitmap alight = processImage(file1);
                            ObservableEmitter<Bitmap> createEmitter = emitter;
                            createEmitter.onNext(alight);
                            createEmitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    };
                    final Observable<Bitmap> observable = Observable.create(source);
                    imageObserver = new DisposableObserver<Bitmap>() {

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Wrapping in a BitmapDrawable and calling getBitmap yields the same
                            // bitmap; it is then compressed as JPEG at quality 70 and
                            // Base64-encoded.
                            Bitmap newMap = new BitmapDrawable(getResources(), bitmap).getBitmap(); //Conversion
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            newMap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            byte[] byteArray = stream.toByteArray();
                            // Writes photo and coordinates into columns 4 to 7 of the row chosen
                            // before the camera opened; the coordinates are the fix accepted just
                            // before capture, not a new reading.
                            componentsData.get(selectedPosition).set(4, encodeImage(byteArray));
                            componentsData.get(selectedPosition).set(5, String.valueOf(latitude));
                            componentsData.get(selectedPosition).set(6, String.valueOf(longitude));
                            componentsData.get(selectedPosition).set(7, String.valueOf(accuracy));
                            // Rebinding this single row makes onBindViewHolder decode column 4 and
                            // show the new photo.
                            adapter1.notifyItemChanged(selectedPosition);

                        }

                        @Override
                        public void onError(Throwable e) {
                            AlertUser("Something went wrong. Please try again");
                        }

                        @Override
                        public void onComplete() {

                        }

                    };
                    // Emission happens on an io thread and onNext runs on the main thread, which
                    // the view and adapter updates inside onNext require.
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imageObserver);

                }
            } else if (resultCode == RESULT_OK && requestCode == 150)
                if (file1.exists()) {
                    // Selfie variant of the chain above: the encoded image and the fix go to
                    // selfieStr and the three selfie fields, and imageBtn shows the picture.
                    final ObservableOnSubscribe<Bitmap> source = emitter -> {
                        try {
                            Bitmap alight = processImage(file1);
                            ObservableEmitter<Bitmap> createEmitter = emitter;
                            createEmitter.onNext(alight);
                            createEmitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    };
                    final Observable<Bitmap> observable = Observable.create(source);
                    imageObserver = new DisposableObserver<Bitmap>() {

                        @Override
                        public void onNext(Bitmap bitmap) {
                            Bitmap newMap = new BitmapDrawable(getResources(), bitmap).getBitmap(); //Conversion
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            newMap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            byte[] byteArray = stream.toByteArray();
                            selfieStr = encodeImage(byteArray);
                            selfieLatitude = latitude;
                            selfieLongitude = longitude;
                            selfieAccuracy = accuracy;

                            imageBtn.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                        }

                        // Errors in this selfie path are dropped with no message.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }

                    };
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imageObserver);
                }

        } catch (Exception e) {
            // Catches failures while building the chain, for example file1 not yet set, and asks
            // the user to try again.
            e.printStackTrace();
            Toast.makeText(InspectionHomeActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", (dialog, id) -> onAlertDismissed(dialog, id)).show();
        }

    }

    /**
     * Views are looked up and data loaded in initialisingViews before any listener below is
     * attached; that call may already start the server fetch or build the adapter. init only
     * prepares location objects, which are first needed when a photo is tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_home);

        initialisingViews();
        init();

        ImageView logoutBtn = findViewById(R.id.logoutButton);
        logoutBtn.setOnClickListener(view -> onLogoutClicked(view));

        headerImage.setOnClickListener(view -> onDashboardButtonClicked(view));

        // Toggling the language switch replaces the adapter so every row rebinds and picks name
        // column 1 or column 12.
        languageSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            adapter1 = new DataAdapter1();
            ExceptionHelper.setVerticalLayout(1, recyclerView);
            recyclerView.setAdapter(adapter1);
        });

        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selfie is set before the location chain starts so the later capture uses the
                // front camera and stores the result as the selfie; only Dexter's coarse-location
                // check guards this path.
                selfie = true;
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                startLocationButtonClick();
            }
        });
        save.setOnClickListener(view -> onSaveClicked(view));

        submit.setOnClickListener(view -> onSubmitClicked(view));

        // Manual sync re-runs hitDataService, which stores the server reply and calls loadData
        // again.
        syncBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectedToInternet()) {
                    hitDataService();
                } else {
                    AlertUser(getResources().getString(R.string.no_internet_msg));
                }
            }
        });


        // registerForActivityResult has to be called while the activity is being created, before
        // it reaches STARTED, so the launcher is registered here rather than when the camera
        // opens.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The selfie path also needs a non-null result intent, while the row path
                        // needs only RESULT_OK.
                        if (selfie) {
                            if (result.getResultCode() == RESULT_OK && result.getData() != null) {

                                if (file1.exists()) {
                                    final ObservableOnSubscribe<Bitmap> source = emitter -> {
                                        try {
                                            Bitmap bitmap = processImage(file1);
                                            ObservableEmitter<Bitmap> createEmitter = emitter;
                                            createEmitter.onNext(bitmap);
                                            createEmitter.onComplete();
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    };
                                    final Observable<Bitmap> observable = Observable.create(source);
                                    imageObserver = new DisposableObserver<Bitmap>() {

                                        @Override
                                        public void onNext(Bitmap bitmap) {
                                            Bitmap newMap = new BitmapDrawable(getResources(), bitmap).getBitmap(); //Conversion
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            newMap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                            byte[] byteArray = stream.toByteArray();
                                            selfieStr = encodeImage(byteArray);
                                            selfieLatitude = latitude;
                                            selfieLongitude = longitude;
                                            selfieAccuracy = accuracy;

                                            imageBtn.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AlertUser("Something went wrong. Please try again");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                    };
                                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imageObserver);
                                }
                            }
                        } else {
                            // Row photo path, matching request code 50 in onActivityResult: the
                            // result goes to row selectedPosition.
                            if (result.getResultCode() == RESULT_OK) {
                                if (file1.exists()) {
                                    final ObservableOnSubscribe<Bitmap> source = emitter -> {
                                        try {
                                            Bitmap bitmap = processImage(file1);
                                            ObservableEmitter<Bitmap> createEmitter = emitter;
                                            createEmitter.onNext(bitmap);
                                            createEmitter.onComplete();
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    };
                                    final Observable<Bitmap> observable = Observable.create(source);
                                    imageObserver = new DisposableObserver<Bitmap>() {

                                        @Override
                                        public void onNext(Bitmap bitmap) {
                                            Bitmap newMap = new BitmapDrawable(getResources(), bitmap).getBitmap(); //Conversion
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            newMap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                            byte[] byteArray = stream.toByteArray();
                                            componentsData.get(selectedPosition).set(4, encodeImage(byteArray));
                                            componentsData.get(selectedPosition).set(5, String.valueOf(latitude));
                                            componentsData.get(selectedPosition).set(6, String.valueOf(longitude));
                                            componentsData.get(selectedPosition).set(7, String.valueOf(accuracy));
                                            adapter1.notifyItemChanged(selectedPosition);

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AlertUser("Something went wrong. Please try again");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                    };
                                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imageObserver);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Creates the fused location and settings clients, the callback that receives fixes, and one
     * high-accuracy request reused for every photo.
     */
    private void init() {


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(InspectionHomeActivity.this);
        mSettingsClient = LocationServices.getSettingsClient(InspectionHomeActivity.this);

        // Each fix replaces mCurrentLocation and records the time; updateLocationUI then decides
        // whether accuracy is good enough to offer capture.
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

        // Ten-second interval with a five-second fastest interval at high-accuracy priority, from
        // the constants above.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        if (mLocationRequest != null) arrayList.add(mLocationRequest);
        // The settings request wraps the same LocationRequest so checkLocationSettings tests
        // exactly what requestLocationUpdates will ask for.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
    }
    /**
     * Binds views, reads the school id and module, loads stored form data, and decides between
     * fetching from the server and showing stored data.
     */
    private void initialisingViews() {
        schoolId = (TextView) findViewById(R.id.schoolId);
        schoolName = (TextView) findViewById(R.id.schoolName);
        studentsEnrolled = (TextView) findViewById(R.id.stuEnrolled);
        studentsAttended = (TextView) findViewById(R.id.stuAttended);
        mealsOpted = (TextView) findViewById(R.id.mealsOpted);
        agencyName = (TextView) findViewById(R.id.agencyName);
        noOfBoysBlocks = (TextView) findViewById(R.id.boysBlocks);
        noOfGirlsBlocks = (TextView) findViewById(R.id.girlsBlocks);
        visitingOfficer = findViewById(R.id.visitingOfficerSpinner);
        verificationOfficerName = (EditText) findViewById(R.id.inspectionOfficer);
        remarks = (EditText) findViewById(R.id.remarks);
        languageSwitch = (SwitchCompat) findViewById(R.id.languageSwitch);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        submit = (Button) findViewById(R.id.submit);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        save = (Button) findViewById(R.id.save);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        imageBtn = (ImageView) findViewById(R.id.imageBtn);
        progressDialog = new ProgressDialog(this);
        syncBtn = (FloatingActionButton) findViewById(R.id.syncBtn);
        alertDialog = new AlertDialog.Builder(this).create();
        school = getIntent().getStringExtra("SchoolId");

        // The module from Common selects the stored rows and which header block loadData shows.
        module = Common.getModule();

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        masterDB = new MasterDB(this);
        // Component, radio and checkbox rows for this school and module; when any of the three is
        // empty the data service is called.
        componentsData = masterDB.getInspectionCatData(school, module);
        radioListDB = masterDB.getInspectionRadioData(school, module);
        checkboxListDB = masterDB.getInspectionCheckboxData(school, module);

        // Selfie row for the form: index 0 is the Base64 image and indexes 1 to 3 are latitude,
        // longitude and accuracy as text; it is read only here, not in loadData.
        imagesData = masterDB.getInspectionImageData(school, module);
        sharedPreference = new CommonSharedPreference(this);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Nothing loads unless automatic date and time is on; otherwise the dialog sends the user
        // to date settings and closes this screen.
        if (Common.isTimeAutomatic(InspectionHomeActivity.this)) {
            if (componentsData.size() == 0 || radioListDB.size() == 0 || checkboxListDB.size() == 0)
                hitDataService();
            else
                loadData();
        } else {
            new AlertDialog.Builder(InspectionHomeActivity.this).setCancelable(false).
                    setMessage("Please check and enable Auto Time and Date Settings!!").
                    setTitle(getResources().getString(R.string.app_name)).
                    setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> onDateSettingsExit(dialog, id)).show();
        }
        alert = new AlertDialog.Builder(InspectionHomeActivity.this).create();
        inspectionOfficerPhotoLayout = findViewById(R.id.inspectionOfficerPhotoLayout);
        // The officer photo section is shown only for the "EWA" designation, and validate demands
        // a selfie only for that designation.
        if (Common.getDesignation().equalsIgnoreCase("EWA")) {
            inspectionOfficerPhotoLayout.setVisibility(View.VISIBLE);
        } else {
            inspectionOfficerPhotoLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Fetches the school's form definition: it checks the session, then connectivity, and posts
     * user, module, version, session and location ids with School_ID. A successful reply goes to
     * parseDataJson; failures show the server error alert.
     */
    final void hitDataService() {
        // A null session id means no call is made; the dialog's button opens LoginActivity.
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, id) -> onLoginRequested(dialog, id));
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {

                Common.getUrl();

                Asyncdialog.show();
                try {

                    JSONObject object = new JSONObject();

                    object.put("UserID", Common.getUserName());
                    object.put("Module", "INSPECTION");
                    object.put("Sub_Module", Common.getModule());
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());
                    object.put("DistrictId", Common.getDistrictID());
                    object.put("MandalId", Common.getMandalId());
                    object.put("School_ID", school);

                    String data = object.toString();

                    // ServiceHit is called with an empty first argument and the JSON body; both
                    // callbacks close Asyncdialog only when it is still showing and the activity
                    // is not finishing, avoiding a dismiss on a dead window.
                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseDataJson(message);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.messageBuilder(e), " Please try again later"));
                }

            } else {
                // Offline: the custom dialog hides its yes button and its no button closes this
                // screen.
                Asyncdialog.dismiss();
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, getResources().getString(R.string.switch_on_internet));
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> onExitDialogClicked(dialog, view));
            }
        }
    }

    /**
     * Posts the whole form under Module "INSPECTION DATA SUBMISSION": officer name, remarks,
     * kitchen type, selfie with its fix, and one ComponentDetails entry per included row carrying
     * status, photo, coordinates and remarks. The reply goes to parseJson.
     */
    private void hitService() {

        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, id) -> onServiceLoginClicked(dialog, id));
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();

                try {
                    JSONObject object = new JSONObject();

                    object.put("UserID", Common.getUserName());
                    object.put("Module", "INSPECTION DATA SUBMISSION");
                    object.put("Sub_Module", Common.getModule());
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());
                    object.put("UDISE_Code", school);
                    object.put("REMARKS", remarks.getText().toString());
                    object.put("Verification_Officer", verificationOfficerName.getText().toString());
                    object.put("AgencyName", kitchenType);

                    object.put("Image", selfieStr);
                    object.put("Latitude", selfieLatitude);
                    object.put("Longitude", selfieLongitude);
                    object.put("Accuracy", selfieAccuracy);
                    JSONArray array = new JSONArray();

                    // A row is sent only when column 16 is "A" or "Y"; rows marked "N" or left
                    // empty are left out. With rows marked A, N, Y the array holds two entries.
                    for (int i = 0; i < componentsData.size(); i++) {
                        JSONObject innerObj = new JSONObject();
                        if (componentsData.get(i).get(16).equalsIgnoreCase("A") || componentsData.get(i).get(16).equalsIgnoreCase("Y")) {
                            innerObj.put("ID", componentsData.get(i).get(0));
                            innerObj.put("Status", componentsData.get(i).get(3));
                            innerObj.put("Image", componentsData.get(i).get(4));
                            innerObj.put("Latitude", componentsData.get(i).get(5));
                            innerObj.put("Longitude", componentsData.get(i).get(6));
                            innerObj.put("Accuracy", componentsData.get(i).get(7));
                            innerObj.put("Remarks", componentsData.get(i).get(17));
                            array.put(innerObj);
                        }
                    }
                    object.put("ComponentDetails", array);

                    // JSONObject.toString writes each "/" as "\/", which Base64 images contain
                    // often; this restores plain slashes. The second replace drops the
                    // two-character sequence backslash-n that JSON uses for the line breaks
                    // Base64.DEFAULT inserts.
                    String data = object.toString().replace("\\/", "/");
                    String data1 = data.replace("\\n", "");
                    viewModel.ServiceHit("", data1, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(message);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a JSON build error the wait dialog closes before the alert.
                    Asyncdialog.dismiss();
                    AlertUser(ErrorMessageBuilder.appendMessage(e, new StringBuilder(), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Sends one image, imageList entry count, under Module "INSPECTION IMAGE SUBMISSION";
     * parseJson1 handles the reply and decides whether to send the next one or finish with
     * hitService.
     */
    private void hitImageService() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, id) -> onImageSessionLoginClicked(dialog, id));
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                // Progress text uses successes so far, for example "Count 2/5" after two accepted
                // uploads out of five.
                Asyncdialog.setMessage("Submitting Images. Count " + successCount + "/" + imageList.size());
                Common.getUrl();
                try {

                    JSONObject object = new JSONObject();

                    object.put("UserID", Common.getUserName());
                    object.put("Module", "INSPECTION IMAGE SUBMISSION");
                    object.put("Sub_Module", Common.getModule());
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());
                    object.put("UDISE_Code", school);
                    JSONArray array = new JSONArray();
                    JSONObject innerObj = new JSONObject();
                    // count must be below imageList.size(); parseJson1 increments it before any
                    // further call.
                    innerObj.put("ID", imageList.get(count).get(0));
                    innerObj.put("Image", imageList.get(count).get(1));
                    innerObj.put("Latitude", imageList.get(count).get(2));
                    innerObj.put("Longitude", imageList.get(count).get(3));
                    innerObj.put("Accuracy", imageList.get(count).get(4));

                    array.put(innerObj);
                    object.put("ComponentImages", array);

                    // Same slash and line-break cleanup as hitService, since the entry carries a
                    // Base64 image.
                    String data = object.toString().replace("\\/", "/");
                    String data1 = data.replace("\\n", "");

                    viewModel.ServiceHit("", data1, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson1(message);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.messageBuilder(e), " Please try again later"));
                }

            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Reads the data service reply. On "200" it builds school, MDM, SSMS, component, radio and
     * checkbox rows, inserts them through MasterDB and reloads the form; a code containing "205"
     * sends the user to login; anything else shows Status and closes the screen.
     */
    private void parseDataJson(String response) {
        String responseCode, status;
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.optString("Response_Code");
            status = jsonObject.optString("Status");

            // dataList is reset here but not filled by this method.
            dataList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {

                mandalName = jsonObject.optString("Mandal_Name");
                districtName = jsonObject.optString("District_Name");
                JSONArray jsonArray = jsonObject.optJSONArray("Schools_List");
                // Each school row stores the reply-level mandal and district names and the current
                // user beside the per-school fields.
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> innerList = new ArrayList<>();
                        innerList.add(jsonArray.getJSONObject(i).optString("School_ID"));
                        innerList.add(jsonArray.getJSONObject(i).optString("School_Name"));
                        innerList.add(jsonArray.getJSONObject(i).optString("Panchayat"));
                        innerList.add(mandalName);
                        innerList.add(districtName);
                        innerList.add(Common.getUserName());
                        innerList.add(jsonArray.getJSONObject(i).optString("Latitude"));
                        innerList.add(jsonArray.getJSONObject(i).optString("Longitude"));
                        innerList.add(jsonArray.getJSONObject(i).optString("Distance"));

                        schoolsList.add(innerList);
                    }

                }

                JSONArray jsonArrayMdm = jsonObject.optJSONArray("MDMDetails");
                if (jsonArrayMdm != null) {
                    for (int i = 0; i < jsonArrayMdm.length(); i++) {
                        ArrayList<String> innerList = new ArrayList<>();
                        innerList.add(jsonArrayMdm.getJSONObject(i).optString("StudentsEnrolled"));
                        innerList.add(jsonArrayMdm.getJSONObject(i).optString("StudentsAttended"));
                        innerList.add(jsonArrayMdm.getJSONObject(i).optString("MealsOpted"));
                        innerList.add(jsonArrayMdm.getJSONObject(i).optString("AgencyName"));
                        // kitchenType takes each MDM row's AgencyName in turn, so the last row in
                        // the array decides it.
                        kitchenType = innerList.get(3);
                        innerList.add(jsonArrayMdm.getJSONObject(i).optString("School_ID"));
                        innerList.add(Common.getUserName());

                        mdmList.add(innerList);
                    }
                }

                JSONArray jsonArraySsms = jsonObject.optJSONArray("SSMSDetails");
                if (jsonArraySsms != null) {
                    for (int i = 0; i < jsonArraySsms.length(); i++) {
                        ArrayList<String> innerList = new ArrayList<>();
                        innerList.add(jsonArraySsms.getJSONObject(i).optString("NoOfBoysBlocks"));
                        innerList.add(jsonArraySsms.getJSONObject(i).optString("NoOfGirlsBlocks"));
                        innerList.add(jsonArraySsms.getJSONObject(i).optString("School_ID"));
                        innerList.add(Common.getUserName());

                        ssmsList.add(innerList);
                    }
                }

                // Component, radio and checkbox parsing sits inside the per-school loop, so
                // component rows are tagged with each school's id in turn; with two schools
                // catList gets every component twice, once per id.
                for (int j = 0; j < schoolsList.size(); j++) {
                    JSONArray jsonArrayCat = jsonObject.optJSONArray("ComponentDetails");
                    if (jsonArrayCat != null) {
                        for (int i = 0; i < jsonArrayCat.length(); i++) {
                            ArrayList<String> innerList = new ArrayList<>();
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("CatId"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("CatName"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString(""));
                            innerList.add(Common.getModule());
                            innerList.add(schoolsList.get(j).get(0));
                            innerList.add(Common.getUserName());
                            innerList.add("Telugu text");
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("MenuFlag"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("Optional"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("OptionalId"));
                            // Initial served mark from the Optional field: "N" becomes "A" and "Y"
                            // becomes "N", any other value gives "". hitService and
                            // onSubmitClicked later include rows marked "A" or "Y".
                            if (jsonArrayCat.getJSONObject(i).optString("Optional").equalsIgnoreCase("N"))
                                innerList.add("A");
                            else if (jsonArrayCat.getJSONObject(i).optString("Optional").equalsIgnoreCase("Y")) {
                                innerList.add("N");
                            } else
                                innerList.add("");
                            innerList.add("");
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("Input_Type"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("Input_Allowed_Values"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("DisplayImage"));
                            innerList.add(jsonArrayCat.getJSONObject(i).optString("NA_Flag"));

                            catList.add(innerList);

                        }
                    }

                    JSONArray jsonArrayRadio = jsonObject.optJSONArray("Radio_Values");

                    if (jsonArrayRadio != null) {
                        for (int i = 0; i < jsonArrayRadio.length(); i++) {
                            ArrayList<String> innerList = new ArrayList<>();

                            innerList.add(Common.getUserName());
                            // Radio and checkbox rows carry the first school's id; this runs
                            // inside the school loop, so schoolsList has at least one entry here.
                            innerList.add(schoolsList.get(0).get(0));
                            innerList.add(Common.getModule());
                            innerList.add(jsonArrayRadio.getJSONObject(i).optString("ComponentId"));
                            innerList.add(jsonArrayRadio.getJSONObject(i).optString("Radio_Id"));
                            innerList.add(jsonArrayRadio.getJSONObject(i).optString("Radio_Value"));

                            radioList.add(innerList);
                        }

                    }


                    JSONArray jsonArrayCheckbox = jsonObject.optJSONArray("CheckBox_Values");

                    if (jsonArrayCheckbox != null) {
                        for (int i = 0; i < jsonArrayCheckbox.length(); i++) {
                            ArrayList<String> innerList = new ArrayList<>();

                            innerList.add(Common.getUserName());
                            innerList.add(schoolsList.get(0).get(0));
                            innerList.add(Common.getModule());
                            innerList.add(jsonArrayCheckbox.getJSONObject(i).optString("ComponentId"));
                            innerList.add(jsonArrayCheckbox.getJSONObject(i).optString("NA_Value"));
                            innerList.add(jsonArrayCheckbox.getJSONObject(i).optString("Optional_Value"));

                            checkBoxList.add(innerList);
                        }

                    }

                }
                // Results of the five inserts decide the outcome; the checkbox insert result is
                // not part of the test.
                boolean isSchoolsInserted = masterDB.insertInspectionSchoolDetails(schoolsList);
                boolean isSSMSInserted = masterDB.insertInspectionSSMSDetails(ssmsList);
                boolean isMdmInserted = masterDB.insertInspectionMDMDetails(mdmList);

                boolean isCatInserted = masterDB.insertInspectionCategory(catList);
                boolean isRadioInserted = masterDB.insertInspectionRadioValues(radioList);
                masterDB.insertInspectionCheckboxValues(checkBoxList);
                // All five inserts must succeed before loadData rebuilds the form; otherwise the
                // first failed insert, in the order listed, names the alert.
                if (isSchoolsInserted && isSSMSInserted && isMdmInserted && isCatInserted && isRadioInserted) {
                    flag = true;

                    loadData();
                } else if (!isSchoolsInserted) {
                    AlertUser("School Data not inserted properly");
                } else if (!isSSMSInserted) {
                    AlertUser("SMS data not inserted properly");
                } else if (!isMdmInserted) {
                    AlertUser("MDM data not inserted Properly");
                } else if (!isCatInserted) {
                    AlertUser("Components Data not inserted Properly");
                } else if (!isRadioInserted) {
                    AlertUser("Radio Values for Inspection not inserted properly");
                }
            } else if (Pattern.compile("205").matcher(jsonObject.optString("Response_Code")
                    .toLowerCase()).find()) {
                // Reached when Response_Code contains "205" anywhere, since find matches a
                // substring; the dialog keeps only yes, which leads to LoginActivity.
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> onDataSessionLoginClicked(dialog, view));


            } else {
                // Any other code shows the server Status and closes the screen when acknowledged.
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, status);
                ImageView imgYes = dialog.findViewById(R.id.yes);
                ImageView imgNo = dialog.findViewById(R.id.no);
                imgNo.setVisibility(View.GONE);
                imgYes.setOnClickListener(view -> onDataErrorDialogClicked(dialog, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.messageBuilder(e), " Please try again later"));
        }
    }

    /**
     * Counts one image upload reply and picks the next step. Example with three images: replies
     * 200, 500, 200 leave successCount 2 and failCount 1, whose sum of 3 equals the list size, so
     * "Data submitted partially." is shown; three 200s instead reach hitService to send the form
     * itself.
     */
    private void parseJson1(String response) {
        String responseCode, status;
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.optString("Response_Code");
            status = jsonObject.optString("Status");
            // count advances for every parsed reply, before branching, so the next hitImageService
            // call sends the following entry.
            ++count;
            if (responseCode.equalsIgnoreCase("200")) {
                ++successCount;
            } else if (responseCode.equalsIgnoreCase("205")) {
                // A "205" reply shows the last stored dataStatus and offers login; it adds to
                // neither counter.
                Asyncdialog.dismiss();
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, dataStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> onJsonLoginRedirectClicked(dialog, view));
            } else {
                // Other codes count as failures and show a short toast with the running count and
                // status.
                ++failCount;
                Toast.makeText(this, "Fail count " + failCount + status, Toast.LENGTH_SHORT).show();
            }
            // The form goes out only after every image was accepted; all failures show the last
            // status, a mix ending the list reports partial submission, and otherwise the next
            // image is sent.
            if (successCount == imageList.size()) {
                hitService();
            } else {
                if (failCount == imageList.size()) {
                    Asyncdialog.dismiss();
                    AlertUser(status);
                } else if (successCount + failCount == imageList.size()) {
                    Asyncdialog.dismiss();
                    AlertUser("Data submitted partially.");
                } else {
                    hitImageService();
                }
            }
        } catch (JSONException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.messageBuilder(e), " Please try again later"));
        }
    }

    /**
     * Reads the form submission reply and keeps its Status in dataStatus. Codes "200" and "203"
     * both cancel pending SavedInspectionNotification work and show the status; acknowledging
     * marks the rows submitted and opens NewDashboard. Any other code shows the status with only a
     * no button.
     */
    private void parseJson(String response) {
        String responseCode;
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.optString("Response_Code");
            dataStatus = jsonObject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {

                // Work tagged "SavedInspectionNotification" is the reminder queued by
                // onSaveClicked; a successful submit removes it.
                WorkManager.getInstance(this).cancelAllWorkByTag("SavedInspectionNotification");
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }

                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, typeFace, dataStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> onSubmitDashboardDialogClicked(dialog, view));
            } else if (responseCode.equalsIgnoreCase("203")) {

                WorkManager.getInstance(this).cancelAllWorkByTag("SavedInspectionNotification");
                if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }

                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, typeFace, dataStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> onSubmitDashboardClicked(dialog, view));
            } else {
                Asyncdialog.dismiss();

                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, dataStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // The listener gets the reply object so it can send the user to login when the
                // code contains "205".
                no.setOnClickListener(view -> onSessionExpiredClicked(dialog, jsonObject, view));

            }
        } catch (JSONException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.messageBuilder(e), " Please try again later"));
        }
    }

    /**
     * Binds each componentsData row to a card whose controls depend on column 18: Radio, Image,
     * Dropdown or Checkbox. Every control writes its answer into the same row, so componentsData
     * is the single source of truth read by save, validate and submit.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

        /**
         * Rebuilt on each Dropdown bind; the spinner listener reads this field, so it holds the
         * items from the most recent Dropdown row bound.
         */
        ArrayList<ArrayList<String>> spinnerItemsList = new ArrayList<>();
        ArrayList<ArrayList<String>> checkBoxValuesList = new ArrayList<>();
        /**
         * Source of the placeholder pair "-1" and "Select" that heads the Dropdown items.
         */
        ArrayList<String> selectList = new ArrayList<>();
        /**
         * Passed to MultiCheckBoxAdapter; this class never changes it from 0.
         */
        int cleanedTimesCount = 0;
        /**
         * Answer of component "34" as last bound or changed; Dropdown and Checkbox rows are shown
         * only while it is "Y".
         */
        String toiletCleanedValue = "";

        /**
         * Item id equals position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes every row its own view type, so the recycler never hands
         * one row's holder to another row and the listeners capturing position stay with their
         * row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Each row inflates inspection_list_item through ErrorMessageBuilder.inflate into the
         * parent, not attached.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ErrorMessageBuilder.inflate(parent, R.layout.inspection_list_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Holds both radio layouts, the NA and meal boxes, photo views, remarks field, and the
         * spinner and multi-checkbox sections; onBindViewHolder decides which are visible.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView componentName;
            RadioGroup radioGroup3, radioGroup2;
            RadioButton goodBtn3, badBtn3, naBtn3, goodBtn2, badBtn2;
            ImageView iv, mdmImage;
            LinearLayout parentLayout;
            CheckBox check_NA, check_meal;
            TextView chooseMenu;
            EditText remarksEdit;
            LinearLayout spinnerLayout, checkBoxLayout;
            TextView spinnerTv, checkBoxTv;
            Spinner spinnerId;
            RecyclerView multiCheckBoxRv;

            public ViewHolder(View itemView) {
                super(itemView);
                componentName = (TextView) itemView.findViewById(R.id.item);
                radioGroup3 = (RadioGroup) itemView.findViewById(R.id.radioGroup3);
                goodBtn3 = (RadioButton) itemView.findViewById(R.id.goodRadio3);
                badBtn3 = (RadioButton) itemView.findViewById(R.id.badRadio3);
                naBtn3 = (RadioButton) itemView.findViewById(R.id.naRadio3);
                iv = (ImageView) itemView.findViewById(R.id.imageBtn);
                parentLayout = (LinearLayout) itemView.findViewById(R.id.child_layout);
                check_NA = (CheckBox) itemView.findViewById(R.id.check_na);
                check_meal = (CheckBox) itemView.findViewById(R.id.check_meal);
                chooseMenu = (TextView) itemView.findViewById(R.id.chooseMenuOption);
                remarksEdit = (EditText) itemView.findViewById(R.id.remarksEditT);
                mdmImage = (ImageView) itemView.findViewById(R.id.mdmTaggedImg);
                radioGroup2 = (RadioGroup) itemView.findViewById(R.id.radioGroup2);
                goodBtn2 = (RadioButton) itemView.findViewById(R.id.goodRadio2);
                badBtn2 = (RadioButton) itemView.findViewById(R.id.badRadio2);
                spinnerLayout = (LinearLayout) itemView.findViewById(R.id.spinnerLayout);
                checkBoxLayout = (LinearLayout) itemView.findViewById(R.id.checkBoxLayout);
                spinnerTv = (TextView) itemView.findViewById(R.id.spinnerTv);
                checkBoxTv = (TextView) itemView.findViewById(R.id.checkBoxTv);
                spinnerId = (Spinner) itemView.findViewById(R.id.spinnerId);
                multiCheckBoxRv = (RecyclerView) itemView.findViewById(R.id.multiCheckBoxRv);
            }
        }

        /**
         * Zero when componentsData is empty; otherwise one item per row.
         */
        @Override
        public int getItemCount() {
            if (componentsData != null && componentsData.size() > 0)
                return componentsData.size();
            else
                return 0;
        }

        /**
         * Restores each control from the row's columns, then attaches listeners that write changes
         * back. Later Dropdown and Checkbox rows depend on the adapter-wide toiletCleanedValue set
         * while binding component "34", and the spinner listener depends on the adapter-wide
         * spinnerItemsList.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Column 20 holds an optional Base64 display image shown above the controls.
            if (componentsData.get(position).get(20) != null && !componentsData.get(position).get(20).equalsIgnoreCase("")) {
                holder.mdmImage.setVisibility(View.VISIBLE);
                holder.mdmImage.setImageBitmap(StringToBitMap(componentsData.get(position).get(20)));
            } else {
                holder.mdmImage.setVisibility(View.GONE);
            }

            // Both optional sections start hidden and are shown only by the Dropdown or Checkbox
            // branch when toiletCleanedValue is "Y".
            holder.spinnerLayout.setVisibility(View.GONE);
            holder.checkBoxLayout.setVisibility(View.GONE);

            // Radio rows collect this component's values from radioListDB in stored order; two
            // values use radioGroup2 and three use radioGroup3, and any other count shows neither
            // group.
            if (componentsData.get(position).get(18) != null && componentsData.get(position).get(18).equalsIgnoreCase("Radio")) {
                ArrayList<String> radioValuesList = new ArrayList<>();
                for (int i = 0; i < radioListDB.size(); i++) {
                    if (componentsData.get(position).get(0).equalsIgnoreCase(radioListDB.get(i).get(0))) {
                        radioValuesList.add(radioListDB.get(i).get(2));
                    }
                }
                if (radioValuesList.size() == 2) {
                    holder.radioGroup2.setVisibility(View.VISIBLE);
                    holder.radioGroup3.setVisibility(View.GONE);
                    holder.goodBtn2.setText(radioValuesList.get(0));
                    holder.badBtn2.setText(radioValuesList.get(1));
                    // Stored answers map to buttons: "Y" first, "N" second with the remarks field
                    // shown and refilled from column 17, and "I" the third button of the three-way
                    // group.
                    if (componentsData.get(position).get(3) != null && componentsData.get(position).get(3).equalsIgnoreCase("Y")) {
                        holder.goodBtn2.setChecked(true);
                    } else if (componentsData.get(position).get(3) != null && componentsData.get(position).get(3).equalsIgnoreCase("N")) {
                        holder.badBtn2.setChecked(true);
                        holder.remarksEdit.setVisibility(View.VISIBLE);
                        holder.remarksEdit.setText(componentsData.get(position).get(17));
                    }
                    // Component "34" records its answer here so Dropdown and Checkbox rows bound
                    // after it know whether to show their sections.
                    if (componentsData.get(position).get(0).equalsIgnoreCase("34"))
                        toiletCleanedValue = componentsData.get(position).get(3);
                } else if (radioValuesList.size() == 3) {
                    holder.radioGroup3.setVisibility(View.VISIBLE);
                    holder.radioGroup2.setVisibility(View.GONE);
                    holder.goodBtn3.setText(radioValuesList.get(0));
                    holder.badBtn3.setText(radioValuesList.get(1));
                    holder.naBtn3.setText(radioValuesList.get(2));
                    if (componentsData.get(position).get(3) != null && componentsData.get(position).get(3).equalsIgnoreCase("Y")) {
                        holder.goodBtn3.setChecked(true);
                    } else if (componentsData.get(position).get(3) != null && componentsData.get(position).get(3).equalsIgnoreCase("N")) {
                        holder.badBtn3.setChecked(true);
                        holder.remarksEdit.setVisibility(View.VISIBLE);
                        holder.remarksEdit.setText(componentsData.get(position).get(17));
                    } else if (componentsData.get(position).get(3) != null && componentsData.get(position).get(3).equalsIgnoreCase("I")) {
                        holder.naBtn3.setChecked(true);
                    }
                }
                holder.iv.setVisibility(View.GONE);
            } else if (componentsData.get(position).get(18) != null && componentsData.get(position).get(18).equalsIgnoreCase("Image")) {
                // Image rows show only the camera view, filled from column 4 when a photo is
                // stored; otherwise the layout's own image stays.
                holder.radioGroup2.setVisibility(View.GONE);
                holder.radioGroup3.setVisibility(View.GONE);

                holder.iv.setVisibility(View.VISIBLE);
                if (componentsData.get(position).get(4) != null && componentsData.get(position).get(4).length() > 0) {
                    holder.iv.setImageBitmap(StringToBitMap(componentsData.get(position).get(4)));
                }
            } else if (componentsData.get(position).get(18) != null && componentsData.get(position).get(18).equalsIgnoreCase("Dropdown")) {
                // Dropdown rows hide the name and the radio and camera controls and show their
                // label inside the spinner section instead.
                holder.componentName.setVisibility(View.GONE);
                holder.radioGroup2.setVisibility(View.GONE);
                holder.radioGroup3.setVisibility(View.GONE);
                holder.iv.setVisibility(View.GONE);

                if (toiletCleanedValue.equalsIgnoreCase("Y")) {
                    holder.spinnerLayout.setVisibility(View.VISIBLE);
                    holder.checkBoxLayout.setVisibility(View.GONE);
                    holder.spinnerTv.setText(componentsData.get(position).get(1));
                    // The placeholder pair becomes index 0 of the spinner items; its id "-1" and
                    // text "Select" sit at list positions 0 and 1.
                    selectList.add("-1");
                    selectList.add("Select");

                    spinnerItemsList = new ArrayList<>();
                    spinnerItemsList.add(selectList);

                    // Each option is radio id then value, taken from radioListDB rows matching
                    // this component.
                    for (int i = 0; i < radioListDB.size(); i++) {
                        if (componentsData.get(position).get(0).equalsIgnoreCase(radioListDB.get(i).get(0))) {
                            ArrayList<String> items = new ArrayList<>();
                            items.add(radioListDB.get(i).get(1));
                            items.add(radioListDB.get(i).get(2));
                            spinnerItemsList.add(items);
                        }
                    }

                    // Restores the stored value by matching column 3 against item values; for
                    // example a stored value equal to the item at index 2 selects index 2, and an
                    // empty or unmatched value leaves the placeholder.
                    int selectedSpinnerPosition = -1;
                    if (!componentsData.get(holder.getAbsoluteAdapterPosition()).get(3).equalsIgnoreCase("")) {
                        for (int i = 0; i < spinnerItemsList.size(); i++) {
                            if (spinnerItemsList.get(i).get(1).equalsIgnoreCase(componentsData.get(holder.getAbsoluteAdapterPosition()).get(3))) {
                                selectedSpinnerPosition = i;
                                break;
                            }
                        }
                    }
                    if (!spinnerItemsList.isEmpty()) {
                        CustomAdapter spinnerAdapter = new CustomAdapter(InspectionHomeActivity.this, spinnerItemsList);
                        holder.spinnerId.setAdapter(spinnerAdapter);
                        if (selectedSpinnerPosition != -1) {
                            holder.spinnerId.setSelection(selectedSpinnerPosition);
                        }
                    }
                } else {
                    holder.spinnerLayout.setVisibility(View.GONE);
                    holder.checkBoxLayout.setVisibility(View.GONE);
                }
            } else if (componentsData.get(position).get(18) != null && componentsData.get(position).get(18).equalsIgnoreCase("Checkbox")) {
                // Checkbox rows, like Dropdown rows, show their section only while
                // toiletCleanedValue is "Y".
                holder.componentName.setVisibility(View.GONE);
                holder.radioGroup2.setVisibility(View.GONE);
                holder.radioGroup3.setVisibility(View.GONE);
                holder.iv.setVisibility(View.GONE);

                if (toiletCleanedValue.equalsIgnoreCase("Y")) {
                    holder.spinnerLayout.setVisibility(View.GONE);
                    holder.checkBoxLayout.setVisibility(View.VISIBLE);
                    holder.checkBoxTv.setText(componentsData.get(position).get(1));

                    // Each option becomes radio id, value, and "Y" when already chosen or ""
                    // otherwise.
                    checkBoxValuesList = new ArrayList<>();
                    if (!componentsData.get(holder.getAbsoluteAdapterPosition()).get(3).equalsIgnoreCase("")) {
                        // Column 3 keeps chosen values joined by commas; for stored "a,c" and
                        // options a, b, c the marks come out "Y", "", "Y".
                        String[] selectedCheckBoxValues = componentsData.get(holder.getAbsoluteAdapterPosition()).get(3).split(",");
                        for (int i = 0; i < radioListDB.size(); i++) {
                            if (componentsData.get(position).get(0).equalsIgnoreCase(radioListDB.get(i).get(0))) {
                                ArrayList<String> items = new ArrayList<>();
                                items.add(radioListDB.get(i).get(1));
                                items.add(radioListDB.get(i).get(2));

                                boolean isChecked = false;
                                for (String value : selectedCheckBoxValues) {
                                    if (items.get(1).equalsIgnoreCase(value)) {
                                        isChecked = true;
                                        break;
                                    }
                                }

                                if (isChecked) {
                                    items.add("Y");
                                } else {
                                    items.add("");
                                }

                                checkBoxValuesList.add(items);
                            }
                        }
                    } else {
                        for (int i = 0; i < radioListDB.size(); i++) {
                            if (componentsData.get(position).get(0).equalsIgnoreCase(radioListDB.get(i).get(0))) {
                                ArrayList<String> items = new ArrayList<>();
                                items.add(radioListDB.get(i).get(1));
                                items.add(radioListDB.get(i).get(2));
                                items.add("");
                                checkBoxValuesList.add(items);
                            }
                        }
                    }

                    // MultiCheckBoxAdapter receives the options, the shared componentsData and
                    // this row's position, laid out in a two-column grid.
                    if (checkBoxValuesList.size() > 0) {
                        MultiCheckBoxAdapter multiCheckBoxAdapter = new MultiCheckBoxAdapter(checkBoxValuesList, componentsData, holder.getAbsoluteAdapterPosition(), cleanedTimesCount);
                        holder.multiCheckBoxRv.setLayoutManager(new GridLayoutManager(InspectionHomeActivity.this, 2));
                        holder.multiCheckBoxRv.setAdapter(multiCheckBoxAdapter);
                    }
                } else {
                    holder.spinnerLayout.setVisibility(View.GONE);
                    holder.checkBoxLayout.setVisibility(View.GONE);
                }
            }
            // NA and meal box labels come from the first checkboxListDB row for this component,
            // and only non-empty labels replace the layout text.
            if (componentsData.get(position).get(21) != null && componentsData.get(position).get(21).equalsIgnoreCase("Y") ||
                    componentsData.get(position).get(14) != null && componentsData.get(position).get(14).equalsIgnoreCase("Y")) {
                ArrayList<String> checkboxValuesList = new ArrayList<>();
                for (int i = 0; i < checkboxListDB.size(); i++) {
                    if (checkboxListDB.get(i).get(0).equalsIgnoreCase(componentsData.get(position).get(0))) {
                        checkboxValuesList = checkboxListDB.get(i);
                        if (checkboxValuesList != null && checkboxValuesList.size() > 0) {
                            if (checkboxValuesList.get(1) != null && !checkboxValuesList.get(1).equalsIgnoreCase(""))
                                holder.check_NA.setText(checkboxValuesList.get(1));
                            if (checkboxValuesList.get(2) != null && !checkboxValuesList.get(2).equalsIgnoreCase(""))
                                holder.check_meal.setText(checkboxValuesList.get(2));
                        }
                        break;
                    }
                }
            }
            // The NA box shows when column 21 is "Y" and is ticked when column 2 is "N".
            if (componentsData.get(position).get(21) != null && componentsData.get(position).get(21).equalsIgnoreCase("Y")) {
                holder.check_NA.setVisibility(View.VISIBLE);
                // Clearing the listener first keeps setChecked from firing a listener left on this
                // holder by an earlier bind.
                holder.check_NA.setOnCheckedChangeListener(null);
                holder.check_NA.setChecked("N".equalsIgnoreCase(componentsData.get(position).get(2)));
            } else {
                holder.check_NA.setVisibility(View.GONE);
            }

            // Optional rows show the meal box and a hint naming the rows that share this row's
            // group key in column 15.
            if (componentsData.get(position).get(14) != null && componentsData.get(position).get(14).equalsIgnoreCase("Y")) {
                holder.check_meal.setVisibility(View.VISIBLE);
                menuOption = new ArrayList<>();
                menuOption.add(componentsData.get(position).get(1));
                // Only later rows are scanned, so with group members at positions 2, 5 and 7 the
                // hint lists three names at 2 and two at 5, and position 7 alone gets no hint
                // because it counts only itself.
                for (int i = position + 1; i < componentsData.size(); i++) {
                    if (componentsData.get(i).get(15) != null && componentsData.get(position).get(15) != null && componentsData.get(i).get(15).equalsIgnoreCase(componentsData.get(position).get(15))) {
                        menuOption.add(componentsData.get(i).get(1));
                    }
                }
                // Builds "Select one item from " plus the names, each one before the last added
                // through ViewStateUtils.join with a comma, the last appended plainly.
                String menuItems = "Select one item from ";
                for (int i = 0; i < menuOption.size(); i++) {
                    if (i == menuOption.size() - 1) {
                        menuItems = ViewStateUtils.newBuilderWith(menuItems)
                                .append(menuOption.get(i))
                                .toString();
                    } else {
                        menuItems = ViewStateUtils.join(ViewStateUtils.newBuilderWith(menuItems), menuOption.get(i), ",");
                    }
                }

                if (menuOption.size() > 1) {
                    holder.chooseMenu.setText(menuItems);
                    holder.chooseMenu.setVisibility(View.VISIBLE);
                } else {
                    holder.chooseMenu.setVisibility(View.GONE);
                }

                // The meal box mirrors column 16: ticked only for "Y".
                if (componentsData.get(position).get(16).equalsIgnoreCase("Y")) {
                    holder.check_meal.setChecked(true);
                } else {
                    holder.check_meal.setChecked(false);
                }
            } else {
                holder.check_meal.setVisibility(View.GONE);
                holder.chooseMenu.setVisibility(View.GONE);
            }

            // Switch on shows column 1 as the name, off shows column 12.
            if (languageSwitch.isChecked()) {
                holder.componentName.setText(componentsData.get(position).get(1));
            } else {
                holder.componentName.setText(componentsData.get(position).get(12));
            }

            // Ticking NA also clears a ticked meal box, stores "I" as the answer and "N" in column
            // 2, and hides the camera. Unticking restores "Y" in column 2, clears the answer and
            // photo, and shows the camera icon again.
            holder.check_NA.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (componentsData.get(position).get(16).equalsIgnoreCase("Y")) {
                        holder.check_meal.setChecked(false);
                        componentsData.get(position).set(16, "N");
                    }
                    componentsData.get(position).set(3, "I");
                    componentsData.get(position).set(2, "N");
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.iv.setVisibility(View.VISIBLE);
                    componentsData.get(position).set(3, "");
                    componentsData.get(position).set(2, "Y");
                    holder.iv.setImageResource(R.drawable.camera_icon1);
                    componentsData.get(position).set(4, "");
                }
            });

            // Ticking marks the row served ("Y") and, when NA was set, undoes NA and clears answer
            // and photo. Unticking marks it "N" and clears photo and coordinates, so no stale
            // image is sent for an item not served.
            holder.check_meal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        componentsData.get(position).set(16, "Y");
                        if (componentsData.get(position).get(2).equalsIgnoreCase("N")) {
                            holder.check_NA.setChecked(false);
                            holder.iv.setVisibility(View.VISIBLE);
                            componentsData.get(position).set(3, "");
                            componentsData.get(position).set(2, "Y");
                            holder.iv.setImageResource(R.drawable.camera_icon1);
                            componentsData.get(position).set(4, "");
                        }
                    } else {
                        componentsData.get(position).set(16, "N");
                        holder.iv.setImageResource(R.drawable.camera_icon1);
                        componentsData.get(position).set(4, "");
                        componentsData.get(position).set(5, "");
                        componentsData.get(position).set(6, "");
                        componentsData.get(position).set(7, "");
                    }

                }
            });

            // Radio listeners hand off to onRadioGroup3Changed and onRadioGroup2Changed with this
            // row's holder and position.
            holder.radioGroup3.setOnCheckedChangeListener((radioGroup1, checkedId) -> onRadioGroup3Changed(holder, position, radioGroup1, checkedId));
            holder.radioGroup2.setOnCheckedChangeListener((radioGroup2, checkedId1) -> onRadioGroup2Changed(holder, position, radioGroup2, checkedId1));

            // Tapping the camera starts the location and capture chain through
            // onImageClickRequested.
            holder.iv.setOnClickListener(v -> onImageClickRequested(position, v));

            // Every edit to the row remarks is copied into column 17; the radio handlers clear it
            // again when a non-"N" answer is chosen.
            holder.remarksEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        String remarks = s.toString();
                        componentsData.get(position).set(17, remarks);
                    }
                }
            });

            // Index 0 is the placeholder and clears the answer; any other index stores the item
            // value in column 3.
            holder.spinnerId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i != 0) {
                        String selectedItem = componentsData.get(holder.getAbsoluteAdapterPosition()).get(3);
                        componentsData.get(holder.getAbsoluteAdapterPosition()).set(3, spinnerItemsList.get(i).get(1));
                        // The chosen radio id sets the cleaning count: "06" gives 1, "07" gives 2,
                        // "08" gives 3, "09" gives 4; other ids leave the previous count.
                        if (spinnerItemsList.get(i).get(0).equalsIgnoreCase("06"))
                            toiletsCleanedTimes = 1;
                        else if (spinnerItemsList.get(i).get(0).equalsIgnoreCase("07"))
                            toiletsCleanedTimes = 2;
                        else if (spinnerItemsList.get(i).get(0).equalsIgnoreCase("08"))
                            toiletsCleanedTimes = 3;
                        else if (spinnerItemsList.get(i).get(0).equalsIgnoreCase("09"))
                            toiletsCleanedTimes = 4;
                    } else {
                        componentsData.get(holder.getAbsoluteAdapterPosition()).set(3, "");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    componentsData.get(holder.getAbsoluteAdapterPosition()).set(3, "");
                }
            });
        }

        /**
         * Three-way radio: first button stores "Y" and clears remarks, second stores "N" and shows
         * the remarks field, third stores "I" and clears remarks.
         */
        private void onRadioGroup3Changed(DataAdapter1.ViewHolder holder, int position, RadioGroup radioGroup1, int checkedId) {
            if (holder.goodBtn3.isChecked()) {
                componentsData.get(position).set(3, "Y");
                holder.goodBtn3.setChecked(true);
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                componentsData.get(position).set(17, "");
            } else if (holder.badBtn3.isChecked()) {
                componentsData.get(position).set(3, "N");
                holder.badBtn3.setChecked(true);
                holder.remarksEdit.setVisibility(View.VISIBLE);
            } else if (holder.naBtn3.isChecked()) {
                componentsData.get(position).set(3, "I");
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                componentsData.get(position).set(17, "");
            }
        }

        /**
         * Two-way radio storing "Y" or "N" like the three-way case; for component "34" it also
         * updates toiletCleanedValue and rebinds all rows so Dropdown and Checkbox sections appear
         * or hide at once.
         */
        private void onRadioGroup2Changed(DataAdapter1.ViewHolder holder, int position, RadioGroup radioGroup2, int checkedId1) {
            if (holder.goodBtn2.isChecked()) {
                componentsData.get(position).set(3, "Y");
                holder.goodBtn2.setChecked(true);
                holder.remarksEdit.setVisibility(View.GONE);
                holder.remarksEdit.setText("");
                componentsData.get(position).set(17, "");
                if (componentsData.get(position).get(0).equalsIgnoreCase("34")) {
                    toiletCleanedValue = "Y";
                    notifyDataSetChanged();
                }
            } else if (holder.badBtn2.isChecked()) {
                componentsData.get(position).set(3, "N");
                holder.badBtn2.setChecked(true);
                holder.remarksEdit.setVisibility(View.VISIBLE);
                if (componentsData.get(position).get(0).equalsIgnoreCase("34")) {
                    toiletCleanedValue = "N";
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Photos are allowed for non-optional rows (column 14 "N") and for optional rows marked
         * served; because && binds tighter than ||, the test reads N or (Y and Y). Rows with other
         * flag values get the served-or-not prompt.
         */
        private void onImageClickRequested(int position, View v) {
            if (componentsData.get(position).get(14).equalsIgnoreCase("N") || componentsData.get(position).get(14).equalsIgnoreCase("Y") && componentsData.get(position).get(16).equalsIgnoreCase("Y")) {
                // Clearing selfie and storing the row index routes the later camera result into
                // this row.
                selfie = false;
                selectedPosition = position;
                progressDialog.show();
                progressDialog.setMessage("please wait .. ");
                progressDialog.setCancelable(false);
                // Without every permission Common checks, the dialog closes and Common requests
                // them; the user has to tap again after granting.
                if (Common.arePermissionGranted(getApplicationContext())) {
                    startLocationButtonClick();
                } else {
                    progressDialog.dismiss();
                    Common.requestPermissions(InspectionHomeActivity.this);
                }
            } else
                AlertUser("Please choose whether this item is served or not in the menu");
        }

    }

    /**
     * Shows a message in the custom alert with only its no button, which dismisses it.
     */
    private void AlertUser(String alertMessage) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(this, typeFace, alertMessage);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> onDismissedClicked(dialog, view));
    }

    /**
     * True when an active network is connected or connecting; a missing ConnectivityManager counts
     * as offline.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Rereads school, component, radio and checkbox rows from MasterDB and fills the header,
     * officer fields, selfie and list. It is the common end of both the stored-data path and a
     * successful fetch.
     */
    public void loadData() {
        schoolData = masterDB.getInspectionSchoolData(school);
        componentsData = masterDB.getInspectionCatData(school, module);
        radioListDB = masterDB.getInspectionRadioData(school, module);
        checkboxListDB = masterDB.getInspectionCheckboxData(school, module);

        if (schoolData.size() > 0) {
            schoolId.setText(schoolData.get(0));
            schoolName.setText(schoolData.get(1));
            studentsEnrolled.setText(schoolData.get(5));
            studentsAttended.setText(schoolData.get(6));
            mealsOpted.setText(schoolData.get(7));
            agencyName.setText(schoolData.get(8));
            if (schoolData.get(8) != null && schoolData.get(8).length() > 0)
                kitchenType = schoolData.get(8);
            noOfBoysBlocks.setText(schoolData.get(9));
            noOfGirlsBlocks.setText(schoolData.get(10));
        }

        if (componentsData.size() > 0) {
            // Officer name and overall remarks are kept on the first component row, columns 10 and
            // 11.
            verificationOfficerName.setText(componentsData.get(0).get(10));
            remarks.setText(componentsData.get(0).get(11));
            // Column 9 "U" on the first row means the form was already submitted; the dialog
            // closes the screen on yes.
            if (componentsData.get(0).get(9).equalsIgnoreCase("U")) {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(InspectionHomeActivity.this, typeFace, getResources().getString(R.string.already_submitted_for_today));
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> onCloseLoadDataClicked(dialog, view));
            }
        }

        // A stored selfie restores image and coordinates; the three coordinate strings must parse
        // as doubles, or Double.parseDouble throws NumberFormatException.
        if (imagesData != null && imagesData.size() != 0) {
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
        } else {
            imageBtn.setImageResource(R.drawable.camera_icon1);
            selfieStr = "";
            selfieLatitude = 0.0;
            selfieLongitude = 0.0;
            selfieAccuracy = 0.0;
        }

        // "MDM" shows linear1 and "SSMS" shows linear2; any other module leaves both as the layout
        // set them.
        if (Common.getModule().equalsIgnoreCase("MDM")) {
            linear2.setVisibility(View.GONE);
            linear1.setVisibility(View.VISIBLE);
        } else if (Common.getModule().equalsIgnoreCase("SSMS")) {
            linear2.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
        }

        if (componentsData.size() > 0) {
            adapter1 = new DataAdapter1();
            // Rows with a null name are removed, and i-- re-checks the index the next row shifted
            // into; for rows a, null, null, b both nulls go and a, b remain.
            for (int i = 0; i < componentsData.size(); i++) {
                if (componentsData.get(i).get(1) == null)
                    componentsData.remove(i--);
            }
            ExceptionHelper.setVerticalLayout(1, recyclerView);
            recyclerView.setAdapter(adapter1);
        } else {
            // With no component rows the screen shows "Menu items are not available" and closes on
            // dismissal.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(this, typeFace, "Menu items are not available");
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);

            yes.setVisibility(View.GONE);

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Decodes a Base64 string into a bitmap; undecodable input returns null, which setImageBitmap
     * treats as no image.
     */
    public Bitmap StringToBitMap(String image) {
        try {

            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);

            return BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);

        } catch (Exception e) {

            e.printStackTrace();

            return null;

        }

    }

    /**
     * Base64.DEFAULT inserts a line break every 76 output characters, which is why hitService and
     * hitImageService strip escaped line breaks before posting.
     */
    public String encodeImage(byte[] byteFormat) {
        return Base64.encodeToString(byteFormat, Base64.DEFAULT);

    }

    /**
     * Loads the captured file, undoes the EXIF rotation, scales to 1366 by 768, and for landscape
     * results draws the capture time in red near the bottom right. Decoding and EXIF errors are
     * rethrown to the Rx emitter.
     */
    private Bitmap processImage(File file1) throws IOException {

        ExifInterface ei = null;
        Bitmap rotatedBitmap ;
        try {

            Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

            ei = new ExifInterface(file1.getAbsolutePath());

            // Only 90, 180 and 270 degree tags rotate the picture; normal, undefined and mirrored
            // tags keep it as decoded.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = bitmap;
            }

            Bitmap bMap = null;
            // Scaling stretches both axes independently to 1366 by 768, so the landscape test
            // below normally holds.
            bMap = scaleBitmap(rotatedBitmap, 1366, 768);

            // creating combined bitmaps
            Bitmap combineBitmap;

            Canvas canvas;

            Paint paint;

            String dateTime;



            Calendar c = null;
            c = Calendar.getInstance();
            // Day/month/year with a 24-hour time in the device locale; three "y" letters still
            // print the full year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.getDefault());
            dateTime = sdf.format(c.getTime());

            if(bMap.getWidth() > bMap.getHeight()) {
                combineBitmap = bMap;
                canvas = new Canvas(combineBitmap);
                canvas.drawBitmap(bMap, 0f, 0f, null);
                paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Typeface typeface = paint.getTypeface();
                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                paint.setARGB(255, 255, 255, 255);
                Paint.FontMetrics fm = new Paint.FontMetrics();
                canvas.drawRect(bMap.getWidth(), 763, paint.measureText(dateTime) + 1366 - 300, 743, paint);
                paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setARGB(255, 255, 0, 0);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(15);
                // Text is centred 90 pixels left of the right edge with its baseline 8 pixels
                // above the bottom, at x 1276 and y 760 on a 1366 by 768 image.
                canvas.drawText(dateTime, bMap.getWidth() - 90, bMap.getHeight() - 8, paint);
                paint.setTextSize(15);

                canvas.translate(bMap.getHeight() / 100.5f - 2, bMap.getHeight());
                canvas.rotate(-90);
            }
            else{
                // Portrait results are returned without the timestamp.
                combineBitmap = bMap;
            }

            return combineBitmap;


        } catch (Exception ex) {
            throw ex;
        }
    }




    /**
     * Free space on external storage, scaled by 1048576 so the result is in megabytes; 0 when the
     * storage path is unavailable.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long free = 0L;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // free space in megabytes
            free = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1048576L);
        }
        return free;
    }

    /**
     * Rotates by building a rotation matrix and copying the whole bitmap through it with filtering
     * on.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = RequestBuilder.rotationMatrix(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Scale factors are wanted over actual per axis; a 3000 by 4000 bitmap scaled to 1366 by 768
     * uses about 0.455 horizontally and 0.192 vertically, so the picture is squeezed rather than
     * cropped, with filtering off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int m_width = bitmap.getWidth();
        int m_height = bitmap.getHeight();
        float scaleWidth = (float) wantedWidth / m_width;
        float scaleHeight = (float) wantedHeight / m_height;
        Matrix matrix = ViewStateUtils.createScaleMatrix(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, m_width, m_height, matrix, false);
    }


    /**
     * Location updates stop and the image observer is disposed so no callback touches this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
        if (imageObserver != null) imageObserver.dispose();
    }

    /**
     * The saved camera URI is restored only while a session id exists; otherwise the user is sent
     * to LoginActivity.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() != null && ViewStateUtils.getSessionIdLength() != 0) {
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }

    /**
     * Each resume asks MyApplication.checkDeviceIntegrity for a verdict and shows an exit dialog
     * for "Rooted", "Tampered" or "DeveloperOptions"; any other text lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();

        String msg = MyApplication.checkDeviceIntegrity(this);
        if (msg.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (msg.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (msg.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }

    /**
     * Saves the camera URI, the update flag, the last fix and its time.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("file_uri", outputFileUri);
        savedInstanceState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);

        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);

    }

    /**
     * Creates a temporary JPEG in the app's DCIM folder and launches CameraActivity on it, front
     * camera for the selfie and back camera otherwise. It needs mounted external storage and more
     * than 5 MB free.
     */
    public void openCamera() {

        imageFileName = "";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Free space of 5 MB or less blocks capture and offers memory settings; 6 MB proceeds.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, id) -> onMemoryCardSettingsClicked(dialog, id))
                        .show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DCIM), imageFileName);
                // Name prefix "JPEG_" plus the current time as HHmmss and "_"; createTempFile adds
                // a unique part and the suffix "jpg".
                imageFileName = RequestBuilder.concat("JPEG_", ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss", Locale.US)), "_");
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Unable to create image file, please try again");
                    return;
                }
                // createTempFile already creates the file; this only covers it missing afterwards.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The authority "com.ap.imms.provider" has to match a FileProvider declared by the
                // app, or getUriForFile throws.
                outputFileUri = FileProvider.getUriForFile(
                        this,
                        "com.ap.imms.provider",
                        file1);
                if (selfie) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("file", file1);

                    intent.putExtra("CameraFacing", "front");

                    activityResultLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("file", file1);

                    intent.putExtra("CameraFacing", "back");

                    activityResultLauncher.launch(intent);

                }
            }
        } else {
            new AlertDialog.Builder(InspectionHomeActivity.this).setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, id) -> onEmptyDialogClicked(dialog, id))
                    .show();
        }
    }

    /**
     * Opens this app's details page in system settings in a new task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", "com.ap.imms", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Closes the error dialog and the screen.
     */
    private void onDataErrorDialogClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void onExitDialogClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Session-timeout button from hitDataService; it opens login clearing the activities above it.
     */
    private void onLoginRequested(DialogInterface dialog, int id) {

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks whether to capture at the current accuracy; it needs a non-null mCurrentLocation.
     * "Capture" leads to onCaptureConfirmed and "Try for more accuracy" restarts updates.
     */
    public void showDialog() {

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);

        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");
        alertDialog.setButton2("Capture", (dialog, id) -> onCaptureConfirmed(dialog, id));

        alertDialog.setButton("Try for more accuracy", (dialog, id) -> onLocationDialogConfirmed(dialog, id));
        alertDialog.show();
    }

    private void onDismissedClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Copies the fix, stops updates and opens the camera only when latitude, longitude and
     * accuracy are all non-zero; then clears mCurrentLocation so the next capture waits for a
     * fresh fix.
     */
    private void onCaptureConfirmed(DialogInterface dialog, int id) {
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

        if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
            stopLocationButtonClick();
            openCamera();
        } else {
            new AlertDialog.Builder(InspectionHomeActivity.this)
                    .setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (dialog1, id1) -> onDialogDismissed(dialog1, id1))
                    .show();
        }
        mCurrentLocation = null;
    }

    /**
     * Drops the current fix and restarts updates so a better reading can arrive.
     */
    private void onLocationDialogConfirmed(DialogInterface dialog, int id) {

        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();

        dialog.dismiss();
    }

    /**
     * Saves all rows first, even when validation then fails, resets the upload counters,
     * validates, and with automatic time on collects the rows to send. With rows it offers
     * foreground or background submission, or queues background work when offline; with none it
     * calls hitService directly.
     */
    void onSubmitClicked(View view) {
        masterDB.updateSavedDetails(componentsData, verificationOfficerName.getText().toString(), remarks.getText().toString(), selfieStr, String.valueOf(selfieLatitude), String.valueOf(selfieLongitude), String.valueOf(selfieAccuracy), module);
        count = 0;
        successCount = 0;
        failCount = 0;
        if (validate()) {
            if (Common.isTimeAutomatic(InspectionHomeActivity.this)) {
                imageList = new ArrayList<>();
                for (int i = 0; i < componentsData.size(); i++) {
                    // Same inclusion rule as hitService: rows marked "A" or "Y" in column 16.
                    if (componentsData.get(i).get(16).equalsIgnoreCase("A") || componentsData.get(i).get(16).equalsIgnoreCase("Y")) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(componentsData.get(i).get(0));
                        arrayList.add(componentsData.get(i).get(4));
                        arrayList.add(componentsData.get(i).get(5));
                        arrayList.add(componentsData.get(i).get(6));
                        arrayList.add(componentsData.get(i).get(7));

                        imageList.add(arrayList);
                    }
                }
                if (imageList.size() > 0) {
                    Asyncdialog.show();
                    // An expired session sends the user to login instead of submitting.
                    if (Common.getSessionId() == null) {
                        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
                        alertDialog.setTitle(getResources().getString(R.string.app_name));
                        alertDialog.setMessage(getResources().getString(R.string.session_timeout));
                        alertDialog.setCancelable(false);
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, id) -> onSessionLoginClicked(dialog, id));
                        alertDialog.show();
                    } else {
                        if (Common.isConnectedToInternet(this)) {



                            // Background queues work and leaves for the dashboard; foreground
                            // posts the form now through hitService.
                            new AlertDialog.Builder(this).setCancelable(false).
                                    setTitle(getResources().getString(R.string.app_name)).
                                    setMessage("Do you want to submit in foreground or background ?").
                                    setNegativeButton("BACKGROUND", (dialog, id) -> onSubmitAndDashboardClicked(dialog, id))
                                    .setPositiveButton("FOREGROUND", (dialog, id) -> onRetryServiceClicked(dialog, id)).show();

                        } else {
                            // Offline: the OK button queues the upload, which waits for a network.
                            Asyncdialog.dismiss();
                            new AlertDialog.Builder(this).setCancelable(false).
                                    setTitle(getResources().getString(R.string.app_name)).
                                    setMessage("NO Internet. Data will be submitted when internet connection is restored").
                                    setNegativeButton("OK", (dialog, id) -> onUploadAndExitClicked(dialog, id)).show();

                        }
                    }
                } else {
                    Asyncdialog.show();
                    hitService();
                }
            } else {
                // Without automatic date and time nothing is sent; the dialog opens date settings.
                new AlertDialog.Builder(this).setCancelable(false).
                        setMessage("Please check and enable Auto Time and Date Settings!!").
                        setTitle(getResources().getString(R.string.app_name)).
                        setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> onDateSettingsSelected(dialog, id)).show();
            }

        }
    }

    /**
     * Queues UploadImagesBgInspectionForm with session, school, position, remarks, officer and
     * selfie coordinates, then opens NewDashboard. The selfie image itself travels through shared
     * preferences, not through the work input.
     */
    private void onUploadAndExitClicked(DialogInterface dialog, int id) {
        dialog.dismiss();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("UserId", Common.getUserName());
        dataMap.put("Module", Common.getModule());
        dataMap.put("SessionId", Common.getSessionId());
        dataMap.put("Version", Common.getVersion());
        dataMap.put("UDISE_Code", school);
        dataMap.put("Position", count);
        dataMap.put("Remarks", remarks.getText().toString());
        dataMap.put("Verification_Officer", verificationOfficerName.getText().toString());
        dataMap.put("SelfieLatitude", selfieLatitude);
        dataMap.put("SelfieLongitude", selfieLongitude);
        dataMap.put("SelfieAccuracy", selfieAccuracy);
        dataMap.put("SubModule", "InspectionForm");

        Data inputData = new Data(dataMap);
        Data.toByteArrayInternal(inputData);

        sharedPreference.saveSelfieString(selfieStr);
        // The tag includes the school id, so work for each school can be found by its own tag; the
        // connected-network constraint holds the upload until a network is available.
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UploadImagesBgInspectionForm.class).addTag("UploadImagesBgInspectionForm" + school).setInputData(inputData);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest uploadWorkRequest = ((OneTimeWorkRequest.Builder) requestBuilder.setConstraints(constraintsBuilder.build())).build();

        WorkManager.getInstance(this).enqueue(uploadWorkRequest);

        Intent intent = new Intent(InspectionHomeActivity.this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Requires at least one filled field, stores the rows, saves the selfie to shared preferences,
     * and queues SavedInspectionNotification work with no network requirement before confirming
     * and closing.
     */
    void onSaveClicked(View view) {
        if (validateSave()) {
            boolean isSaved = masterDB.updateSavedDetails(componentsData, verificationOfficerName.getText().toString(), remarks.getText().toString(), selfieStr, String.valueOf(selfieLatitude), String.valueOf(selfieLongitude), String.valueOf(selfieAccuracy), module);
            if (isSaved) {
                sharedPreference.saveSelfieString(selfieStr);
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("UserId", Common.getUserName());
                dataMap.put("Module", Common.getModule());
                dataMap.put("SessionId", Common.getSessionId());
                dataMap.put("Version", Common.getVersion());
                dataMap.put("UDISE_Code", school);
                dataMap.put("Position", count);
                dataMap.put("Remarks", remarks.getText().toString());
                dataMap.put("Verification_Officer", verificationOfficerName.getText().toString());
                dataMap.put("SelfieLatitude", selfieLatitude);
                dataMap.put("SelfieLongitude", selfieLongitude);
                dataMap.put("SelfieAccuracy", selfieAccuracy);
                dataMap.put("SubModule", "InspectionForm");

                Data inputData = new Data(dataMap);
                Data.toByteArrayInternal(inputData);

                // This tag is what parseJson cancels after a successful submit.
                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SavedInspectionNotification.class).addTag("SavedInspectionNotification").setInputData(inputData);
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder) requestBuilder.setConstraints(constraintsBuilder.build())).build();
                WorkManager.getInstance(InspectionHomeActivity.this).enqueue(request);
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, typeFace, "Saved Successfully");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view1 -> onFinishDialogClicked(dialog, view1));

            } else {
                AlertUser("Saving Failed");
            }


        } else {
            AlertUser("At least one parameter is mandatory to save the data");
        }
    }

    /**
     * Session-timeout button from onSubmitClicked; opens login.
     */
    private void onSessionLoginClicked(DialogInterface dialog, int id) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Yes button of parseDataJson's session dialog; opens login.
     */
    private void onDataSessionLoginClicked(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(InspectionHomeActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens login only when the reply code contains "205"; other failures just close the dialog.
     */
    private void onSessionExpiredClicked(Dialog dialog, JSONObject jsonObject, View view) {
        dialog.dismiss();
        if (Pattern.compile("205").matcher(jsonObject.optString("Response_Code")
                .toLowerCase()).find()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Background choice from onSubmitClicked; same queued upload as onUploadAndExitClicked, then
     * the dashboard.
     */
    private void onSubmitAndDashboardClicked(DialogInterface dialog, int id) {
        dialog.dismiss();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("UserId", Common.getUserName());
        dataMap.put("Module", Common.getModule());
        dataMap.put("SessionId", Common.getSessionId());
        dataMap.put("Version", Common.getVersion());
        dataMap.put("UDISE_Code", school);
        dataMap.put("Position", count);
        dataMap.put("Remarks", remarks.getText().toString());
        dataMap.put("Verification_Officer", verificationOfficerName.getText().toString());
        dataMap.put("SelfieLatitude", selfieLatitude);
        dataMap.put("SelfieLongitude", selfieLongitude);
        dataMap.put("SelfieAccuracy", selfieAccuracy);
        dataMap.put("SubModule", "InspectionForm");

        Data inputData = new Data(dataMap);
        Data.toByteArrayInternal(inputData);

        sharedPreference.saveSelfieString(selfieStr);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UploadImagesBgInspectionForm.class).addTag("UploadImagesBgInspectionForm" + school).setInputData(inputData);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest uploadWorkRequest = ((OneTimeWorkRequest.Builder) requestBuilder.setConstraints(constraintsBuilder.build())).build();

        WorkManager.getInstance(InspectionHomeActivity.this).enqueue(uploadWorkRequest);

        Intent intent = new Intent(InspectionHomeActivity.this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Foreground choice posts the form with its images inline through hitService; the dialog is
     * left for the builder to close.
     */
    private void onRetryServiceClicked(DialogInterface dialog, int id) {
        hitService();

    }

    /**
     * Session-timeout button from hitService; opens login.
     */
    private void onServiceLoginClicked(DialogInterface dialog, int id) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Marks the rows submitted in MasterDB for the user and Common's school id before opening the
     * dashboard.
     */
    private void onSubmitDashboardDialogClicked(Dialog dialog, View view) {
        dialog.dismiss();
        masterDB.updateSubmitDataFlag(componentsData, Common.getUserName(),Common.getSchoolId());
        Intent i = new Intent(this, NewDashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onSubmitDashboardClicked(Dialog dialog, View view) {
        dialog.dismiss();
        masterDB.updateSubmitDataFlag(componentsData, Common.getUserName(),Common.getSchoolId());
        Intent i = new Intent(this, NewDashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    /**
     * Session-timeout button from hitImageService; opens login.
     */
    private void onImageSessionLoginClicked(DialogInterface dialog, int id) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens date and time settings so automatic time can be enabled.
     */
    private void onDateSettingsSelected(DialogInterface dialog, int id) {
        dialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
    }

    private static void onEmptyDialogClicked(DialogInterface dialog, int id) {
    }

    /**
     * Opens storage settings so space can be freed; the dialog is left open.
     */
    private void onMemoryCardSettingsClicked(DialogInterface dialog, int id) {
        startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);

    }


    private static void onAlertDismissed(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Closes this screen, then opens date settings from it.
     */
    private void onDateSettingsExit(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
    }

    /**
     * Header image opens DashBoard, clearing activities above it.
     */
    void onDashboardButtonClicked(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Delegates logout to Common.
     */
    private void onLogoutClicked(View view) {
        Common.logoutService(InspectionHomeActivity.this);
    }

    /**
     * Closes the screen after a successful save.
     */
    private void onFinishDialogClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();

    }

    private void onCloseLoadDataClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();

    }

    /**
     * Yes button of parseJson1's "205" dialog; opens login.
     */
    private void onJsonLoginRedirectClicked(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(InspectionHomeActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void onDialogDismissed(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    // permissions
    public void startLocationButtonClick() {
        // Only coarse location is requested through Dexter; granting starts updates, and any
        // denial just closes the wait dialog, leaving no retry prompt.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Permission is granted
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial, temporary or permanent, closes the progress dialog.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * Checks device location settings against the request; on success it starts updates on the
     * current looper, otherwise onLocationSettingsFailed handles it.
     */
    private void startLocationUpdates() {
        SettingsClient mSettingsClient = this.mSettingsClient;
        LocationSettingsRequest mLocationSettingsRequest = this.mLocationSettingsRequest;

        Task settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, (OnSuccessListener<LocationSettingsResponse>) response -> {
            //noinspection MissingPermission
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            // A fix left over from a previous attempt is handled at once; with mCurrentLocation
            // null this call does nothing.
            updateLocationUI();
        });
        settingsTask.addOnFailureListener(this, e -> onLocationSettingsFailed(e));
    }

    /**
     * Expects the failure to be an ApiException, since it is cast directly. Status code 6 starts
     * the resolution dialog with REQUEST_CHECK_SETTINGS, and 8502 shows a toast pointing to
     * Settings.
     */
    private void onLocationSettingsFailed(Exception e) {
        progressDialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == 6) {
            // location settings can be fixed by showing the resolution dialog
            try {
                ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException sie) {
            }
        } else if (statusCode == 8502) {
            Toast.makeText(this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
        }
        updateLocationUI();
    }

    /**
     * Clears the request flag and removes updates.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;

        stopLocationUpdates();
    }

    /**
     * Removes the shared callback; the completion handler does nothing.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> onLocationStopped(task));
    }

    private static void onLocationStopped(Task task) {
    }

    /**
     * Each fix refreshes the wait dialog with its accuracy. Once accuracy is strictly below
     * Common.getPermissibleAccuracyForPhoto, it stops updates, keeps the fix and asks whether to
     * capture.
     */
    private void updateLocationUI() {

        if (mCurrentLocation != null && !isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();

                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

                // Keeps the first four characters when the accuracy text has five or more:
                // "12.345678" becomes "12.3", while "8.5" stays as is.
                if (msg.length() >= 5)
                    subStringAccuracy = msg.substring(0, 4);
                else
                    subStringAccuracy = msg;
                showDialog();
            }
        }

    }

    /**
     * Checks officer name, then overall remarks, then every row through validateCapturedDetails,
     * then the EWA selfie, alerting on the first failure; true only when all pass.
     */
    private boolean validate() {
        int i = ErrorMessageBuilder.textLength(verificationOfficerName);
        if (i == 0) {
            AlertUser("Please enter Verification officer name");
        } else if (ErrorMessageBuilder.textLength(remarks) == 0) {
            AlertUser("Please enter remarks for the school");
        } else if (validateCapturedDetails()) {
            if (Common.getDesignation().equalsIgnoreCase
                    ( "EWA") && selfieStr.equalsIgnoreCase("")) {
                AlertUser("Please capture Inspection officer photo");
            } else
                return true;
        }
        return false;
    }

    /**
     * Save is allowed when officer name or remarks has text, or any row has an answer or, for
     * Image rows, a photo.
     */
    private boolean validateSave() {
        if (ErrorMessageBuilder.textLength(verificationOfficerName) > 0)
            return true;
        else if (ErrorMessageBuilder.textLength(remarks) > 0)
            return true;
        for (int i = 0; i < componentsData.size(); i++) {
            if (componentsData.get(i).get(3) != null && componentsData.get(i).get(3).length() > 0) {
                return true;
            } else if (componentsData.get(i).get(18) != null && componentsData.get(i).get(18).equalsIgnoreCase("Image")) {
                if (componentsData.get(i).get(4).length() > 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * Walks rows in order and alerts on the first rule broken. The answer of component "34" is
     * remembered as the scan passes it, so only Dropdown and Checkbox rows after it are checked,
     * and only when it was "Y".
     */
    private boolean validateCapturedDetails() {
        String goodStatus = "", optionalId1 = "";
        for (int i = 0; i < componentsData.size(); i++) {

            // Radio rows need an answer, and an "N" answer needs row remarks in column 17.
            if (componentsData.get(i).get(18) != null && componentsData.get(i).get(18).equalsIgnoreCase("Radio")) {
                if (componentsData.get(i).get(3).length() > 0) {
                    if (componentsData.get(i).get(3).equalsIgnoreCase("N")) {
                        if (componentsData.get(i).get(17).equalsIgnoreCase("")) {
                            AlertUser("Please enter remarks for " + componentsData.get(i).get(1));
                            return false;
                        }
                    }
                    if (componentsData.get(i).get(0).equalsIgnoreCase("34"))
                        goodStatus = componentsData.get(i).get(3);
                } else {
                    AlertUser("Please select the condition of " + componentsData.get(i).get(1));
                    return false;
                }

            } else {
                // Dropdown and Checkbox rows need a value while component "34" is "Y".
                if (componentsData.get(i).get(18) != null && (componentsData.get(i).get(18).equalsIgnoreCase("Dropdown") || componentsData.get(i).get(18).equalsIgnoreCase("Checkbox"))) {
                    if (goodStatus.equalsIgnoreCase("Y")) {
                        if (componentsData.get(i).get(3).equalsIgnoreCase("")) {
                            AlertUser("Please select " + componentsData.get(i).get(1));
                            return false;
                        } else if (goodStatus.equalsIgnoreCase("Y")) {
                            if (componentsData.get(i).get(0).equalsIgnoreCase("36")) {
                                // Component "36" must have as many comma-separated values as the
                                // count chosen in the spinner; with "07" chosen, "a,b" passes and
                                // "a" fails.
                                if (!componentsData.get(i).get(3).equalsIgnoreCase("") && componentsData.get(i).get(3).split(",").length != toiletsCleanedTimes) {
                                    AlertUser("Please select " + toiletsCleanedTimes + " times of the toilet cleaned");
                                    return false;
                                }
                            }
                        }

                    }
                } else {
                    // Optional rows may not be both NA and served.
                    if (componentsData.get(i).get(14) != null && componentsData.get(i).get(14).equalsIgnoreCase("Y")
                            && componentsData.get(i).get(2) != null && componentsData.get(i).get(2).equalsIgnoreCase("N")
                            && componentsData.get(i).get(16) != null && componentsData.get(i).get(16).equalsIgnoreCase("Y")) {
                        AlertUser("Both NA and served cannot be selected at once");
                        return false;
                    }
                    // A served optional row may not share its group with a later served row, and a
                    // served Image row needs a photo; for components "86" and "87" the message
                    // depends on answer and served mark.
                    if (componentsData.get(i).get(14) != null && componentsData.get(i).get(14).equalsIgnoreCase("Y")
                            && componentsData.get(i).get(16) != null && componentsData.get(i).get(16).equalsIgnoreCase("Y")) {
                        optionalId = componentsData.get(i).get(15);
                        int j;
                        // Stops at the first later row that is served and in the same group; j
                        // below the size means such a row exists.
                        for (j = i + 1; j < componentsData.size(); j++) {
                            if (componentsData.get(j).get(16) != null && componentsData.get(j).get(16).equalsIgnoreCase("Y")) {
                                if (componentsData.get(j).get(15) != null && componentsData.get(j).get(15).equalsIgnoreCase(optionalId)) {
                                    break;
                                }
                            }
                        }
                        if (j < componentsData.size()) {
                            AlertUser("Images for both " + componentsData.get(i).get(1) + " and " + componentsData.get(j).get(1) + " cannot be captured. Please select only one.");
                            return false;
                        }
                        if (componentsData.get(i).get(18) != null && componentsData.get(i).get(18).equalsIgnoreCase("Image")
                                && componentsData.get(i).get(4).length() <= 0) {
                            if (componentsData.get(i).get(0).equalsIgnoreCase("86") || componentsData.get(i).get(0).equalsIgnoreCase("87")) {
                                if (componentsData.get(i).get(3).length() <= 0 && componentsData.get(i).get(16).equalsIgnoreCase("N"))
                                    AlertUser("Please select the condition of " + componentsData.get(i).get(1));
                                else
                                    AlertUser("Please capture the photo of " + componentsData.get(i).get(1));
                            } else {
                                AlertUser("Please capture the photo of " + componentsData.get(i).get(1));
                            }
                            return false;
                        }
                    } else if (componentsData.get(i).get(2).equalsIgnoreCase("N")) {
                        // For components "86" and "87", NA passes only if some row in the same
                        // group is not NA; the loop also collects the group's names for the alert.
                        if (componentsData.get(i).get(0).equalsIgnoreCase("86") || componentsData.get(i).get(0).equalsIgnoreCase("87")) {
                            int minus_one = -1;
                            optionalId = componentsData.get(i).get(15);
                            for (int j = 0; j < componentsData.size(); j++) {
                                if (i == j) {
                                    optionalId1 = componentsData.get(j).get(1);
                                }
                                if (componentsData.get(j).get(15).equalsIgnoreCase(optionalId)) {
                                    if (i != j)
                                        optionalId1 = optionalId1 + " ," + componentsData.get(j).get(1);
                                    if (componentsData.get(j).get(2) != null && !componentsData.get(j).get(2).equalsIgnoreCase("N")) {
                                        minus_one = 1;
                                        break;
                                    }
                                }
                            }

                            if (minus_one == -1) {
                                AlertUser("Image for one of the optional items " + optionalId1 + " is required. NA cannot be selected for all");
                                return false;
                            }
                        }
                    } else if (componentsData.get(i).get(14) != null && componentsData.get(i).get(14).equalsIgnoreCase("Y")
                            && componentsData.get(i).get(16) != null && componentsData.get(i).get(16).equalsIgnoreCase("N")) {
                        // An optional row not served passes only when another row in its group is
                        // served; for example with X served and Y not, both X and Y pass, and with
                        // neither served the alert lists both names.
                        if (componentsData.get(i).get(15) != null)
                            optionalId = componentsData.get(i).get(15);
                        optionalId1 = componentsData.get(i).get(1);
                        int minus_one = -1;
                        for (int j = 0; j < componentsData.size(); j++) {
                            if (i != j)
                                if (componentsData.get(j).get(15) != null && componentsData.get(j).get(15).equalsIgnoreCase(optionalId)) {
                                    optionalId1 = optionalId1 + " ," + componentsData.get(j).get(1);
                                    if (componentsData.get(j).get(16) != null && componentsData.get(j).get(16).equalsIgnoreCase("Y")) {
                                        minus_one = 1;
                                        break;
                                    }
                                }
                        }
                        if (minus_one == -1) {
                            AlertUser("Select atleast one of the optional menu items from " + optionalId1);
                            return false;
                        }
                    } else if (componentsData.get(i).get(18).equalsIgnoreCase("Image") && componentsData.get(i).get(4).length() <= 0 && componentsData.get(i).get(13).equalsIgnoreCase("Y") && !componentsData.get(i).get(16).equalsIgnoreCase("N")) {
                        // Image rows with the photo flag in column 13 need a photo unless not
                        // served; "Egg Curry", "Boiled Egg" and "Chikki" may pass without one only
                        // when they have an answer in column 3.
                        if (!componentsData.get(i).get(1).equalsIgnoreCase("Egg Curry") && !componentsData.get(i).get(1).equalsIgnoreCase("Boiled Egg") && !componentsData.get(i).get(1).equalsIgnoreCase("Chikki")) {
                            AlertUser("Please capture the photo of " + componentsData.get(i).get(1));
                            return false;
                        }
                        if (componentsData.get(i).get(3).length() <= 0 && (componentsData.get(i).get(1).equalsIgnoreCase("Egg Curry") || componentsData.get(i).get(1).equalsIgnoreCase("Boiled Egg")
                                || componentsData.get(i).get(1).equalsIgnoreCase("Chikki"))) {
                            if (componentsData.get(i).get(16).equalsIgnoreCase("A")) {
                                AlertUser("Please select the condition of " + componentsData.get(i).get(1));
                            } else {
                                AlertUser("Please capture the photo of " + componentsData.get(i).get(1));
                            }
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }


    /**
     * True only when every permission in requiredPermissions is granted.
     */
    private boolean arePermissionGranted() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests all of requiredPermissions with request code 0.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, requiredPermissions, 0);
    }

    /**
     * Compares the distance between the school's stored position and the current fix with Common's
     * permissible distance; within range it offers capture, otherwise it alerts, and a toast
     * always shows both values.
     */
    private void checkDistance() {
        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), String.valueOf(latitude), Common.getSchoolLong(), String.valueOf(longitude));
        if (Common.getSchoolDistance() == null || Common.getSchoolDistance().length() == 0) {
            AlertUser("Permissible distance not found ");
        } else {
            if (distance > Double.parseDouble(Common.getSchoolDistance()))
                AlertUser("Please be within the permissible distance of the school");
            else {
                showDialog();
            }
        }
        Toast.makeText(this, Common.getSchoolDistance() + " and " + distance, Toast.LENGTH_LONG).show();
    }

}
