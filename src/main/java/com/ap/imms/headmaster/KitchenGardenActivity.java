/*
 * Collects a school's kitchen-garden survey and posts it to the server, together with a geotagged
 * photo when a crop already exists. The survey covers vacant land, terrace space, existing crop,
 * vegetable plants, natural-farming and farmer tie-ups, and a proposal for a new garden. onCreate
 * builds the views, sets up the fused location client, then fetches any saved record through
 * hitDataService, whose reply parseDataJson uses to pre-check radios and either leave the form
 * editable or lock it. Radio listeners show and hide follow-up sections and reset dependent
 * answers; validate reads those visibilities before hitSubmitService sends the selected* fields.
 * The camera path waits in startLocationButtonClick and updateLocationUI for a fine enough fix,
 * then openCamera and the shared result launcher turn the photo into a date-stamped Base64 JPEG in
 * imageStr.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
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
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ap.imms.R;
import com.ap.imms.Anganwadi.UiHelper;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;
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
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The selected* strings hold "Y", "N" or "" and are the values actually submitted; the radio
 * buttons only reach them through their change listeners, so any code that checks or clears a
 * radio, including parseDataJson, also rewrites these fields and the visibility of the sections
 * below it.
 */
public class KitchenGardenActivity extends AppCompatActivity  {

    private RadioGroup vacantLandRadioGroup,terraceLandRadioGroup,cropExistsRadioGroup,vegetablePlantRadioGroup,schoolTiedUpRadioGroup,farmersTiedUpRadioGroup,proposeKitchenGardenRadioGroup;
    private RadioButton vacantLandYesRadio,vacantLandNoRadio,terraceLandYesRadio,terraceLandNoRadio,cropExistsYesRadio,cropExistsNoRadio,vegetablePlantNoRadio,vegetablePlantYesRadio,schoolTiedUpYesRadio,
            schoolTiedUpNoRadio,farmersTiedUpYesRadio,farmersTiedUpNoRadio,proposeKitchenGardenYesRadio,proposeKitchenGardenNoRadio;
    /**
     * Visibility of these layouts is state, not just display: validate only demands an answer for
     * a section whose layout is VISIBLE, so hiding a layout is how a question is made optional.
     */
    private LinearLayout vacantLandAreaLayout,terraceLandAreaLayout,cropExistLayout,vegetablePlantLayout,farmersTiedUpLayout,uploadLandImageLayout,proposeKitchenGardenLayout,terraceSpaceLayout,isSchoolsTiedUpLayoutId;
    private EditText vacantLandArea,terraceLandArea;
    private Button submit;
    /**
     * Each value is "Y", "N" or "" for unanswered; "" is what the listeners write back when a
     * parent answer makes the question irrelevant.
     */
    private String selectedVacantLand = "",selectedTerrace = "",selectedCrop = "",selectedVegetable="",selectedSchoolTied="",selectedFarmers="";
    /**
     * Sent as KG_Id on every submit; it stays "NA" unless parseDataJson read a KG_Id from a record
     * already saved on the server.
     */
    private String kgId = "NA";
    private String selectedProposeKitchenGardenValue= "";
    /**
     * One launcher serves both camera and gallery; its result handler in onCreate uses galleryFlag
     * to tell which source produced the result.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    public Uri outputFileUri;
    private String imageFileName = "", videoFileName = "", imageFileName1 = "";
    /**
     * file1 is the temp file openCamera hands to the camera app as EXTRA_OUTPUT and the result
     * handler later decodes; it must not be replaced between launch and result.
     */
    public File file1, file2;
    /**
     * "N" after choosing Camera, "Y" after choosing Gallery; any other value makes the result
     * handler use a null bitmap.
     */
    String galleryFlag ="" ;
    ImageView uploadLandImage;
    /**
     * Base64 JPEG of the current photo, or "" for none; validate rejects submission while the
     * image section is visible and this is empty, and the listeners reset it whenever the image
     * section is hidden.
     */
    String imageStr = "";
    private String vacantLandAreaTxt;
    private String submittedImageUrl = "";
    /**
     * Single progress dialog shared by the network calls and the location wait; each path that
     * shows it is responsible for dismissing it.
     */
    ProgressDialog AsyncDialog;

    /**
     * Location updates are requested every 10 s but may arrive as often as every 5 s.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult restarts updates
     * only for this code with RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Tracks the status of the location updates request.
     */
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;
    /**
     * Coordinates and accuracy in metres of the photo fix, submitted as-is; 0.0 means no fix,
     * which is what gallery() sets and what showDialog refuses before opening the camera.
     */
    private double latitude =0.0,longitude=0.0,accuracy=0.0;



    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * To access the device location settings.
     */
    private SettingsClient mSettingsClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private com.google.android.gms.location.LocationRequest mLocationRequest;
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
     * msg is the raw accuracy text from the latest fix; subStringAccuracy is its first four
     * characters when msg has five or more, e.g. "12.345678" becomes "12.3".
     */
    private String msg;
    private String subStringAccuracy;
    /**
     * Created once in initialisingViews and rebuilt by showDialog on each qualifying fix, so
     * repeated fixes reuse one dialog instead of stacking new ones.
     */
    private AlertDialog alertDialog;

