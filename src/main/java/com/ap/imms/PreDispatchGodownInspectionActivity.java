/*
 * Runs a pre-dispatch godown inspection form for Egg or Chikki indents. Choosing the indent type
 * resets all captured data, and, when a session exists and the device is online, sends a dated
 * status request through ApiCall handled by PreDispatchStatusCallback. Photos and the video are
 * taken only after a location fix: startLocationButtonClick asks for fine-location permission,
 * checkLocationSettings starts fused location updates, and updateLocationUI waits for an accuracy
 * below Common.getPermissibleAccuracyForPhoto() before offering the capture dialog.
 * captureResultLauncher receives the capture result, then scales, time-stamps and Base64-encodes
 * images into the images list, or plays the recorded video. Submit checks the form in a fixed
 * order, saves the lists and video through CommonSharedPreference and queues a
 * PDVideoSubmissionWorker job that runs once a network is connected.
 */
package com.ap.imms;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ap.imms.Anganwadi.AnganwadiCaptureDialogListener;
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.Anganwadi.MultiActivityDialogClickListener;
import com.ap.imms.beans.GodownDataList;
import com.ap.imms.beans.PreDispatchStatusRequest;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.ap.imms.workmanager.PDVideoSubmissionWorker;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import com.google.android.gms.common.api.ResolvableApiException;
import android.content.IntentSender;
import android.os.Looper;

import app.clicks.DialogClickRouter;
import app.clicks.GodownDialogClickListener;
import app.clicks.ImagePickOrDownloadListener;
import app.clicks.ImageRemoveOrDownloadListener;
import app.clicks.PreDispatchStatusCallback;
import app.clicks.ResultRouter;
import app.clicks.ViewClickRouter;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Most state is held in public fields, and the router, dialog and click listener objects created
 * here are handed the activity itself, so those fields are shared with them rather than passed as
 * arguments.
 */
public class PreDispatchGodownInspectionActivity extends AppCompatActivity {

    public static final int NO_REQUEST = 0;
    public ArrayList<String> indentOptions;

    public ImageView logoutButton, detailsButton;
    public TextView dateText, videoText, verifiedLabel, fileSizeText, reportsText;
    public RecyclerView imageRecyclerView, detailsRecyclerView;
    public LinearLayout nameSpinLayout, imageLayout, namesLayout, videoLayout;
    public Spinner indentSpinner, godownNameSpinner;
    public Button addNamesButton, submitButton;
    public EditText godownName, godownLocation, verifiedNumber, committeeName;
    /**
     * Each entry is a list of eight strings in fixed positions: user name, an empty string, the
     * Base64 JPEG, "N", latitude, longitude, accuracy and imageSource. The capture callback
     * rewrites positions 2 and 4 to 7 when an image is replaced, so this order must not change.
     */
    public ArrayList<ArrayList<String>> images = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public File cameraImageFile, videoFile;
    /**
     * imageSource is set to "N" for a camera photo and "Y" for a gallery pick. godownId,
     * godownNameEgg, godownLocationValue, verifiedNumberValue and alreadySubmittedFlag are copied
     * from the selected godownOptions row.
     */
    public String imageSource = "", accuracyText, godownId = "", godownNameEgg = "", month = "", year = "", phaseId = "", godownLocationValue = "",alreadySubmittedFlag = "";
    /**
     * captureType is set to "Video" by the video link. The launcher's result branch is chosen by
     * captureMode, compared case-insensitively against "CAMERA", "GALLERY" and "VIDEO".
     */
    public String indentType = "", verifiedNumberValue = "", captureType = "", captureMode = "", imageFileName, videoFileName;
    public String lastUpdateTime = "", locationStatus = "";
    /**
     * The godown spinner handler reads columns 0 to 4 of a row as id, name, location, verified
     * number and already-submitted flag. It never reads row 0, because spinner position 0 is
     * skipped.
     */
    public ArrayList<ArrayList<String>> godownOptions = new ArrayList<>();
    public ArrayList<GodownDataList> godownList = new ArrayList<>();
    private ArrayList<String> godownDetails = new ArrayList<>();
    /**
     * These values are filled only when a fix passes the accuracy threshold in updateLocationUI,
     * and are then copied into every image entry captured afterwards.
     */
    public double latitude, longitude, accuracy;
    public VideoView videoView;
    /**
     * The submit check requires this flag. playVideo sets it, and it is cleared when the indent
     * type changes or when recording is cancelled or fails.
     */
    public boolean videoRecorded = false;
    public ImageAdapter imageAdapter;
    public NameAdapter namesAdapter;
    /**
     * 0 means the capture result is appended as a new image. A value n of 1 or more means
     * images.get(n - 1) is overwritten. This matches the image adapter, whose position 0 is the
     * add tile and whose position n shows images.get(n - 1).
     */
    public int imageIndex;
    /**
     * progressDialog is the one that is shown, re-labelled and dismissed throughout the status
     * request and location flow. loadingDialog is only configured here.
     */
    public ProgressDialog progressDialog, loadingDialog;
    /**
     * A single dialog instance is created once and reconfigured on each qualifying fix, so its
     * buttons and message always reflect the latest location.
     */
    public AlertDialog accuracyDialog;
    public Uri cameraImageUri, videoUri;
    public ActivityResultLauncher<Intent> captureResultLauncher;
    public FusedLocationProviderClient locationProvider;
    public SettingsClient locationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public Location currentLocation;

