/*
 * Fetches the open ATR rows for one school from the server, lists them, and lets the user close
 * one by entering comments and, in the SSMS module, attaching a geotagged photo. On create it
 * builds the views and location objects, then posts a fetch request; parseDataJson turns the reply
 * into atrData rows that DataAdapter reads directly. Tapping a row records selectedPos and catId
 * and opens a bottom sheet. For SSMS, the capture icon runs a permission check, a location
 * settings check and location updates until the accuracy beats the permitted value, then opens
 * CameraActivity and turns its photo into a Base64 string in imageStr. Proceed validates the sheet
 * and posts the closing request, and a success reply removes the closed row from the list.
 */
package com.ap.imms.atr;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class ATRHMActivity extends AppCompatActivity {
    private TextView schoolId, schoolName, district, mandal, village, ticketTv, cancel, proceed, supervisorComments, reviewerComments;
    private EditText comments;
    private LinearLayout captureImageLL;
    private String schoolIdStr, schoolNameStr, districtStr, mandalStr, villageStr, catId, distId, mandalId, ticketNo;
    /**
     * Each inner list holds one row's values by position: 0 CategoryId, 1 CategoryName, 2
     * TicketNo, 3 SupervisorComments, 4 ReviewerComments and 5 an empty string. parseDataJson
     * appends to it, DataAdapter and the sheet read it by index, and removeSelectedItemAndDismiss
     * removes from it.
     */
    private final ArrayList<ArrayList<String>> atrData = new ArrayList<>();
    private final String image = "";
    private ImageView headerImage, imageCancelButton, captureImage;
    /**
     * One progress dialog shared by the network calls and the location wait. updateLocationUI
     * rewrites its message with the current accuracy, and the capture click resets it to "Please
     * wait..." before showing it.
     */
    private ProgressDialog Asyncdialog;
    private DataAdapter adapter;
    private ListView listView;
    private CommonViewModel viewModel;
    /**
     * Index into atrData of the row last tapped. The sheet's fields, catId and the row removal
     * after a successful close all depend on it staying the same while the sheet is open.
     */
    private int selectedPos;

    /**
     * msg holds the last accuracy as produced by Double.toString. subStringAccuracy is its first
     * four characters when msg has five or more characters, otherwise the whole string.
     */
    private String msg, subStringAccuracy, imageFileName;
    /**
     * Created once in initialisingViews and reused by showDialog, which dismisses it first if it
     * is still on screen, so repeated accuracy prompts never stack.
     */
    private AlertDialog alertDialog;
    private Boolean mRequestingLocationUpdates = false;
    private String mLastUpdateTime;

    // location updates interval - 10sec
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    // fastest updates interval - 5 sec
    // location updates will be received if another app is requesting the locations
    // than your app can handle
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Request code passed to startResolutionForResult when the location settings check reports
     * that the user must change a setting.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    // bunch of location related apis
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    private SettingsClient mSettingsClient;
    /**
     * Reset to 0.0 each time a sheet opens. captureLocationAndOpenCameraAction treats a zero in
     * any of the three as "not captured", and hitService sends them as numbers for SSMS.
     */
    private double latitude, longitude, accuracy;
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Base64 JPEG of the latest stamped photo. It is emptied whenever a sheet opens, so an SSMS
     * close is refused until a photo has been taken for that sheet.
     */
    private String imageStr = "";
    /**
     * The file the camera screen writes into. openCamera creates it, and the result callback in
     * onCreate reads it back.
     */
    File file1;
    private Date date;
    android.net.Uri outputFileUri;

    /**
     * Registered in onCreate, because result launchers must be registered before the activity
     * starts. Its callback rotates, scales, stamps and encodes the photo in file1.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Shows the app's custom alert with only the dismiss button: yes is hidden, and no closes the
     * dialog.
     */
    private void AlertUser(String message){
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, tf,message);
        ImageView yes,no;
        yes=(ImageView)dialog.findViewById(R.id.yes);
        no=(ImageView)dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long free_space = 0;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize;
            // The long-returning StatFs getters exist from API 18, so older devices fall back to
            // the int variants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
            } else {
                blockSize = stat.getBlockSize();
            }
            long availableBlocks;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                availableBlocks = stat.getAvailableBlocks();
            }
            // The product is in bytes. Dividing by 1048576 converts it to MiB, and integer
            // division drops any partial mebibyte.
            free_space = blockSize * availableBlocks / 1048576L;
        }
        return free_space;
    }

    /**
     * Posts the fetch request for the user's rows; parseDataJson handles the reply. A missing
     * session shows a non-cancelable timeout alert whose OK button returns to login, and having no
     * network shows an alert instead of sending.
     */
    private void hitDataService() {
        if(Common.getSessionId() == null){
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TOP removes the screens above an existing login screen in the back stack,
                // so Back does not return here after the session has expired.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        }else if (isConnectedToInternet()) {
            String url = Common.getUrl();
            // Both callbacks below dismiss this dialog only while it is still showing and the
            // activity is not finishing, which avoids touching a dialog whose window is being torn
            // down.
            Asyncdialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module","ATR Tickets Fetching" );
                jsonObject.put("Sub_Module", Common.getModule());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId",Common.getSessionId() );
                String requestBody = jsonObject.toString();
                // The reply arrives through the listener: a successful reply is parsed into rows,
                // and an error shows a connection alert plus a toast with the error text.
                viewModel.ServiceHit("",requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseDataJson(result);
                    }
                });
            }catch (JSONException e){
                e.printStackTrace();
                AlertUser(e.getMessage() + " Please try again later");
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }
    /**
     * Posts the closing request for the selected row with the user's comments. parseJson handles
     * the reply, and the session and network checks behave as in hitDataService.
     */
    private void hitService() {
        if(Common.getSessionId() == null){
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        }else if (isConnectedToInternet()) {
            String url = Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "ATR Ticket Closing");
                jsonObject.put("Sub_Module", Common.getModule());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId",Common.getSessionId() );
                jsonObject.put("SchoolId", schoolIdStr);
                jsonObject.put("CategoryId", catId);
                // The ticket number is read from the sheet's ticketTv, which showBottomSheetDialog
                // filled from index 2 of the selected row.
                jsonObject.put("TicketNo", ticketTv.getText().toString());
                jsonObject.put("Comments", comments.getText().toString());
                // MDM sends empty strings for the image and location keys, and SSMS sends imageStr
                // and the numeric coordinates. Any other module value omits these four keys
                // entirely.
                if(Common.getModule().equalsIgnoreCase("MDM")) {
                    jsonObject.put("Image", "");
                    jsonObject.put("Latitude", "");
                    jsonObject.put("Longitude", "");
                    jsonObject.put("Accuracy", "");
                }
                else if(Common.getModule().equalsIgnoreCase("SSMS")) {
                    jsonObject.put("Image", imageStr);
                    jsonObject.put("Latitude", latitude);
                    jsonObject.put("Longitude", longitude);
                    jsonObject.put("Accuracy", accuracy);
                }
                String requestBody = jsonObject.toString();
                viewModel.ServiceHit("",requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }
                });
            }catch (JSONException e){
                e.printStackTrace();
                AlertUser(e.getMessage() + " Please try again later");
            }
        } else {
            if(Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Builds the location client, the settings client, the update callback and a high-accuracy
     * request. All of these must exist before startLocationButtonClick is used, which is why
     * onCreate calls this method before any click can arrive.
     */
    private void init() {
        // initialize the necessary libraries
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        // location updates cb - use to receive notifications on location updates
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

        // The request asks for updates every 10 s and accepts them as often as every 5 s when
        // other apps obtain fixes, with high-accuracy priority.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings request wraps this same location request, so checkLocationSettings tests
        // exactly the settings that high-accuracy updates need.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }
    /**
     * Looks up the persistent views and creates the shared progress dialog, the reusable alert
     * dialog and the view model. It must run before hitDataService, which shows Asyncdialog and
     * calls viewModel.
     */
    private void initialisingViews() {
        schoolId = findViewById(R.id.schoolId);
        schoolName = findViewById(R.id.schoolName);
        district = findViewById(R.id.district);
        mandal = findViewById(R.id.mandal);
        village = findViewById(R.id.village);
        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }
    /**
     * Opens the system details screen for this app's package so the user can grant a permission
     * that was permanently denied.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Fills the school header and attaches the adapter when rows exist. Otherwise it shows "No
     * Data found", and dismissing that alert finishes the activity.
     */
    private void loadData() {
        if(atrData.size()>0) {
            schoolId.setText(schoolIdStr);
            schoolName.setText(schoolNameStr);
            district.setText(districtStr);
            mandal.setText(mandalStr);
            village.setText(villageStr);
            // The adapter gets resource 0 and no backing list because DataAdapter overrides
            // getCount and getView to read atrData directly.
            adapter = new DataAdapter(this, 0);
            listView.setAdapter(adapter);
        }else {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, tf,"No Data found");
            ImageView yes,no;
            yes=(ImageView)dialog.findViewById(R.id.yes);
            no=(ImageView)dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }
    }
    /**
     * Parses the fetch reply. Response_Code "200" stores the school and location names and ids and
     * appends one six-entry row per TicketData element. Any other code shows Status; on dismissal
     * "205" returns to login and every other code finishes the activity.
     */
    private void parseDataJson(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if(responseCode.equalsIgnoreCase("200")) {
                distId = jsonObject.optString("DistrictId");
                districtStr = jsonObject.optString("DistrictName");
                mandalId = jsonObject.optString("MandalId");
                mandalStr = jsonObject.optString("MandalName");
                villageStr = jsonObject.optString("village");
                schoolIdStr = jsonObject.optString("SchoolId");
                schoolNameStr = jsonObject.optString("SchoolName");
                // A missing TicketData array shows "No Ticket Data Found". An empty array still
                // reaches loadData, which then reports "No Data found" and closes the screen.
                JSONArray dataArray = jsonObject.optJSONArray("TicketData");
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        ArrayList<String> ticketData = new ArrayList<>();
                        ticketData.add(dataArray.getJSONObject(i).optString("CategoryId"));
                        ticketData.add(dataArray.getJSONObject(i).optString("CategoryName"));
                        ticketData.add(dataArray.getJSONObject(i).optString("TicketNo"));
                        ticketData.add(dataArray.getJSONObject(i).optString("SupervisorComments"));
                        ticketData.add(dataArray.getJSONObject(i).optString("ReviewerComments"));
                        // The trailing empty string keeps every row at six entries, so the
                        // size()>4 checks in showAlert and showBottomSheetDialog pass for rows
                        // built here.
                        ticketData.add("");
                        atrData.add(ticketData);
                    }
                    // Called once, after all rows are appended, so the adapter is built against
                    // the complete list.
                    loadData();
                } else {
                    AlertUser("No Ticket Data Found");
                }
            }
            else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, tf,status);
                ImageView yes,no;
                yes=(ImageView)dialog.findViewById(R.id.yes);
                no=(ImageView)dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    if(responseCode.equalsIgnoreCase("205")){
                        dialog.dismiss();
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else{
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed response is logged and reported. The progress dialog is already
            // dismissed at this point.
            e.printStackTrace();
            AlertUser(e.getMessage() + " Please try again later");
        }
    }
    /**
     * Parses the closing reply. "200" shows Status with only yes, which removes the closed row.
     * "205" shows Status with only yes, which returns to login. Any other code shows Status in the
     * plain alert and leaves the sheet open.
     */
    private void parseJson(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if(responseCode.equalsIgnoreCase("200")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, tf,status);
                ImageView yes,no;
                yes=(ImageView)dialog.findViewById(R.id.yes);
                no=(ImageView)dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> removeSelectedItemAndDismiss(dialog, v));
            }
            else if(responseCode.equalsIgnoreCase("205")){
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, tf,status);
                ImageView yes,no;
                yes=(ImageView)dialog.findViewById(R.id.yes);
                no=(ImageView)dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            }
            else{
                AlertUser(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.getMessage() + " Please try again later");
        }
    }

    /**
     * Rotates the bitmap clockwise by the given degrees into a new bitmap of the same content.
     * Passing true filters the pixels during the transform.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }
    /**
     * Decodes a Base64 string back into a bitmap, returning null when decoding throws.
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
     * Scales the width and height by independent factors, so the aspect ratio is not kept. For
     * example, 4000x3000 to 1366x768 uses factors of about 0.3415 and 0.256.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        return Bitmap.createBitmap(bitmapToScale, 0, 0,
                width, height, matrix, false);
    }
    /**
     * Base64.DEFAULT wraps the output with line breaks. The server receives imageStr in that form.
     */
    public String encodeImage(byte[] bitmap) {
        return Base64.encodeToString(bitmap, Base64.DEFAULT);
    }
    /**
     * Counts a network as available when the active network is connected or still connecting. A
     * missing ConnectivityManager or a missing active network counts as offline.
     */
    public boolean isConnectedToInternet() {
        android.net.ConnectivityManager connectivityManager = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_hm);
        initialisingViews();
        init();
        hitDataService();
        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v -> Common.logoutService(ATRHMActivity.this));
        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Records the tapped row and its CategoryId, which hitService sends later, before the
        // sheet reads the row at selectedPos.
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            selectedPos = position;
            catId = atrData.get(position).get(0);
            showBottomSheetDialog();
        });
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    if (result.getResultCode() == RESULT_OK) {
                        // Runs only when the camera screen returned RESULT_OK and the file it
                        // wrote still exists; otherwise imageStr keeps its earlier value.
                        if (file1.exists()) {
                            Bitmap b = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            ExifInterface ei = new ExifInterface(
                                    file1.getAbsolutePath());
                            // The EXIF orientation tag says how the stored pixels must be turned
                            // to stand upright. Only 90, 180 and 270 are corrected; normal,
                            // mirrored and undefined orientations are left as decoded.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);

                            switch (orientation) {


                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    b = rotateImage(b, 90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    b = rotateImage(b, 180);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    b = rotateImage(b, 270);
                                    break;

                                case ExifInterface.ORIENTATION_NORMAL:
                                default:

                                    break;
                            }

                            // The scaled photo is always 1366x768, so the landscape test below
                            // passes for every photo that reaches it.
                            Bitmap newBitmap = scaleBitmap(b, 1366, 768);
                            Calendar c = Calendar.getInstance();
                            // Local-time stamp of the moment the photo is processed, which is
                            // drawn onto the image.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.getDefault());
                            String formattedDate = sdf.format(c.getTime());

                            if (newBitmap.getWidth() > newBitmap.getHeight()) {

                                Canvas canvas = new Canvas(newBitmap);
                                canvas.drawBitmap(newBitmap, 0, 0, null);
                                Paint smallTextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface boldTypeface = smallTextPaint.getTypeface();
                                smallTextPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                smallTextPaint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                canvas.drawRect(newBitmap.getWidth(), 768 - 5, 1366 + smallTextPaint.measureText(formattedDate) - 300, 1366 - 623, smallTextPaint);
                                Paint smallTextPaint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                smallTextPaint1.setARGB(255, 255, 0, 0);
                                smallTextPaint1.setTextAlign(Paint.Align.CENTER);
                                smallTextPaint1.setTextSize(15);
                                // Draws the stamp in red at text size 15, centred 90 px left of
                                // the right edge and 8 px above the bottom of the scaled image.
                                canvas.drawText(formattedDate, newBitmap.getWidth() - 90, newBitmap.getHeight() - 8, smallTextPaint1);
                                smallTextPaint1.setTextSize(15);
                                float x = (newBitmap.getHeight() / 100.5F) - 2;
                                int y = newBitmap.getHeight();
                                canvas.translate(x, y);
                                canvas.rotate(-90);
                                BitmapDrawable d = new BitmapDrawable(getResources(), newBitmap);
                                Bitmap bitmap = d.getBitmap();

                                // The stamped bitmap is compressed to JPEG at quality 70 and
                                // Base64-encoded into imageStr. The same bitmap is then shown as
                                // the sheet's preview.
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bao);
                                byte[] byteArrayImage = bao.toByteArray();
                                imageStr = encodeImage(byteArrayImage);
                                captureImage.setImageDrawable(new BitmapDrawable(getResources(), newBitmap));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ATRHMActivity.this);
                    builder.setCancelable(false)
                            .setMessage("Please try again...")
                            .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                }
            }
        });
    }
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || Common.getSessionId().length() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        String devIntegrity = MyApplication.checkDeviceIntegrity(this);
        if (devIntegrity.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (devIntegrity.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (devIntegrity.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Asks for coarse location through Dexter. A grant starts the settings check and updates. A
     * denial dismisses the progress dialog, and a permanent denial also opens this app's settings
     * screen.
     */
    public void startLocationButtonClick() {

        // Requesting ACCESS_COARSE_LOCATION using Dexter library
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Asyncdialog.dismiss();
                        // permission is denied permanently
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();
    }


    /**
     * Verifies that the device's location settings meet the request before subscribing. On
     * success, updates are delivered on the calling thread's looper, which is the main thread for
     * a click. On failure, handleLocationError takes over.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> {
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    // Gives an already-held fix a chance to be checked at once instead of waiting
                    // for the first callback.
                    updateLocationUI();
                })
                .addOnFailureListener(this, this::handleLocationError);
    }

    /**
     * Runs on every fix. It replaces the progress message with the current accuracy and keeps
     * waiting until the accuracy is below Common.getPermissibleAccuracyForPhoto(). Then it stops
     * updates, stores the coordinates and asks whether to capture. For example, with a limit of
     * 20, a fix of 35.0 keeps the dialog up, while 12.5 stops updates and prompts.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (isFinishing()) {
                return;
            }
            if (Asyncdialog != null) {
                if (Asyncdialog.isShowing()) Asyncdialog.dismiss();
            }
            msg = Double.toString(mCurrentLocation.getAccuracy());
            Asyncdialog.setCancelable(false);
            Asyncdialog.setMessage("please wait ..accuracy is " + msg);
            Asyncdialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {

                Asyncdialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                // Trims the accuracy text to four characters. For example, "12.345678" becomes
                // "12.3", while "8.25" has fewer than five characters and stays as it is.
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
     * Unsubscribes the shared callback; the completion listener does nothing.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {
                });
    }
    /**
     * Checks that external storage is mounted and that more than 5 MiB is free, creates a
     * temporary JPEG file in the app's DCIM folder and launches CameraActivity to write into it.
     * The launcher callback in onCreate processes the result.
     */
    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            long space = getFreeSpace();
            // The check is inclusive: 5 MiB free is refused, and 6 MiB proceeds. On refusal, OK
            // leads to the system storage settings.
            if (5L >= space) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ATRHMActivity.this);
                builder.setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialogInterface, i) -> goToMemoryCardSettings(dialogInterface, i)).show();

            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                File storageDir;
                SimpleDateFormat timeStamp = new SimpleDateFormat("HHmmss", Locale.US);
                String time = timeStamp.format(new Date());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    // The prefix carries the local time. For example, at 14:03:09 the prefix is
                    // "JPEG_140309_", to which createTempFile adds a unique part and the "jpg"
                    // suffix.
                    imageFileName = "JPEG_" + time + "_";
                    storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);


                } else {
                    imageFileName = "JPEG_" + time + "_";
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                }

                try {
                    // If the file cannot be created, the user is alerted and the camera is not
                    // opened.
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
                outputFileUri = FileProvider.getUriForFile(ATRHMActivity.this, "com.ap.imms.provider", file1);

                // CameraActivity receives the target file and is asked for the back camera. The
                // launcher ties its result to the callback registered in onCreate.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("file", file1);
                intent.putExtra("CameraFacing", "back");
                activityResultLauncher.launch(intent);
            }
        } else {
            // When storage is not mounted, the same space message is shown, and OK only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(ATRHMActivity.this);
            builder.setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialogInterface, i) -> {
                    }).show();
        }
    }
    /**
     * Asks whether to capture at the reached accuracy. In this older API, setButton2 is the
     * negative button (Capture) and setButton is the positive one (retry for better accuracy).
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);

        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");

        alertDialog.setButton2("Capture", (dialog, which) -> captureLocationAndOpenCameraAction(dialog, which));

        alertDialog.setButton("Try for more accuracy", (dialog, which) -> startLocationAndShowProgress(dialog, which));
        alertDialog.show();
    }
    /**
     * Copies the latest fix if one is still held. Only when latitude, longitude and accuracy are
     * all non-zero does it stop updates and open the camera; otherwise it reports that no
     * coordinates were captured. The fix is cleared at the end, so the next attempt must wait for
     * a new one.
     */
    private void captureLocationAndOpenCameraAction(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (mCurrentLocation != null) {
            latitude = mCurrentLocation.getLatitude();
            longitude = mCurrentLocation.getLongitude();
            accuracy = mCurrentLocation.getAccuracy();
        }
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }
        if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {

            stopLocationButtonClick();
            openCamera();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ATRHMActivity.this);
            builder.setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).show();
        }
        mCurrentLocation = null;
    }
    /**
     * Discards the current fix, so only a newer one can end the wait, and then runs the permission
     * and update cycle again with the progress dialog showing.
     */
    private void startLocationAndShowProgress(DialogInterface dialog, int id) {
        mCurrentLocation = null;
        Asyncdialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }
    /**
     * Clears the flag and unsubscribes. Called once the accuracy is good enough and again just
     * before the camera opens.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Handles a failed settings check. When the user can resolve it, the system dialog is started
     * with REQUEST_CHECK_SETTINGS. Other status codes only dismiss the progress dialog.
     * updateLocationUI then runs, and it does nothing while no fix is held.
     */
    private void handleLocationError(Exception e){
        Asyncdialog.dismiss();
        switch (((ApiException) e).getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult()
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(ATRHMActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
        }

        updateLocationUI();
    }

    /**
     * Removes the closed row at selectedPos, refreshes the list and closes both the sheet and the
     * success dialog.
     */
    private void removeSelectedItemAndDismiss(Dialog dialog, View v) {
        if(atrData != null && atrData.size()>0) {
            atrData.remove(selectedPos);
        }
        adapter.notifyDataSetChanged();
        bottomSheetDialog.dismiss();
        dialog.dismiss();
    }
    /**
     * Proceed handler for showAlert's dialog. It only requires non-blank comments before sending
     * the close request.
     */
    private void submitAlertCommentsIfValid(View v) {
        if (comments.getText().toString().trim().length() > 0) {
            hitService();
        } else {
            AlertUser("Please enter Comments");
        }
    }
    /**
     * Proceed handler for the bottom sheet. Comments must be non-blank. MDM sends at once, while
     * SSMS also needs a captured photo in imageStr. For any other module neither branch runs, so
     * nothing is sent.
     */
    private void validateAndSubmitSheet(View v) {
        if (comments.getText().toString().trim().length() > 0) {
            if((Common.getModule().equalsIgnoreCase("SSMS") && !imageStr.equalsIgnoreCase("")) || (Common.getModule().equalsIgnoreCase("MDM"))) {
                hitService();
            }
            else if((Common.getModule().equalsIgnoreCase("SSMS") && imageStr.equalsIgnoreCase(""))) {
                AlertUser("Please capture image");
            }
        } else {
            AlertUser("Please enter Comments");
        }
    }
    /**
     * Opens the system storage settings so the user can free space before trying the camera again.
     */
    private void goToMemoryCardSettings(DialogInterface dialog, int id) {
        Intent intent1 = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
        startActivityForResult(intent1, 0);
    }
    /**
     * Adapter backed by atrData rather than by the ArrayAdapter's own list. Every count and row
     * lookup goes through atrData, so notifyDataSetChanged after a removal is enough to refresh
     * the list.
     */
    public class DataAdapter extends ArrayAdapter<String>
    {

        LayoutInflater layoutInflater = LayoutInflater.from(ATRHMActivity.this);
        public DataAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            // Returns the number of rows in atrData; an empty list gives 0.
            if (atrData.size() > 0) {
                return atrData.size();
            } else {
                return 0;

            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view1 = layoutInflater.inflate(R.layout.atr_data_list_item1, null);
            ViewHolder holder = new ViewHolder();
            holder.categoryName = view1.findViewById(R.id.catName);
            holder.supervisorComments = view1.findViewById(R.id.supervisorComments);
            holder.reviewerComments = view1.findViewById(R.id.reviewerComments);
            holder.tktNo = view1.findViewById(R.id.tktNo);

            holder.categoryName.setText(atrData.get(position).get(1));
            holder.supervisorComments.setText(atrData.get(position).get(3));
            holder.tktNo.setText(atrData.get(position).get(2));
            holder.reviewerComments.setText(atrData.get(position).get(4));


            return view1;
        }

        /**
         * Plain holder for one row's four text views. It is filled and used within a single
         * getView call.
         */
        public class ViewHolder {
            TextView categoryName, supervisorComments, tktNo, reviewerComments;
        }
    }

    /**
     * Dialog variant of the close form built on the same layout. It fills the same fields from the
     * selected row but offers no photo capture and does not reset imageStr or the coordinates.
     */
    private void showAlert() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.alert_layout1);
        dialog.setCanceledOnTouchOutside(false);
        imageCancelButton = dialog.findViewById(R.id.imageCancel);
        cancel = dialog.findViewById(R.id.cancel);
        proceed = dialog.findViewById(R.id.proceed);
        ticketTv = dialog.findViewById(R.id.ticketTv);
        reviewerComments = dialog.findViewById(R.id.reviewerComments);
        supervisorComments = dialog.findViewById(R.id.supervisorComments);
        comments = dialog.findViewById(R.id.comments);
        if(atrData.get(selectedPos).size()>4){
            ticketTv.setText(atrData.get(selectedPos).get(2));
            reviewerComments.setText(atrData.get(selectedPos).get(4));
            supervisorComments.setText(atrData.get(selectedPos).get(3));
        }
        imageCancelButton.setOnClickListener(view -> dialog.dismiss());
        cancel.setOnClickListener(view -> dialog.dismiss());
        proceed.setOnClickListener(view -> submitAlertCommentsIfValid(view));
        dialog.show();
    }
    /**
     * Builds the close form for the selected row as a bottom sheet. The shared field views are
     * rebound to this sheet, so hitService reads the sheet that is currently open.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(
                this,R.style.BottomSheetDialogSlideAnim);
        bottomSheetDialog.setContentView(R.layout.alert_layout1);
        // Clearing the photo and coordinates here ensures that a photo taken for an earlier row is
        // never sent with this one.
        imageStr = "";
        latitude = 0.0;
        longitude = 0.0;
        accuracy = 0.0;
        imageCancelButton = bottomSheetDialog.findViewById(R.id.imageCancel);
        cancel = bottomSheetDialog.findViewById(R.id.cancel);
        proceed = bottomSheetDialog.findViewById(R.id.proceed);
        ticketTv = bottomSheetDialog.findViewById(R.id.ticketTv);
        reviewerComments = bottomSheetDialog.findViewById(R.id.reviewerComments);
        supervisorComments = bottomSheetDialog.findViewById(R.id.supervisorComments);
        comments = bottomSheetDialog.findViewById(R.id.comments);
        captureImage = bottomSheetDialog.findViewById(R.id.captureImage);
        captureImageLL = bottomSheetDialog.findViewById(R.id.captureLL);
        // The photo section is hidden for MDM and shown for SSMS, matching what
        // validateAndSubmitSheet and hitService expect for each module.
        if(Common.getModule().equalsIgnoreCase("MDM")){
            captureImageLL.setVisibility(View.GONE);
        }
        else if(Common.getModule().equalsIgnoreCase("SSMS")){
            captureImageLL.setVisibility(View.VISIBLE);
        }
        if(atrData.get(selectedPos).size()>4){
            ticketTv.setText(atrData.get(selectedPos).get(2));
            reviewerComments.setText(atrData.get(selectedPos).get(4));
            supervisorComments.setText(atrData.get(selectedPos).get(3));
        }
        imageCancelButton.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        cancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        proceed.setOnClickListener(view -> validateAndSubmitSheet(view));
        // Starting a capture first shows the progress dialog. The location flow then replaces its
        // message with the accuracy and dismisses it once a good enough fix arrives or the request
        // fails.
        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Asyncdialog.setMessage("Please wait...");
                Asyncdialog.show();
                startLocationButtonClick();
            }
        });
        // The sheet can be closed only with its cancel controls or after a successful close, which
        // keeps a half-finished form from being dropped by an accidental tap.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }
}
