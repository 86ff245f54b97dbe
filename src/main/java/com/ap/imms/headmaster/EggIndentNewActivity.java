/*
 * Screen where a headmaster records one phase's egg delivery: received, unstamped, small, spoiled
 * and replaced eggs for the Class 1-10 card, the Class 11-12 card, or both, plus a photo, expiry
 * date and two quality answers, all sent to the server. onCreate wires the views, builds the
 * fused-location client and at once requests the phase data through hitService; text watchers keep
 * each card's net egg total current as the user types. A photo comes from the gallery or from the
 * camera, and the camera opens after a location fix beats Common.getPermissibleAccuracyForPhoto
 * and the user confirms it. validate gates hitSubmitService, while the voucher links generate a
 * voucher, download its PDF with DownloadManager and then send an acknowledgement flag. Server
 * replies go to separate callback classes that receive this activity.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.EggIndentRequest;
import com.ap.imms.beans.EggIndentResponse;
import com.ap.imms.beans.EggIndentSubmissioneRequest;
import com.ap.imms.beans.GenerateVoucherRequest;
import com.ap.imms.beans.RottenEggDetailsSubmitRequest;
import com.ap.imms.beans.UpdateVoucherFlagReq;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class EggIndentNewActivity extends AppCompatActivity {
    /**
     * Input fields for the Class 1-10 card; the names ending in 11to12 are the same inputs for the
     * Class 11-12 card. Each has a text watcher, set in onCreate, that mirrors its parsed value
     * into one of the int counters below and recomputes that card's total.
     */
    EditText suppliedQty, stampedEggs, smallEggs, rotteneggs_recieved, replacedEggs, suppliedQty11to12, stampedEggs11to12, smallEggs11to12, rottenEggsRecieved11to12, replacedEggs11to12;
    /**
     * Display fields filled from the phase data; totalEggCount and totalEggCount11to12 show the
     * derived net count and are also read back as text when the submission is built.
     */
    TextView supplierName, consumptionQty, closingBalance, workingDays, enrollment, currentWeekRequirement, voucherDownload, alreadySubmitted, totalEggCount, voucherDownload11to12, totalEggCount11to12;
    private TextView rotteneggDatalink;
    ImageView imageBtn, imageBtn11to12;
    /**
     * Shared "Please wait" dialog, shown before each server request made by the hit* methods; it
     * is not cancelable, so the request path must dismiss it.
     */
    ProgressDialog Asyncdialog;
    /**
     * Horizontal progress dialog created anew for each voucher download; the download receiver
     * dismisses it on success, failure or pause.
     */
    private ProgressDialog Asyncdialog1;

    /**
     * "Y" or "N" sent with the submission; validate sets it by comparing the scanned quantity with
     * the received-quantity field.
     */
    private String isEditted = "N";

    /**
     * At most one download receiver is kept: a new download unregisters the previous one first,
     * and onDestroy unregisters whatever is left.
     */
    private BroadcastReceiver receiver;
    Button submit, scan;
    /**
     * image holds the Class 1-10 photo data that validate requires to be non-empty and
     * hitSubmitService sends as-is; voucherID is the id sent back in the acknowledgement flag
     * request.
     */
    String phase = "",monthYear = "", vocherFlag = "",image = "", phaseId, voucherID, voucherLink;
    private String phaseName;
    String lastPhaseSubmittedFlag = "", lastPhaseID = "";
    CommonSharedPreference sharedPreference;
    /**
     * Values from the launching intent: qty is the scanned supplied quantity, and an empty qty
     * makes validate ask for a QR scan; month and year go into every request this screen makes.
     */
    String qty = "", month = "", year = "";
    /**
     * Dialog shown while waiting for a location fix; updateLocationUI rewrites its message with
     * the current accuracy on each fix.
     */
    private ProgressDialog progressDialog;
    /**
     * Single accuracy-confirmation dialog reused by showDialog, which dismisses and reconfigures
     * it each time.
     */
    private AlertDialog alertDialog;

    private LocationRequest mLocationRequest;

    private LocationSettingsRequest mLocationSettingsRequest;
    private SimpleDateFormat dateFormatter;
    /**
     * Updates are requested every 10,000 ms, and the fastest rate is half that, 5,000 ms, so fixes
     * arrive at most every five seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;


    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;

    /**
     * Tracks the status of the location updates request.
     */
    private Boolean mRequestingLocationUpdates = false;

    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;



    /**
     * Request code for the location-settings resolution dialog; onActivityResult restarts updates
     * when it returns RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Zero in any of these means no fix. captureLocation then refuses to open the camera, and
     * gallery() resets the picked card's three to zero.
     */
    double latitude = 0,longitude = 0,accuracy = 0;
    /**
     * Coordinates for the Class 11-12 photo, sent with the submission next to the Class 1-10 trio.
     */
    double latitude11to12 = 0,longitude11to12 = 0,accuracy11to12 = 0;
    /**
     * Latest fix from the location callback; it is set to null after a capture or a retry so the
     * accuracy dialog waits for a fresh fix.
     */
    private Location mCurrentLocation;
    /**
     * Accuracy as text from Double.toString, shortened into subStringAccuracy to at most four
     * characters.
     */
    private String msg;
    private String subStringAccuracy;
    /**
     * FileProvider URI of the camera's output file; it is saved and restored with the instance
     * state so it survives the activity being recreated while the camera app is in front.
     */
    private Uri outputFileUri;
    /**
     * One launcher for camera captures, gallery picks and the QR scanner; every result goes to
     * EggIndentImageResultCallback. It is registered in onCreate, and launching before that
     * registration would fail on null.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Holds the chosen expiry date; it starts as now, the date picker opens on it, and
     * setExpiryDate overwrites it.
     */
    private Calendar cal;
    private String imageFileName;
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader;
    private TextView totalEggs;
    TextView expiryDateTv;
    BottomSheetDialog bottomSheetDialog;
    private EditText RE_replaced, RE_return;
    private Button RE_submit;
    private TextView lastDaysText, currentDaysText;
    private CardView cardView1to10, cardView11to12;
    private LinearLayout expiryDateLayout;
    /**
     * Phase data object; it must be set before checkPreviousPhaseData or phaseOneValidation run,
     * because both read its phase flags without checking it for null.
     */
    EggIndentResponse eggIndentResponse;
    /**
     * From the intent extras; "Y" shows the expiry date row and makes an expiry date required in
     * validate.
     */
    private String expiryDateFlag = "";
    /**
     * Filled by checkPreviousPhaseData with the names of phases whose flag is not "Y", for example
     * "Phase 2, Phase 3 ".
     */
    private String notSubmittedPhases = "";
    String imageFor11to12 = "";
    /**
     * Set by checkPreviousPhaseData when every phase it examines, up to the current one, is
     * flagged "Y".
     */
    private boolean allPhasesSubmitted = false;
    private String enrollmentFor11to12 = "";

    /**
     * "Class1to10" or "Class11to12", set when an image source dialog opens; gallery() uses it to
     * decide which card's coordinates to clear.
     */
    String imageClass = "";
    /**
     * "1_10" or "11_12", set by the voucher link that was tapped and sent in
     * GenerateVoucherRequest.
     */
    private String voucherDownloadFlag = "";
    /**
     * DownloadManager id of the latest voucher download; the receiver looks up the status by this
     * id rather than by the id in the broadcast.
     */
    private long enqueue;
    /**
     * Disposed in onDestroy so no image work reports to a destroyed activity.
     */
    private DisposableObserver<Bitmap> imageObserver;

    RadioGroup colorCodeMaintainedRG, trayWeightMaintainedRG;
    RadioButton colorCodeMaintainedYes, colorCodeMaintainedNo;
    RadioButton trayWeightMaintainedYes, trayWeightMaintainedNo;
    /**
     * "Y", "N" or empty, set by the two radio groups; validate rejects an empty value for either.
     */
    String colorCodeMaintainedValue = "", eggWeightMaintainedValue = "";
    EditText trayWeightEt;
    /**
     * Row for the tray weight entry, shown only while tray weight "Yes" is checked.
     */
    private LinearLayout eggTrayWeightLayout;



    /**
     * Only the location-settings resolution is acted on: when the user accepted the change,
     * updates are requested again; request code 0 from the storage settings screen and a cancelled
     * resolution do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the image observer, the download receiver and the location callback so none of
        // them fires on a destroyed activity.
        super.onDestroy();
        // Always call the superclass method first
        if(imageObserver!=null)imageObserver.dispose();
        if(receiver!=null)unregisterReceiver(receiver);
        if(mFusedLocationClient!=null)mFusedLocationClient.removeLocationUpdates(mLocationCallback);

    }
    /**
     * Running counts for the Class 1-10 card, kept by the text watchers. The net total is received
     * - (unstamped + small + spoiled) + replaced; validate's sum check reads these ints, not the
     * field text.
     */
    private int noofReceivedEggs = 0;
    private int withoutColorStamp = 0;
    private int smallSizeEggs = 0;
    private int spoiledEggs = 0;
    private int replacedEggsCount = 0;
    private int totalEggsCount = 0;

    /**
     * The same counters for the Class 11-12 card, with the same net-total formula.
     */
    private int noofReceivedEggs11to12 = 0;
    private int withoutColorStamp11to12 = 0;
    private int smallSizeEggs11to12 = 0;
    private int spoiledEggs11to12 = 0;
    private int replacedEggsCount11to12 = 0;
    private int totalEggsCount11to12 = 0;
    /**
     * Number of phases from the intent; a value of 1 makes checkPreviousPhaseData check only the
     * current phase's flag.
     */
    private int phasesCount = 0;

    /**
     * Runs the integrity check on every resume, not only at launch, so a device that changes state
     * while the app is in the background is caught when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The statuses "Rooted", "Tampered" and "DeveloperOptions" each show an exit dialog; any
        // other status lets the screen run.
        final String deviceStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            final CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            final CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            final CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * An empty or null session sends the user to the login screen; otherwise the pending camera
     * URI is taken back so a capture begun before recreation can still be matched.
     */
    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
// Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        if ((Common.getSessionId() == null) || (Common.getSessionId().length() == 0)) {
            final Intent dashboard = new Intent(getApplicationContext(), LoginActivity.class);
            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboard);
        } else {
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The camera URI is the key that onRestoreInstanceState reads back; the location values
        // are stored with it in the same bundle.
        outState.putParcelable("file_uri",
                outputFileUri);
        outState.putBoolean("is_requesting_updates",
                mRequestingLocationUpdates);
        outState.putParcelable("last_known_location", mCurrentLocation);
        outState.putString("last_updated_on", mLastUpdateTime);
    }



    /**
     * Returns the available SD card space in MB
     *
     * @return available SD card space
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        // Free space in MB is block size times available blocks, divided by 1,048,576; for example
        // 4,096-byte blocks × 2,560,000 free = 10,485,760,000 bytes, which is 10,000 MB. Integer
        // division truncates, and the result stays 0 when there is no external directory.
        long availableSpace = 0;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            availableSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / 1048576L;
        }

        return availableSpace;
    }

    /**
     * To capture the image
     */
    public void openCamera() {
        imageFileName = "";
        // Capture needs mounted external storage and more than 5 MB free; at 5 MB or less the
        // dialog's OK opens the memory-card settings instead.
        if (Environment.getExternalStorageState().equals("mounted")) {
            if (5L >= getFreeSpace()) {
                final android.app.AlertDialog.Builder alertDialog1 = new android.app.AlertDialog.Builder(this);
                alertDialog1.setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, which) -> openMemoryCardSettings(dialog, which)).show();
            } else {


                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                // Hour-minute-second stamp in the US locale, for example 14:05:09 gives the prefix
                // "JPEG_140509_"; createTempFile then appends generated characters, so two
                // captures in the same second still get different files.
                final SimpleDateFormat dateFormat1 = new SimpleDateFormat("HHmmss", Locale.US);
                final String timestamp = dateFormat1.format(new Date());
                imageFileName = "JPEG_" + timestamp + "_";
                // App-specific DCIM folder on external storage, the directory the photo file is
                // created in.
                final File photoDirectory =getExternalFilesDir(Environment.DIRECTORY_DCIM);



                try {
                    file1 = File.createTempFile(imageFileName,  "jpg", photoDirectory);

                } catch (IOException e) {
                    e.printStackTrace();

                }
                // Makes sure a file exists at the target before its URI is handed to the camera
                // app.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The provider authority must match the FileProvider declared by the app; the
                // camera app receives this content URI, not a file path.
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.ap.imms.provider",
                        file1);


                // The full-size photo is written to outputFileUri through EXTRA_OUTPUT, and the
                // result comes back through the shared launcher.
                final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activityResultLauncher.launch(takePictureIntent);


            }
        } else {
            // Storage that is not mounted shows the same message, but OK only closes the dialog.
            final android.app.AlertDialog.Builder alertDialog1 = new android.app.AlertDialog.Builder(this);
            alertDialog1.setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> doNothingOnClick(dialog, which)).show();
        }
    }


    /**
     * Must run after setContentView and before init and hitService, because those use Asyncdialog
     * and the views found here.
     */
    private void initialisingViews(){
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        progressDialog = new ProgressDialog(this);
        alertDialog = new android.app.AlertDialog.Builder(this).create();

        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);

        // School id, name and district come from the first row of Common.getSchoolDetailsHM, at
        // indexes 0, 1 and 5; they are filled only when the header already has text.
        if (hmHeader.getText().toString().length() > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        ImageView detailsButton = findViewById(R.id.detailsButton);
        ImageView logoutButton = findViewById(R.id.logoutButton);


        // onCreate later sets listeners on these same two buttons with handlers that do the same
        // thing, and those replace these.
        logoutButton.setOnClickListener(v -> logoutFromDetails(v));
        detailsButton.setOnClickListener(v -> openDashboard(v));

        submit = findViewById(R.id.submitER);
        scan = findViewById(R.id.scan);
        supplierName = findViewById(R.id.supplierName);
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

        stampedEggs = findViewById(R.id.eggs_without_stamp);
        smallEggs = findViewById(R.id.small_size_eggs);
        rotteneggs_recieved = findViewById(R.id.rotteneggs_rec);

        rotteneggDatalink = findViewById(R.id.rottenEggData);
        replacedEggs = findViewById(R.id.RE_replaced);
        RE_return = findViewById(R.id.RE_return);

        totalEggCount = findViewById(R.id.total_egg_count);

        sharedPreference = new CommonSharedPreference(this);

        cardView1to10 = findViewById(R.id.cardView1to10);
        cardView11to12 = findViewById(R.id.cardView11to12);

        // Login type decides the cards: "Y" shows only Class 11-12, "N" only Class 1-10, "B" both;
        // any other value leaves the visibility from the layout. validate uses the same three
        // values to pick which card's checks run.
        if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
            cardView1to10.setVisibility(View.GONE);
            cardView11to12.setVisibility(View.VISIBLE);
        }
        else if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")) {
            cardView1to10.setVisibility(View.VISIBLE);
            cardView11to12.setVisibility(View.GONE);
        }
        else if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")) {
            cardView1to10.setVisibility(View.VISIBLE);
            cardView11to12.setVisibility(View.VISIBLE);
        }
        suppliedQty11to12 = findViewById(R.id.suppliedQty11to12);
        stampedEggs11to12 = findViewById(R.id.eggs_without_stamp_11to12);
        smallEggs11to12 = findViewById(R.id.small_size_eggs11to12);
        rottenEggsRecieved11to12 = findViewById(R.id.rotteneggs_rec_11to12);
        replacedEggs11to12 = findViewById(R.id.RE_replaced_11to12);
        totalEggCount11to12 = findViewById(R.id.total_egg_count_11to12);
        imageBtn11to12 = findViewById(R.id.imageBtn11to12);
        voucherDownload11to12 = findViewById(R.id.voucher11to12);

        // Underlines the voucher link's existing text so it looks tappable.
        SpannableString content = new SpannableString(voucherDownload.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        voucherDownload.setText(content);

        // Keys must match those used by the launching screen; "PhaseNmae" is spelled that way here
        // and again in the scanner intent built in onCreate.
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

        // Prefills the received quantity with the scanned quantity; validate later compares the
        // two to set isEditted.
        suppliedQty.setText(qty);
        cal = Calendar.getInstance();
        // Expiry dates are shown and sent as two-digit day and month and four-digit year, joined
        // by dashes.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        expiryDateTv = findViewById(R.id.expiryDateTv);
        expiryDateLayout = findViewById(R.id.expiryDateLayout);
        // An empty flag leaves the expiry row as the layout sets it; "Y" shows it and any other
        // non-empty value hides it.
        if(!expiryDateFlag.equalsIgnoreCase("")) {
            if(expiryDateFlag.equalsIgnoreCase("Y")) {
                expiryDateLayout.setVisibility(View.VISIBLE);
            }
            else {
                expiryDateLayout.setVisibility(View.GONE);
            }
        }

        colorCodeMaintainedRG = findViewById(R.id.colorCodeMaintainedRG);
        trayWeightMaintainedRG = findViewById(R.id.eggTrayWeightMaintainedRG);
        colorCodeMaintainedYes = findViewById(R.id.colorCodeMaintainedYes);
        colorCodeMaintainedNo = findViewById(R.id.colorCodeMaintainedNo);
        trayWeightMaintainedYes = findViewById(R.id.eggTrayWeightMaintainedYes);
        trayWeightMaintainedNo = findViewById(R.id.eggTrayWeightMaintainedNo);
        trayWeightEt = findViewById(R.id.trayWeightEt);
        eggTrayWeightLayout = findViewById(R.id.eggTrayWeightLayout);

    }

    /**
     * Requesting user to capture the image
     */
    private void startCameraFlow(DialogInterface dialog, final int which) {
        // Camera path for the Class 11-12 card: marks the source as camera, shows the wait dialog,
        // and starts the location flow only when Common.arePermissionGranted reports true;
        // otherwise it closes the dialog and asks for the permissions.
        galleryFlag = "N";
        progressDialog.show();
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);

        if (Common.arePermissionGranted(getApplicationContext())) {
            startLocationButtonClick();
        } else {
            progressDialog.dismiss();
            Common.requestPermissions(this);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows an alert and returns
     * false. Each card's checks run only for the login types that show that card, and the shared
     * checks (expiry, color code, tray weight) run for every type.
     */
    private boolean validate() {
        try {
            // An empty scanned quantity means no QR scan yet, and it fails before any field is
            // checked.
            if (qty.equalsIgnoreCase("")) {
                AlertUser("Please scan the QR code");
                return false;
            } else if ((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                && suppliedQty.getText().toString().trim().length() == 0) {
                AlertUser("Please enter the eggs received quantity for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && stampedEggs.getText().toString().trim().length() == 0) {
                AlertUser("Please enter the eggs received with out Color Stamp for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(stampedEggs.getText().toString()) > Integer.parseInt(suppliedQty.getText().toString())) {
                AlertUser("Eggs received without color stamp quantity should not greater than eggs received quantity for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && smallEggs.getText().toString().trim().length() == 0) {
                AlertUser("Please enter the eggs received with small size for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(smallEggs.getText().toString().trim()) > Integer.parseInt(suppliedQty.getText().toString().trim())) {
                AlertUser("Eggs received with small size quantity should not be greater than eggs received quantity for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && rotteneggs_recieved.getText().toString().length() == 0) {
                AlertUser("Please enter spoiled/cracked Eggs received for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(rotteneggs_recieved.getText().toString().trim()) > Integer.parseInt(suppliedQty.getText().toString().trim())) {
                AlertUser("Spoiled/cracked Eggs received should not greater than eggs received quantity for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && replacedEggs.getText().toString().length() == 0) {
                AlertUser("Please enter no of eggs replaced for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(replacedEggs.getText().toString().trim()) > Integer.parseInt(suppliedQty.getText().toString().trim())) {
                AlertUser("No of replaced eggs should not be greater than eggs received quantity for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && noofReceivedEggs < (withoutColorStamp + smallSizeEggs + spoiledEggs)) {
                AlertUser("The sum of eggs without color stamp,small size and spoiled/cracked eggs should not be greater than no of eggs received for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && image.equalsIgnoreCase("")) {
                AlertUser("Please capture the Image for Class 1-10");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && suppliedQty11to12.getText().toString().trim().isEmpty()) {
                AlertUser("Please enter the Eggs received quantity for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && stampedEggs11to12.getText().toString().trim().isEmpty()) {
                AlertUser("Please enter the eggs received with out Color Stamp for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(stampedEggs11to12.getText().toString()) > Integer.parseInt(suppliedQty11to12.getText().toString())) {
                AlertUser("Eggs received without color stamp quantity should not be greater than eggs received quantity for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && smallEggs11to12.getText().toString().trim().isEmpty()) {
                AlertUser("Please enter the eggs received with small size for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(smallEggs11to12.getText().toString().trim()) > Integer.parseInt(suppliedQty11to12.getText().toString().trim())) {
                AlertUser("Eggs received with small size quantity should not be greater than eggs received quantity for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && rottenEggsRecieved11to12.getText().toString().isEmpty()) {
                AlertUser("Please enter spoiled/cracked Eggs received for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(rottenEggsRecieved11to12.getText().toString().trim()) > Integer.parseInt(suppliedQty11to12.getText().toString().trim())) {
                AlertUser("Spoiled/cracked Eggs received should not greater than eggs received quantity for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && replacedEggs11to12.getText().toString().isEmpty()) {
                AlertUser("Please enter no of eggs replaced for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && Integer.parseInt(replacedEggs11to12.getText().toString().trim()) > Integer.parseInt(suppliedQty11to12.getText().toString().trim())) {
                AlertUser("No of replaced eggs should not be greater than eggs received quantity for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && noofReceivedEggs11to12 < (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12)) {
                AlertUser("The sum of eggs without color stamp,small size and spoiled/cracked eggs should not be greater than no of eggs received for Class 11-12");
                return false;
            }
            else if((sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")
                    || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    && imageFor11to12.equalsIgnoreCase("")) {
                AlertUser("Please capture the Image for Class 11-12");
                return false;
            }
            else if(expiryDateFlag.equalsIgnoreCase("Y") && expiryDateTv.getText().toString().trim().length() == 0) {
                AlertUser("Please select the Expiry Date");
                return false;
            }
            else if(colorCodeMaintainedValue.equalsIgnoreCase("")) {
                AlertUser("Please select whether Color code is maintained or not");
                return false;
            }
            else if(eggWeightMaintainedValue.equalsIgnoreCase("")) {
                AlertUser("Please select whether Egg tray weight is maintained or not");
                return false;
            }
            else if(eggWeightMaintainedValue.equalsIgnoreCase("Y") && trayWeightEt.getText().toString().trim().isEmpty()) {
                AlertUser("Please enter the value for Tray weight(in grams)");
                return false;
            }
            else if(eggWeightMaintainedValue.equalsIgnoreCase("Y") && Integer.parseInt(trayWeightEt.getText().toString()) < 1500) {
                AlertUser("Value for Tray weight(in grams) should not be less than 1500");
                return false;
            }

            // Marks the submission as edited when the received-quantity text differs from the
            // scanned quantity, for example scanned "120" against a typed "118" gives "Y".
            if (qty != null && !qty.equalsIgnoreCase("")) {
                // The supplied quantity counts as edited when it differs from the scanned quantity
                if (qty.equalsIgnoreCase(suppliedQty.getText().toString())) {
                    isEditted = "N";
                } else {
                    isEditted = "Y";
                }
            }

            return true;
        } catch (Exception e) {
            AlertUser("All the data is not entered properly. Please try again");
            return false;
        }
    }

    /**
     * Checks the rotten-egg sheet: both numbers are required, neither may exceed the supplied
     * quantity, and replaced may not exceed returned. For example, supplied 100, returned 20 and
     * replaced 25 pass the first checks and fail the last one.
     */
    private boolean bottomSheetValidation() {
        if (RE_replaced.getText().toString().isEmpty()) {
            AlertUser("Please enter the number of Eggs replaced");
            return false;
        } else if (suppliedQty.getText().toString().isEmpty()) {
            AlertUser("Please enter the eggs received quantity");
            return false;
        } else if (Integer.parseInt(RE_replaced.getText().toString()) > Integer.parseInt(suppliedQty.getText().toString())) {
            AlertUser("Number of Eggs replaced should not be greater than Supplied quantity");
            return false;
        } else if (RE_return.getText().toString().isEmpty()) {
            AlertUser("Please enter the number of  Eggs return");
            return false;
        } else if (Integer.parseInt(RE_return.getText().toString()) > Integer.parseInt(suppliedQty.getText().toString())) {
            AlertUser("Number of Eggs return should not be greater than Supplied quantity");
            return false;
        } else if (Integer.parseInt(RE_replaced.getText().toString()) > Integer.parseInt(RE_return.getText().toString())) {
            AlertUser("Number of Eggs replaced should not be greater than Eggs return");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reports whether submitting the current phase is allowed given the earlier phases' flags, and
     * fills notSubmittedPhases and allPhasesSubmitted as side results. It returns false for an
     * unknown phase id and for the cases handled below; every other case returns true even when
     * phases are still listed as missing.
     */
    private boolean checkPreviousPhaseData(){
        allPhasesSubmitted = false;
        notSubmittedPhases = "";
        // With a single phase, only the current phase's own flag matters: when it is not "Y" the
        // method returns false with that phase's name, otherwise all phases count as submitted.
        if(phasesCount == 1) {
            if(phaseId != null && phaseId.equalsIgnoreCase("01")) {
                if(eggIndentResponse.getPhase1_Flag() == null || !eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                    notSubmittedPhases = "Phase 1";
                    return false;
                }
                else {
                    allPhasesSubmitted = true;
                }
            }
            else if(phaseId != null && phaseId.equalsIgnoreCase("02")) {
                if(eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                    notSubmittedPhases = "Phase 2";
                    return false;
                }
                else {
                    allPhasesSubmitted = true;
                }
            }
            else if(phaseId != null && phaseId.equalsIgnoreCase("03")) {
                if(eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                    notSubmittedPhases = "Phase 3";
                    return false;
                }
                else {
                    allPhasesSubmitted = true;
                }
            }
            else if(phaseId != null && phaseId.equalsIgnoreCase("04")) {
                if(eggIndentResponse.getPhase4_Flag() == null || !eggIndentResponse.getPhase4_Flag().equalsIgnoreCase("Y")) {
                    notSubmittedPhases = "Phase 4";
                    return false;
                }
                else {
                    allPhasesSubmitted = true;
                }
            }
            else {
                return false;
            }
        }
        else {
            // Phase 2 needs phase 1 flagged "Y", or the method returns false; with phase 1 done,
            // an unsubmitted phase 2 is listed as "Phase 2, ".
            if (phaseId != null && phaseId.equalsIgnoreCase("02")) {
                if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 2, ";
                    } else {
                        allPhasesSubmitted = true;
                    }
                } else {
                    return false;
                }
            } else if (phaseId != null && phaseId.equalsIgnoreCase("03")) {
                if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 3 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                        }
                    } else {
                        if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                        } else {
                            allPhasesSubmitted = true;
                        }
                    }
                } else if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase1_Flag() == null || !eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 3 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                        }
                    } else {
                        if (eggIndentResponse.getPhase1_Flag() == null || !eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                        } else {
                            allPhasesSubmitted = true;
                        }
                    }
                } else {
                    if (eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2, Phase 3 ";
                        return false;
                    } else {
                        if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase1_Flag() == null || !eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2 ";
                            } else {
                                notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                            }
                        } else {
                            if (eggIndentResponse.getPhase1_Flag() == null || !eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                            } else {
                                allPhasesSubmitted = true;
                            }
                        }
                    }
                }
            } else if (phaseId != null && phaseId.equalsIgnoreCase("04")) {
                if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase4_Flag() != null && eggIndentResponse.getPhase4_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                                allPhasesSubmitted = true;
                            } else {
                                notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                            }
                        } else if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                            }
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 3 ";
                        }
                    } else if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 4 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 3, Phase 4 ";
                        }
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 3, Phase 4 ";
                    }
                } else if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase4_Flag() != null && eggIndentResponse.getPhase4_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                                allPhasesSubmitted = true;
                            } else {
                                notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                            }
                        } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase3_Flag() == null || !eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                            }
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 3 ";
                        }
                    } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 4 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 3, Phase 4 ";
                        }
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 3, Phase 4 ";
                    }
                } else if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                    if (eggIndentResponse.getPhase4_Flag() != null && eggIndentResponse.getPhase4_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                                allPhasesSubmitted = true;
                            } else {
                                notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                            }
                        } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                            }
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2 ";
                        }
                    } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 4 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 4 ";
                        }
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2, Phase 4 ";
                    }
                } else {
                    if (eggIndentResponse.getPhase4_Flag() == null || !eggIndentResponse.getPhase4_Flag().equalsIgnoreCase("Y")) {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2, Phase 3, Phase 4 ";
                        return false;
                    }
                    if (eggIndentResponse.getPhase3_Flag() != null && eggIndentResponse.getPhase3_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                                allPhasesSubmitted = true;
                            } else {
                                notSubmittedPhases = notSubmittedPhases + "Phase 1, ";
                            }
                        } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                            if (eggIndentResponse.getPhase2_Flag() == null || !eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                                notSubmittedPhases = notSubmittedPhases + "Phase 2 ";
                            }
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2 ";
                        }
                    } else if (eggIndentResponse.getPhase1_Flag() != null && eggIndentResponse.getPhase1_Flag().equalsIgnoreCase("Y")) {
                        if (eggIndentResponse.getPhase2_Flag() != null && eggIndentResponse.getPhase2_Flag().equalsIgnoreCase("Y")) {
                            notSubmittedPhases = notSubmittedPhases + "Phase 3 ";
                        } else {
                            notSubmittedPhases = notSubmittedPhases + "Phase 2, Phase 3 ";
                        }
                    } else {
                        notSubmittedPhases = notSubmittedPhases + "Phase 1, Phase 2, Phase 3 ";
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Downloads the voucher and updates the acknowledgement flag once the download completes.
     *
     * @param url
     */
    final void downloadAcknowledgement(String url) {
        // Downloads the voucher into the public Downloads folder over Wi-Fi or mobile data and
        // shows a progress dialog until the completion broadcast arrives.
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Egg Indent Voucher downloading...");
        final Random random = new Random();
        // File name is "Voucher_" plus a random number from 0 to 999 plus "1.pdf", so a draw of 42
        // gives "Voucher_421.pdf".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_"+random.nextInt(1000)+"1.pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The later setNotificationVisibility call is the one that applies, so the notification
        // stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        enqueue = dm.enqueue(request);
        Asyncdialog1 = new ProgressDialog(this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();
        final IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Unregisters the previous receiver before making a new one, so repeated downloads never
        // leave two receivers registered.
        if(receiver!=null)unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    // The status is looked up by the stored enqueue id, so it reflects the most
                    // recent download this screen started.
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        // Only a successful download triggers the acknowledgement request; failed
                        // and paused downloads just close the dialog and show a toast.
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();

                            hitUpdateAcknowledgmentFlag();
                        }
                        else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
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
        // Registered with RECEIVER_EXPORTED so that the system's download-complete broadcast can
        // reach it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);


    }

    /**
     * Builds the location client, settings client, callback and request that startLocationUpdates
     * needs, so it must run before any location flow begins. Each fix the callback gets is stored
     * in mCurrentLocation and passed on to updateLocationUI.
     */
    private void init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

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


        // High accuracy is requested because the photo's coordinates must beat the permissible
        // accuracy before capture is offered.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (mLocationRequest != null)
            requests.add(mLocationRequest);


        // The settings request wraps the single location request so checkLocationSettings can test
        // whether the device settings satisfy it.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }




    /**
     * Scales each axis separately, so the aspect ratio can change; a 4000×3000 bitmap with a
     * wanted size of 800×600 gets factors 0.2 and 0.2. The float cast keeps 800/4000 from
     * truncating to 0.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int wantedWidth, final int wantedHeight) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Rotates the whole bitmap about its origin; createBitmap grows the output to fit, and the
     * true flag filters the result.
     */
    public static Bitmap rotateImage(final Bitmap source, final float angle) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void showBottomSheetDialogue() {

        // Builds a new sheet on each tap. Its RE_return field replaces the main layout's RE_return
        // reference, so after the first opening that field points into the sheet.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.rotten_egg_details);

        RE_replaced = bottomSheetDialog.findViewById(R.id.RE_replaced);
        RE_return = bottomSheetDialog.findViewById(R.id.RE_return);
        RE_submit = bottomSheetDialog.findViewById(R.id.submit_RE_details);

        RE_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet's submit sends the rotten-egg details only after bottomSheetValidation
                // passes; it does not touch the main form.
                if (bottomSheetValidation()) {
                    hitRottenEggSubmitService();
                }
            }
        });
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    /**
     * Shows a message with the Times font from the app's assets; the yes button is hidden, so the
     * no button is the only way to close it.
     */
    final void AlertUser(final String errorMsg) {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(this, font, errorMsg);
        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        final ImageView no = (ImageView) dialog.findViewById(R.id.no);


        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> closeAlert(dialog, v));
    }






    /**
     * Requests location updates from the FusedLocationApi.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        Task<LocationSettingsResponse> task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);
        // When the settings are adequate, updates start in onLocationSettingsOk; otherwise
        // handleLocationError decides what the user sees.
        task.addOnSuccessListener(this, settingsResponse -> onLocationSettingsOk(settingsResponse));
        task.addOnFailureListener(this, e -> handleLocationError(e));
    }

    /**
     * Closes the wait dialog, then lets the user fix the settings through a resolution dialog, or
     * shows a toast when the settings cannot be changed here. The failure is cast to ApiException,
     * so only that kind of exception is expected from the settings task.
     */
    private void handleLocationError(Exception e) {

        progressDialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Let the user resolve the location settings.
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // The user's answer returns to onActivityResult with REQUEST_CHECK_SETTINGS,
                    // which restarts updates on RESULT_OK.
                    rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {

                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }

        // Does nothing when no fix has arrived yet, since updateLocationUI returns when
        // mCurrentLocation is null.
        updateLocationUI();
    }

    /**
     * Fixes are delivered on the looper of the calling thread, which is the main thread because
     * this runs from a task listener registered with the activity.
     */
    private void onLocationSettingsOk(LocationSettingsResponse response) {
        //noinspection MissingPermission
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());

        updateLocationUI();
    }

    /**
     * Shows the current accuracy and asks to capture once it is good enough.
     */
    private void updateLocationUI() {
        // Each fix refreshes the wait dialog with its accuracy. Once the accuracy falls below the
        // permissible value (for example 12.5 m against a threshold of 20 m), updates stop, the
        // Class 1-10 coordinates are stored and the capture dialog appears.
        if (mCurrentLocation != null && !isFinishing()) {

            progressDialog.dismiss();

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



                // Keeps the first four characters of the accuracy text, so "12.345678" becomes
                // "12.3", while a short value such as "8.0" is kept whole.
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
     * To show the alert dialog which displays the current accuracy of obtained geo coordinates
     */
    public void showDialog() {
        // The same dialog object is reused, so it is dismissed first if it is still showing from
        // an earlier fix.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + "meters, do you want to capture?");
        // Capture continues to captureLocation and the camera; the other button starts a new round
        // of updates through retryLocation.
        alertDialog.setButton2("Capture", (dialog, which) -> captureLocation(dialog, which));
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> retryLocation(dialog, which));
        alertDialog.show();
    }

    /**
     * Clears the fix so the next callback shows a new accuracy, then requests updates again behind
     * the wait dialog.
     */
    private void retryLocation(DialogInterface dialog, int which) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Copies the confirmed fix into the Class 1-10 coordinates and opens the camera;
     * mCurrentLocation must still be set here, since it is read without a null check.
     */
    private void captureLocation(DialogInterface dialog, int which) {
        dialog.dismiss();
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }


        // A zero latitude, longitude or accuracy counts as no fix, and the user gets a message
        // instead of the camera.
        if ((latitude != 0) && (longitude != 0) && (accuracy != 0)) {
            stopLocationButtonClick();
            openCamera();


        } else {
            final AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
            dialog1.setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (dialog11, which1) -> closeAccuracyDialog(dialog11, which1)).show();

        }
        // Clears the fix so a later callback does not reuse the one already captured.
        mCurrentLocation = null;
    }
    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationButtonClick() {
        // Marks updates as stopped before removing them from the fused client.
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        // Nothing to do once the updates are removed
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> {
        });
    }

    /**
     * Asks for fine location through Dexter; when granted, updates start; when denied, the wait
     * dialog is closed.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter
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
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();


    }

    /**
     * Decodes Base64 with the DEFAULT flag into a bitmap; invalid Base64 is caught and gives null,
     * and bytes that are not an image also give null from decodeByteArray.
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
     * The DEFAULT flag wraps the output with line breaks every 76 characters, so the text the
     * server gets contains newlines.
     */
    public String encodeImage(byte[] imagepath) {
        String encImage = Base64.encodeToString(imagepath, Base64.DEFAULT);

        return encImage;
    }

    /**
     * Reads the DATA column of the first row for the URI; it expects the query to return a cursor
     * with at least one row.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        return path;
    }

    /**
     * Camera output file made by openCamera; outputFileUri is its content URI.
     */
    File file1;

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: views first, then location objects, then the phase data request, which
        // uses Asyncdialog from initialisingViews.
        super.onCreate(bundle);
        setContentView(R.layout.activity_eggs_receipt);
        initialisingViews();
        init();
        hitService();
        voucherDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag set before the request decides which card's voucher the server
                // generates.
                voucherDownloadFlag = "1_10";
                hitVoucherCall();
            }
        });

        voucherDownload11to12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherDownloadFlag = "11_12";
                hitVoucherCall();
            }
        });

        ImageView detailsButton = findViewById(R.id.detailsButton);
        ImageView logoutButton = findViewById(R.id.logoutButton);

        // These listeners replace the ones set in initialisingViews on the same buttons.
        logoutButton.setOnClickListener(this::performLogout);
        detailsButton.setOnClickListener(v -> openDashboardScreen(v));

        // Underlined text makes the link look tappable; the tap opens the rotten-egg sheet.
        SpannableString rottenEggContent = new SpannableString("rotten egg details");
        rottenEggContent.setSpan(new UnderlineSpan(), 0, rottenEggContent.length(), 0);
        rotteneggDatalink.setText(rottenEggContent);
        rotteneggDatalink.setMovementMethod(LinkMovementMethod.getInstance());
        rotteneggDatalink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialogue();
            }
        });

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is started with type "E" and this phase's id and name through the
                // shared launcher, so its result goes to the same callback as the images.
                Intent intent = new Intent(getApplicationContext(), ScannedBarcodeActivity.class);
                intent.putExtra("PhaseId", phaseId);
                intent.putExtra("PhaseNmae", phaseName);
                intent.putExtra("Type", "E");
                activityResultLauncher.launch(intent);
            }
        });

        // Each watcher below updates one counter and recomputes its card's total. A total of 0 is
        // shown blank only when all five fields are empty, so 10 received with 10 spoiled shows
        // "0".
        suppliedQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    // An empty field counts as 0 for the total.
                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        noofReceivedEggs = 0;
                    } else {

                        try {
                            noofReceivedEggs = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            // keep the previous count when the text is not a number
                        }
                    }

                    // For example, 120 received, 5 unstamped, 3 small, 2 spoiled and 4 replaced
                    // give 120 - 10 + 4 = 114.
                    totalEggsCount = noofReceivedEggs - (withoutColorStamp + smallSizeEggs + spoiledEggs) + replacedEggsCount;

                    if(totalEggsCount == 0) {
                        if (suppliedQty.getText().toString().trim().isEmpty() && stampedEggs.getText().toString().trim().isEmpty() && smallEggs.getText().toString().trim().isEmpty() && rotteneggs_recieved.getText().toString().trim().isEmpty() && replacedEggs.getText().toString().trim().isEmpty()) {
                            totalEggCount.setText("");
                        } else {
                            totalEggCount.setText(String.valueOf(totalEggsCount));
                        }
                    }
                    else {
                        totalEggCount.setText(String.valueOf(totalEggsCount));
                    }
                } catch (NumberFormatException e) {

                    // Only NumberFormatException is caught and rethrown here; parse errors are
                    // already absorbed by the inner catch.
                    throw new RuntimeException(e);
                }

            }
        });

        // Unlike the received and replaced watchers, a parse failure here is rethrown wrapped in
        // RuntimeException instead of keeping the old value.
        stampedEggs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        withoutColorStamp = 0;
                    } else {

                        try {
                            withoutColorStamp = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // Same formula as the received-quantity watcher, now using the new unstamped
                    // count.
                    totalEggsCount = noofReceivedEggs - (withoutColorStamp + smallSizeEggs + spoiledEggs) + replacedEggsCount;

                    if(totalEggsCount == 0) {
                        if (suppliedQty.getText().toString().trim().isEmpty() && stampedEggs.getText().toString().trim().isEmpty() && smallEggs.getText().toString().trim().isEmpty() && rotteneggs_recieved.getText().toString().trim().isEmpty() && replacedEggs.getText().toString().trim().isEmpty()) {
                            totalEggCount.setText("");
                        } else {
                            totalEggCount.setText(String.valueOf(totalEggsCount));
                        }
                    }
                    else {
                        totalEggCount.setText(String.valueOf(totalEggsCount));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Small-size counter; non-numeric text is rethrown, as in the unstamped watcher.
        smallEggs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        smallSizeEggs = 0;
                    } else {

                        try {
                            smallSizeEggs = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    // The total drops by each small egg, for example 100 received and 6 small with
                    // nothing else entered shows 94.
                    totalEggsCount = noofReceivedEggs - (withoutColorStamp + smallSizeEggs + spoiledEggs) + replacedEggsCount;

                    if(totalEggsCount == 0) {
                        if (suppliedQty.getText().toString().trim().isEmpty() && stampedEggs.getText().toString().trim().isEmpty() && smallEggs.getText().toString().trim().isEmpty() && rotteneggs_recieved.getText().toString().trim().isEmpty() && replacedEggs.getText().toString().trim().isEmpty()) {
                            totalEggCount.setText("");
                        } else {
                            totalEggCount.setText(String.valueOf(totalEggsCount));
                        }
                    }
                    else {
                        totalEggCount.setText(String.valueOf(totalEggsCount));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Spoiled or cracked counter, handled like the small-size watcher.
        rotteneggs_recieved.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        spoiledEggs = 0;
                    } else {

                        try {
                            spoiledEggs = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    totalEggsCount = noofReceivedEggs - (withoutColorStamp + smallSizeEggs + spoiledEggs) + replacedEggsCount;

                    if(totalEggsCount == 0) {
                        if (suppliedQty.getText().toString().trim().isEmpty() && stampedEggs.getText().toString().trim().isEmpty() && smallEggs.getText().toString().trim().isEmpty() && rotteneggs_recieved.getText().toString().trim().isEmpty() && replacedEggs.getText().toString().trim().isEmpty()) {
                            totalEggCount.setText("");
                        } else {
                            totalEggCount.setText(String.valueOf(totalEggsCount));
                        }
                    }
                    else {
                        totalEggCount.setText(String.valueOf(totalEggsCount));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Replaced eggs are added back into the total, and non-numeric text keeps the previous
        // count, as in the received watcher.
        replacedEggs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        replacedEggsCount = 0;
                    } else {

                        try {
                            replacedEggsCount = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            // keep the previous count when the text is not a number
                        }
                    }

                    // For example, 100 received, 10 spoiled and 10 replaced brings the total back
                    // to 100.
                    totalEggsCount = noofReceivedEggs - (withoutColorStamp + smallSizeEggs + spoiledEggs) + replacedEggsCount;

                    if(totalEggsCount == 0) {
                        if (suppliedQty.getText().toString().trim().isEmpty() && stampedEggs.getText().toString().trim().isEmpty() && smallEggs.getText().toString().trim().isEmpty() && rotteneggs_recieved.getText().toString().trim().isEmpty() && replacedEggs.getText().toString().trim().isEmpty()) {
                            totalEggCount.setText("");
                        } else {
                            totalEggCount.setText(String.valueOf(totalEggsCount));
                        }
                    }
                    else {
                        totalEggCount.setText(String.valueOf(totalEggsCount));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Received quantity for Class 11-12; it uses the 11to12 counters and total only, so the
        // two cards never affect each other's totals.
        suppliedQty11to12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        noofReceivedEggs11to12 = 0;
                    } else {

                        try {
                            noofReceivedEggs11to12 = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            // keep the previous count when the text is not a number
                        }
                    }

                    // Same formula as Class 1-10, for example 60 - (2 + 1 + 3) + 2 = 56.
                    totalEggsCount11to12 = noofReceivedEggs11to12 - (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12) + replacedEggsCount11to12;

                    if(totalEggsCount11to12 == 0) {
                        if (suppliedQty11to12.getText().toString().trim().isEmpty() && stampedEggs11to12.getText().toString().trim().isEmpty() && smallEggs11to12.getText().toString().trim().isEmpty() && rottenEggsRecieved11to12.getText().toString().trim().isEmpty() && replacedEggs11to12.getText().toString().trim().isEmpty()) {
                            totalEggCount11to12.setText("");
                        }
                        else {
                            totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                        }
                    }

                    else {
                        totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                    }

                } catch (NumberFormatException e) {

                    throw new RuntimeException(e);
                }

            }
        });

        // Unstamped counter for Class 11-12; non-numeric text is rethrown.
        stampedEggs11to12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        withoutColorStamp11to12 = 0;
                    } else {

                        try {
                            withoutColorStamp11to12 = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    totalEggsCount11to12 = noofReceivedEggs11to12 - (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12) + replacedEggsCount11to12;

                    if(totalEggsCount11to12 == 0) {
                        if (suppliedQty11to12.getText().toString().trim().isEmpty() && stampedEggs11to12.getText().toString().trim().isEmpty() && smallEggs11to12.getText().toString().trim().isEmpty() && rottenEggsRecieved11to12.getText().toString().trim().isEmpty() && replacedEggs11to12.getText().toString().trim().isEmpty()) {
                            totalEggCount11to12.setText("");
                        }
                        else {
                            totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                        }
                    }

                    else {
                        totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Small-size counter for Class 11-12, handled like the unstamped watcher.
        smallEggs11to12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        smallSizeEggs11to12 = 0;
                    } else {

                        try {
                            smallSizeEggs11to12 = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    totalEggsCount11to12 = noofReceivedEggs11to12 - (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12) + replacedEggsCount11to12;



                    if(totalEggsCount11to12 == 0) {
                        if (suppliedQty11to12.getText().toString().trim().isEmpty() && stampedEggs11to12.getText().toString().trim().isEmpty() && smallEggs11to12.getText().toString().trim().isEmpty() && rottenEggsRecieved11to12.getText().toString().trim().isEmpty() && replacedEggs11to12.getText().toString().trim().isEmpty()) {
                            totalEggCount11to12.setText("");
                        }
                        else {
                            totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                        }
                    }

                    else {
                        totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Spoiled or cracked counter for Class 11-12.
        rottenEggsRecieved11to12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        spoiledEggs11to12 = 0;
                    } else {

                        try {
                            spoiledEggs11to12 = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    totalEggsCount11to12 = noofReceivedEggs11to12 - (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12) + replacedEggsCount11to12;

                    if(totalEggsCount11to12 == 0) {
                        if (suppliedQty11to12.getText().toString().trim().isEmpty() && stampedEggs11to12.getText().toString().trim().isEmpty() && smallEggs11to12.getText().toString().trim().isEmpty() && rottenEggsRecieved11to12.getText().toString().trim().isEmpty() && replacedEggs11to12.getText().toString().trim().isEmpty()) {
                            totalEggCount11to12.setText("");
                        }
                        else {
                            totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                        }
                    }

                    else {
                        totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });

        // Replaced counter for Class 11-12; non-numeric text keeps the previous count.
        replacedEggs11to12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    if (s == null || "".equalsIgnoreCase(String.valueOf(s))) {
                        replacedEggsCount11to12 = 0;
                    } else {

                        try {
                            replacedEggsCount11to12 = Integer.parseInt(String.valueOf(s));
                        } catch (Exception e) {
                            // keep the previous count when the text is not a number
                        }
                    }

                    totalEggsCount11to12 = noofReceivedEggs11to12 - (withoutColorStamp11to12 + smallSizeEggs11to12 + spoiledEggs11to12) + replacedEggsCount11to12;

                    if(totalEggsCount11to12 == 0) {
                        if (suppliedQty11to12.getText().toString().trim().isEmpty() && stampedEggs11to12.getText().toString().trim().isEmpty() && smallEggs11to12.getText().toString().trim().isEmpty() && rottenEggsRecieved11to12.getText().toString().trim().isEmpty() && replacedEggs11to12.getText().toString().trim().isEmpty()) {
                            totalEggCount11to12.setText("");
                        }
                        else {
                            totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                        }
                    }

                    else {
                        totalEggCount11to12.setText(String.valueOf(totalEggsCount11to12));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            }
        });
        // Submission happens only when validate passes.
        submit.setOnClickListener(v -> submitIfValid(v));

        imageBtn.setOnClickListener(v -> showImageSourceDialog1to10(v));

        imageBtn11to12.setOnClickListener(v -> showImageSourceDialog11to12(v));

        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires; the callback object gets this activity to hand results back.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EggIndentImageResultCallback(this));

        DatePickerDialog.OnDateSetListener date1 = (view, year, monthOfYear, dayOfMonth) -> setExpiryDate(view, year, monthOfYear, dayOfMonth);
        // Tapping the expiry field opens the picker, and the chosen date comes back through
        // setExpiryDate.
        expiryDateTv.setOnClickListener(v -> showExpiryDatePicker(date1, v));

        colorCodeMaintainedRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Records the answer and sets both buttons explicitly so exactly one of the pair
                // stays checked.
                if (colorCodeMaintainedYes.isChecked()) {
                        colorCodeMaintainedValue = "Y";
                        colorCodeMaintainedYes.setChecked(true);
                        colorCodeMaintainedNo.setChecked(false);
                }
                else if (colorCodeMaintainedNo.isChecked()) {
                        colorCodeMaintainedValue = "N";
                        colorCodeMaintainedYes.setChecked(false);
                        colorCodeMaintainedNo.setChecked(true);
                }
            }
        });

        trayWeightMaintainedRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Besides recording the answer, "Yes" shows the weight entry row and "No" hides
                // it, matching validate, which requires a weight only for "Y".
                if (trayWeightMaintainedYes.isChecked()) {
                        eggWeightMaintainedValue = "Y";
                        trayWeightMaintainedYes.setChecked(true);
                        trayWeightMaintainedNo.setChecked(false);
                        eggTrayWeightLayout.setVisibility(View.VISIBLE);
                }
                else if (trayWeightMaintainedNo.isChecked()) {
                        eggWeightMaintainedValue = "N";
                        trayWeightMaintainedYes.setChecked(false);
                        trayWeightMaintainedNo.setChecked(true);
                        eggTrayWeightLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * "Y" before a gallery pick and "N" before a camera capture.
     */
    String galleryFlag = "";

    /**
     * Zeroes the picked card's coordinates so a picked image is sent with 0, 0, 0 rather than the
     * last captured fix; the other card's stay. Images are picked from the external storage content URI.
     */
    public void gallery() {
        if (imageClass.equalsIgnoreCase("Class11to12")) { latitude11to12 = 0;longitude11to12 = 0;accuracy11to12 = 0; }
        else { latitude = 0;longitude = 0;accuracy = 0; }
        // Picks from the images in the external media store through the shared launcher.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); activityResultLauncher.launch(photoPickerIntent);
    }

    /**
     * Gallery path for the Class 1-10 card; imageClass was set when the dialog opened.
     */
    private void pickGalleryImage(DialogInterface dialog, final int which) {
        galleryFlag = "Y";
        gallery();
    }

    /**
     * Records which card the image is for before the user chooses a source.
     */
    private void showImageSourceDialog1to10(View v) {
        imageClass = "Class1to10";
        new android.app.AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage("Do you want to pick image from gallery or do you want to capture?")
                .setNegativeButton("Camera", (dialog, which) -> requestPhotoPermission(dialog, which))
                .setPositiveButton("Gallery", (dialog, which) -> pickGalleryImage(dialog, which))
                .show();
    }

    /**
     * Camera path for the Class 1-10 card, the same steps as startCameraFlow: wait dialog, then
     * the permission check and the location flow.
     */
    private void requestPhotoPermission(DialogInterface dialog, final int which) {
        galleryFlag = "N";
        progressDialog.show();
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);

        if (Common.arePermissionGranted(getApplicationContext())) {
            startLocationButtonClick();
        } else {
            progressDialog.dismiss();
            Common.requestPermissions(this);
        }
    }

    /**
     * Sends the sheet's replaced and returned counts with this phase, month and year. When
     * offline, the method returns without sending a request and shows no message.
     */
    private void hitRottenEggSubmitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            String[] phaseArr = month.split("-");
            RottenEggDetailsSubmitRequest rottenEggRequest = new RottenEggDetailsSubmitRequest(Common.getUserName(), Common.getSchoolId(), phaseId, Common.getVersion(), "ROTTEN EGG INDENT SUBMISSION", RE_replaced.getText().toString(), RE_return.getText().toString(), month, year);

            final ApiCall messService = new RestAdapter(this).createService(ApiCall.class);
            messService.submitRottenEggDetails(rottenEggRequest).enqueue(new RottenEggSubmitCallback(this));
        }
    }

    /**
     * After a successful voucher download, tells the server the voucher with voucherID was
     * obtained by sending flag "Y".
     */
    private void hitUpdateAcknowledgmentFlag() {

        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            UpdateVoucherFlagReq updateFlagReq = new UpdateVoucherFlagReq(Common.getUserName(), "VOUCHER GENERATION FLAG", "EGG", Common.getVersion(), voucherID, "Y");

            final ApiCall messService = new RestAdapter(this).createService(ApiCall.class);
            messService.generateVoucherFlag(updateFlagReq).enqueue(new EggVoucherFlagCallback(this));
        } else {
            Toast.makeText(this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests this phase's data for the month and year from the intent, and the reply goes to
     * EggIndentResponseCallback. When offline, no request is made.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            EggIndentRequest eggsRequest = new EggIndentRequest(Common.getUserName(), "EGG INDENT PHASE DATA", phaseId, Common.getVersion(), Common.getSessionId(), month, year);

            final ApiCall messService = new RestAdapter(this).createService(ApiCall.class);
            messService.getPhasesData(eggsRequest).enqueue(new EggIndentResponseCallback(this));
        }
    }






    /**
     * Sends both cards' fields and photos together, with the login type last, whichever cards are
     * visible; text fields are read as they stand, so fields of a hidden card go as empty strings
     * unless filled.
     */
    private void hitSubmitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            EggIndentSubmissioneRequest eggsRequest;
            eggsRequest = new EggIndentSubmissioneRequest(Common.getUserName(),
                    "EGG INDENT PHASE SUBMISSION",
                    Common.getSchoolId(),
                    phaseId, suppliedQty.getText().toString(),
                    Common.getVersion(),
                    image,
                    latitude, longitude, accuracy,
                    isEditted,
                    qty, workingDays.getText().toString(),enrollment.getText().toString(), month, year,monthYear, stampedEggs.getText().toString(),
                    smallEggs.getText().toString(),  rotteneggs_recieved.getText().toString().trim(), replacedEggs.getText().toString().trim(),
                    totalEggCount.getText().toString().trim(),
                    expiryDateTv.getText().toString().trim(),
                    colorCodeMaintainedValue,
                    eggWeightMaintainedValue,
                    trayWeightEt.getText().toString().trim(),
                    suppliedQty11to12.getText().toString(), stampedEggs11to12.getText().toString(),
                    smallEggs11to12.getText().toString(), rottenEggsRecieved11to12.getText().toString(), replacedEggs11to12.getText().toString(),
                    totalEggCount11to12.getText().toString(),
                    imageFor11to12, latitude11to12, longitude11to12, accuracy11to12, enrollmentFor11to12, sharedPreference.getKeyIsJrCollegeLogin());

            final ApiCall messService = new RestAdapter(this).createService(ApiCall.class);
            messService.submitPhasesData(eggsRequest).enqueue(new EggPhaseSubmitCallback(this));
        }
    }

    /**
     * The month and year from the intent and voucherDownloadFlag choose the voucher; the reply
     * goes to EggVoucherCallback.
     */
    private void hitVoucherCall() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            String[] phaseArr = month.split("-");
            GenerateVoucherRequest eggsRequest
                    = new GenerateVoucherRequest(Common.getUserName(), "GENERATE VOUCHER", "EGG", Common.getVersion(), Common.getSessionId(), month, year,voucherDownloadFlag);

            final ApiCall messService = new RestAdapter(this).createService(ApiCall.class);

            messService.generateVoucher(eggsRequest).enqueue(new EggVoucherCallback(this));
        } else {
            Toast.makeText(this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Validation runs on each tap, so isEditted is refreshed just before the request is built.
     */
    private void submitIfValid(View view) {
        if (validate()) {
            hitSubmitService();
        }
    }




    private void openDashboard(View v) {

        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    private void logoutFromDetails(View v) {
        Common.logoutService(this);
    }

    private void performLogout(View v) {
        Common.logoutService(this);
    }

    private void openDashboardScreen(View v) {
        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    private void showExpiryDatePicker(DatePickerDialog.OnDateSetListener date, View ev) {
        Calendar calForMonth = Calendar.getInstance();
        calForMonth.add(Calendar.DAY_OF_MONTH, -(calForMonth.get(Calendar.DAY_OF_MONTH) - 1));
        int mnth = calForMonth.get(Calendar.MONTH);

        if(mnth == 0) {
            calForMonth.add(Calendar.MONTH, 3);
        }
        else if(mnth == 1) {
            calForMonth.add(Calendar.MONTH, 2);
        }
        else if(mnth == 2) {
            calForMonth.add(Calendar.MONTH, 1);
        }
        else if(mnth == 3) {
            calForMonth.add(Calendar.MONTH, 0);
        }
        else if(mnth == 4) {
            calForMonth.add(Calendar.MONTH, -1);
        }
        else if(mnth == 5) {
            calForMonth.add(Calendar.MONTH, -2);
        }
        else if(mnth == 6) {
            calForMonth.add(Calendar.MONTH, -3);
        }
        else if(mnth == 7) {
            calForMonth.add(Calendar.MONTH, -4);
        }
        else if(mnth == 8) {
            calForMonth.add(Calendar.MONTH, -5);
        }
        else if(mnth == 9) {
            calForMonth.add(Calendar.MONTH, -6);
        }
        else if(mnth == 10) {
            calForMonth.add(Calendar.MONTH, -7);
        }
        else if(mnth == 11) {
            calForMonth.add(Calendar.MONTH, -8);
        }
        else
        {
            calForMonth.add(Calendar.MONTH, -9);
        }

        calForMonth.add(Calendar.YEAR, -1);

        // The picker opens on cal, which is today until a date has been picked and then the last
        // picked date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, cal
                .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Date");
        // Dates before the present moment cannot be chosen, so an expiry date is always today or
        // later.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same dialog as the Class 1-10 one, but marks the image for Class 11-12 and routes to that
     * card's camera and gallery handlers.
     */
    private void showImageSourceDialog11to12(View v) {
        imageClass = "Class11to12";
        new android.app.AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage("Do you want to pick image from gallery or do you want to capture?")
                .setNegativeButton("Camera", (dialog, which) -> startCameraFlow(dialog, which))
                .setPositiveButton("Gallery", (dialog, which) -> pickGalleryImage11to12(  dialog,  which))
                .show();
    }

    /**
     * Gallery path for the Class 11-12 card; because imageClass is "Class11to12", gallery() clears
     * only that card's coordinates.
     */
    private void pickGalleryImage11to12(DialogInterface dialog, final int which) {
        galleryFlag = "Y";
        gallery();
    }

    /**
     * Stores the picked date in cal and shows it in the day-month-year format, which is the text
     * validate checks and the submission sends.
     */
    void setExpiryDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        cal.set(year, monthOfYear, dayOfMonth);
        expiryDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * Opens the memory-card settings so the user can free space; request code 0 is ignored by
     * onActivityResult.
     */
    void openMemoryCardSettings(DialogInterface dialog, final int which) {
        startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }

    /**
     * Declining to go ahead without phase 1 closes the dialog and leaves the screen.
     */
    private void skipPhaseOne(DialogInterface dialog, final int which) {
         dialog.dismiss();
        finish();
    }

    /**
     * Asks for confirmation when phase 1 is not flagged "Y"; a null flag also triggers the prompt,
     * because the comparison starts from the "Y" literal. YES keeps the user on this screen, and
     * NO finishes it.
     */
    final void phaseOneValidation() {
        if(!"Y".equalsIgnoreCase(eggIndentResponse.getPhase1_Flag())) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Egg Indent");
            alertDialog.setMessage(" Phase 1 data not submitted. Do you want to submit the Phase 2 data?");
            alertDialog.setPositiveButton("YES", (dialog, which) -> closeDialog(dialog, which));
            alertDialog.setNegativeButton("NO", (dialog, which) -> skipPhaseOne(dialog, which));
            alertDialog.create().show();
        }

    }

    /**
     * Only closes the dialog, so the user stays on the form.
     */
    private static void closeDialog(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Closes the "not captured" message; location updates stay stopped until the user starts the
     * camera flow again.
     */
    private static void closeAccuracyDialog(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Handler for the alert's no button, so AlertUser dialogs close with one tap.
     */
    private static void closeAlert(Dialog d, View v) {
        d.dismiss();
    }


    /**
     * Does nothing when the button is pressed; the dialog closes by itself.
     *
     * @param dialog
     * @param which  it indicates the button clicked
     */
    private static void doNothingOnClick(DialogInterface dialog, final int which) {
    }



}
