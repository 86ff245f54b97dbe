/*
 * Collects and submits a school's kitchen-garden survey: the screen loads any saved answers from
 * the server, lets the user answer a branching set of yes/no questions, takes a geotagged photo
 * and posts everything back. Radio-group listeners keep the String answer fields in step with the
 * checked buttons and show, hide and clear dependent sections, and validate() checks only the
 * sections that are visible. A camera capture first runs the fused-location flow
 * (startLocationButtonClick, startLocationUpdates, updateLocationUI, showDialog, then openCamera)
 * so that coordinates are recorded before the photo; the gallery path zeroes them instead. Network
 * replies, picker results and image taps are handled by separate callback and listener classes
 * that read and write this activity's fields directly.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.KGDetailsFetchingRequest;
import com.ap.imms.beans.KGDetailsFetchingResponse;
import com.ap.imms.beans.KGDetailsSubmissionRequest;
import com.ap.imms.beans.KGDetailsSubmissionResponse;
import com.ap.imms.beans.KGPlantsCropsData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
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
import com.google.android.gms.tasks.OnCompleteListener;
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
import java.util.Date;

import retrofit2.Call;

public class KitchenGardenNewActivity extends AppCompatActivity {

    ImageView uploadImage;
    private RadioGroup kgAvailableRG, schoolTiedWithKVKSRG;
    RadioGroup landAvailableRG, waterSourceAvailableRG, terraceAvailableRG;
    private LinearLayout kgAvailabilityLayout;
    LinearLayout totalGardenAreaLayout, plantCropsAvailableLayout,
            schoolTiedUpWithKVKSLayout, landAvailableLayout, availableLandAreaLayout, waterSourceAvailableLayout,
            reasonLayout, terraceAvailableLayout, uploadImageLayout;
    RadioButton kgAvailableYes, kgAvailableNo, schoolTiedWithKVKSYes, schoolTiedWithKVKSNo, landAvailableYes,
            landAvailableNo, waterSourceAvailableYes, waterSourceAvailableNo, terraceAvailableYes, terraceAvailableNo;
    EditText totalGardenAreaEt, availableLandEt, reasonEt;
    /**
     * Answers to the five yes/no questions, each "Y", "N" or "" when unanswered; the radio
     * listeners and the fetch callback fill them, they are cleared whenever their section is
     * hidden, and hitSubmitService sends them as they stand.
     */
    String kgAvailableValue = "", schoolTiedWithKVKSValue = "", landAvailableValue = "",
            waterSourceAvailableValue = "", terraceAvailableValue = "";
    Spinner plantsCropsSpinner;
    Button submitBtn;
    /**
     * plantsCropsSelectedValue holds the chosen crop id, not the spinner position. imageStr is the
     * Base64 JPEG from the result callback or the server, and it also marks "photo present" for
     * validate() and the upload listener. submitFlag is the server's saved state. galleryFlag is
     * "N" for camera and "Y" for gallery and tells the result callback how to read the returned
     * image.
     */
    String plantsCropsSelectedValue = "", imageStr = "", submitFlag = "", galleryFlag = "";
    /**
     * Crop entries from the fetch reply; entry i appears at spinner position i + 1 because of the
     * placeholder row.
     */
    ArrayList<KGPlantsCropsData> plantsCropsDataList = new ArrayList<>();
    TextView retakePhotoTv;
    /**
     * Spinner adapter rows, each [id, name]. Row 0 is the "Select" placeholder added by the fetch
     * callback, which is why spinner positions run one ahead of plantsCropsDataList.
     */
    ArrayList<ArrayList<String>> plantsCropsSpinnerList = new ArrayList<>();
    /**
     * Content URI that the camera app writes the photo into.
     */
    Uri outputFileUri;
    /**
     * Shared by the fetch, submit and location-wait steps; each of those steps closes it when it
     * finishes.
     */
    ProgressDialog progressDialog;
    /**
     * Reused by showDialog for every accuracy prompt, whereas capturedImageAlertDialog is replaced
     * each time a preview is shown.
     */
    private AlertDialog alertDialog;
    private AlertDialog capturedImageAlertDialog;

    //Location Stuff

    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Updates are requested every 10 000 ms and accepted as often as every 5 000 ms, half the
     * interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Accuracy of the latest fix in metres as text, set by updateLocationUI; a copy cut to at most
     * four characters goes into subStringAccuracy.
     */
    private String msg;

    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix delivered by the location callback; showDialog reads it and resets it to null
     * after either choice, so the next capture waits for a fresh fix.
     */
    private Location mCurrentLocation;

    // boolean flag to toggle the ui
    private Boolean mRequestingLocationUpdates = Boolean.FALSE;

    // Time when the location was updated represented as a String.
    private String mLastUpdateTime;
    /**
     * Prefix for the next camera temp file, rebuilt from the current time in openCamera.
     */
    private String imageFileName = "";
    /**
     * Camera output file; the result callback decodes it when galleryFlag is "N".
     */
    File file1;
    //location
    double latitude = 0, longitude = 0, accuracy = 0;
    private String subStringAccuracy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_garden_new);

        // Views must be bound and the location client built before the fetch starts or any
        // listener fires. The result launcher is registered here, during creation and before any
        // click can call launch().
        initViews();
        init();

        // Asynchronous; the reply fills the spinner and restores saved answers over whatever the
        // user has touched so far.
        hitKGDetailsFetchingService();

        plantsCropsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder and maps to no value; position 3, for
                // example, reads plantsCropsDataList.get(2).
                if (position != 0) {
                    plantsCropsSelectedValue = plantsCropsDataList.get(position - 1).getPlantCropId();
                } else
                    plantsCropsSelectedValue = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                plantsCropsSelectedValue = "";
            }
        });

        kgAvailableRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes shows the garden detail sections and hides and clears the whole land, water
                // and terrace branch, so a later submit sends empty strings for that branch.
                if (kgAvailableYes.isChecked()) {
                    kgAvailableValue = "Y";
                    totalGardenAreaLayout.setVisibility(View.VISIBLE);
                    plantCropsAvailableLayout.setVisibility(View.VISIBLE);
                    schoolTiedUpWithKVKSLayout.setVisibility(View.VISIBLE);
                    uploadImageLayout.setVisibility(View.VISIBLE);
                    landAvailableLayout.setVisibility(View.GONE);
                    landAvailableValue = "";
                    landAvailableRG.clearCheck();
                    availableLandAreaLayout.setVisibility(View.GONE);
                    availableLandEt.setText("");
                    waterSourceAvailableLayout.setVisibility(View.GONE);
                    waterSourceAvailableValue = "";
                    waterSourceAvailableRG.clearCheck();
                    reasonLayout.setVisibility(View.GONE);
                    reasonEt.setText("");
                    terraceAvailableLayout.setVisibility(View.GONE);
                    terraceAvailableValue = "";
                    terraceAvailableRG.clearCheck();
                } else if (kgAvailableNo.isChecked()) {
                    // No hides the garden sections and clears their area, crop, KVKS answer and
                    // photo, restores the camera icon, and opens the land question instead.
                    kgAvailableValue = "N";
                    totalGardenAreaLayout.setVisibility(View.GONE);
                    totalGardenAreaEt.setText("");
                    plantCropsAvailableLayout.setVisibility(View.GONE);
                    plantsCropsSelectedValue = "";
                    plantsCropsSpinner.setSelection(0);
                    schoolTiedUpWithKVKSLayout.setVisibility(View.GONE);
                    schoolTiedWithKVKSValue = "";
                    schoolTiedWithKVKSRG.clearCheck();
                    uploadImageLayout.setVisibility(View.GONE);
                    imageStr = "";
                    uploadImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                    retakePhotoTv.setVisibility(View.GONE);
                    landAvailableLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        schoolTiedWithKVKSRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (schoolTiedWithKVKSYes.isChecked()) {
                    schoolTiedWithKVKSValue = "Y";
                } else if (schoolTiedWithKVKSNo.isChecked()) {
                    schoolTiedWithKVKSValue = "N";
                }
            }
        });

        landAvailableRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Land available shows the area and water questions and clears the terrace answer.
                // Not available does the reverse: it hides and clears area, water and reason, and
                // then asks about the terrace.
                if (landAvailableYes.isChecked()) {
                    landAvailableValue = "Y";
                    availableLandAreaLayout.setVisibility(View.VISIBLE);
                    waterSourceAvailableLayout.setVisibility(View.VISIBLE);
                    terraceAvailableLayout.setVisibility(View.GONE);
                    terraceAvailableValue = "";
                    terraceAvailableRG.clearCheck();
                } else if (landAvailableNo.isChecked()) {
                    landAvailableValue = "N";
                    availableLandAreaLayout.setVisibility(View.GONE);
                    availableLandEt.setText("");
                    waterSourceAvailableLayout.setVisibility(View.GONE);
                    waterSourceAvailableValue = "";
                    waterSourceAvailableRG.clearCheck();
                    reasonLayout.setVisibility(View.GONE);
                    reasonEt.setText("");
                    terraceAvailableLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        waterSourceAvailableRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A reason is required only when the water source is "N", because only then is
                // reasonLayout visible for validate().
                if (waterSourceAvailableYes.isChecked()) {
                    waterSourceAvailableValue = "Y";
                    reasonLayout.setVisibility(View.GONE);
                    reasonEt.setText("");
                } else if (waterSourceAvailableNo.isChecked()) {
                    waterSourceAvailableValue = "N";
                    reasonLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        terraceAvailableRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (terraceAvailableYes.isChecked()) {
                    terraceAvailableValue = "Y";
                } else if (terraceAvailableNo.isChecked()) {
                    terraceAvailableValue = "N";
                }
            }
        });

        // Tapping the image previews an existing photo or offers camera or gallery; the retake
        // link always offers that choice.
        uploadImage.setOnClickListener(new KitchenGardenNewActivityUploadListener(this));

        retakePhotoTv.setOnClickListener(new KitchenGardenNewActivityRetakeListener(this));

        // The same launcher serves both the camera and gallery intents; the result callback tells
        // them apart through galleryFlag.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new KitchenGardenNewActivityResultCallback(this));
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when every visible section passes; otherwise validate()
                // has already shown the first problem.
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
    }

    /**
     * Rotates about the origin and lets createBitmap recompute the bounds, so a 4000×3000 bitmap
     * turned by 90 degrees comes back as 3000×4000, with filtering on.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Reverses encodeImage. It returns null when decoding throws, and BitmapFactory itself yields
     * null for bytes that are not an image.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached after the user answers the location-settings resolution dialog started in
        // startLocationUpdates. Only acceptance restarts updates; a refusal leaves the progress
        // dialog closed and nothing further happens.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location callback so fixes no longer reach this activity once it is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The integrity check runs on every resume, not only at launch. Each of the three listed
        // results shows an exit dialog, and any other result lets the screen run.
        String tamper = MyApplication.checkDeviceIntegrity(KitchenGardenNewActivity.this);
        if (tamper.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(KitchenGardenNewActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        else if (tamper.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(KitchenGardenNewActivity.this, "This app has been tampered. The application will not run");
        else if (tamper.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(KitchenGardenNewActivity.this, "Please disable Developer Options to use the app.");
    }

    /**
     * Base64.DEFAULT wraps the output in lines; StringToBitMap decodes with the same flag.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    public void openCamera() {
        File externalCacheDir = null;

        // The camera is offered only while external storage is mounted; otherwise the same "not
        // enough space" alert is shown with a plain OK.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Required free space in MB, compared with getFreeSpace(), which also reports MB. With
            // 3 MB free, the dialog offers the storage settings screen instead of the camera.
            long outPutFileSize = 5;

            if (outPutFileSize >= getFreeSpace()) {
                new android.app.AlertDialog.Builder(KitchenGardenNewActivity.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, which) -> {
                            startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
                        }).show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat dateFormatTime = new
                        SimpleDateFormat("HHmmss");
                String formattedTime =
                        dateFormatTime.format(new Date());
                // Gives a prefix such as JPEG_HHmmss_. createTempFile adds a unique number and the
                // given suffix, and places the file in the app's own DCIM folder from
                // getExternalFilesDir.
                imageFileName = "JPEG_" + formattedTime + "_";
                externalCacheDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    file1 = File.createTempFile(imageFileName, "jpg", externalCacheDir);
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

                // The camera app receives a FileProvider URI rather than a file path;
                // getUriForFile throws if no provider with this authority is declared.
                outputFileUri = FileProvider.getUriForFile(KitchenGardenNewActivity.this,
                        "com.ap.imms.provider", file1);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The result arrives in KitchenGardenNewActivityResultCallback, which reads file1
                // because the listener set galleryFlag to "N" before this point.
                activityResultLauncher.launch(intent);
            }
        } else {
            android.app.AlertDialog.Builder builder =
                    new android.app.AlertDialog.Builder(this).setCancelable(false)
                            .setMessage("Not enough space,delete some items and try again..")
                            .setNegativeButton("OK", (dialog, which) -> {
                            });
            builder.show();
        }

    }

    /**
     * Returns free space on primary external storage in whole MB, truncated. For example, 262144
     * available blocks of 4096 bytes is 1 073 741 824 bytes, which gives 1024.
     */
    public static long getFreeSpace() {
        long free = 0;

        if (Environment.getExternalStorageDirectory() != null) {
            if (Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // free space in MB
                free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
            }
        }
        return free;
    }

    /**
     * Scales each axis separately to the exact target, so aspect ratio is not kept. A 4000×3000
     * image uses 0.16 on both axes, while 3000×4000 uses about 0.213 and 0.12 and is stretched to
     * 640×480. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(
                (float) newWidth / width,
                (float) newHeight / height);
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
    }

    /**
     * Zeroes the stored coordinates because a picked image has no fix from this screen; the submit
     * then sends "0.0" for latitude, longitude and accuracy.
     */
    public void gallery() {

        latitude = 0;
        longitude = 0;
        accuracy = 0;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activityResultLauncher.launch(intent);
    }

    /**
     * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
     * row; the finally block closes the cursor whether or not the read succeeds.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Assigned in onCreate; openCamera and gallery both launch through it.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private void initViews() {
        TextView headerTV = findViewById(R.id.hmHeader);
        headerTV.setText(Common.getModuleName());

        TextView schoolNameHMHeaderTV = findViewById(R.id.sNameHMHeader);
        // The school name is row 0, column 1 of the headmaster school details; with an empty list
        // the header keeps its layout text.
        if (Common.getSchoolDetailsHM().size() > 0)
            schoolNameHMHeaderTV.setText(Common.getSchoolDetailsHM().get(0).get(1));

        kgAvailabilityLayout = findViewById(R.id.kgAvailabilityLayout);
        totalGardenAreaLayout = findViewById(R.id.totalGardenAreaLayout);
        plantCropsAvailableLayout = findViewById(R.id.plantCropsAvailableLayout);
        schoolTiedUpWithKVKSLayout = findViewById(R.id.schoolTiedUpWithKVKSLayout);
        landAvailableLayout = findViewById(R.id.landAvailableLayout);
        availableLandAreaLayout = findViewById(R.id.availableLandAreaLayout);
        waterSourceAvailableLayout = findViewById(R.id.waterSourceAvailableLayout);
        reasonLayout = findViewById(R.id.reasonLayout);
        terraceAvailableLayout = findViewById(R.id.terraceAvailableLayout);
        uploadImageLayout = findViewById(R.id.uploadImageLayout);

        kgAvailableRG = (RadioGroup) findViewById(R.id.kgAvailableRG);
        schoolTiedWithKVKSRG = (RadioGroup) findViewById(R.id.schoolTiedWithKVKSRG);
        landAvailableRG = (RadioGroup) findViewById(R.id.landAvailableRG);
        waterSourceAvailableRG = (RadioGroup) findViewById(R.id.waterSourceAvailableRG);
        terraceAvailableRG = (RadioGroup) findViewById(R.id.terraceAvailableRG);

        kgAvailableYes = (RadioButton) findViewById(R.id.kgAvailableYes);
        kgAvailableNo = (RadioButton) findViewById(R.id.kgAvailableNo);
        schoolTiedWithKVKSYes = (RadioButton) findViewById(R.id.schoolTiedWithKVKSYes);
        schoolTiedWithKVKSNo = (RadioButton) findViewById(R.id.schoolTiedWithKVKSNo);
        landAvailableYes = (RadioButton) findViewById(R.id.landAvailableYes);
        landAvailableNo = (RadioButton) findViewById(R.id.landAvailableNo);
        waterSourceAvailableYes = (RadioButton) findViewById(R.id.waterSourceAvailableYes);
        waterSourceAvailableNo = (RadioButton) findViewById(R.id.waterSourceAvailableNo);
        terraceAvailableYes = (RadioButton) findViewById(R.id.terraceAvailableYes);
        terraceAvailableNo = (RadioButton) findViewById(R.id.terraceAvailableNo);

        totalGardenAreaEt = (EditText) findViewById(R.id.totalGardenAreaEt);
        availableLandEt = (EditText) findViewById(R.id.availableLandEt);
        reasonEt = (EditText) findViewById(R.id.reasonEt);

        plantsCropsSpinner = (Spinner) findViewById(R.id.plantsCropsSpinner);

        uploadImage = (ImageView) findViewById(R.id.uplaodImage);
        retakePhotoTv = (TextView) findViewById(R.id.retakePhotoTv);

        submitBtn = (Button) findViewById(R.id.submit);

        // The dialogs are created up front so that showDialog can call alertDialog.isShowing()
        // before any location prompt has been shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        alertDialog = new android.app.AlertDialog.Builder(this).create();
        capturedImageAlertDialog = new android.app.AlertDialog.Builder(this).create();

        ImageView detailsImageView = (ImageView) findViewById(R.id.detailsButton);
        ImageView logoutImageView = (ImageView) findViewById(R.id.logoutButton);

        logoutImageView.setOnClickListener(view -> {
            Common.logoutService(
                    KitchenGardenNewActivity.this);
        });


        detailsImageView.setOnClickListener(view -> {
            Intent front = new Intent(getApplicationContext(), DashBoard.class);
            // CLEAR_TOP reuses an existing DashBoard in the back stack and closes the activities
            // above it.
            front.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(front);
        });

    }

    /**
     * Builds the fetch request from the session values held in Common and enqueues it; the fetch
     * callback closes the progress dialog opened here in both onResponse and onFailure. With no
     * connection, only an alert is shown and the form stays in its initial, editable layout.
     */
    private void hitKGDetailsFetchingService() {
        KGDetailsFetchingRequest req = new KGDetailsFetchingRequest();

        req.setUserId(Common.getUserName());
        req.setModule("Kitchen Garden Data Fetching");
        req.setVersion(Common.getVersion());
        req.setSessionId(Common.getSessionId());

        if (Common.isConnectedToInternet(KitchenGardenNewActivity.this)) {

            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RestAdapter restAdapter = new RestAdapter(KitchenGardenNewActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);

            Call<KGDetailsFetchingResponse> call = apiCall.getKGDetails(req);

            call.enqueue(new KitchenGardenNewActivityFetchCallback(KitchenGardenNewActivity.this));
        } else {
            KitchenGardenNewActivity.this.AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Sends every answer field whether visible or not. Hidden sections were cleared by the radio
     * listeners, so they go as empty strings. Coordinates are sent as Double text, so 16.5 becomes
     * "16.5" and an unset value becomes "0.0".
     */
    private void hitSubmitService() {
        KGDetailsSubmissionRequest req = new KGDetailsSubmissionRequest();
        req.setUserId(Common.getUserName());
        req.setModule("Kitchen Garden Submission");
        req.setVersion(Common.getVersion());
        req.setSessionId(Common.getSessionId());
        req.setIsKgAvailable(kgAvailableValue);
        req.setTotalLandInGarden(totalGardenAreaEt.getText().toString().trim());
        req.setIsSchoolTiedUpwithKVKS(schoolTiedWithKVKSValue);
        req.setAvailablePlantsCrops(plantsCropsSelectedValue);
        req.setIsLandAvailable(landAvailableValue);
        req.setAreaOfLandAvailable(availableLandEt.getText().toString().trim());
        req.setWaterSourceAvailable(waterSourceAvailableValue);
        req.setReasonForNoWaterSource(reasonEt.getText().toString().trim());
        req.setIsTerraceAvailable(terraceAvailableValue);
        req.setImage(imageStr);
        req.setLatitude(String.valueOf(latitude));
        req.setLongitude(String.valueOf(longitude));
        req.setAccuracy(String.valueOf(accuracy));
        if (Common.isConnectedToInternet(KitchenGardenNewActivity.this)) {

            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RestAdapter restAdapter = new RestAdapter(KitchenGardenNewActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<KGDetailsSubmissionResponse> call = apiCall.submitKGDetails(req);

            call.enqueue(new KitchenGardenNewActivitySubmitCallback(KitchenGardenNewActivity.this));
        } else {
            KitchenGardenNewActivity.this.AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Shows the custom alert with only the "no" image visible, and that image just dismisses it;
     * used for validation messages and network failures.
     */
    final void AlertUser(String message) {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        Dialog d = new CustomAlert().showAlertDialog(KitchenGardenNewActivity.this, font, message);
        ImageView yesImgView = (ImageView) d.findViewById(R.id.yes);
        ImageView noImgView = (ImageView) d.findViewById(R.id.no);
        yesImgView.setVisibility(View.GONE);
        noImgView.setOnClickListener(view -> {
            d.dismiss();
        });
    }

    /**
     * Builds a fresh dialog on every call and replaces capturedImageAlertDialog; the user can
     * close it by tapping outside.
     */
    final void showCapturedImage(Bitmap bitmap) {
        //create a new AlertDialog
        AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(KitchenGardenNewActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.image_reference_layout, null);

        alertdialogBuilder.setView(view);

        ImageView referenceImage = view.findViewById(R.id.referenceImage);

        referenceImage.setImageBitmap(bitmap);

        capturedImageAlertDialog = alertdialogBuilder.create();

        capturedImageAlertDialog.setCanceledOnTouchOutside(true);
        capturedImageAlertDialog.setCancelable(true);
        capturedImageAlertDialog.show();
    }

    // SHOW DIALOG
    public void showDialog() {
        /*remove dialog if already shown*/
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        /*show dialog*/
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");
        // Capture reads the coordinates from the current fix again. If latitude, longitude or
        // accuracy is exactly 0.0 it only reports that coordinates are missing; otherwise it stops
        // updates and opens the camera.
        alertDialog.setButton2("Capture", (dialog, which) -> {
            dialog.dismiss();
            latitude = mCurrentLocation.getLatitude();
            longitude = mCurrentLocation.getLongitude();

            accuracy = mCurrentLocation.getAccuracy();

            // Same trimming as in updateLocationUI: "12.3456" becomes "12.3", while "8.0" is kept
            // whole.
            if (msg.length() >= 5) {
                subStringAccuracy = msg.substring(0, 4);
            } else
                subStringAccuracy = msg;

            if (latitude == 0.0 || longitude == 0.0 || accuracy == 0.0) {
                new android.app.AlertDialog.Builder(KitchenGardenNewActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK", (dialog1, which1) -> {
                            dialog1.dismiss();
                        })
                        .show();
            } else {
                stopLocationButtonClick();
                openCamera();
            }
            mCurrentLocation = null;
        });

        // Clearing the fix and re-running the permission check restarts updates; the next fix
        // below the accuracy limit brings this dialog back.
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> {
            mCurrentLocation = null;
            progressDialog.show();
            startLocationButtonClick();
            dialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Builds the location client, settings client, callback and high-accuracy request once.
     * startLocationUpdates relies on all of them, and onDestroy uses the client and callback, so
     * this runs in onCreate before anything touches location.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                // Every fix goes through updateLocationUI, which decides whether the fix is
                // accurate enough to stop.
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = Boolean.FALSE;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Needs fine location permission before updates start. Any denial closes the progress dialog.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = Boolean.TRUE;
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
     * First checks the device location settings against the high-accuracy request. On success it
     * subscribes the callback on the calling thread's looper. On failure it closes the progress
     * dialog and, if the settings can be resolved, shows the system dialog, whose answer returns
     * to onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    void startLocationUpdates() {
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        task.addOnSuccessListener(this, locationSettingsResponse -> {
            // If permission is no longer granted it returns without requesting updates, and the
            // progress dialog stays open.
            if (ContextCompat.checkSelfPermission(KitchenGardenNewActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //noinspection MissingPermission
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
            updateLocationUI();
        });
        task.addOnFailureListener(this, e -> {
            progressDialog.dismiss();
            int statusCode = ((ApiException) e).getStatusCode();
            // Only these two codes get special handling; any other status just falls through to
            // updateLocationUI.
            switch (statusCode) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(KitchenGardenNewActivity.this,
                                REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e1) {
                        // Ignore the error.
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Toast.makeText(KitchenGardenNewActivity.this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            }
            updateLocationUI();
        });
    }

    /**
     * Ignores calls with no fix or while the activity is finishing. Otherwise it shows the current
     * accuracy in the progress dialog. Once accuracy is strictly below
     * Common.getPermissibleAccuracyForPhoto(), it stops updates, stores the coordinates and asks
     * the user through showDialog. With a limit of 20, a 12.5 m fix brings up the dialog, while a
     * 35 m fix only updates the message and waits for the next one.
     */
    private void updateLocationUI() {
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

                if (msg.length() >= 5) {
                    subStringAccuracy = msg.substring(0, 4);
                } else
                    subStringAccuracy = msg;

                showDialog();
            }

        }
    }

    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = Boolean.FALSE;
        stopLocationUpdates();
    }

    /**
     * Removal completes asynchronously; the completion listener takes no action.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    /**
     * Checks the sections from top to bottom and stops at the first problem, showing one alert. A
     * section counts only while its layout is visible, so the branch the user did not take is
     * never checked.
     */
    private boolean validate() {
        if (kgAvailabilityLayout.getVisibility() == View.VISIBLE &&
                kgAvailableValue.equalsIgnoreCase("")) {
            AlertUser("Please select whether Kitchen Garden is available or not");
            return false;
        } else if (totalGardenAreaLayout.getVisibility() == View.VISIBLE &&
                totalGardenAreaEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter the value for available land for Kitchen Garden(Area in cents)");
            return false;
        } else if (totalGardenAreaLayout.getVisibility() == View.VISIBLE &&
                (totalGardenAreaEt.getText().toString().trim().equals("0") ||
                        totalGardenAreaEt.getText().toString().trim().equals("00") ||
                        totalGardenAreaEt.getText().toString().trim().equals("000") ||
                        totalGardenAreaEt.getText().toString().trim().equals("0000"))) {
            // After trimming, only the exact strings "0", "00", "000" and "0000" are rejected
            // here; any other non-empty text moves on to the next check.
            AlertUser("Value for available land for Kitchen Garden(Area in cents) should not be zero");
            return false;
        } else if (plantCropsAvailableLayout.getVisibility() == View.VISIBLE &&
                plantsCropsSelectedValue.equalsIgnoreCase("")) {
            AlertUser("Please select value for available Plants/ Crops");
            return false;
        } else if (schoolTiedUpWithKVKSLayout.getVisibility() == View.VISIBLE &&
                schoolTiedWithKVKSValue.equalsIgnoreCase("")) {
            AlertUser("Please select whether school is tied up with KVKS/ Natural farming or not");
            return false;
        } else if (landAvailableLayout.getVisibility() == View.VISIBLE &&
                landAvailableValue.equalsIgnoreCase("")) {
            AlertUser("Please select whether land is available or not");
            return false;
        } else if (availableLandAreaLayout.getVisibility() == View.VISIBLE &&
                availableLandEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter value for available land(Area in cents)");
            return false;
        } else if (availableLandAreaLayout.getVisibility() == View.VISIBLE &&
                (availableLandEt.getText().toString().trim().equals("0") ||
                        availableLandEt.getText().toString().trim().equals("00") ||
                        availableLandEt.getText().toString().trim().equals("000") ||
                        availableLandEt.getText().toString().trim().equals("0000"))) {
            AlertUser("Value for available land(Area in cents) should not be zero");
            return false;
        } else if (waterSourceAvailableLayout.getVisibility() == View.VISIBLE &&
                waterSourceAvailableValue.equalsIgnoreCase("")) {
            AlertUser("Please select whether water source is available or not");
            return false;
        } else if (reasonLayout.getVisibility() == View.VISIBLE &&
                (reasonEt.getText().toString().equalsIgnoreCase(""))) {
            AlertUser("Please enter reason");
            return false;
        } else if (terraceAvailableLayout.getVisibility() == View.VISIBLE &&
                terraceAvailableValue.equalsIgnoreCase("")) {
            AlertUser("Please select whether Terrace is available or not");
            return false;
        } else if (uploadImageLayout.getVisibility() == View.VISIBLE &&
                imageStr.equalsIgnoreCase("")) {
            // A photo is required only when the garden is available, because only then is the
            // upload section visible.
            AlertUser("Please capture image");
            return false;
        } else {
            return true;
        }
    }
}