    /**
     * Marks the video as recorded before anything else. The flag stays true even if a later call
     * throws, because any exception is only printed. The file is shown in the VideoView by path,
     * and a separate MediaPlayer is also started from videoUri.
     */
    public static void playVideo(PreDispatchGodownInspectionActivity activity) {
        try {
            activity.videoRecorded = true;
            activity.videoView.setVisibility(View.VISIBLE);
            activity.videoView.setVideoPath(activity.videoFile.getAbsolutePath());
            activity.videoView.start();

            // The player releases itself on completion, so each call creates a fresh one rather
            // than reusing an instance.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(activity.getApplicationContext(), activity.videoUri);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a message in the CustomAlert dialog with the "no" button hidden, so the only action is
     * to dismiss it.
     */
    public void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(PreDispatchGodownInspectionActivity.this, font, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
    /**
     * Builds a new NameAdapter instead of notifying the old one, so the list is rebound from the
     * current names field even after that field has been replaced by a new list. It also clears
     * the member name input, which is why the add button calls it after each successful add.
     */
    public static void resetNamesList(PreDispatchGodownInspectionActivity activity) {
        activity.namesAdapter = activity.new NameAdapter();
        activity.detailsRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        activity.detailsRecyclerView.setAdapter(activity.namesAdapter);
        activity.committeeName.setText("");
    }
    /**
     * Returns a new bitmap rotated by the matrix that RequestBuilder.rotationMatrix gives for the
     * angle, with filtering on. The capture callback uses it to undo the EXIF orientation of
     * camera photos.
     */
    public static Bitmap rotateImage(Bitmap sourceBitmap, float angle) {
        Matrix matrix = RequestBuilder.rotationMatrix(angle);
        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }
    /**
     * Must run before startLocationButtonClick and before onDestroy. Both checkLocationSettings
     * and onDestroy use the provider, settings client, request and callback built here.
     */
    public void init() {
        locationProvider = LocationServices.getFusedLocationProviderClient(this);
        locationClient = LocationServices.getSettingsClient(this);

        // Each update stores the newest fix and hands it to updateLocationUI, which decides
        // whether it is accurate enough to capture.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                currentLocation = locationResult.getLastLocation();
                String status = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        locationRequest = new LocationRequest();
        // Updates are requested every 10000 ms with high accuracy, and may arrive as often as
        // every 5000 ms (10000 / 2).
        int UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        int FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = (UPDATE_INTERVAL_IN_MILLISECONDS / 2);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        // Built once with the single request above, and checked again each time
        // checkLocationSettings runs.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }
    /**
     * Binds the views, sets the date label to today as dd-MM-yyyy, prepares the dialogs and
     * adapters, and wires every listener. The activity-result launcher is registered here so that
     * it exists before the activity is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_dispatch_godown_inspection);
        reportsText = findViewById(R.id.reports);
        SpannableString spannableString = new SpannableString("Reports");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        reportsText.setText(spannableString);

        indentSpinner = findViewById(R.id.indentSpinner);
        godownNameSpinner = findViewById(R.id.gNameSpinner);
        godownName = findViewById(R.id.godownName);
        godownLocation = findViewById(R.id.godownLocation);
        verifiedLabel = findViewById(R.id.verifiedTV);
        verifiedNumber = findViewById(R.id.verifiedNumber);
        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        detailsRecyclerView = findViewById(R.id.detailsRecyclerView);
        committeeName = findViewById(R.id.committeeName);
        addNamesButton = findViewById(R.id.addNames);
        LinearLayout locationEtLayout = findViewById(R.id.locateEtLayout);
        LinearLayout nameETLayout = findViewById(R.id.nameETLayout);
        nameSpinLayout = findViewById(R.id.nameSpinLyt);
        imageLayout = findViewById(R.id.linearImg);
        namesLayout = findViewById(R.id.linearNames);
        videoLayout = findViewById(R.id.linearVideo);
        submitButton = findViewById(R.id.submitBtn);
        dateText = findViewById(R.id.dateValue);
        SimpleDateFormat currentDate = new SimpleDateFormat("dd-MM-yyyy");
        String date = currentDate.format(Calendar.getInstance().getTime());
        dateText.setText(date);
        videoText = findViewById(R.id.vidoeText);
        SpannableString spannableString1 = new SpannableString("Click here to record a video");
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        spannableString1.setSpan(underlineSpan1, 0, spannableString1.length(), 0);
        videoText.setText(spannableString1);
        videoView = findViewById(R.id.videoCapturing);

        // With images empty, the adapter still shows one item, the add tile at position 0.
        imageAdapter = new ImageAdapter();
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        imageRecyclerView.setAdapter(imageAdapter);

        // Not cancelable, so the user cannot dismiss it while a status request or location search
        // is running. Only code paths dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        accuracyDialog = new AlertDialog.Builder(this).create();
        // Spinner position 0 is "Select", 1 is "Egg" and 2 is "Chikki". The indent listener uses
        // these positions both to skip the placeholder and to pick the verified-count label.
        indentOptions = new ArrayList<>();
        indentOptions.add("Select");
        indentOptions.add("Egg");
        indentOptions.add("Chikki");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, indentOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        indentSpinner.setAdapter(dataAdapter);

        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Please wait...");

        detailsButton = findViewById(R.id.detailsButton);
        logoutButton = findViewById(R.id.logoutButton);
        fileSizeText = findViewById(R.id.fileSize);
        // init has to run before any listener can start the location flow, because that flow uses
        // the objects it creates.
        init();

        // The routers receive the activity and an integer that selects their action. That action
        // is defined in those classes, not here.
        logoutButton.setOnClickListener(new ViewClickRouter(1, this));
        detailsButton.setOnClickListener(new AnganwadiOnClickDispatcher(this, 3));

        reportsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = PreDispatchGodownInspectionActivity.this;
                Intent intent = new Intent(context, PDReportsActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing reports activity in the task, if
                // there is one, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        indentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking "Select" only clears indentType, which blocks the video link and the
                // submit button. Picking a real type clears the typed godown fields and all
                // captured names, images and video before anything else runs.
                if (i != 0) {
                    indentType = indentOptions.get(i);
                    godownName.setText("");
                    godownLocation.setText("");
                    verifiedNumber.setText("");
                    // Chikki uses free-text name and location fields and shows the submit and
                    // capture sections at once. Egg leaves those sections as they are until a
                    // godown with flag "N" is chosen.
                    if (indentType.equalsIgnoreCase("Chikki")) {
                        godownName.setVisibility(View.VISIBLE);
                        godownLocation.setVisibility(View.VISIBLE);
                        nameSpinLayout.setVisibility(View.GONE);
                        godownLocation.setEnabled(true);
                        submitButton.setVisibility(View.VISIBLE);
                        imageLayout.setVisibility(View.VISIBLE);
                        namesLayout.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.VISIBLE);

                    } else if (indentType.equalsIgnoreCase("Egg")) {
                        // Egg replaces the name field with the godown spinner and locks the
                        // location field, which is then filled from the chosen godown's row.
                        godownNameSpinner.setVisibility(View.VISIBLE);
                        nameSpinLayout.setVisibility(View.VISIBLE);
                        godownName.setVisibility(View.GONE);
                        godownLocation.setVisibility(View.VISIBLE);
                        godownLocation.setEnabled(false);
                    }
                    // Switching indent type discards the previous indent's members, images and
                    // recorded video, so a submission never mixes data from two indent types.
                    names = new ArrayList<>();
                    images = new ArrayList<>();
                    videoRecorded = false;
                    videoFile = null;
                    resetNamesList(PreDispatchGodownInspectionActivity.this);
                    imageAdapter = new ImageAdapter();
                    imageRecyclerView.setLayoutManager(new GridLayoutManager(PreDispatchGodownInspectionActivity.this, 1));
                    imageRecyclerView.setAdapter(imageAdapter);
                    videoView.setVisibility(View.GONE);

                    if (i == 1) {
                        verifiedLabel.setText("No of Eggs verified");
                    } else if (i == 2) {
                        verifiedLabel.setText("No of Chikki verified");
                    }
                    // A null session id shows the session-timeout alert, and no request is sent.
                    // With a session but no connection, the user is asked to switch on the
                    // internet instead.
                    if (Common.getSessionId() == null) {
                        androidx.appcompat.app.AlertDialog sessionAlert = new androidx.appcompat.app.AlertDialog.Builder(PreDispatchGodownInspectionActivity.this).create();
                        sessionAlert.setTitle(getResources().getString(R.string.app_name));
                        sessionAlert.setMessage(getResources().getString(R.string.session_timeout));
                        sessionAlert.setCancelable(false);

                        sessionAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new GodownDialogClickListener(
                                PreDispatchGodownInspectionActivity.this, 0));

                        sessionAlert.show();
                    } else if (Common.isConnectedToInternet(PreDispatchGodownInspectionActivity.this)) {
                        // The progress dialog stays up while the request runs. The request carries
                        // the user name, version, session id, a fixed status label, today's date
                        // as dd-MM-yyyy and the chosen indent type.
                        progressDialog.show();
                        SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        Date currentDate = new Date();
                        String date = currentDateFormat.format(currentDate);
                        PreDispatchStatusRequest checkPreDispatchStatus = new PreDispatchStatusRequest(Common.getUserName(),Common.getVersion(),Common.getSessionId(),
                                "PRE-DISPATCH GODOWN INSPECTION STATUS", date, indentType);
                        new Gson().toJson(checkPreDispatchStatus);
                        RestAdapter adapter = new RestAdapter(PreDispatchGodownInspectionActivity.this);
                        ApiCall apiCall = adapter.createService(ApiCall.class);
                        apiCall.getPreDispatchData(checkPreDispatchStatus)
                                .enqueue(new PreDispatchStatusCallback(PreDispatchGodownInspectionActivity.this));

                    } else {
                        AlertUser(getResources().getString(R.string.switch_on_internet));
                    }
                } else {
                    // An empty indentType is what the video link and the submit check test for "no
                    // indent chosen".
                    indentType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        godownNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder and is ignored. For other positions, the five
                // columns of the matching godownOptions row drive the form.
                if (i != 0) {
                    godownId = godownOptions.get(i).get(0);
                    godownNameEgg = godownOptions.get(i).get(1);
                    godownLocationValue = godownOptions.get(i).get(2);
                    verifiedNumberValue = godownOptions.get(i).get(3);
                    alreadySubmittedFlag = godownOptions.get(i).get(4);
                    // Flag "Y" means today's inspection for this godown is already in. The stored
                    // verified count and location are shown read-only, and the submit, image,
                    // member and video sections are hidden. A flag other than "Y" or "N" copies
                    // the values but changes no visibility.
                    if (alreadySubmittedFlag.equalsIgnoreCase("Y")) {
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(PreDispatchGodownInspectionActivity.this, font, getResources().getString(
                                R.string.already_submitted_for_today1));
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        no.setVisibility(View.GONE);
                        yes.setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        verifiedNumber.setText(verifiedNumberValue);
                        godownLocation.setText(godownLocationValue);
                        godownLocation.setEnabled(false);
                        submitButton.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.GONE);
                        namesLayout.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.GONE);
                    } else if(alreadySubmittedFlag.equalsIgnoreCase("N")){
                        // Flag "N" clears the verified count for new entry, fills the locked
                        // location, and shows the submit and capture sections.
                        verifiedNumber.setText("");
                        godownLocation.setText(godownLocationValue);
                        godownLocation.setEnabled(false);
                        submitButton.setVisibility(View.VISIBLE);
                        imageLayout.setVisibility(View.VISIBLE);
                        namesLayout.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        addNamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked before the text, so once seven members exist any further
                // add is refused and the typed text is discarded.
                if (names.size() == 7) {
                    AlertUser("Maximum of 7 members details can be added");
                    committeeName.setText("");
                } else {
                    String name = ViewHelper.trimmedText(committeeName);
                    // ViewHelper.trimmedText gives the trimmed input. A null or empty result is
                    // rejected, so blank names are never stored.
                    if (name == null || name.equalsIgnoreCase("")) {
                        AlertUser("Please enter member details");
                    } else {
                        // The same name can be added more than once, because there is no duplicate
                        // check.
                        names.add(name);
                        resetNamesList(PreDispatchGodownInspectionActivity.this);
                    }
                }
            }
        });
        videoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // captureType is set to "Video" before the location flow starts. The capture
                // itself happens only after an accurate enough fix, and the progress dialog shown
                // here is dismissed by updateLocationUI or by a permission or settings failure.
                if (!indentType.equalsIgnoreCase("")) {
                    captureType = "Video";
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    startLocationButtonClick();
                } else {
                    AlertUser("Please select value for Indent type");
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failing one is reported. For example, an
                // Egg form with a godown chosen and a verified count typed, but no members added,
                // reports the missing member before the missing video or images.
                boolean valid = false;
                if (indentType.equalsIgnoreCase("")) {
                    AlertUser("Please select value for Indent type");
                } else if (dateText.getText().toString().trim().length() == 0) {
                    AlertUser("Please select date");
                } else if (indentType.equalsIgnoreCase("Egg") && godownNameEgg.equalsIgnoreCase("")) {
                    AlertUser("Please select Godown name");
                } else if (indentType.equalsIgnoreCase("Chikki") && ErrorMessageBuilder.trimmedLength(godownName) == 0) {
                    AlertUser("Please enter Godown name");
                } else if (indentType.equalsIgnoreCase("Chikki") && ErrorMessageBuilder.trimmedLength(godownLocation) == 0) {
                    AlertUser("Please enter Godown location");
                } else if (ErrorMessageBuilder.trimmedLength(verifiedNumber) == 0) {
                    if (indentType.equalsIgnoreCase("Egg"))
                        AlertUser("Please enter verified number of Eggs");
                    else
                        AlertUser("Please enter verified number of Chikki");
                } else if (names.size() == 0) {
                    AlertUser("Please add atleast one member details");
                } else if (!videoRecorded) {
                    AlertUser("Please record video");
                } else if (images.size() == 0) {
                    AlertUser("Please capture atleast one image");
                } else {
                    valid = true;
                }
                if (valid) {
                    // WorkManager input Data has a size cap, so only short text fields go into it.
                    // The member list, the image list with its Base64 JPEGs, and the video file
                    // are saved through CommonSharedPreference instead.
                    CommonSharedPreference preferences = new CommonSharedPreference(PreDispatchGodownInspectionActivity.this);
                    preferences.saveNamesList(names);
                    preferences.saveImagesList(images);
                    preferences.saveVideoFile(videoFile);
                    // These keys are the input names of the background job. Godown_name holds the
                    // free-text Chikki name, and the Egg godown goes in Godown_Name_Egg and
                    // Godwn_Id. month, year and phaseId are sent as they currently stand.
                    HashMap<String, String> videoData = new HashMap<>();
                    videoData.put("UserId", Common.getUserName());
                    videoData.put("SessionId",Common.getSessionId());
                    videoData.put("Version",Common.getVersion());
                    videoData.put("Indent_Type", indentType);
                    videoData.put("Date", dateText.getText().toString());
                    videoData.put("Godown_name", godownName.getText().toString());
                    videoData.put("Godown_Location", godownLocation.getText().toString());
                    videoData.put("Verified_Number", verifiedNumber.getText().toString());
                    videoData.put("Godwn_Id", godownId);
                    videoData.put("Godown_Name_Egg", godownNameEgg);
                    videoData.put("Month", month);
                    videoData.put("year", year);
                    videoData.put("PhaseId", phaseId);
                    Data inputData = new Data(videoData);
                    Data.toByteArrayInternal(inputData);
                    // Any pending job with the "PDDataSubmission" tag is cancelled first, so only
                    // the latest submission remains queued.
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("PDDataSubmission");
                    OneTimeWorkRequest.Builder uploadWorkRequest = new OneTimeWorkRequest.Builder(PDVideoSubmissionWorker.class)
                            .addTag("PDDataSubmission").setInputData(inputData);
                    // The CONNECTED constraint holds the job until a network is available, which
                    // lets a submission made offline go out later.
                    Constraints.Builder constraints = new Constraints.Builder();
                    constraints.setRequiredNetworkType(NetworkType.CONNECTED);
                    OneTimeWorkRequest request = uploadWorkRequest.setConstraints(constraints.build()).build();
                    WorkManager.getInstance(PreDispatchGodownInspectionActivity.this).enqueue(request);
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(PreDispatchGodownInspectionActivity.this, font, "Data will be submitted in background");
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    no.setVisibility(View.GONE);
                    // The confirmation dialog's button uses MultiActivityDialogClickListener with
                    // code 1. What it does next is defined in that class.
                    yes.setOnClickListener(new MultiActivityDialogClickListener(PreDispatchGodownInspectionActivity.this, dialog, 1));
                }
            }
        });

        // Handles every camera, gallery and video result. Any exception inside, including a null
        // bitmap from a missing file or an unreadable image, ends in the "Please try again" dialog
        // with the exception message.
        captureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                ActivityResult activityResult = (ActivityResult) result;
                try {
                    Bitmap imgBitmap = null;
                    Bitmap finalCapturedImage = null;
                    Calendar currentTime = Calendar.getInstance();
                    // The pattern yields a day/month/year time stamp with seconds. It is drawn
                    // onto each image, and a gallery pick replaces it with the file's
                    // last-modified time.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                    String date = formatter.format(currentTime.getTime());
                    // Only RESULT_OK processes an image or video. Cancelled and other results only
                    // report and reset state for video, and image results other than OK are
                    // ignored.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        if (captureMode.equalsIgnoreCase("CAMERA") || captureMode.equalsIgnoreCase("GALLERY")) {
                            if (captureMode.equalsIgnoreCase("CAMERA")) {
                                // A missing camera file leaves the bitmap null, so the width read
                                // after this branch throws and the catch shows the retry dialog.
                                if (!cameraImageFile.exists()) {
                                    imgBitmap = null;
                                } else {
                                    imageSource = "N";
                                    imgBitmap = BitmapFactory.decodeFile(cameraImageFile.getAbsolutePath());
                                    // Camera photos can be stored unrotated with an EXIF
                                    // orientation tag. Tags 90, 180 and 270 are undone here, and
                                    // any other value leaves the bitmap as decoded.
                                    ExifInterface exif = new ExifInterface(cameraImageFile.getAbsolutePath());
                                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            imgBitmap = rotateImage(imgBitmap, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            imgBitmap = rotateImage(imgBitmap, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            imgBitmap = rotateImage(imgBitmap, 270);
                                            break;
                                    }
                                }
                            } else if (captureMode.equalsIgnoreCase("GALLERY")) {
                                    // The file path comes from the MediaStore DATA column of the
                                    // returned URI. A null intent leaves the URI null, and the
                                    // query failure ends in the catch.
                                    imageSource = "Y";
                                    Intent data = activityResult.getData();
                                    Uri uri = null;
                                    if (data != null) {
                                        uri = data.getData();
                                    }
                                    String path;
                                    // try-with-resources closes the cursor once the path is read.
                                    // Only the first row is used.
                                    try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                                        cursor.moveToFirst();
                                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                        path = cursor.getString(index);
                                    }
                                    File imageFile = new File(path);
                                    // Gallery images are stamped with the file's last-modified
                                    // time rather than the pick time.
                                    String timeInsideImage = formatter.format(new Date(imageFile.lastModified()));
                                    date = timeInsideImage;
                                    imgBitmap = BitmapFactory.decodeFile(path);
                            }
                            // Width and height are scaled separately, so every image becomes
                            // exactly 640 by 480 whatever its aspect ratio. For example, a 3000 by
                            // 4000 photo scales by 640/3000 ≈ 0.213 and 480/4000 = 0.12.
                            int width = imgBitmap.getWidth();
                            int height = imgBitmap.getHeight();
                            int newWidth = 640;
                            int newHeight = 480;
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            // re-createing bitmap
                            imgBitmap = Bitmap.createBitmap(imgBitmap, 0, 0, width, height, matrix, false);
                            // only landscape images get the time stamp and are stored
                            if (imgBitmap.getWidth() > imgBitmap.getHeight()) {
                                // After the forced 640 by 480 scale the width is always larger, so
                                // portrait sources also reach this branch. The time stamp is drawn
                                // straight into imgBitmap through this canvas.
                                Canvas canvas = new Canvas(imgBitmap);
                                canvas.drawBitmap(imgBitmap, 0, 0, null);
                                Paint background = new Paint(Paint.FILTER_BITMAP_FLAG);
                                background.getTypeface();
                                background.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                background.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                                canvas.drawRect(imgBitmap.getWidth(), 475, (340 + background.measureText(date)), (455), background);
                                Paint time = new Paint(Paint.FILTER_BITMAP_FLAG);
                                time.setARGB(255, 255, 0, 0);
                                time.setTextAlign(Paint.Align.CENTER);
                                time.setTextSize(15);
                                // With a 640 by 480 bitmap, the stamp is centred at x = 550 and
                                // has its baseline at y = 472, in red 15-pixel text near the
                                // bottom-right corner.
                                int textx = imgBitmap.getWidth() - 90, texty = (imgBitmap.getHeight() - 8);
                                canvas.drawText(date, textx, texty, time);
                                time.setTextSize(15);
                                canvas.translate(imgBitmap.getHeight() / 100.5f - 2, imgBitmap.getHeight());
                                canvas.rotate(-90);
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), imgBitmap);
                                finalCapturedImage = drawable.getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // JPEG at quality 70 keeps the Base64 strings that are held in
                                // memory and saved with the submission small.
                                finalCapturedImage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                                byte[] convImage = baos.toByteArray();
                                // A recorded, non-empty video file is replayed after each image
                                // capture as well. playVideo also keeps videoRecorded true.
                                if (imageIndex == 0) {
                                    if(videoFile!=null&&videoFile.length()!=0) {
                                        playVideo(PreDispatchGodownInspectionActivity.this);
                                    }
                                    // A new entry follows the eight-position layout: user, empty,
                                    // image, "N", latitude, longitude, accuracy, source.
                                    ArrayList<String> imageData = new ArrayList<>();
                                    imageData.add(Common.getUserName());
                                    imageData.add("");
                                    imageData.add(Base64.encodeToString(convImage, 0));
                                    imageData.add("N");
                                    imageData.add(String.valueOf(latitude));
                                    imageData.add(String.valueOf(longitude));
                                    imageData.add(String.valueOf(accuracy));
                                    imageData.add(imageSource);
                                    images.add(imageData);
                                } else {
                                    if(videoFile!=null&&videoFile.length()!=0) {
                                        playVideo(PreDispatchGodownInspectionActivity.this);
                                    }
                                    // Replacing keeps positions 0, 1 and 3 and overwrites the
                                    // image, location, accuracy and source of the tapped entry.
                                    images.get(imageIndex - 1).set(2, Base64.encodeToString(convImage, 0));
                                    images.get(imageIndex - 1).set(4, String.valueOf(latitude));
                                    images.get(imageIndex - 1).set(5, String.valueOf(longitude));
                                    images.get(imageIndex - 1).set(6, String.valueOf(accuracy));
                                    images.get(imageIndex - 1).set(7, imageSource);
                                }
                                // A full refresh is needed because an append also shifts
                                // getItemCount, which is images.size() plus the add tile.
                                imageAdapter.notifyDataSetChanged();
                            }
                        } else if (captureMode.equalsIgnoreCase("VIDEO")) {
                                // A video result only triggers playback, which also sets
                                // videoRecorded. File size text is not updated here.
                                playVideo(PreDispatchGodownInspectionActivity.this);
                        }
                    } else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
                        // A cancelled recording clears the recorded flag and hides the player, so
                        // submit will ask for a video again.
                        if (captureMode.equalsIgnoreCase("VIDEO")) {
                            Toast.makeText(getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
                            videoRecorded = false;
                            videoView.setVisibility(View.GONE);
                            fileSizeText.setText("Size");
                        }
                    } else {
                        // Any other result code is treated as a failed recording and resets the
                        // same state as a cancel.
                        if (captureMode.equalsIgnoreCase("VIDEO")) {
                            Toast.makeText(getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
                            videoRecorded = false;
                            videoView.setVisibility(View.GONE);
                            fileSizeText.setText("Size");
                        }
                    }
                } catch (Exception e) {
                    // The dialog cannot be cancelled by touch. DialogClickRouter with code 1
                    // handles its OK button.
                    e.printStackTrace();
                    AlertDialog dialog = new AlertDialog.Builder(PreDispatchGodownInspectionActivity.this).setCancelable(false)
                            .setMessage("Please try again..." + e.getMessage()).setNegativeButton("OK",new DialogClickRouter(1)).show();
                }
            }});
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first start. The three results shown block the app
        // with an exit dialog, and any other result lets it continue.
        String security_results = MyApplication.checkDeviceIntegrity(this);
        if (security_results.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");

        } else if (security_results.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (security_results.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the system prompt for turning location on, opened by checkLocationSettings.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // After the user turns location on, the settings are checked again, and this time the
            // success listener starts location updates.
            checkLocationSettings(this);
        } else if (requestCode == 100) {
            // Any other result for request 100 means location stayed off, so the waiting dialog is
            // closed and no updates start.
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the callback no longer calls updateLocationUI after the activity is
        // gone.
        locationProvider.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /**
     * Shows an add tile at position 0 followed by one tile per captured image. Tile positions line
     * up with the imageIndex convention used by the capture callback.
     */
    public final class ImageAdapter extends RecyclerView.Adapter {
        /**
         * Listeners that receive this adapter can reach the activity through this field.
         */
        public final PreDispatchGodownInspectionActivity activity = PreDispatchGodownInspectionActivity.this;

        public ImageAdapter() {
        }

        @Override
        public int getItemCount() {
            // The extra item is the add tile, so an empty list still shows one tile.
            return images.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives each position its own view type, so a
            // holder is never reused for a different position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.tmf_training_image_list_item, parent, false);
            ImageViewHolder holder = new ImageViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Position 0 keeps its layout image and hides the delete button. Position p shows
            // images.get(p - 1).
            if (position != 0) {
                Bitmap bitmap = null;
                String imageString = images.get(position - 1).get(2);
                try {
                    byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
                    // A decode failure leaves the bitmap null, and setImageBitmap(null) then
                    // clears the tile.
                    bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageViewHolder.imageView.setImageBitmap(bitmap);
            } else {
                imageViewHolder.deleteButton.setVisibility(View.GONE);
            }
            // Both listeners get the tile position and this adapter. Their effect, including any
            // change to imageIndex, lies in those classes.
            imageViewHolder.imageView.setOnClickListener(new ImagePickOrDownloadListener(position, 0, this));
            ImageRemoveOrDownloadListener image = new ImageRemoveOrDownloadListener(position, 0, this);
            imageViewHolder.deleteButton.setOnClickListener(image);
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final ImageView deleteButton;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageBtn);
                deleteButton = itemView.findViewById(R.id.deleteBtn);
            }
        }
    }

    /**
     * Called for each fix from the location callback. It keeps the progress dialog up, showing the
     * latest accuracy, until a fix is strictly below the permissible accuracy, and then asks
     * whether to capture.
     */
    public void updateLocationUI() {
        if (currentLocation != null) {
            // Skipped while finishing, so no dialog is shown on a closing activity.
            if (!isFinishing()) {
                progressDialog.dismiss();
                accuracyText = Double.toString(currentLocation.getAccuracy());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("please wait .." + "accuracy is " + accuracyText);
                progressDialog.show();
                // The comparison is strict: a fix whose accuracy equals the permitted value keeps
                // waiting for the next update.
                if (currentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                    progressDialog.dismiss();
                    // Updates stop once a qualifying fix arrives. The coordinates saved just below
                    // are the ones written into the next captured image.
                    locationProvider.removeLocationUpdates(locationCallback).addOnCompleteListener(PreDispatchGodownInspectionActivity.this, new ResultRouter(0));
                    latitude = currentLocation.getLatitude();
                    longitude = currentLocation.getLongitude();
                    accuracy = currentLocation.getAccuracy();
                    if (accuracyText.length() >= 5) {
                        accuracyText.substring(0, 4);
                    }
                    // The shared dialog is dismissed if already visible, then reconfigured, so
                    // repeated qualifying fixes never stack dialogs.
                    if (accuracyDialog.isShowing()) {
                        accuracyDialog.dismiss();
                    }
                    accuracyDialog.setCancelable(false);
                    accuracyDialog.setTitle(R.string.app_name);
                    accuracyDialog.setMessage("Accuracy has reached" + currentLocation.getAccuracy() + " meters, do you want to capture?");
                    // "Capture" goes to AnganwadiCaptureDialogListener and "Try for more accuracy"
                    // to GodownDialogClickListener, each with code 1. What they do is defined in
                    // those classes.
                    accuracyDialog.setButton2("Capture", new AnganwadiCaptureDialogListener(PreDispatchGodownInspectionActivity.this, 1));
                    accuracyDialog.setButton("Try for more accuracy", new GodownDialogClickListener(PreDispatchGodownInspectionActivity.this, 1));
                    accuracyDialog.show();
                }
            }
        }
    }
    /**
     * Asks for fine-location permission through Dexter. Only a grant moves on to
     * checkLocationSettings, and a denial ends the flow with the progress dialog closed.
     */
    public void startLocationButtonClick() {
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                checkLocationSettings(PreDispatchGodownInspectionActivity.this);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A denial, permanent or not, only dismisses the progress dialog.
                if (response.isPermanentlyDenied()) {
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Asks again at once, without showing any custom explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }
    /**
     * Static, taking the activity, so that both the permission grant and onActivityResult can call
     * it. It depends on init having built the settings request, request and callback.
     */
    public static void checkLocationSettings(PreDispatchGodownInspectionActivity activity) {
        Task result = activity.locationClient.checkLocationSettings(activity.locationSettingsRequest);
        // When settings are satisfied, updates are delivered on the calling thread's looper to the
        // callback built in init.
        result.addOnSuccessListener(activity, response -> activity.locationProvider.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.myLooper()));
        // A resolvable failure opens the system prompt with request code 100, whose answer is
        // handled in onActivityResult. Any other failure, or a failure to launch the prompt,
        // closes the progress dialog and no updates start.
        result.addOnFailureListener(activity, e -> { if (e instanceof ResolvableApiException) { try { ((ResolvableApiException) e).startResolutionForResult(activity, 100); } catch (IntentSender.SendIntentException ignored) { activity.progressDialog.dismiss(); } } else { activity.progressDialog.dismiss(); } });
    }

    /**
     * Lists the committee member names, one row per entry in the names field. resetNamesList
     * replaces this adapter whenever the list changes.
     */
    public final class NameAdapter extends RecyclerView.Adapter {
        public final PreDispatchGodownInspectionActivity activity = PreDispatchGodownInspectionActivity.this;
        public NameAdapter() {
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields no rows.
            if (names == null || names.size() == 0)
                return 0;
            return names.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.committee_details_item, parent, false);
            NameViewHolder holder = new NameViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NameViewHolder nameViewHolder = (NameViewHolder) holder;
            nameViewHolder.nameText.setText(names.get(position));
            // Each row's delete button gets this adapter and the row position. The removal itself
            // is done in RemoveItemClickListener.
            RemoveItemClickListener removeItemClickListener = new RemoveItemClickListener(this, position);
            nameViewHolder.deleteButton.setOnClickListener(removeItemClickListener);
        }

        public final class NameViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText;
            public final ImageView deleteButton;

            public NameViewHolder(View itemView) {
                super(itemView);
                LinearLayout namesItemLayout = itemView.findViewById(R.id.namesItemLayout);
                nameText = itemView.findViewById(R.id.memberName);
                deleteButton = itemView.findViewById(R.id.deleteBtn);
            }
        }
    }
}
