/*
 * Captures up to two geotagged, rated photos for one item of a school toilet block, then stores
 * them in the local MasterDB or submits them as JSON. Tapping an image view records the slot in
 * flag and starts location updates. When a fix beats the permissible accuracy, the Capture button
 * in showDialog copies it into that slot's fields and opens CameraActivity on file1. The camera
 * result starts AsynTask, which rotates, scales, stamps and Base64-encodes the photo into image1
 * or image2. Save inserts a row marked "S"; Submit posts through CommonViewModel and parseJson
 * records the outcome. flag must keep its value across this whole chain.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToiletMonitoringCaptureActivity extends AppCompatActivity {

    /**
     * Holds the second capture area; onCreate sets it to GONE whatever the type extra is.
     */
    private LinearLayout cameraLayout2;
    private ProgressDialog progressDialog;
    /**
     * Coordinates for the first photo, filled from the accepted fix in showDialog or from a stored
     * row in loadData; validate treats the pair 0.0, 0.0 as not captured.
     */
    private double latitude1, longitude1;
    /**
     * Second-slot coordinates start at 0.0, so showDialog's either-slot test and the saved row see
     * no second fix until one is accepted for slot two.
     */
    private double latitude2 = 0.0, longitude2 = 0.0;
    private TextView latitudeDisplay1, longitudeDisplay1, latitudeDisplay2, longitudeDisplay2;
    private ImageView imageView1, imageView2;
    private String msg;
    private Button saveButton, submitButton, deleteButton;
    /**
     * Base64 JPEG text for each slot, written by AsynTask according to flag. An empty string means
     * that slot has no photo: validate rejects an empty first slot, and hitService leaves out the
     * second entry while image2 is empty.
     */
    String image1 = "", image2 = "";
    private ArrayList<ArrayList<String>> savingAllLocationDetails, list1;
    private ArrayList<ArrayList<String>> getSavedLocationUpdates;
    private ArrayList<String> savingDetailsArraylist;
    private Toolbar toolbarnew;
    private TextView udiseCode, gender, block, toiletType;
    /**
     * JPEG bytes of the last processed photo; reset to an empty array before each camera result is
     * handled and refilled in AsynTask.doInBackground.
     */
    byte[] imageWorkSiteInByte;
    String imageStringFormat, latitudeStringFormat, longitudeStringFormat, accuracyStringFormat;
    String result1, result2;
    private ArrayList<String> spinnerList;
    private Spinner spinnerId, spinnerLabel;
    private ArrayList<String> spinnerLabelcheck;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkStatus;
    private String imageFileName;
    /**
     * Content URI for file1 from the FileProvider; it is saved in onSaveInstanceState and read
     * back in onRestoreInstanceState, while CameraActivity itself receives the File object.
     */
    Uri outputFileUri;
    /**
     * Target file shared by openCamera, CameraActivity (through the "file" extra), the result
     * callback and AsynTask; reassigning it while AsynTask runs would make the task read the new
     * file.
     */
    File file1;
    int MAX_IMAGE_SIZE = 20000;
    private Bitmap bp;
    private Dialog dialog;
    private Bitmap gettingbitmap;
    /**
     * c and df produce formattedDate as dd-MM-yyyy when the screen is built; that day string is
     * the date key passed to the MasterDB reads and writes and the Captured_Date sent to the
     * server.
     */
    Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private String formattedDate;
    private Date date;
    private ProgressDialog Asyncdialog;
    private AlertDialog alertDialog;
    private Integer checkUser;
    private ImageView headerImage;
    /**
     * Rows already stored today under these keys, checked in onCreate only for type values other
     * than Toilets, Urinals and Washbasins.
     */
    long count = 0;
    private ArrayList<String> userDetails = new ArrayList<>();
    /**
     * Set by loadData when a row for today already exists; parseJson then only updates that row's
     * submit flag instead of inserting a new row.
     */
    boolean saveFlag = false;
    private final ArrayList<ArrayList<String>> list = new ArrayList<>();
    private static final String TAG = "ToiletMonitoringCaptureActivity";
    private String status, url;
    private String resultMsg;
    private double accuracy1, accuracy2;
    /**
     * Request code passed to startResolutionForResult when location settings need the user's
     * approval.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Updates are requested every 10,000 ms, and FASTEST lets them arrive as often as every 5,000
     * ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the location callback; reset to null after a capture or a retry, so
     * updateLocationUI waits for a fresh callback before asking again.
     */
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private String subStringAccuracy;
    /**
     * True between a granted permission check and stopLocationButtonClick; also written to the
     * saved instance state.
     */
    private Boolean mRequestingLocationUpdates = false;
    private CommonViewModel viewModel;
    /**
     * Launcher for CameraActivity; registered in onCreate because result launchers must be
     * registered before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Slot the current capture belongs to, "image1" or "image2"; set on tap and read again in
     * showDialog, doInBackground and onPostExecute.
     */
    private String flag = "image1";
    ArrayList<String> imageList;
    ArrayList<String> toiletList;
    ArrayList<String> blocksList;
    private MasterDB masterDB;

    /**
     * Shows a one-button custom dialog: the cancel image is hidden and the confirm image only
     * closes it. The dialog stays in a local, so the dialog field is left untouched.
     */
    private void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog1 = new CustomAlert().showAlertDialog(ToiletMonitoringCaptureActivity.this, font, message);
        //if button is clicked, close the custom dialog
        ImageView dialogButton = dialog1.findViewById(R.id.yes);
        ImageView cancelButton = dialog1.findViewById(R.id.no);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(v -> dialog1.dismiss());
    }

    /**
     * Creates a uniquely named file in app-specific external storage and launches CameraActivity
     * through activityResultLauncher. It is reached from showDialog after a fix is accepted, so
     * the slot's coordinates are set before its photo exists; the result arrives in the callback
     * registered in onCreate.
     */
    public void openCamera() {
        imageFileName = "";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Threshold in megabytes compared with getFreeSpace: with 3 MB available the test 5 >=
            // 3 holds and the space alert appears; with 200 MB it fails and capture goes ahead.
            long freeSpace = 5;
            long availSpace = getFreeSpace();
            if (freeSpace >= availSpace) {
                // The only button sends the user to storage settings; this capture is abandoned
                // and needs another tap on the image.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialogInterface, i) -> startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0))
                        .show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                // A time-only stamp such as 143005 gives the prefix JPEG_143005_; createTempFile
                // adds random digits, so two captures in the same second still get distinct files.
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
                String currentDateandTime = sdf.format(new Date());
                imageFileName = "JPEG" + '_' + currentDateandTime + '_';
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    file1 = File.createTempFile(
                            imageFileName,  /* prefix */
                            "jpg",         /* suffix */
                            storageDir      /* directory */

                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!file1.exists())
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                // The authority must match the provider declared for the app; getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                outputFileUri = FileProvider.getUriForFile(ToiletMonitoringCaptureActivity.this, "com.ap.imms.provider", file1);
                Intent intent = new Intent(ToiletMonitoringCaptureActivity.this, CameraActivity.class);
                // File is Serializable, so CameraActivity receives the same path that the result
                // callback and AsynTask read afterwards.
                intent.putExtra("file", file1);
                intent.putExtra("CameraFacing", "back");
                activityResultLauncher.launch(intent);
            }
        } else {
            // Reached when external storage is not mounted; OK only closes the dialog.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialogInterface, i) -> {
                    })
                    .show();
        }
    }

    /**
     * Returns free space on primary external storage in whole megabytes, or 0 when the directory
     * or its path is null. Example: 1,000,000 available blocks of 4096 bytes give 4,096,000,000 /
     * 1,048,576 = 3906 after integer division. The long-returning StatFs methods need API 18,
     * hence the annotation.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        File folder;
        StatFs stat;
        long blockSize, blocks;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            folder = Environment.getExternalStorageDirectory();
            stat = new StatFs(folder.getPath());
            blockSize = stat.getBlockSizeLong();
            // free space in megabytes
            blocks = (stat.getAvailableBlocksLong() * blockSize) / (1024 * 1024);
        } else {
            blocks = 0;
        }
        return blocks;
    }

    /**
     * Compares the school point held in Common with the given coordinates through
     * Position_Point_WRT_Polygon.distance, whose arguments run latitude, latitude, longitude,
     * longitude. The camera opens only when the limit from Common.getSchoolDistance is present and
     * the distance does not exceed it; a null or empty limit blocks capture with an alert, and
     * non-numeric text makes parseDouble throw.
     */
    private void checkDistance(String schoolLatitude, String schoolLongitude) {
        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), schoolLatitude, Common.getSchoolLong(), schoolLongitude);
        if (Common.getSchoolDistance() != null && Common.getSchoolDistance().length() != 0) {
            if (distance > Double.parseDouble(Common.getSchoolDistance())) {
                AlertUser("Please be within the permissible distance of the school");
            } else {
                openCamera();
            }
        } else {
            AlertUser("Permissible distance not found ");
        }
    }

    /**
     * Opens the system details page for the app package so permissions can be granted by hand;
     * NEW_TASK lets that page start as its own task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", "com.ap.imms", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Removes the locally stored row matching school, gender type, block and type. On success it
     * toasts and navigates with back(); when MasterDB reports failure the screen stays as it is,
     * with no message.
     */
    private void handleDelete() {
        boolean flag;
        flag = masterDB.deletePhotoddetails(getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"), getIntent().getStringExtra("type"));

        if (flag) {
            Toast.makeText(getApplicationContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
            back();
        }

    }

    /**
     * Stores the capture locally with status "S" without contacting the server. The list is
     * positional: loadData reads images from 4 and 5, coordinates from 6 to 9, rating from 10 and
     * accuracies from 13 and 14, and parseJson builds the same layout, so inserting or reordering
     * items breaks both.
     */
    private void handleSave() {
        ArrayList<String> updatingList = new ArrayList<>();
        updatingList.add(getIntent().getStringExtra("schoolId"));
        updatingList.add(getIntent().getStringExtra("genderType"));
        updatingList.add(getIntent().getStringExtra("blockNum"));
        updatingList.add(getIntent().getStringExtra("type"));
        updatingList.add(image1);
        updatingList.add(image2);
        updatingList.add(String.valueOf(latitude1));
        updatingList.add(String.valueOf(latitude2));
        updatingList.add(String.valueOf(longitude1));
        updatingList.add(String.valueOf(longitude2));
        updatingList.add(spinnerId.getSelectedItem().toString());
        updatingList.add(formattedDate);
        updatingList.add("S");
        updatingList.add(String.valueOf(accuracy1));
        updatingList.add(String.valueOf(accuracy2));
        // For BlockPhoto the type row is hidden, so the stored type is the spinner's first entry,
        // "Select".
        updatingList.add(spinnerLabel.getSelectedItem().toString());

        boolean flag = masterDB.insertPhotoDetails(updatingList);
        if (flag) {
            Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
            // BlockPhoto returns to the caller; other types reopen the lists screen, passing
            // PassedType back as type and clearing activities above it.
            if (getIntent().getStringExtra("type").equalsIgnoreCase("BlockPhoto")) {
                finish();
            } else {
                Intent intent = new Intent(ToiletMonitoringCaptureActivity.this, ToiletMonitoringListsActivity.class);
                intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
                intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
                intent.putExtra("type", getIntent().getStringExtra("PassedType"));
                intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    private void handleSubmit() {
        hitService();
    }

    /**
     * Posts the capture to the server. A missing session forces a return to login, and with no
     * network it only alerts. Otherwise it builds one TCMS_Details entry for the first slot, plus
     * one for the second when image2 is set, and hands the JSON to CommonViewModel, whose
     * callbacks close the wait dialog and route to parseJson or an error alert.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ToiletMonitoringCaptureActivity.this);
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            });
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                // The URL from Common is stored in the field; ServiceHit below is given an empty
                // string as its first argument.
                url = Common.getUrl();
                //create jsonobject for request payload
                Asyncdialog.show();
                JSONObject dataobj = new JSONObject();
                //putting required params into jsonobject for request payload
                try {
                    dataobj.put("UserID", Common.getUserName());
                    dataobj.put("Version", Common.getVersion());
                    dataobj.put("SessionId", Common.getSessionId());
                    dataobj.put("Module", "TCMS IMAGE CAPTURE");
                    dataobj.put("UDISE_Code", getIntent().getStringExtra("schoolId"));
                    dataobj.put("Captured_Date", formattedDate);
                    dataobj.put("Category", getIntent().getStringExtra("genderType"));

                    JSONArray jsonArray1 = new JSONArray();
                    JSONObject jsonObject1 = new JSONObject();

                    // Urinals entries carry the slot number, e.g. Urinals1 and Urinals2, so the
                    // two captures stay distinct in the payload; other types send the type
                    // unchanged.
                    if (getIntent().getStringExtra("type").equalsIgnoreCase("Urinals")) {
                        jsonObject1.put("Sub_Category", getIntent().getStringExtra("type") + "1");
                    } else {
                        jsonObject1.put("Sub_Category", getIntent().getStringExtra("type"));
                    }
                    jsonObject1.put("Block_NO", getIntent().getStringExtra("blockNum"));
                    if (image1.equalsIgnoreCase("")) {
                        jsonObject1.put("Image", "NA");
                    } else {
                        jsonObject1.put("Image", image1);
                    }
                    // Coordinates are read from the display text set by onPostExecute or loadData
                    // rather than from the double fields, so a row restored from the database
                    // sends its stored text.
                    if (latitudeDisplay1.getText().toString().equalsIgnoreCase("")) {
                        jsonObject1.put("Latitude", "NA");
                    } else {
                        jsonObject1.put("Latitude", latitudeDisplay1.getText().toString());
                    }
                    if (longitudeDisplay1.getText().toString().equalsIgnoreCase("")) {
                        jsonObject1.put("Longitude", "NA");
                    } else {
                        jsonObject1.put("Longitude", longitudeDisplay1.getText().toString());
                    }
                    if (String.valueOf(accuracy1).equalsIgnoreCase("")) {
                        jsonObject1.put("Accuracy", "NA");
                    } else {
                        jsonObject1.put("Accuracy", String.valueOf(accuracy1));
                    }
                    // Both entries share the single rating and type chosen in the two spinners.
                    jsonObject1.put("Rating", spinnerId.getSelectedItem().toString());
                    jsonObject1.put("Type", spinnerLabel.getSelectedItem().toString());
                    jsonArray1.put(jsonObject1);
                    //creating and adding second capture object to jsonarray if a second image was captured
                    if (image2.length() > 0) {
                        JSONObject jsonObject2 = new JSONObject();
                        if (getIntent().getStringExtra("type").equalsIgnoreCase("Urinals")) {
                            jsonObject2.put("Sub_Category", getIntent().getStringExtra("type") + "2");
                        } else {
                            jsonObject2.put("Sub_Category", getIntent().getStringExtra("type"));
                        }
                        jsonObject2.put("Block_NO", getIntent().getStringExtra("blockNum"));
                        if (image2.equalsIgnoreCase("")) {
                            jsonObject2.put("Image", "NA");
                        } else {
                            jsonObject2.put("Image", image2);
                        }
                        if (latitudeDisplay2.getText().toString().equalsIgnoreCase("")) {
                            jsonObject2.put("Latitude", "NA");
                        } else {
                            jsonObject2.put("Latitude", latitudeDisplay2.getText().toString());
                        }
                        if (longitudeDisplay2.getText().toString().equalsIgnoreCase("")) {
                            jsonObject2.put("Longitude", "NA");
                        } else {
                            jsonObject2.put("Longitude", longitudeDisplay2.getText().toString());
                        }
                        if (String.valueOf(accuracy2).equalsIgnoreCase("")) {
                            jsonObject2.put("Accuracy", "NA");
                        } else {
                            jsonObject2.put("Accuracy", String.valueOf(accuracy2));
                        }
                        jsonObject2.put("Rating", spinnerId.getSelectedItem().toString());
                        jsonObject2.put("Type", spinnerLabel.getSelectedItem().toString());
                        jsonArray1.put(jsonObject2);
                    }

                    dataobj.put("TCMS_Details", jsonArray1);

                    // org.json writes '/' as "\/" and Base64.DEFAULT wraps lines with newlines
                    // that show up as "\n" escapes; these replacements remove both from the
                    // payload, inside the image strings included.
                    String Json = dataobj.toString();
                    Json = Json.replace("\\/", "/");
                    Json = Json.replace("\\n", "");
                    // Both callbacks dismiss the wait dialog only while it is showing and the
                    // activity is not finishing, which avoids touching a dialog whose window is
                    // going away.
                    viewModel.ServiceHit("", Json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if ((Asyncdialog != null) && (Asyncdialog.isShowing()) && !(ToiletMonitoringCaptureActivity.this.isFinishing())) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if ((Asyncdialog != null) && (Asyncdialog.isShowing()) && !(ToiletMonitoringCaptureActivity.this.isFinishing())) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Asyncdialog.dismiss();
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            }
        }
    }

    /**
     * Sets up the fused location client, the callback that keeps each new fix, and a high-accuracy
     * request every 10 s with a 5 s fastest interval. mLocationSettingsRequest wraps that request
     * so startLocationUpdates can check device settings first. onCreate calls this after
     * initializing_views, whose progressDialog the callback path shows and dismisses.
     */
    private void init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        // Runs for each delivered batch; only the last location is kept, with a local time string,
        // before the progress text is refreshed.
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
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void initializing_views() {
        udiseCode = findViewById(R.id.udiseCode);
        udiseCode.setText(getIntent().getStringExtra("schoolId"));
        gender = findViewById(R.id.gender);
        // Only genderType "BoysBlocks" (any case) shows the boys label; any other value shows
        // girls. A null extra throws here, as do the other type comparisons below.
        if (getIntent().getStringExtra("genderType").equalsIgnoreCase("BoysBlocks")) {
            gender.setText(getResources().getString(R.string.boys));
        } else {
            gender.setText(getResources().getString(R.string.girls));
        }

        block = findViewById(R.id.block);
        block.setText(getIntent().getStringExtra("blockNum"));
        toiletType = findViewById(R.id.toiletType);
        toiletType.setText(getIntent().getStringExtra("type"));
        latitudeDisplay1 = findViewById(R.id.latitudeDisplay1);
        longitudeDisplay1 = findViewById(R.id.longitudeDisplay1);
        imageView1 = findViewById(R.id.imageView1);
        latitudeDisplay2 = findViewById(R.id.latitudeDisplay2);
        longitudeDisplay2 = findViewById(R.id.longitudeDisplay2);
        imageView2 = findViewById(R.id.imageView2);
        saveButton = findViewById(R.id.saveButton);
        submitButton = findViewById(R.id.submitButton);
        deleteButton = findViewById(R.id.deleteButton);
        spinnerId = (Spinner) findViewById(R.id.spinner_id);
        spinnerLabel = (Spinner) findViewById(R.id.spinner_label);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        progressDialog = new ProgressDialog(this);
        cameraLayout2 = findViewById(R.id.cameraLayout2);
        TableRow spinnerLabelTableRow = findViewById(R.id.spinnerLabelTableRow);
        spinnerList = new ArrayList<>();
        spinnerList.add("Select");
        spinnerList.add("Good");
        spinnerList.add("Bad");
        // BlockPhoto hides the type row, and validate skips the type check for it.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("BlockPhoto")) {
            spinnerLabelTableRow.setVisibility(View.GONE);
        }
        spinnerId.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, spinnerList));
        spinnerLabelcheck = new ArrayList<>();
        spinnerLabelcheck.add("Select");
        // These tests read the displayed label, which comes from R.string.boys or R.string.girls,
        // so they match only when those resources read Boys or Girls in any case. Example: Boys
        // with type Urinals yields Select, Long Pan, Short Pan, Plain floor. When no branch
        // matches only Select remains, and validate then refuses every type except BlockPhoto.
        if ((gender.getText().toString().equalsIgnoreCase("Girls") || gender.getText().toString().equalsIgnoreCase("Boys"))
                && toiletType.getText().toString().contains("Toilet")) {
            spinnerLabelcheck.add("Western");
            spinnerLabelcheck.add("Indian ");
        } else if (gender.getText().toString().equalsIgnoreCase("Boys") && toiletType.getText().toString().contains("Urinals")) {
            spinnerLabelcheck.add("Long Pan");
            spinnerLabelcheck.add("Short Pan");
            spinnerLabelcheck.add("Plain floor");
        } else if (gender.getText().toString().equalsIgnoreCase("Girls") && toiletType.getText().toString().contains("Urinals")) {
            spinnerLabelcheck.add("Half commode");
            spinnerLabelcheck.add("Plain floor");
        } else if (toiletType.getText().toString().contains("WashBasin")) {
            spinnerLabelcheck.add("Ceramic");
            spinnerLabelcheck.add("Cemented");
        }
        spinnerLabel.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, spinnerLabelcheck));

        // Fixed when the screen is created, so a capture left open past midnight is still filed
        // under the earlier day.
        formattedDate = df.format(c.getTime());
        date = new Date();

        // Non-cancellable wait dialog shown only while the submit request is in flight.
        Asyncdialog = new ProgressDialog(ToiletMonitoringCaptureActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Single dialog reused by showDialog for each accepted fix; its title, message and buttons
        // are set again on each use.
        alertDialog = new AlertDialog.Builder(this).create();

        masterDB = new MasterDB(this);
        userDetails = masterDB.checkUser();

        toiletList = new ArrayList<>();
        blocksList = new ArrayList<>();
        // toiletList is read later by back(), which takes counts from its positions 3, 4 and 5.
        blocksList = masterDB.getUdiseListDetails(formattedDate, getIntent().getStringExtra("schoolId"));
        toiletList = masterDB.getToiletDetails(formattedDate, getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"), Common.getUserName());

        ArrayList<String> blockList = new ArrayList<>();
        blockList.add(getIntent().getStringExtra("schoolId"));
        blockList.add(getIntent().getStringExtra("genderType"));
        blockList.add(getIntent().getStringExtra("blockNum"));
        blockList.add(getIntent().getStringExtra("type"));
        blockList.add(formattedDate);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Order matters: views, spinner lists and MasterDB are built first, then the location objects,
     * then loadData, which writes into those views and lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_capture);
        initializing_views();
        init();
        loadData();

        // Every branch hides the second capture area; only type values other than Toilets, Urinals
        // and Washbasins also count today's stored rows, and when any exist the OK button closes
        // the screen.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("Toilets")) {
            cameraLayout2.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Urinals")) {
            cameraLayout2.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Washbasins")) {
            cameraLayout2.setVisibility(View.GONE);
        } else {
            cameraLayout2.setVisibility(View.GONE);
            count = masterDB.getToiletWBListDetails(df.format(date), getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"), getIntent().getStringExtra("type"));
            if (count > 0) {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                dialog = new CustomAlert().showAlertDialog(ToiletMonitoringCaptureActivity.this, font, "Data Already Submitted");
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView cancelButton = dialog.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                dialogButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });

            }
        }
        findViewById(R.id.logoutButton).setOnClickListener(v -> Common.logoutService(ToiletMonitoringCaptureActivity.this));

        headerImage.setOnClickListener(v -> {
            Intent intentMain = new Intent(getApplicationContext(), DashBoard.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentMain);
        });

        // The slot is recorded before any asynchronous work, since showDialog and AsynTask read
        // flag later. With permissions missing the progress dialog closes and a request is made;
        // the user must tap again once they are granted.
        imageView1.setOnClickListener(v -> {
            flag = "image1";
            progressDialog.show();
            progressDialog.setMessage("please wait .. ");
            progressDialog.setCancelable(false);
            if (Common.arePermissionGranted(getApplicationContext())) {
                startLocationButtonClick();
            } else {
                progressDialog.dismiss();
                Common.requestPermissions(ToiletMonitoringCaptureActivity.this);
            }
        });

        // Same flow as the first image, targeting slot two.
        imageView2.setOnClickListener(v -> {
            flag = "image2";
            progressDialog.show();
            progressDialog.setMessage("please wait .. ");
            progressDialog.setCancelable(false);
            if (Common.arePermissionGranted(getApplicationContext())) {
                startLocationButtonClick();
            } else {
                progressDialog.dismiss();
                Common.requestPermissions(ToiletMonitoringCaptureActivity.this);
            }

        });

        // Save and Submit both run validate first, so neither goes ahead without a rating, a type
        // (except for BlockPhoto) and a first photo with coordinates.
        saveButton.setOnClickListener(v -> {

            if (validate())
                handleSave();
        });
        submitButton.setOnClickListener(v -> {
            if (validate())
                handleSubmit();
        });

        // Delete runs without validation and acts on the stored row for the intent's keys.
        deleteButton.setOnClickListener(v -> {
            handleDelete();
        });
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            // Cleared first so bytes from an earlier photo are not left in place
                            // when this result is handled.
                            imageWorkSiteInByte = new byte[0];
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // Only a successful result with an existing file starts
                                // processing; cancelling the camera leaves the slot's photo as it
                                // was, while the coordinates accepted in showDialog stay set.
                                if (file1.exists()) {
                                    new AsynTask().execute();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            new AlertDialog.Builder(ToiletMonitoringCaptureActivity.this)
                                    .setCancelable(false)
                                    .setMessage("Please try again...")
                                    .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                                    .show();
                        }
                    }
                });
    }

    /**
     * After recreation a missing or empty session sends the user to login; otherwise only the
     * capture URI is restored from the saved state.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || Common.getSessionId().length() == 0) {
            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        } else {
            // Get the Uri of the captured image
            outputFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }


    @Override
    public void onDestroy() {
        // Stops updates so the callback cannot touch views after the activity is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Checks device integrity on every resume: "Rooted", "Tampered" and "DeveloperOptions" each
     * show an exit dialog, and any other value lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String returnValue = MyApplication.checkDeviceIntegrity(this);
        if (returnValue.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (returnValue.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureActivity.this, "This app has been tampered. The application will not run");
        } else if (returnValue.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Saves the capture URI and location state under fixed keys; onRestoreInstanceState reads back
     * "file_uri".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", outputFileUri);
        outState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        outState.putParcelable("last_known_location", mCurrentLocation);
        outState.putString("last_updated_on", mLastUpdateTime);
    }

    /**
     * Turns the file written by CameraActivity into the slot's photo: decode, undo EXIF rotation,
     * scale, stamp the time, compress and Base64-encode into the slot named by flag. onPostExecute
     * then shows the bitmap and the slot's coordinates. The progress dialog opened in onPreExecute
     * is closed in onPostExecute.
     */
    public class AsynTask extends AsyncTask<Object, Integer, Bitmap> {
        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(Object... params) {
            // Decodes at full resolution; decodeFile returns null when the file cannot be decoded,
            // and scaleBitmap would then throw.
            Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
            try {
                ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                // Only the three plain rotations are undone; flipped, transposed or undefined
                // orientations leave the bitmap as decoded.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bitmap = rotateImage(bitmap, 270);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bitmap = rotateImage(bitmap, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bitmap = rotateImage(bitmap, 90);
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result is about 640 × 480 whatever the source shape: a 3000 × 4000 portrait shot
            // is scaled by 0.213 horizontally and 0.12 vertically.
            Bitmap myBitmap = scaleBitmap(bitmap, 640, 480);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss");
            // This local value shadows the field, so the stamp carries the time of processing
            // while the field keeps the day key used for storage.
            String formattedDate = df.format(c.getTime());

            // stamp the capture time onto landscape images and keep them as Base64
            if (myBitmap.getWidth() > myBitmap.getHeight()) {
                Canvas canvas = new Canvas(myBitmap);
                canvas.drawBitmap(myBitmap, 0f, 0f, null);

                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Typeface typeface = paint.getTypeface();
                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                paint.setARGB(0xff, 0xff, 0xff, 0xff);
                Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                canvas.drawRect(myBitmap.getWidth(), 480 - 5, 20 + 320 + paint.measureText(formattedDate), 480 - 25, paint);

                Paint paint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint1.setARGB(255, 255, 0, 0);
                paint1.setTextAlign(Paint.Align.CENTER);
                paint1.setTextSize(15f);
                // Red 15 px text centred 90 px from the right edge with its baseline 8 px above
                // the bottom: on a 640 × 480 bitmap that is x 550, y 472.
                canvas.drawText(formattedDate, myBitmap.getWidth() - 90, myBitmap.getHeight() - 8, paint1);
                paint1.setTextSize(15f);
                canvas.translate((myBitmap.getHeight() / 100.5f) - 2, myBitmap.getHeight());
                canvas.rotate(-90);
                Bitmap myBitmap1 = new BitmapDrawable(getResources(), myBitmap).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // JPEG at quality 70; the Base64 text stored in the slot is what Save writes and
                // Submit sends.
                myBitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                imageWorkSiteInByte = stream.toByteArray();
                imageStringFormat = encodeImage(imageWorkSiteInByte);
                if (flag.equalsIgnoreCase("image1")) {
                    image1 = imageStringFormat;
                } else {
                    image2 = imageStringFormat;
                }
            }
            // A bitmap not wider than tall is returned without being stamped or encoded, so the
            // slot's string keeps its previous value and validate still asks for a photo if it was
            // empty.
            return myBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            if (flag.equalsIgnoreCase("image1")) {
                imageView1.setImageDrawable(new BitmapDrawable(getResources(), result));
            } else if (flag.equalsIgnoreCase("image2")) {
                imageView2.setImageDrawable(new BitmapDrawable(getResources(), result));
            }

            BitmapDrawable drawable = new BitmapDrawable(getResources(), result);

            if (flag.equalsIgnoreCase("image1")) {
                latitudeDisplay1.setText(String.valueOf(latitude1));
                longitudeDisplay1.setText(String.valueOf(longitude1));
            } else {
                latitudeDisplay2.setText(String.valueOf(latitude2));
                longitudeDisplay2.setText(String.valueOf(longitude2));
            }


            progressDialog.dismiss();
        }
    }


    /**
     * Checks in a fixed order and reports only the first problem found. Both final branches
     * require a first photo with coordinates; a second photo is never required, for Urinals
     * included.
     */
    private boolean validate() {
        if (udiseCode.getText().toString().length() == 0) {
            AlertUserData("UDISE code is empty");
            return false;
        } else if (gender.getText().toString().length() == 0) {
            AlertUserData("Gender is empty");
            return false;
        } else if (block.getText().toString().length() == 0) {
            AlertUserData("Block is empty");
            return false;
        } else if (toiletType.getText().toString().length() == 0) {
            AlertUserData("toiletType is empty");
            return false;
        } else if (spinnerId.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            AlertUserData("Please Select a condition");
            return false;
        } else if (!getIntent().getStringExtra("type").equalsIgnoreCase("BlockPhoto") && spinnerLabel.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            AlertUserData("Please Select a Type of " + getIntent().getStringExtra("type"));
            return false;
        } else if (!getIntent().getStringExtra("type").equalsIgnoreCase("Urinals")) {
            // Coordinates count as missing only when both are exactly 0.0, the value of fields
            // never set.
            if ((imageView1 == null ) || (latitude1 == 0.0 && longitude1 == 0.0 ) || (image1.length() <= 0 )) {
                AlertUserData("Please capture image");
                return false;
            } else {
                return true;
            }
        } else {
            if ((imageView1 == null ) || (latitude1 == 0.0 && longitude1 == 0.0 ) || (image1.length() <= 0 )) {
                AlertUserData("Please capture first image");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same one-button dialog as AlertUser, but kept in the dialog field, which other dialogs in
     * this class also assign.
     */
    public void AlertUserData(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        dialog = new CustomAlert().showAlertDialog(this, font, message);
        //if button is clicked, close the custom dialog
        ImageView dialogButton = dialog.findViewById(R.id.yes);
        ImageView cancelButton = dialog.findViewById(R.id.no);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Decodes Base64 text back into a bitmap; malformed Base64 is caught and gives null, and bytes
     * that are not an image also give null, which leaves the ImageView without a picture.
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
     * Reloads a capture stored today for the same school, gender type, block and type. When one
     * exists it fills the views, spinners and fields from the row, hides Save, shows Delete and
     * sets saveFlag so Submit updates that row instead of inserting. Double.parseDouble throws on
     * stored text that is not numeric.
     */
    private void loadData() {
        imageList = new ArrayList<>();
        imageList = masterDB.getPhotoDetails(getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"), getIntent().getStringExtra("type"), formattedDate);
        if (imageList.size() > 0) {
            udiseCode.setText(imageList.get(0));
            if (imageList.get(1).equalsIgnoreCase("BoysBlocks")) {
                gender.setText(getResources().getString(R.string.boys));
            } else {
                gender.setText(getResources().getString(R.string.girls));
            }

            block.setText(imageList.get(2));
            toiletType.setText(imageList.get(3));
            imageView1.setImageBitmap(StringToBitMap(imageList.get(4)));
            imageView2.setImageBitmap(StringToBitMap(imageList.get(5)));
            latitudeDisplay1.setText(imageList.get(6));
            latitudeDisplay2.setText(imageList.get(7));
            longitudeDisplay1.setText(imageList.get(8));
            longitudeDisplay2.setText(imageList.get(9));
            spinnerId.setSelection(spinnerList.indexOf(imageList.get(10)));
            spinnerLabel.setSelection(spinnerLabelcheck.indexOf(imageList.get(16)));
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            saveFlag = true;
            accuracy1 = Double.parseDouble(imageList.get(13));
            accuracy2 = Double.parseDouble(imageList.get(14));
            // The Base64 strings are restored too, so validate accepts a reloaded photo without a
            // new capture.
            image1 = imageList.get(4);
            image2 = imageList.get(5);
            latitude1 = Double.parseDouble(imageList.get(6));
            latitude2 = Double.parseDouble(imageList.get(7));
            longitude1 = Double.parseDouble(imageList.get(8));
            longitude2 = Double.parseDouble(imageList.get(9));
        }
    }

    /**
     * Scales width and height independently to exactly the target box, without keeping the aspect
     * ratio; filtering is off, so pixels are sampled without smoothing.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Example: 1280 × 960 gives 0.5 on both axes, while 3000 × 4000 gives 0.213 and 0.12 and
        // is distorted.
        float scaleWidth = ((float) maxWidth) / width;
        float scaleHeight = ((float) maxHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);

        return resizedBitmap;
    }

    /**
     * Returns to the previous screen: Toilet and WashBasin go to the lists screen with PassedType
     * and ToiletsCount; any other type goes to the types screen with counts taken from toiletList
     * positions 3, 4 and 5, so toiletList must hold at least six items there.
     */
    public void back() {
        if (getIntent().getStringExtra("type").equalsIgnoreCase("Toilet") || getIntent().getStringExtra("type").equalsIgnoreCase("WashBasin")) {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringListsActivity.class);
            intent.putExtra("type", getIntent().getStringExtra("PassedType"));
            intent.putExtra("listCount", getIntent().getStringExtra("ToiletsCount"));
            intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
            intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringTypesActivity.class);
            intent.putExtra("ToiletsCount", toiletList.get(3));
            intent.putExtra("UrinalsCount", toiletList.get(4));
            intent.putExtra("WashBasinCount", toiletList.get(5));
            intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
            intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Rotates about the origin; createBitmap shifts the result into view, so a 640 × 480 bitmap
     * turned 90 degrees comes back 480 × 640. Filtering is on for smoother edges.
     */
    public Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * DEFAULT inserts a line break every 76 characters, which hitService strips from the JSON
     * text.
     */
    public String encodeImage(byte[] imagePath) {
        String base64Image = Base64.encodeToString(imagePath, Base64.DEFAULT);
        return base64Image;
    }

    /**
     * True while a network is connected or still connecting, so a request can still fail if the
     * connection never completes.
     */
    public boolean isConnectedToInternet() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Handles the server reply. A Status containing "success" in any case records the capture
     * locally as submitted; a Status containing the time-out text leads to login; any other Status
     * is shown as it is. A reply that is not JSON shows the server connection error.
     */
    private void parseJson(String id) {
        try {
            JSONObject jobj = new JSONObject(id);
            //fetching status
            status = jobj.optString("Status");
            // With saveFlag set, the stored row only has its submit flag updated, keyed by the
            // five values below; otherwise the full 16-item row is inserted with status "U".
            if (status.toLowerCase().contains("success")) {

                ArrayList<String> updatingList = new ArrayList<>();
                updatingList.add(getIntent().getStringExtra("schoolId"));
                updatingList.add(getIntent().getStringExtra("genderType"));
                updatingList.add(getIntent().getStringExtra("blockNum"));
                updatingList.add(getIntent().getStringExtra("type"));
                updatingList.add(formattedDate);
                boolean response1;
                if (saveFlag) {
                    response1 = masterDB.updateSubmitFlag(updatingList);
                } else {
                    ArrayList<String> updateList = new ArrayList<>();

                    updateList.add(getIntent().getStringExtra("schoolId"));
                    updateList.add(getIntent().getStringExtra("genderType"));
                    updateList.add(getIntent().getStringExtra("blockNum"));
                    updateList.add(getIntent().getStringExtra("type"));
                    updateList.add(image1);
                    updateList.add(image2);
                    updateList.add(String.valueOf(latitude1));
                    updateList.add(String.valueOf(latitude2));
                    updateList.add(String.valueOf(longitude1));
                    updateList.add(String.valueOf(longitude2));
                    updateList.add(spinnerId.getSelectedItem().toString());
                    updateList.add(formattedDate);
                    updateList.add("U");
                    updateList.add(String.valueOf(accuracy1));
                    updateList.add(String.valueOf(accuracy2));
                    updateList.add(spinnerLabel.getSelectedItem().toString());

                    response1 = masterDB.insertPhotoDetails(updateList);

                }
                boolean response2 = true;
                // A Bad rating (the spinner's "Bad", matched ignoring case) also writes a master
                // photo record with two empty fields and the user name; any other rating leaves
                // response2 true.
                if (spinnerId.getSelectedItem().toString().equalsIgnoreCase("BAD")) {
                    ArrayList<ArrayList<String>> savingMasterPhotoDetailsArrayList = new ArrayList<>();
                    ArrayList<String> savingMasterPhotoDetails = new ArrayList<>();
                    savingMasterPhotoDetails.add(getIntent().getStringExtra("schoolId"));
                    savingMasterPhotoDetails.add(getIntent().getStringExtra("genderType"));
                    savingMasterPhotoDetails.add(getIntent().getStringExtra("blockNum"));
                    savingMasterPhotoDetails.add(getIntent().getStringExtra("type"));
                    savingMasterPhotoDetails.add("");
                    savingMasterPhotoDetails.add("");
                    savingMasterPhotoDetails.add(Common.getUserName());
                    savingMasterPhotoDetailsArrayList.add(savingMasterPhotoDetails);
                    response2 = masterDB.insertMasterPhotoDetails(savingMasterPhotoDetailsArrayList, Common.getDesignation());
                }
                // Success needs both writes; when the first failed its message is shown even if
                // the second also failed.
                if (response1 && response2) {
                    masterDB.getCountOfToilets(udiseCode.getText().toString(), Common.getUserName());
                    masterDB.getCountFromTCMSsStore(udiseCode.getText().toString(), Common.getUserName());
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    dialog = new CustomAlert().showAlertDialog(ToiletMonitoringCaptureActivity.this, font, "Successfully Submitted");
                    //if button is clicked, close the custom dialog
                    ImageView dialogButton = dialog.findViewById(R.id.yes);
                    ImageView cancelButton = dialog.findViewById(R.id.no);
                    cancelButton.setVisibility(View.GONE);
                    dialogButton.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Same navigation as after a local save: BlockPhoto closes, other types
                        // reopen the lists screen.
                        if (getIntent().getStringExtra("type").equalsIgnoreCase("BlockPhoto")) {
                            finish();
                        } else {
                            Intent intent = new Intent(ToiletMonitoringCaptureActivity.this, ToiletMonitoringListsActivity.class);
                            intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
                            intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
                            intent.putExtra("type", getIntent().getStringExtra("PassedType"));
                            intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else if (!response1) {
                    AlertUserData("Data not updated in database properly");
                } else {
                    AlertUserData("Bad blocks data not inserted properly");
                }
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog1 = new CustomAlert().showAlertDialog(ToiletMonitoringCaptureActivity.this, font, status);
                // on session time out the button leads back to login
                ImageView dialogButton = dialog1.findViewById(R.id.yes);
                ImageView cancelButton = dialog1.findViewById(R.id.no);
                // Here the confirm image is hidden and the cancel image is the only button; it
                // leads to login.
                dialogButton.setVisibility(View.GONE);
                cancelButton.setOnClickListener(v -> {
                    dialog1.dismiss();
                    Intent intent = new Intent(ToiletMonitoringCaptureActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                AlertUserData(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Checks that device settings allow the high-accuracy request before asking for updates.
     * Listeners registered with the activity are removed when it stops.
     */
    private void startLocationUpdates() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> {
                    // Updates arrive on the calling thread's looper; the immediate
                    // updateLocationUI call acts only if a fix is already held.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    updateLocationUI();
                })
                .addOnFailureListener(this, e -> {
                    progressDialog.dismiss();
                    // Failures are cast to ApiException; RESOLUTION_REQUIRED shows the system
                    // dialog for turning location on, under REQUEST_CHECK_SETTINGS, and other
                    // status codes show no message.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(ToiletMonitoringCaptureActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sie) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Toast.makeText(ToiletMonitoringCaptureActivity.this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                    }
                    updateLocationUI();
                });
    }

    /**
     * Called after each fix: it replaces the progress text with the current accuracy in metres and
     * keeps waiting until the accuracy is below Common.getPermissibleAccuracyForPhoto(). If that
     * limit were 20, a fix of 35.0 leaves the dialog up, while 12.5 closes it, asks the user
     * through showDialog and stops updates. Nothing happens without a fix or while the activity is
     * finishing.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !ToiletMonitoringCaptureActivity.this.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                showDialog();
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Asks whether to capture with the current fix; setButton2 puts Capture on the negative button
     * and setButton puts the retry on the positive one. It is only reached with a non-null fix,
     * which the message reads.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        StringBuilder message = new StringBuilder("Accuracy has reached");
        message.append(mCurrentLocation.getAccuracy());
        message.append("meters, do you want to capture?");
        alertDialog.setMessage(message.toString());
        alertDialog.setButton2("Capture", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // keep the current coordinates for the image being captured
            if (mCurrentLocation != null) {
                if (flag.equalsIgnoreCase("image1")) {
                    latitude1 = mCurrentLocation.getLatitude();
                    longitude1 = mCurrentLocation.getLongitude();
                    accuracy1 = mCurrentLocation.getAccuracy();
                    // msg holds the accuracy text: "12.345678" is cut to its first four
                    // characters, "12.3", while "8.5" is kept whole.
                    if (msg.length() >= 5) {
                        subStringAccuracy = msg.substring(0, 4);
                    } else {
                        subStringAccuracy = msg;
                    }
                } else if (flag.equalsIgnoreCase("image2")) {
                    latitude2 = mCurrentLocation.getLatitude();
                    longitude2 = mCurrentLocation.getLongitude();
                    accuracy2 = mCurrentLocation.getAccuracy();
                    if (msg.length() >= 5) {
                        subStringAccuracy = msg.substring(0, 4);
                    } else {
                        subStringAccuracy = msg;
                    }
                }
            }
            // The camera opens when either slot has non-zero latitude, longitude and accuracy.
            if ((latitude1 != 0.0 && longitude1 != 0.0 && accuracy1 != 0.0)
                    || (latitude2 != 0.0 && longitude2 != 0.0 && accuracy2 != 0.0)) {
                stopLocationButtonClick();
                openCamera();
            } else {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK", (dialogInterface1, which) -> dialogInterface1.dismiss())
                        .show();
            }
            // Clearing the fix makes the next capture wait for a new location callback.
            mCurrentLocation = null;
        });
        // Retry clears the fix and restarts updates through the permission check, with the
        // progress dialog back on screen.
        alertDialog.setButton("Try for more accuracy", (dialogInterface, i) -> {
            mCurrentLocation = null;
            progressDialog.show();
            startLocationButtonClick();
            dialogInterface.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Confirms fine location permission with Dexter before starting updates; granting leads to
     * startLocationUpdates, and the rationale callback does nothing.
     */
    public void startLocationButtonClick() {

        Dexter.withContext(ToiletMonitoringCaptureActivity.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial, temporary or permanent, closes the progress dialog.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                    }
                })
                .check();
    }

    /**
     * Marks updates as stopped before removing the callback.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removes the shared callback; the completion listener has no body, so the outcome of the
     * removal is ignored.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {
                });
    }

}