    /**
     * Shows a one-button CustomAlert: the yes icon is hidden and the no icon only dismisses,
     * leaving the screen in place.
     */
    private void AlertUser(String message) {

        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog errorDialog = alert.showAlertDialog(KitchenGardenActivity.this, tf, message);
        ImageView yes = errorDialog.findViewById(R.id.yes);
        ImageView no = errorDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> {
            errorDialog.dismiss();
        });
    }

    /**
     * Returns free space on primary external storage in whole megabytes, or 0 when the directory
     * or its path is null; openCamera refuses to capture when this is 5 or less.
     */
    public static long getFreeSpace() {
        long Free = 0;
        if ((Environment.getExternalStorageDirectory() != null) && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Block size times available blocks gives bytes, divided twice by 1024 for MB; e.g.
            // 4096-byte blocks with 262144 available give 1073741824 bytes, which is 1024 MB.
            Free = (stat.getBlockSizeLong() * stat.getAvailableBlocksLong()) / 1024 / 1024;
        }
        return Free;
    }

    /**
     * Fetches the school's saved kitchen-garden record; with no session it sends the user to
     * login, offline it closes the screen, otherwise it posts and hands the reply to
     * parseDataJson.
     */
    private void hitDataService() {
        // A null session id means the login state is gone, so no request is made and the
        // non-cancelable dialog's only button restarts LoginActivity.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog1 = new androidx.appcompat.app.AlertDialog.Builder(KitchenGardenActivity.this).create();
            dialog1.setTitle(getResources().getString(R.string.app_name));
            dialog1.setMessage(getResources().getString(R.string.session_timeout));
            dialog1.setCancelable(false);

            dialog1.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {

                        Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    });

            dialog1.show();
        }
        else if (Common.isConnectedToInternet(KitchenGardenActivity.this)){
                String url = Common.getUrl();
                // Shown here and dismissed either by the error listener or at the end of
                // parseDataJson, whichever path the reply takes.
                AsyncDialog.show();
                try {
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("UserID", Common.getUserName());
                    requestObject.put("Module","Kitchen Garden Data Fetching");
                    requestObject.put("Version", Common.getVersion());
                    requestObject.put("SessionId", Common.getSessionId());
                    requestObject.put("SchoolId", Common.getSchoolId());
                    // The body is serialised once here and captured by getBody, so later changes
                    // to the fields do not alter a request already queued.
                    final String mRequestBody = requestObject.toString();

                    // method 1 is POST
                    Request<String> stringRequest = new StringRequest(1,
                            url,
                            response -> {
                                parseDataJson(response);
                            },
                            error -> {
                                AsyncDialog.dismiss();
                                AlertUser(getResources().getString(R.string.server_connection_error));

                            }) {

                        @Override
                        public Map<String, String> getHeaders() {
                            Map<String, String> headers = new HashMap<>();
                            // Basic authentication built from a string resource, Base64 encoded
                            // with NO_WRAP so the header value has no line breaks.
                            headers.put("Authorization", "Basic " + Base64.encodeToString(
                                    getResources().getString(R.string.service_authentication).getBytes(), Base64.NO_WRAP));
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            return headers;
                        }

                        @Override
                        public byte[] getBody() {
                            return mRequestBody.getBytes(StandardCharsets.UTF_8);
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };

                    stringRequest.setShouldCache(false);
                    // 20000 ms timeout, zero retries and no backoff multiplier, so each call is a
                    // single attempt that reports failure after 20 s.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));
                    RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUser(e.getMessage() + " Please try again later");
                }
        }
        else {
            // Offline on first load: the form cannot be prefilled, so dismissing the alert also
            // finishes the activity.
            AsyncDialog.dismiss();
            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog errorDialog = alert.showAlertDialog(KitchenGardenActivity.this, tf,getResources().getString(R.string.switch_on_internet));
            ImageView yes = errorDialog.findViewById(R.id.yes);
            ImageView no = errorDialog.findViewById(R.id.no);

            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> {
                errorDialog.dismiss();
                finish();
            });
        }
    }
    /**
     * Submits the form answers, image and fix; it follows the same session and connectivity checks
     * as hitDataService, but offline it only alerts and keeps the screen open so the answers are
     * not lost.
     */
    private void hitSubmitService() {
            if (Common.getSessionId() == null) {
                androidx.appcompat.app.AlertDialog dialog1 = new androidx.appcompat.app.AlertDialog.Builder(KitchenGardenActivity.this).create();
                dialog1.setTitle(getResources().getString(R.string.app_name));
                dialog1.setMessage(getResources().getString(R.string.session_timeout));
                dialog1.setCancelable(false);

                dialog1.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                        (dialog, which) -> {

                            Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                        });

                dialog1.show();
            }
           else if (Common.isConnectedToInternet(KitchenGardenActivity.this)){
                String url = Common.getUrl();
                AsyncDialog.setMessage("Please wait...");
                AsyncDialog.show();
                try {
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("UserID", Common.getUserName());
                    requestObject.put("Module","Kitchen Garden Submission");
                    requestObject.put("Version", Common.getVersion());
                    requestObject.put("SessionId", Common.getSessionId());
                    requestObject.put("SchoolId", Common.getSchoolId());
                    // Either "NA" for a new record or the KG_Id read back by parseDataJson.
                    requestObject.put("KG_Id",kgId);
                    requestObject.put("VacantLandStatus",selectedVacantLand);
                    // A blank or whitespace-only area is sent as "0"; otherwise the raw text is
                    // sent without trimming.
                    if(vacantLandArea.getText().toString().trim().length()>0){
                        requestObject.put("AreaofVacantLand",vacantLandArea.getText().toString());
                    }else {
                        requestObject.put("AreaofVacantLand","0");

                    }
                    requestObject.put("TerraceSpaceStatus",selectedTerrace);
                    if(terraceLandArea.getText().toString().trim().length()>0){
                        requestObject.put("AreaofTerrace",terraceLandArea.getText().toString());
                    }
                    else {
                        requestObject.put("AreaofTerrace","0");
                    }
                    requestObject.put("CropStatus",selectedCrop);
                    requestObject.put("VegetablePlantsStatus",selectedVegetable);
                    requestObject.put("IsNaturalFarming",selectedSchoolTied);
                    requestObject.put("AreFarmersTied",selectedFarmers);
                    // imageStr may be "" and latitude, longitude and accuracy may be 0.0 when the
                    // image came from the gallery or none was taken.
                    requestObject.put("Image",imageStr);
                    requestObject.put("Latitude", latitude);
                    requestObject.put("Longitude", longitude);
                    requestObject.put("Accuracy", accuracy);
                    // Only set while the crop answer is "N"; the crop Yes and terrace Yes
                    // listeners reset it to "".
                    requestObject.put("ProposeKitchenGarden",selectedProposeKitchenGardenValue);

                    final String mRequestBody = requestObject.toString();
                    // method 1 is POST
                    Request<String> stringRequest = new StringRequest(1,
                            url,
                            response -> {
                                parseSubmitJson(response);
                            },
                            error -> {
                                AsyncDialog.dismiss();
                                AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                                // Besides the generic server alert, the Volley error text is shown
                                // in a toast.
                                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();

                            }) {

                        @Override
                        public Map<String, String> getHeaders() {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Authorization", "Basic " + Base64.encodeToString(
                                    getResources().getString(R.string.service_authentication).getBytes(), Base64.NO_WRAP));
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            return headers;
                        }

                        @Override
                        public byte[] getBody() {
                            return mRequestBody.getBytes(StandardCharsets.UTF_8);
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };

                    stringRequest.setShouldCache(false);
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));
                    RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUser(e.getMessage() + " Please try again later");
                }
            }
           else
            {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Both a missing session and an empty school-details count send the user back to login.
        if (Common.getSessionId() == null || UiHelper.getSchoolDetailsCount() == 0) {
            Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
    }

    /**
     * Order matters: initialisingViews creates AsyncDialog, which hitDataService shows, and init
     * must set up the location client before any camera click; the listeners registered below are
     * in place before the asynchronous fetch reply reaches parseDataJson.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_garden);
        // initialisingViews must run before hitDataService, which calls AsyncDialog.show().
        initialisingViews();
        init();
        hitDataService();
        ImageView detailsImage= findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);

        logout.setOnClickListener(view -> Common.logoutService(KitchenGardenActivity.this));

        detailsImage.setOnClickListener(view -> {
            Intent mainIntent = new Intent(getApplicationContext(), DashBoard.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        });

        ////////////////////////Vacant land//////////////////////////////////////////////////////
        vacantLandRadioGroup.setOnCheckedChangeListener((group, i) -> {
            // Choosing Yes clears the area and every answer below, so a change of answer always
            // starts the follow-up questions over.
            if (vacantLandYesRadio.isChecked()) {
                selectedVacantLand = "Y";
                vacantLandAreaLayout.setVisibility(View.VISIBLE);
                vacantLandArea.setText("");
                cropExistLayout.setVisibility(View.VISIBLE);
                vegetablePlantLayout.setVisibility(View.GONE);
                isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                farmersTiedUpLayout.setVisibility(View.GONE);
                cropExistsRadioGroup.clearCheck();
                vegetablePlantRadioGroup.clearCheck();
                schoolTiedUpRadioGroup.clearCheck();
                farmersTiedUpRadioGroup.clearCheck();
            }
            else if(vacantLandNoRadio.isChecked()) {
                vacantLandAreaLayout.setVisibility(View.GONE);
                vacantLandArea.setText("");
                selectedVacantLand = "N";

                // Terrace Yes alone still qualifies for the crop question, so only with no terrace
                // is everything below cleared, including the image and proposal.
                if (selectedTerrace.equalsIgnoreCase("Y")) {
                    cropExistLayout.setVisibility(View.VISIBLE);

                } else {
                    cropExistLayout.setVisibility(View.GONE);
                    cropExistsRadioGroup.clearCheck();

                    proposeKitchenGardenLayout.setVisibility(View.GONE);
                    selectedProposeKitchenGardenValue = "";
                    proposeKitchenGardenRadioGroup.clearCheck();
                    uploadLandImageLayout.setVisibility(View.GONE);
                    uploadLandImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                    imageStr = "";

                    vegetablePlantLayout.setVisibility(View.GONE);
                    vegetablePlantRadioGroup.clearCheck();
                    isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                    schoolTiedUpRadioGroup.clearCheck();
                    farmersTiedUpLayout.setVisibility(View.GONE);
                    farmersTiedUpRadioGroup.clearCheck();
                    selectedCrop = "";
                    selectedVegetable = "";
                    selectedSchoolTied = "";
                    selectedFarmers = "";

                }
            }
        });

        ///////////////////////Terrace Examination///////////////////////////////////////////////
        terraceLandRadioGroup.setOnCheckedChangeListener((group, i) -> {
            if (terraceLandYesRadio.isChecked()) {
                terraceLandAreaLayout.setVisibility(View.VISIBLE);
                terraceLandArea.setText("");
                selectedTerrace = "Y";
                cropExistLayout.setVisibility(View.VISIBLE);
                cropExistsRadioGroup.clearCheck();
                vegetablePlantRadioGroup.clearCheck();
                schoolTiedUpRadioGroup.clearCheck();
                farmersTiedUpRadioGroup.clearCheck();
                // The proposal question belongs under crop No, so it is hidden and reset until the
                // crop question is answered again.
                proposeKitchenGardenLayout.setVisibility(View.GONE);
                proposeKitchenGardenRadioGroup.clearCheck();
                selectedProposeKitchenGardenValue = "";
            }
            else if(terraceLandNoRadio.isChecked()) {
                    terraceLandAreaLayout.setVisibility(View.GONE);
                    terraceLandArea.setText("");
                    selectedTerrace = "N";
                    // A No with vacant land still "Y" keeps the crop question open, since that
                    // land still qualifies.
                    if (selectedVacantLand.equalsIgnoreCase("N")) {
                        cropExistLayout.setVisibility(View.GONE);
                        cropExistsRadioGroup.clearCheck();
                        proposeKitchenGardenLayout.setVisibility(View.GONE);
                        selectedProposeKitchenGardenValue = "";
                        proposeKitchenGardenRadioGroup.clearCheck();
                        uploadLandImageLayout.setVisibility(View.GONE);
                        uploadLandImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                        imageStr = "";
                        vegetablePlantLayout.setVisibility(View.GONE);
                        vegetablePlantRadioGroup.clearCheck();
                        isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                        schoolTiedUpRadioGroup.clearCheck();
                        farmersTiedUpLayout.setVisibility(View.GONE);
                        farmersTiedUpRadioGroup.clearCheck();
                        selectedCrop = "";
                        selectedVegetable = "";
                        selectedSchoolTied = "";
                        selectedFarmers = "";
                        proposeKitchenGardenLayout.setVisibility(View.GONE);
                        selectedProposeKitchenGardenValue = "";
                        proposeKitchenGardenRadioGroup.clearCheck();
                        uploadLandImageLayout.setVisibility(View.GONE);
                        uploadLandImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                        imageStr = "";
                    } else {
                        cropExistLayout.setVisibility(View.VISIBLE);
                    }
            }

        });
        ////////////////////////Crop exists///////////////////////////////////////////////////////////
        cropExistsRadioGroup.setOnCheckedChangeListener((group, i) -> {
            if (cropExistsYesRadio.isChecked()) {
                selectedCrop = "Y";
                vegetablePlantLayout.setVisibility(View.VISIBLE);
                isSchoolsTiedUpLayoutId.setVisibility(View.VISIBLE);
                uploadLandImageLayout.setVisibility(View.VISIBLE);
                proposeKitchenGardenLayout.setVisibility(View.GONE);
                selectedProposeKitchenGardenValue = "";
                proposeKitchenGardenRadioGroup.clearCheck();
            }
            else  if(cropExistsNoRadio.isChecked()) {
                    vegetablePlantLayout.setVisibility(View.GONE);
                    selectedCrop = "N";
                    isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                    farmersTiedUpLayout.setVisibility(View.GONE);
                    selectedSchoolTied = "";
                    selectedFarmers = "";
                    selectedVegetable = "";
                    uploadLandImageLayout.setVisibility(View.GONE);
                    uploadLandImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                    imageStr = "";
                    proposeKitchenGardenLayout.setVisibility(View.VISIBLE);

                }

        });
        ////////////////vegetable Plant//////////////////////////////////////////////////
        vegetablePlantRadioGroup.setOnCheckedChangeListener((group, i) -> {

            if(vegetablePlantYesRadio.isChecked()) {
                selectedVegetable = "Y";
                schoolTiedUpRadioGroup.clearCheck();
                farmersTiedUpRadioGroup.clearCheck();
            }
            else  if(vegetablePlantNoRadio.isChecked()) {
                    selectedVegetable = "N";
                }
            });
        //////////////////School tied up////////////////////////////////////////////
        schoolTiedUpRadioGroup.setOnCheckedChangeListener((group, i) -> {

            if (schoolTiedUpYesRadio.isChecked()) {
                farmersTiedUpLayout.setVisibility(View.VISIBLE);
               farmersTiedUpRadioGroup.clearCheck();
                selectedSchoolTied = "Y";
                farmersTiedUpRadioGroup.clearCheck();
            }
            else if(schoolTiedUpNoRadio.isChecked()) {
                    farmersTiedUpLayout.setVisibility(View.GONE);
                    selectedSchoolTied = "N";
                    selectedFarmers = "";
                }
            });
        /////////////////Farmers tied up//////////////////////////////////////////////////
        farmersTiedUpRadioGroup.setOnCheckedChangeListener((group, i) -> {

            if(farmersTiedUpYesRadio.isChecked()) {
                selectedFarmers = "Y";
            }
            else  if(farmersTiedUpNoRadio.isChecked()) {
                    selectedFarmers = "N";
                }
            });
        // Nothing is sent unless validate passes; validate reports the first problem itself.
        submit.setOnClickListener(view -> {
            if (validate()) {
                hitSubmitService();
            }
        });

        proposeKitchenGardenRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (proposeKitchenGardenYesRadio.isChecked())
                    selectedProposeKitchenGardenValue = "Y";
                else if (proposeKitchenGardenNoRadio.isChecked())
                    selectedProposeKitchenGardenValue = "N";

            }
        });

////select an image/////
        uploadLandImage.setOnClickListener(view -> {

            new AlertDialog.Builder(KitchenGardenActivity.this).setCancelable(true)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Do you want to pick image from gallery or do you want to capture?")
                    // ------------ NEGATIVE CAMERA CLICK --------
                    .setNegativeButton("Camera", (dialog, which) -> {

                        // The progress dialog stays up while the location fix is awaited; it is
                        // dismissed on denial, settings failure or once accuracy is good enough.
                        galleryFlag = "N";
                        AsyncDialog.show();
                        AsyncDialog.setMessage("please wait .. ");
                        AsyncDialog.setCancelable(false);
                        // Without the permissions checked by Common the app asks for them and the
                        // user must tap Camera again after granting.
                        if (Common.arePermissionGranted(getApplicationContext())) {
                            startLocationButtonClick();
                        } else {
                            AsyncDialog.dismiss();
                            Common.requestPermissions(KitchenGardenActivity.this);
                        }
                    })
                    // ------------ POSITIVE GALLERY CLICK --------
                    .setPositiveButton("Gallery", (dialog, which) -> {

                        // galleryFlag is set before launching so the result handler reads the
                        // image from the returned URI instead of file1.
                        galleryFlag = "Y";
                        gallery();

                    }).show();
        });

        /////////////////////CAMERA ////////////////////////////
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Intent data;
                    Bitmap bitmap;
                    try {
                        // Calendar Class Implementation for store exact date time stamp when the picture was taken
                        final Calendar c = Calendar.getInstance();
                        // The stamp shows day/month/year and 24-hour time; a three-letter year
                        // pattern prints the full year, e.g. 05/03/2024 14:07:09.
                        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);

                        String formattedDate = df.format(c.getTime());

                        // A cancelled capture or pick does nothing, so any earlier image and
                        // imageStr stay in place.
                        if (result.getResultCode() == RESULT_OK) {
                            if (galleryFlag.equalsIgnoreCase("N")) {
                                // The camera app writes into file1; if it is missing the bitmap is
                                // null and the later scaling throws, which the catch turns into a
                                // retry dialog.
                                if (file1.exists()) {
                                    bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

                                    ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);
                                    // Camera apps often save sensor-orientation pixels plus an
                                    // EXIF tag, so the bitmap is rotated by the tagged angle to
                                    // appear upright; other tag values leave it unchanged.
                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            bitmap = rotateImage(bitmap, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            bitmap = rotateImage(bitmap, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            bitmap = rotateImage(bitmap, 270);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    bitmap = null;
                                }
                            } else if (galleryFlag.equalsIgnoreCase("Y")) {
                                galleryFlag = "Y";
                                data = result.getData();
                                Uri selectedImageUri = null;
                                if (data != null) {
                                    selectedImageUri = data.getData();
                                }

                                // Resolves the picked URI to a file path through the DATA column
                                // so the file's last-modified time can be used as the stamp.
                                final String filePath = getPath(selectedImageUri);
                                final File file = new File(filePath);
                                final Date lastModDate = new Date(file.lastModified());
                                // For gallery images the stamp is the file's last-modified time,
                                // not the time it was picked.
                                formattedDate = df.format(lastModDate);
                                // For getting image store in ImageView
                                bitmap = BitmapFactory.decodeFile(filePath);
                            } else {
                                bitmap = null;
                            }
                            // Always produces exactly 640x480, so the width-greater-than-height
                            // test below holds for every decoded image.
                            Bitmap newImg = scaleBitmap(bitmap, 640, 480);
                            if (newImg.getWidth() > newImg.getHeight()) {

                                Canvas cs = new Canvas(newImg);

                                // Draw background
                                cs.drawBitmap(newImg, 0f, 0f, null);
                                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                                p.getTypeface();
                                Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
                                p.setTypeface(tf);

                                p.setARGB(255, 255, 255, 255); //Set Color to White
                                Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                                cs.drawRect(newImg.getWidth(), 475, (p.measureText(formattedDate) + 340), 455, p);
                                Paint clockPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

                                clockPaint.setARGB(255, 255, 0, 0);//Set clock text color to red
                                clockPaint.setTextAlign(Paint.Align.CENTER);//Align the text to center

                                clockPaint.setTextSize(15);//Set font size to 15
                                // Centre-aligned red 15 px text, centred 90 px from the right and
                                // 8 px above the bottom, so on a 640x480 image it is centred at x
                                // 550 and sits on y 472.
                                cs.drawText(formattedDate, newImg.getWidth() - 90, newImg.getHeight() - 8, clockPaint);
                                clockPaint.setTextSize(15);
                                cs.translate((newImg.getHeight() / 100.5F) - 2, newImg.getHeight());
                                cs.rotate(-90);
                                Drawable d = new BitmapDrawable(getResources(), newImg);
                                // The preview and the uploaded bytes come from the same stamped
                                // bitmap.
                                uploadLandImage.setImageDrawable(new BitmapDrawable(getResources(), newImg));
                                Bitmap bitmap1 = ((BitmapDrawable) d).getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // JPEG at quality 70, then Base64 encoded, keeps the upload small.
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                byte[] byteArray = stream.toByteArray();
                                imageStr = encodeImage(byteArray);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        new AlertDialog.Builder(KitchenGardenActivity.this).setCancelable(false)
                                .setMessage(("Please try again...") + e.getMessage())
                                .setPositiveButton("OK", (dialog, id) -> dialog.dismiss()).show();
                    }
                });
    }


    /**
     * Fills the header from the first school-details row when any exist, binds every form view,
     * hides all follow-up sections so only the vacant-land and terrace questions show, and creates
     * the shared dialogs.
     */
    private void initialisingViews() {

        TextView hmHeaderTV = (TextView)findViewById(R.id.hmHeader);
        TextView schoolIdHMHeaderTV = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView sNameHMHeaderTV = (TextView) findViewById(R.id.sNameHMHeader);
        TextView districtHMHeaderTV = (TextView)findViewById(R.id.districtHMHeader);

        // Indices 0, 1 and 5 of the first school row go to the school id, name and district header
        // fields.
        if(UiHelper.setHeaderAndCountDetails(hmHeaderTV) > 0) {
            ArrayList<String> schoolDetails = Common.getSchoolDetailsHM().get(0);
            schoolIdHMHeaderTV.setText(schoolDetails.get(0));
            sNameHMHeaderTV.setText(schoolDetails.get(1));
            districtHMHeaderTV.setText(schoolDetails.get(5));
        }
        vacantLandAreaLayout = findViewById(R.id.vacantLandAreaLayout);
        terraceLandAreaLayout = findViewById(R.id.terraceLandAreaLayout);
        vegetablePlantLayout = findViewById(R.id.vegetablePlantLayout);
        farmersTiedUpLayout = findViewById(R.id.farmersTiedUpLayout);
        uploadLandImageLayout = findViewById(R.id.uploadLandImageLayout);
        proposeKitchenGardenLayout = findViewById(R.id.proposeKitchenGardenLayout);

        vacantLandRadioGroup = findViewById(R.id.vacantLandRadioGroup);
        terraceLandRadioGroup = findViewById(R.id.terraceLandRadioGroup);
        cropExistLayout = findViewById(R.id.cropExistLayout);
        cropExistsRadioGroup = findViewById(R.id.cropExistsRadioGroup);
        vegetablePlantRadioGroup = findViewById(R.id.vegetablePlantRadioGroup);
        schoolTiedUpRadioGroup = findViewById(R.id.schoolTiedUpRadioGroup);
        isSchoolsTiedUpLayoutId = findViewById(R.id.isSchoolsTiedUpLayoutId);
        farmersTiedUpRadioGroup = findViewById(R.id.farmersTiedUpRadioGroup);
        proposeKitchenGardenRadioGroup = findViewById(R.id.proposeKitchenGardenRadioGroup);
        vacantLandYesRadio = findViewById(R.id.vacantLandYesRadio);
        vacantLandNoRadio = findViewById(R.id.vacantLandNoRadio);
        terraceLandYesRadio = findViewById(R.id.terraceLandYesRadio);
        terraceLandNoRadio = findViewById(R.id.terraceLandNoRadio);
        cropExistsYesRadio = findViewById(R.id.cropExistsYesRadio);
        cropExistsNoRadio = findViewById(R.id.cropExistsNoRadio);
        vegetablePlantYesRadio = findViewById(R.id.vegetablePlantYesRadio);
        vegetablePlantNoRadio = findViewById(R.id.vegetablePlantNoRadio);
        schoolTiedUpYesRadio = findViewById(R.id.schoolTiedUpYesRadio);
        schoolTiedUpNoRadio = findViewById(R.id.schoolTiedUpNoRadio);
        farmersTiedUpYesRadio = findViewById(R.id.farmersTiedUpYesRadio);
        farmersTiedUpNoRadio = findViewById(R.id.farmersTiedUpNoRadio);
        proposeKitchenGardenYesRadio = findViewById(R.id.proposeKitchenGardenYesRadio);
        proposeKitchenGardenNoRadio = findViewById(R.id.proposeKitchenGardenNoRadio);
        uploadLandImage = findViewById(R.id.uplaodLandImage);

        vacantLandArea = findViewById(R.id.vacantLandArea);
        terraceLandArea = findViewById(R.id.terraceLandArea);

        submit = findViewById(R.id.submit);

        // Starting hidden means validate initially only requires vacant land and terrace answers.
        vacantLandAreaLayout.setVisibility(View.GONE);
        terraceLandAreaLayout.setVisibility(View.GONE);
        vegetablePlantLayout.setVisibility(View.GONE);
        farmersTiedUpLayout.setVisibility(View.GONE);
        isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
        cropExistLayout.setVisibility(View.GONE);
        uploadLandImageLayout.setVisibility(View.GONE);
        proposeKitchenGardenLayout.setVisibility(View.GONE);

        // Non-cancelable so the user cannot interact with the form while a request or location
        // wait is pending.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(this).create();

    }

    /**
     * Parses the fetch reply: non-200 shows the server status, and 205 also returns to login; with
     * IsEditable "Y" the saved answers are restored and stay editable, and with "N" they are
     * restored and every input is disabled.
     */
    private void parseDataJson(String response) {

        try {
            String status = "", isEditable = "";
            JSONObject jsonObject = new JSONObject(response);
            final String responseCode = jsonObject.optString("Response_Code");
            status = jsonObject.optString("Status");

//                        Alert Dialog when Response Code is not 200
            if (!responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog errorDialog = alert.showAlertDialog(KitchenGardenActivity.this, tf, status);
                ImageView yes = errorDialog.findViewById(R.id.yes);
                ImageView no = errorDialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    errorDialog.dismiss();
                    // Only 205 sends the user back to login; other errors just close the alert.
                    if(responseCode.equalsIgnoreCase("205")){
                        Intent mainIntent = new Intent(KitchenGardenActivity.this, LoginActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    }
                    });
            } else {
                if (responseCode.equalsIgnoreCase("200")) {
                    isEditable = jsonObject.optString("IsEditable");
                    JSONArray jsonArray = jsonObject.optJSONArray("KitchenGardenDetails");
                    if (isEditable.equalsIgnoreCase("Y")) {
                        if (jsonArray != null) {
                            // Only the first record of KitchenGardenDetails is used.
                            JSONObject innerObject = jsonArray.getJSONObject(0);

                            selectedVacantLand = innerObject.optString("VacantLandStatus");
                            selectedTerrace = innerObject.optString("TerraceSpaceStatus");
                            selectedCrop = innerObject.optString("CropStatus");
                            selectedSchoolTied = innerObject.optString("IsNaturalFarming");
                            selectedVegetable = innerObject.optString("VegetablePlantsStatus");
                            selectedFarmers = innerObject.optString("AreFarmersTied");
                            kgId = innerObject.optString("KG_Id");

                            // Setting a radio fires its listener, which resets later answers and
                            // fields, so server values for areas, image and proposal are applied
                            // after the radios that would clear them.
                            if (selectedVacantLand.equalsIgnoreCase("Y")) {
                                vacantLandYesRadio.setChecked(true);
                                cropExistLayout.setVisibility(View.VISIBLE);
                                vacantLandAreaLayout.setVisibility(View.VISIBLE);

                            } else {
                                vacantLandNoRadio.setChecked(true);
                                cropExistLayout.setVisibility(View.GONE);
                                proposeKitchenGardenLayout.setVisibility(View.GONE);
                                selectedProposeKitchenGardenValue = "";
                                proposeKitchenGardenRadioGroup.clearCheck();
                                uploadLandImageLayout.setVisibility(View.GONE);
                                uploadLandImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
                                imageStr = "";
                                vacantLandAreaLayout.setVisibility(View.GONE);

                                if(selectedTerrace.equalsIgnoreCase("N")){
                                    vegetablePlantLayout.setVisibility(View.GONE);
                                    isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                                    farmersTiedUpLayout.setVisibility(View.GONE);
                                }

                            }
                            // Set after the vacant-land radio because that listener empties the
                            // area field.
                            vacantLandArea.setText(innerObject.optString("AreaofVacantLand"));

                            // Terrace Yes hides the farmers layout here; it is shown again below
                            // only if the school tie-up answer is Yes.
                            if (selectedTerrace.equalsIgnoreCase("Y")) {
                                terraceLandYesRadio.setChecked(true);
                                terraceLandAreaLayout.setVisibility(View.VISIBLE);
                                farmersTiedUpLayout.setVisibility(View.GONE);
                            } else if(selectedTerrace.equalsIgnoreCase("N")) {
                                terraceLandNoRadio.setChecked(true);
                                terraceLandAreaLayout.setVisibility(View.GONE);
                                    if (selectedVacantLand.equalsIgnoreCase("N")) {
                                        vegetablePlantLayout.setVisibility(View.GONE);
                                        isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                                        farmersTiedUpLayout.setVisibility(View.GONE);
                                    }
                            }
                            terraceLandArea.setText(innerObject.optString("AreaofTerrace"));
                            // Read after the terrace radio because terrace Yes resets this value
                            // to "".
                            selectedProposeKitchenGardenValue = innerObject.optString("ProposeKitchenGarden");
                            imageStr = innerObject.optString("Image");



                            // Crop Yes restores the saved coordinates with the photo so a
                            // resubmission without a new photo still carries them.
                            if (selectedCrop.equalsIgnoreCase("Y")) {
                                    cropExistsYesRadio.setChecked(true);
                                    vegetablePlantLayout.setVisibility(View.VISIBLE);
                                    isSchoolsTiedUpLayoutId.setVisibility(View.VISIBLE);
                                    proposeKitchenGardenLayout.setVisibility(View.GONE);
                                    uploadLandImageLayout.setVisibility(View.VISIBLE);
                                    String strLat = innerObject.optString("Latitude");
                                    // Empty strings are skipped because Double.parseDouble("")
                                    // throws, which would escape the JSONException catch.
                                    if (!strLat.equalsIgnoreCase("")) {
                                        latitude = Double.parseDouble(innerObject.optString("Latitude"));
                                    }
                                    String strLong = innerObject.optString("Longitude");
                                    if (!strLong.equalsIgnoreCase("")) {
                                        longitude = Double.parseDouble(innerObject.optString("Longitude"));
                                    }
                                    String strAcc = innerObject.optString("Accuracy");
                                    if (!strAcc.equalsIgnoreCase("")) {
                                        accuracy = Double.parseDouble(innerObject.optString("Accuracy"));
                                    }
                                    if (!imageStr.equalsIgnoreCase("")) {
                                        uploadLandImage.setImageBitmap(StringToBitMap(imageStr));
                                    }

                            } else if (selectedCrop.equalsIgnoreCase("N")) {
                                    cropExistsNoRadio.setChecked(true);
                                    vegetablePlantLayout.setVisibility(View.GONE);
                                    isSchoolsTiedUpLayoutId.setVisibility(View.GONE);
                                    farmersTiedUpLayout.setVisibility(View.GONE);
                                    proposeKitchenGardenLayout.setVisibility(View.VISIBLE);
                                    uploadLandImageLayout.setVisibility(View.GONE);

                                if (selectedProposeKitchenGardenValue.equalsIgnoreCase("Y")) {
                                    proposeKitchenGardenYesRadio.setChecked(true);
                                    proposeKitchenGardenNoRadio.setChecked(false);
                                }
                                if (selectedProposeKitchenGardenValue.equalsIgnoreCase("N")) {
                                    proposeKitchenGardenYesRadio.setChecked(false);
                                    proposeKitchenGardenNoRadio.setChecked(true);
                                }

                            }
                            // Restored in vegetable, school, farmers order because vegetable Yes
                            // clears the school and farmer checks and school Yes clears the farmer
                            // check.
                            if (selectedVegetable.equalsIgnoreCase("Y")) {
                                    vegetablePlantYesRadio.setChecked(true);
                                    vegetablePlantLayout.setVisibility(View.VISIBLE);
                                 } else if(selectedVegetable.equalsIgnoreCase("N")) {
                                        vegetablePlantNoRadio.setChecked(true);
                                        vegetablePlantLayout.setVisibility(View.VISIBLE);
                            }
                            if (selectedSchoolTied.equalsIgnoreCase("Y")) {
                                schoolTiedUpYesRadio.setChecked(true);
                                farmersTiedUpLayout.setVisibility(View.VISIBLE);
                            } else if(selectedSchoolTied.equalsIgnoreCase("N")) {
                                    schoolTiedUpNoRadio.setChecked(true);
                                    farmersTiedUpLayout.setVisibility(View.GONE);

                             }
                            if (selectedFarmers.equalsIgnoreCase("Y")) {
                                    farmersTiedUpYesRadio.setChecked(true);
                                } else if(selectedFarmers.equalsIgnoreCase("N")) {
                                        farmersTiedUpNoRadio.setChecked(true);
                            }
                        } else {
                            selectedVacantLand = "";
                            selectedVegetable = "";
                            selectedSchoolTied = "";
                            selectedFarmers = "";
                            selectedTerrace = "";
                            selectedCrop = "";
                            selectedProposeKitchenGardenValue = "";
                        }

                    }else if (isEditable.equalsIgnoreCase("N")) {
                         JSONObject innerObject = jsonArray.getJSONObject(0);

                         selectedVacantLand = innerObject.optString("VacantLandStatus");
                         selectedTerrace = innerObject.optString("TerraceSpaceStatus");
                         selectedCrop = innerObject.optString("CropStatus");
                         selectedSchoolTied = innerObject.optString("IsNaturalFarming");
                         selectedVegetable = innerObject.optString("VegetablePlantsStatus");
                         selectedFarmers = innerObject.optString("AreFarmersTied");
                         kgId = innerObject.optString("KG_Id");

                         if (selectedVacantLand.equalsIgnoreCase("Y")) {
                             vacantLandYesRadio.setChecked(true);
                         } else {
                             vacantLandNoRadio.setChecked(true);
                         }

                         vacantLandArea.setText(innerObject.optString("AreaofVacantLand"));

                         if (selectedTerrace.equalsIgnoreCase("Y")) {
                             terraceLandYesRadio.setChecked(true);
                         } else if(selectedTerrace.equalsIgnoreCase("N")) {
                                 terraceLandNoRadio.setChecked(true);
                         }

                         terraceLandArea.setText(innerObject.optString("AreaofTerrace"));
                         selectedProposeKitchenGardenValue = innerObject.optString("ProposeKitchenGarden");
                         imageStr = innerObject.optString("Image");



                             if (selectedCrop.equalsIgnoreCase("Y")) {
                                 cropExistsYesRadio.setChecked(true);
                                 proposeKitchenGardenLayout.setVisibility(View.GONE);
                                 uploadLandImageLayout.setVisibility(View.VISIBLE);
                                 if (!innerObject.optString("Latitude").equalsIgnoreCase("")) {
                                     latitude = Double.parseDouble(innerObject.optString("Latitude"));
                                 }
                                 if (!innerObject.optString("Longitude").equalsIgnoreCase("")) {
                                     longitude = Double.parseDouble(innerObject.optString("Longitude"));
                                 }
                                 if (!innerObject.optString("Accuracy").equalsIgnoreCase("")) {
                                     accuracy = Double.parseDouble(innerObject.optString("Accuracy"));
                                 }
                                 if (!imageStr.equalsIgnoreCase("")) {
                                     uploadLandImage.setImageBitmap(StringToBitMap(imageStr));
                                 }

                             } else if (selectedCrop.equalsIgnoreCase("N")) {
                                 cropExistsNoRadio.setChecked(true);
                                 proposeKitchenGardenLayout.setVisibility(View.VISIBLE);
                                 uploadLandImageLayout.setVisibility(View.GONE);

                                if (selectedProposeKitchenGardenValue.equalsIgnoreCase("Y")) {
                                    proposeKitchenGardenYesRadio.setChecked(true);
                                    proposeKitchenGardenNoRadio.setChecked(false);
                                }
                                 if (selectedProposeKitchenGardenValue.equalsIgnoreCase("N")) {
                                     proposeKitchenGardenYesRadio.setChecked(false);
                                     proposeKitchenGardenNoRadio.setChecked(true);
                                 }

                             }
                         if (selectedVegetable.equalsIgnoreCase("Y")) {
                             vegetablePlantYesRadio.setChecked(true);
                         } else {
                             vegetablePlantNoRadio.setChecked(true);
                         }
                         if (selectedSchoolTied.equalsIgnoreCase("Y")) {
                             schoolTiedUpYesRadio.setChecked(true);
                         } else {
                             schoolTiedUpNoRadio.setChecked(true);
                         }
                         if (selectedFarmers.equalsIgnoreCase("Y")) {
                             farmersTiedUpYesRadio.setChecked(true);
                         } else {
                             farmersTiedUpNoRadio.setChecked(true);
                         }

                        // Disable all the fields

                         vacantLandYesRadio.setEnabled(false);
                         vacantLandNoRadio.setEnabled(false);
                         terraceLandYesRadio.setEnabled(false);
                         terraceLandNoRadio.setEnabled(false);
                         cropExistsYesRadio.setEnabled(false);
                         cropExistsNoRadio.setEnabled(false);
                         vegetablePlantYesRadio.setEnabled(false);
                         vegetablePlantNoRadio.setEnabled(false);
                         schoolTiedUpYesRadio.setEnabled(false);
                         schoolTiedUpNoRadio.setEnabled(false);
                         farmersTiedUpYesRadio.setEnabled(false);
                         farmersTiedUpNoRadio.setEnabled(false);
                         vacantLandArea.setEnabled(false);
                         terraceLandArea.setEnabled(false);
                         // Hiding submit, along with disabling every input, keeps a locked record
                         // from being sent again.
                         submit.setVisibility(View.GONE);
                         uploadLandImage.setEnabled(false);
                         proposeKitchenGardenYesRadio.setEnabled(false);
                         proposeKitchenGardenNoRadio.setEnabled(false);
                         }
                    }
            }
            // Dismissing only while the activity is alive avoids touching a dialog whose window is
            // being torn down.
            if (!isFinishing()) {
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
            }
        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * On 200 the server status is shown with only the yes icon, which closes the screen; otherwise
     * the status is shown, the form stays open for correction, and 205 leads back to login.
     */
    private void parseSubmitJson(String response) {

        try {
            String status = "";
            JSONObject jsonObject = new JSONObject(response);
            final String responseCode = jsonObject.optString("Response_Code");
            status = jsonObject.optString("Status");

            // Success finishes the activity only after the user acknowledges the message.
            if (responseCode.equalsIgnoreCase("200")) {
                    AsyncDialog.dismiss();
                    final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog errorDialog = alert.showAlertDialog(KitchenGardenActivity.this, tf, status);
                    ImageView yes = errorDialog.findViewById(R.id.yes);
                    ImageView no = errorDialog.findViewById(R.id.no);

                    no.setVisibility(View.GONE);
                    yes.setOnClickListener(v -> {
                        errorDialog.dismiss();
                        finish();
                        });

                }else  {
                        AsyncDialog.dismiss();
                        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        Dialog errorDialog = alert.showAlertDialog(KitchenGardenActivity.this, tf, status);
                        ImageView yes = errorDialog.findViewById(R.id.yes);
                        ImageView no = errorDialog.findViewById(R.id.no);

                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(v -> {
                            errorDialog.dismiss();
                            if(responseCode.equalsIgnoreCase("205")){
                                Intent mainIntent = new Intent(KitchenGardenActivity.this, LoginActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mainIntent);
                            }
                        });
                }
        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Decodes Base64 image text to a bitmap; on a decoding exception it returns null, which leaves
     * the ImageView without an image.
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
     * Coordinates are zeroed because a gallery image has no live fix, so it is submitted with 0.0
     * latitude, longitude and accuracy.
     */
    public void gallery() {
        latitude=0.0;
        longitude=0.0;
        accuracy=0.0;
        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activityResultLauncher.launch(pictureActionIntent);
    }

    /**
     * Queries the content resolver for the picked item and returns its DATA column; a null cursor
     * or missing column throws, which the result handler's catch reports.
     */
    public String getPath(Uri uri){
        Cursor cursor = getContentResolver().query(uri, null, null, null, null );
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Returns a new bitmap rotated by degree around the origin with filtering, so 90 or 270 swap
     * width and height.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // create new bitmap object
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
        return bmp;
    }

    /**
     * Scales each axis independently to the target size, so aspect ratio is not kept: a 4000x3000
     * photo scales by 0.16 on both axes, while a 3000x4000 one scales by about 0.213 and 0.12 and
     * is stretched to 640x480.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int height=0,width=0;

        width = bitmap.getWidth();
        height = bitmap.getHeight();

        float scaleX = (float) targetWidth / width;
        float scaleY = (float) targetHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return out;
    }



    /**
     * Checks device location settings first; on success it starts high-accuracy updates to
     * mLocationCallback, and on failure it offers the system resolution dialog or a toast.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest locationSettingsRequest = mLocationSettingsRequest;
        Task task = settingsClient.checkLocationSettings(locationSettingsRequest);
        task.addOnSuccessListener(this, locationSettingsResponse -> {

            //noinspection MissingPermission
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                    Looper.myLooper());

            // Called right away so a fix still held from before is evaluated without waiting for
            // the next callback.
            updateLocationUI();
        });
        // Settings failure ends the wait, so the progress dialog is closed; a successful
        // resolution resumes through onActivityResult.
        task.addOnFailureListener(this, e -> {
            AsyncDialog.dismiss();
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                // The user can switch location on from the system dialog; the reply comes back
                // through onActivityResult with REQUEST_CHECK_SETTINGS.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                    try {
                        // Show the dialog that lets the user resolve the location settings.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(KitchenGardenActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;
                // When the settings cannot be fixed from the app, only a toast is shown and no
                // updates start.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.";
                    Toast.makeText(KitchenGardenActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

            updateLocationUI();
        });
    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Sets the desired interval for active location updates.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // Sets the fastest rate for active location updates.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);


        // High accuracy is requested because a fix is only accepted once it is under the permitted
        // photo accuracy.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    /**
     * Builds the {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        // Must run after createLocationRequest; with a null mLocationRequest the settings request
        // would be built with an empty list.
        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest request = mLocationRequest;
        if (request != null) {
            requests.add(request);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }
    /**
     * Runs on every fix: it shows the current accuracy in the progress dialog and, once accuracy
     * is below the permitted limit, stops updates, stores the fix and asks the user to capture.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !isFinishing()) {
            AsyncDialog.dismiss();
            // The accuracy is reported in metres; e.g. 23.5 is shown as "please wait ..accuracy is
            // 23.5".
            msg = Double.toString(mCurrentLocation.getAccuracy());

            AsyncDialog.setCancelable(false);
            AsyncDialog.setMessage(("please wait ..") + "accuracy is " + msg);
            AsyncDialog.show();

            // Coarser fixes only update the progress message and keep waiting for the next
            // callback.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()){
                AsyncDialog.dismiss();
                stopLocationButtonClick();
                latitude=mCurrentLocation.getLatitude();
                longitude=mCurrentLocation.getLongitude();
                accuracy=mCurrentLocation.getAccuracy();

                // Four characters keep roughly one decimal for two-digit accuracies, e.g.
                // "12.345678" gives "12.3", while "7.5" stays whole.
                if(msg.length()>=5){
                    subStringAccuracy=msg.substring(0,4);
                }
                else {
                    subStringAccuracy=msg;
                }
                showDialog();

               }

        }
    }
    /**
     * Creates a temp file in the app's DCIM folder and launches the camera to write into it
     * through a FileProvider URI; it stops with an alert when storage is unmounted or has 5 MB or
     * less free.
     */
    public void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // free space is in MB
            if(5L >= getFreeSpace()){
                new AlertDialog.Builder(KitchenGardenActivity.this).setCancelable(false)
                        .setMessage(("Not enough space,delete some items and try again.."))
                        .setNegativeButton("OK", (dialog, id) ->{
                            Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);

                            startActivityForResult(intent,0);
                        }).show();
            }else{
                file1 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat currdate = new SimpleDateFormat("HHmmss");
                // The prefix uses hours, minutes and seconds, and createTempFile appends a unique
                // number, so repeated captures do not overwrite each other.
                imageFileName = "JPEG_" + currdate.format(new Date()) + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName,  "jpg", storageDir);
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
                // FileProvider needs a provider declared with this exact authority; the content
                // URI lets the camera app write into app-private storage.
                outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider",
                        file1);
                Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                pictureActionIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityResultLauncher.launch(pictureActionIntent);
            }
        }else {
            new AlertDialog.Builder(KitchenGardenActivity.this).setCancelable(false)
                    .setMessage(("Not enough space,delete some items and try again.."))
                    .setNegativeButton("OK", (dialog, id) ->{

                    }).show();

        }
    }
    /**
     * Offers Capture or another try once accuracy is acceptable; it reads mCurrentLocation, so it
     * must run before that field is cleared.
     */
    public void showDialog(){

        // Dismissing first lets the one shared dialog be refreshed with the newest accuracy.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        AlertDialog alertDialog1= alertDialog;
        StringBuilder message1 = new StringBuilder("Accuracy has reached");
        message1.append(mCurrentLocation.getAccuracy());
        message1.append(" meters, do you want to capture?");
        alertDialog1.setMessage(message1.toString());

        // Capture stores the fix and opens the camera only when latitude, longitude and accuracy
        // are all non-zero; otherwise it just reports missing coordinates.
        alertDialog.setButton2("Capture",  (dialog, which) -> {

            dialog.dismiss();
            latitude=mCurrentLocation.getLatitude();
            longitude=mCurrentLocation.getLongitude();
            accuracy=mCurrentLocation.getAccuracy();
            if(msg.length()>=5){
                subStringAccuracy=msg.substring(0,4);
            }
            else {
                subStringAccuracy=msg;
            }

            if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0 ) {
                stopLocationButtonClick();
                openCamera();
            }
            else {
                new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setPositiveButton("OK", KitchenGardenActivity::dismissResultDialog).show();
            }
            // Cleared so the next location search cannot reuse this fix.
            mCurrentLocation = null;
        }
        );


        // Discards the current fix and restarts the permission check and updates, showing the
        // progress dialog again until a new fix arrives.
        alertDialog.setButton("Try for more accuracy",(dialog, which) -> {
            mCurrentLocation = null;
            AsyncDialog.show();
            startLocationButtonClick();
            dialog.dismiss();
        });

        alertDialog.show();

    }
    /**
     * Method-reference target for a button that only closes its dialog.
     */
    private static void dismissResultDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    //Code for capturing the mobile latitude and longitude using play services API
    // Location Access

    public void startLocationButtonClick() {

        // Requests fine location through Dexter; only a grant starts updates, and a denial closes
        // the progress dialog so the user is not stuck waiting.
        Dexter.withContext(this)
                .withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        AsyncDialog.dismiss();

                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                             PermissionToken token) {}
                }).check();
    }

    /**
     * Marks updates as stopped and removes the callback; called before opening the camera so fixes
     * stop arriving during capture.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        // Removal is asynchronous; the empty completion listener waits for nothing, so a callback
        // already queued may still reach updateLocationUI.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {

                });
    }

    /**
     * Only a resolved location-settings dialog restarts updates; other results, such as the
     * memory-settings screen, are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback on destroy stops the fused client from calling into an activity
        // that no longer exists.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Sets up the location client, settings client and callback, then builds the request before
     * the settings request that wraps it, which startLocationUpdates needs.
     */
    private void init() {

        // Location updates
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each fix replaces mCurrentLocation with the latest location and lets updateLocationUI
        // decide whether it is accurate enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime =DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();

            }
        };

        mRequestingLocationUpdates = false;
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters; StringToBitMap decodes with the same
     * flag.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Checks answers top-down and reports only the first missing or invalid one; a question whose
     * layout is hidden is skipped, so the listeners' visibility rules decide what is required.
     */
    public boolean validate(){

        // Vacant land is read from selectedVacantLand, while terrace below is read from its
        // radios; both must be answered.
        if(selectedVacantLand.trim().length()==0){
            AlertUser("Please select the status of vacant land");
            return false;
        }

        // A lone "." is rejected even when the area field is hidden, since it is not a number.
        if((vacantLandAreaLayout.getVisibility()==View.VISIBLE && vacantLandArea.getText().toString().length() == 0)
                || vacantLandArea.getText().toString().equals(".")){
            AlertUser("Please enter area of vacant land");
            vacantLandArea.requestFocus();
            return false;
        }
        // Only the exact text "0" is refused, so entries such as "0.0" or "00" pass this check.
        if(vacantLandAreaLayout.getVisibility()==View.VISIBLE && vacantLandArea.getText().toString().length() != 0
                && vacantLandArea.getText().toString().equals("0")) {
                AlertUser("Area of vacant land cannot be zero");
                vacantLandArea.requestFocus();
                return false;
        }

        if(!terraceLandYesRadio.isChecked() && !terraceLandNoRadio.isChecked()){
            AlertUser("Please select the status of terrace space");
            return false;
        }

        if ((terraceLandAreaLayout.getVisibility() == View.VISIBLE && terraceLandArea.getText().toString().length() == 0)
                || terraceLandArea.getText().toString().equals(".")) {
            AlertUser("Please enter the area of terrace");
            terraceLandArea.requestFocus();
            return false;
        }
        if (terraceLandAreaLayout.getVisibility() == View.VISIBLE && terraceLandArea.getText().toString().length() != 0
                && terraceLandArea.getText().toString().equals("0")) {
            AlertUser("Area of terrace cannot be zero");
            terraceLandArea.requestFocus();
            return false;
        }
        // The crop question must be answered whenever either land answer has opened it.
        if(cropExistLayout.getVisibility()==View.VISIBLE && (!cropExistsYesRadio.isChecked() && !cropExistsNoRadio.isChecked())){
            AlertUser("Please select whether crop exists or not");
            return false;
        }

        if(vegetablePlantLayout.getVisibility()==View.VISIBLE && (!vegetablePlantYesRadio.isChecked() && !vegetablePlantNoRadio.isChecked())){
                AlertUser("Please select whether the crops are vegetable plants or not");
                return false;
        }

        if(isSchoolsTiedUpLayoutId.getVisibility()==View.VISIBLE && (!schoolTiedUpYesRadio.isChecked() && !schoolTiedUpNoRadio.isChecked())){
            AlertUser("Please select whether school tied up to natural farming or not");
            return false;
        }

        if(farmersTiedUpLayout.getVisibility()==View.VISIBLE && (!farmersTiedUpYesRadio.isChecked() && !farmersTiedUpNoRadio.isChecked())){
            AlertUser("Please select whether farmers tied up with school or not");
            return false;
        }

        // An existing crop requires a photo, either captured or restored from the server.
        if(uploadLandImageLayout.getVisibility()==View.VISIBLE  && imageStr.equalsIgnoreCase("")){
                AlertUser("Please upload image for Existing Kitchen Garden/ Land");
                return false;
        }
        if(proposeKitchenGardenLayout.getVisibility()==View.VISIBLE  && selectedProposeKitchenGardenValue.equalsIgnoreCase("")){
            AlertUser("Please select whether you want to propose Kitchen garden during this year or not");
            return false;
        }

        // Reached only when every visible question has an answer and any required image is
        // present.
        return true;
    }
}
