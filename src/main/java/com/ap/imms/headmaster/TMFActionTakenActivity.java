/*
 * Loads TMF repair categories, then sub-categories, then the reported locations, through
 * hitService, whose results parseJson handles according to the same kind number. Choosing a
 * category or sub-category clears the shown items and fetches the next level. The items live in
 * itemList as mutable string rows that DataAdapter binds and its row widgets edit in place, so the
 * submission reads whatever the rows hold. A resolved photo goes through startCapture, a
 * location-permission and settings check, location updates until updateLocationUI finds the
 * accuracy good enough, a confirmation dialog, openCamera and cameraLauncher, which stores the
 * photo and fix in the row at capturePosition.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * TMF repairs, action taken: the HM picks a category and sub-category, gets the locations reported
 * for repair there (with their photos), and for each one sets the status, a remark and, when it is
 * resolved, a geo-tagged photo of the repaired place. Started from the "TMF repairs action taken"
 * card of NewDashboard.
 * Each item row is [0 item id, 1 reported photo, 2 status, 3 remarks, 4 resolved photo, 5 latitude,
 * 6 longitude, 7 accuracy].
 */
public class TMFActionTakenActivity extends AppCompatActivity {

    /**
     * Spinner positions index this array directly: position 0 is stored as an empty status, and
     * position 1, "Resolved", is the only one that shows the resolved-photo area.
     */
    private static final String[] STATUSES = {"Select", "Resolved", "Not Resolved"};

    private Spinner categorySpinner, subcategorySpinner;
    private LinearLayout subcategoryLayout;
    private TextView hmHeader;
    private Button submit;
    private RecyclerView imageRecyclerView;
    private ProgressDialog asyncDialog, progressDialog;
    private AlertDialog accuracyDialog;
    private CommonViewModel viewModel;
    /**
     * Each entry is [id, name]; spinner position i maps to entry i - 1 because the spinner's first
     * entry is "Select".
     */
    private final ArrayList<ArrayList<String>> categoryList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> subCategoryList = new ArrayList<>();
    /**
     * Shared with DataAdapter, whose listeners write status, remarks and photo straight into these
     * rows.
     */
    public final ArrayList<ArrayList<String>> itemList = new ArrayList<>();
    /**
     * "00" means nothing is selected; these values go into the item and submission requests.
     */
    private String categoryId = "00", subCategoryId = "00";
    /**
     * Row that receives the next photo; it must survive the permission, settings, location and
     * camera callbacks, which all read it later.
     */
    private int capturePosition;
    /**
     * Temporary file the camera app writes the full photo to, read back in the camera result.
     */
    private File imageFile;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private FusedLocationProviderClient locationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    /**
     * Latest fix from the location callback, cleared before each new capture so an old fix is not
     * reused.
     */
    private Location currentLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmf_action_taken);
        categorySpinner = findViewById(R.id.categorySpinner);
        subcategorySpinner = findViewById(R.id.subcategorySpinner);
        subcategoryLayout = findViewById(R.id.subcategoryLayout);
        hmHeader = findViewById(R.id.hmHeader);
        submit = findViewById(R.id.submit);
        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // asyncDialog covers service calls; progressDialog below covers the wait for a location
        // fix.
        asyncDialog = new ProgressDialog(this);
        asyncDialog.setMessage("Please wait...");
        asyncDialog.setCancelable(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);
        // One dialog reused for every accuracy prompt; updateLocationUI resets its message and
        // buttons before each show.
        accuracyDialog = new AlertDialog.Builder(this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Both stay hidden until a category is picked and items are shown.
        subcategoryLayout.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        findViewById(R.id.logoutButton).setOnClickListener(view -> onLogoutClicked(this, view));
        findViewById(R.id.detailsButton).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), NewDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        submit.setOnClickListener(view -> onSubmitClicked(this, view));
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any category change empties the item list and the sub-category, so items never
                // outlive the selection they were loaded for.
                showItems(new ArrayList<>());
                subCategoryId = "00";
                if (i == 0) {
                    categoryId = "00";
                    subcategoryLayout.setVisibility(View.GONE);
                } else {
                    // Offset by one for the "Select" entry at position 0.
                    categoryId = categoryList.get(i - 1).get(0);
                    subcategoryLayout.setVisibility(View.VISIBLE);
                    // Kind 1 sends the chosen CategoryId.
                    hitService("TMF Repairs Sub Category List", 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Emptying first keeps the old sub-category's items from showing while the new
                // list loads, or when "Select" is chosen.
                showItems(new ArrayList<>());
                if (i == 0) {
                    subCategoryId = "00";
                } else {
                    subCategoryId = subCategoryList.get(i - 1).get(0);
                    // Kind 2 sends both CategoryId and SubCategoryId.
                    hitService("TMF Repairs Action Taken List", 2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled capture, or one that left no file, changes nothing in the row.
            if (result.getResultCode() != RESULT_OK || imageFile == null || !imageFile.exists()) {
                AlertUser("Image not captured, please try again");
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            if (bitmap == null) {
                AlertUser("Image not captured, please try again");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The photo is scaled with 640 and 480 and compressed to JPEG at quality 70 before
            // Base64, keeping the JSON payload small.
            TMFRepairsActivity.scaleBitmap(bitmap, 640, 480).compress(Bitmap.CompressFormat.JPEG, 70, out);
            // Writes into the row chosen in startCapture; a later retake overwrites indices 4 to
            // 7.
            ArrayList<String> item = itemList.get(capturePosition);
            item.set(4, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            // The coordinates are those of the fix the user accepted in the accuracy dialog, not
            // taken at the moment of the shot.
            item.set(5, String.valueOf(currentLocation.getLatitude()));
            item.set(6, String.valueOf(currentLocation.getLongitude()));
            item.set(7, String.valueOf(currentLocation.getAccuracy()));
            // Rebinding only this row shows the new photo without resetting the other rows.
            imageRecyclerView.getAdapter().notifyItemChanged(capturePosition);
        });
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Updates every 10 seconds, no faster than every 5 seconds, at high accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings request lets startCapture check that the device's location settings can
        // serve this request before updates begin.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Every update is passed to updateLocationUI, which decides whether the accuracy
                // is good enough.
                currentLocation = locationResult.getLastLocation();
                updateLocationUI();
            }
        };
        // Kind 0 fills the category spinner when the screen opens.
        hitService("TMF Repairs Category List", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty status means an integrity check failed; "Rooted" selects the root message,
        // any other value the tamper message.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (!status.isEmpty()) {
            new CustomAlert().showAlertDialogToExit(this, status.equalsIgnoreCase("Rooted")
                    ? "The device has been rooted. The application won't run on rooted devices."
                    : "This app has been tampered. The application will not run");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the one passed to startResolutionForResult in onLocationSettingsFailed; once
        // the user enables location, capture restarts for the same row.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startCapture(capturePosition);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the callback cannot fire on a destroyed activity.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /** kind 0: categories, 1: sub-categories, 2: items reported for repair, 3: the action-taken submission. */
    private void hitService(String module, int kind) {
        // Without a session every call stops here and the only button leads to the login screen.
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> redirectToLoginFromCategory(this, dialog, which));
            alert.show();
            return;
        }
        if (!Common.isConnectedToInternet(this)) {
            AlertUser(getResources().getString(R.string.switch_on_internet));
            return;
        }
        // Fields build up with kind: kind 0 sends UserID, Module, SessionId, Version and SchoolId;
        // kind 1 adds CategoryId; kinds 2 and 3 also add SubCategoryId.
        try {
            JSONObject request = new JSONObject();
            request.put("UserID", Common.getUserName());
            request.put("Module", module);
            request.put("SessionId", Common.getSessionId());
            request.put("Version", Common.getVersion());
            request.put("SchoolId", Common.getSchoolId());
            if (kind > 0) {
                request.put("CategoryId", categoryId);
            }
            if (kind > 1) {
                request.put("SubCategoryId", subCategoryId);
            }
            if (kind == 3) {
                // Every row is sent; a "Not Resolved" row carries empty strings for Image,
                // Latitude, Longitude and Accuracy.
                JSONArray items = new JSONArray();
                for (ArrayList<String> item : itemList) {
                    JSONObject o = new JSONObject();
                    o.put("ItemId", item.get(0));
                    o.put("Status", item.get(2));
                    o.put("Remarks", item.get(3));
                    o.put("Image", item.get(4));
                    o.put("Latitude", item.get(5));
                    o.put("Longitude", item.get(6));
                    o.put("Accuracy", item.get(7));
                    items.put(o);
                }
                request.put("ActionTakenList", items);
            }
            asyncDialog.show();
            // The same kind goes to parseJson, so the reply is read as the list or result this
            // call asked for.
            viewModel.ServiceHit("", request.toString(), new CommonRepository.ResponseListener() {
                @Override
                public void onSuccess(String data) {
                    asyncDialog.dismiss();
                    parseJson(data, kind);
                }

                @Override
                public void onError(String error) {
                    asyncDialog.dismiss();
                    AlertUser(getResources().getString(R.string.server_connection_error));
                }
            });
        } catch (JSONException e) {
            AlertUser(e.getMessage() + " Please try again later");
        }
    }

    private void parseJson(String response, int kind) {
        try {
            JSONObject root = new JSONObject(response);
            // Codes are compared as strings; anything but "200" shows Status, and "205" also sends
            // the user to login on closing.
            String code = root.optString("Response_Code");
            String status = root.optString("Status");
            if (!code.equals("200")) {
                Dialog dialog = new CustomAlert().showAlertDialog(this, Typeface.createFromAsset(getAssets(), "fonts/times.ttf"), status);
                dialog.findViewById(R.id.yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.no).setOnClickListener(view -> {
                    if (code.equals("205")) {
                        redirectToLoginFromCategoryDialog(this, dialog, view);
                    } else {
                        dialog.dismiss();
                    }
                });
                return;
            }
            // After a successful submission, closing the message ends the activity.
            if (kind == 3) {
                Dialog dialog = new CustomAlert().showAlertDialog(this, Typeface.createFromAsset(getAssets(), "fonts/times.ttf"), status);
                dialog.findViewById(R.id.yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.no).setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });
                return;
            }
            // "Select" comes first so spinner position i matches list entry i - 1.
            ArrayList<String> names = new ArrayList<>();
            names.add("Select");
            if (kind == 2) {
                ArrayList<ArrayList<String>> items = new ArrayList<>();
                JSONArray rows = root.optJSONArray("ActionTakenList");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ArrayList<String> item = new ArrayList<>();
                    // Row layout is item id, reported photo, then six empty strings for status,
                    // remarks, resolved photo, latitude, longitude and accuracy, which the adapter
                    // and camera result fill in.
                    item.add(row.optString("ItemId"));
                    item.add(row.optString("Image"));
                    for (int k = 0; k < 6; k++) {
                        item.add("");
                    }
                    items.add(item);
                }
                showItems(items);
                return;
            }
            // Categories and sub-categories share this parsing; the prefix builds the keys, for
            // example "CategoryId" and "CategoryName" for kind 0, "SubCategoryId" and
            // "SubCategoryName" for kind 1.
            ArrayList<ArrayList<String>> list = kind == 0 ? categoryList : subCategoryList;
            list.clear();
            JSONArray rows = root.optJSONArray(kind == 0 ? "CategoryList" : "SubCategoryList");
            String prefix = kind == 0 ? "Category" : "SubCategory";
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ArrayList<String> entry = new ArrayList<>();
                entry.add(row.optString(prefix + "Id"));
                entry.add(row.optString(prefix + "Name"));
                list.add(entry);
                names.add(row.optString(prefix + "Name"));
            }
            // A missing array still yields a spinner with just "Select".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
            (kind == 0 ? categorySpinner : subcategorySpinner).setAdapter(adapter);
        } catch (JSONException e) {
            AlertUser(e.toString());
        }
    }

    /**
     * A fresh adapter is set each time; submit and the header count show only when there are
     * items, for example "Locations reported for repair: 3".
     */
    private void showItems(ArrayList<ArrayList<String>> items) {
        itemList.clear();
        itemList.addAll(items);
        imageRecyclerView.setAdapter(new DataAdapter());
        submit.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        hmHeader.setText(items.isEmpty() ? "" : "Locations reported for repair: " + items.size());
    }

    /** Returns the first problem with the entered action taken, or null when all items are complete. */
    public String validate() {
        // Rows are checked in order and the first gap is returned; for example a row with status
        // "Not Resolved" and a remark passes without a photo, while "Resolved" without a photo
        // fails.
        for (int i = 0; i < itemList.size(); i++) {
            ArrayList<String> item = itemList.get(i);
            if (item.get(2).isEmpty()) {
                return "Please select the status of item " + item.get(0);
            }
            if (item.get(3).trim().isEmpty()) {
                return "Please enter the remarks of item " + item.get(0);
            }
            if (item.get(2).equals("Resolved") && item.get(4).isEmpty()) {
                return "Please capture the photo of the resolved item " + item.get(0);
            }
        }
        return null;
    }

    /**
     * One-button message dialog; the "yes" button is hidden and "no" only dismisses.
     */
    private void AlertUser(String message) {
        Dialog dialog = new CustomAlert().showAlertDialog(this, Typeface.createFromAsset(getAssets(), "fonts/times.ttf"), message);
        dialog.findViewById(R.id.yes).setVisibility(View.GONE);
        dialog.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * capturePosition is set first because the camera result and retry read it after several
     * asynchronous steps.
     */
    private void startCapture(int position) {
        capturePosition = position;
        // The progress dialog stays up until accuracy is reached, the permission is denied or the
        // settings check fails.
        progressDialog.show();
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                settingsClient.checkLocationSettings(locationSettingsRequest)
                        .addOnSuccessListener(TMFActionTakenActivity.this, r -> onLocationSettingsSuccess(TMFActionTakenActivity.this, r))
                        .addOnFailureListener(TMFActionTakenActivity.this, e -> onLocationSettingsFailed(TMFActionTakenActivity.this, e));
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                progressDialog.dismiss();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Lets the system permission prompt go ahead without showing an extra explanation.
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void updateLocationUI() {
        // Returns without change until the first fix arrives, and once the activity is finishing.
        if (currentLocation == null || isFinishing()) {
            return;
        }
        progressDialog.setMessage("please wait ..accuracy is " + currentLocation.getAccuracy());
        // Accuracy is a radius in meters, so smaller is better; once below the allowed threshold,
        // updates stop and the user chooses to capture or keep waiting.
        if (currentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
            progressDialog.dismiss();
            locationClient.removeLocationUpdates(locationCallback);
            accuracyDialog.setCancelable(false);
            accuracyDialog.setTitle(R.string.app_name);
            accuracyDialog.setMessage("Accuracy has reached" + currentLocation.getAccuracy() + " meters, do you want to capture?");
            accuracyDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Capture", (dialog, which) -> onGeoCaptureConfirmed(this, dialog, which));
            accuracyDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try for more accuracy", (dialog, which) -> onLocationRetryConfirmed(this, dialog, which));
            accuracyDialog.show();
        }
    }

    private void openCamera() {
        // Too little free space, as reported by getFreeSpace, blocks the capture and offers
        // storage settings instead.
        if (TMFRepairsActivity.getFreeSpace() <= 5) {
            new AlertDialog.Builder(this).setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> openMemoryCardSettings(this, dialog, which)).show();
            return;
        }
        try {
            // A timestamped temporary file in the app's own DCIM directory keeps each capture's
            // file name distinct.
            imageFile = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_DCIM));
        } catch (IOException e) {
            AlertUser(e.toString());
            return;
        }
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.ap.imms.provider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app access to the content URI it writes the photo to.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }

    private void openLogin(DialogInterface dialog) {
        dialog.dismiss();
        // CLEAR_TOP removes activities above an existing login screen in the back stack.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Entry points of the headmaster click routers.

    public static void onSubmitClicked(TMFActionTakenActivity activity, View view) {
        // Submission is sent only when validate finds no incomplete row.
        String problem = activity.validate();
        if (problem != null) {
            activity.AlertUser(problem);
        } else {
            activity.hitService("TMF Repairs Action Taken Submission", 3);
        }
    }

    public static void onLogoutClicked(TMFActionTakenActivity activity, View view) {
        Common.logoutService(activity);
    }

    /**
     * Each redirect entry point below does the same thing: it closes the given dialog and opens
     * the login screen.
     */
    public static void redirectToLoginFromCategory(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromSubCategory(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromSubmit(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromItemList(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromCategoryDialog(TMFActionTakenActivity activity, Dialog dialog, View view) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromSubCategoryDialog(TMFActionTakenActivity activity, Dialog dialog, View view) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromSubmitDialog(TMFActionTakenActivity activity, Dialog dialog, View view) {
        activity.openLogin(dialog);
    }

    public static void redirectToLoginFromItemsDialog(TMFActionTakenActivity activity, Dialog dialog, View view) {
        activity.openLogin(dialog);
    }

    /**
     * Dismissing first keeps the dialog from staying over the camera app.
     */
    public static void onGeoCaptureConfirmed(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openCamera();
    }

    /**
     * Retrying runs the whole chain again for the same row, including the permission and settings
     * checks, and starts from a cleared fix.
     */
    public static void onLocationRetryConfirmed(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startCapture(activity.capturePosition);
    }

    public static void openMemoryCardSettings(TMFActionTakenActivity activity, DialogInterface dialog, int which) {
        // Request code 0 is ignored by onActivityResult, which only acts on 100.
        activity.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }

    public static void ignoreDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onLocationSettingsSuccess(TMFActionTakenActivity activity, LocationSettingsResponse response) {
        // Clearing the fix makes updateLocationUI wait for a fresh one instead of accepting the
        // previous capture's location.
        activity.currentLocation = null;
        // Looper.myLooper() is the main looper here, since this runs from a success listener bound
        // to the activity, so callbacks arrive on the UI thread.
        activity.locationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.myLooper());
        activity.updateLocationUI();
    }

    public static void onLocationSettingsFailed(TMFActionTakenActivity activity, Exception e) {
        activity.progressDialog.dismiss();
        // A resolvable failure shows the system dialog to turn location on; its outcome arrives in
        // onActivityResult with code 100.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else {
            activity.AlertUser("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
        }
    }

    /** One reported location: its photo, the status, the remark and the photo after repair. */
    public final class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tmf_action_taken_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The bound row list is captured by the listeners below, so edits go straight into
            // itemList.
            ArrayList<String> item = itemList.get(position);
            holder.itemId.setText(item.get(0));
            setImage(holder.imageView, item.get(1));
            setImage(holder.resolvedImage, item.get(4));
            holder.statusSpinner.setAdapter(new ArrayAdapter<>(TMFActionTakenActivity.this, android.R.layout.simple_spinner_dropdown_item, STATUSES));
            // indexOf gives -1 for an empty status, which Math.max turns into position 0,
            // "Select".
            holder.statusSpinner.setSelection(Math.max(0, java.util.Arrays.asList(STATUSES).indexOf(item.get(2))));
            holder.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 stores an empty status, which validate reports as missing; only
                    // "Resolved" shows the resolved-photo area.
                    item.set(2, i == 0 ? "" : STATUSES[i]);
                    holder.resolvedLayout.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // The old watcher is removed before setText, or a recycled view would write this row's
            // remark into the row it showed before.
            if (holder.watcher != null) {
                holder.remarks.removeTextChangedListener(holder.watcher);
            }
            holder.remarks.setText(item.get(3));
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.set(3, s.toString());
                }
            };
            holder.remarks.addTextChangedListener(holder.watcher);
            // The position is fixed at bind time and passed on to startCapture for this row.
            holder.resolvedImage.setOnClickListener(view -> captureResolvedImage(this, position, view));
        }

        private void setImage(ImageView view, String base64) {
            // An empty string leaves the view as it is; otherwise the Base64 text is decoded to
            // bytes and then to a bitmap.
            if (!base64.isEmpty()) {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /** Capture (or retake) the photo of the repaired location of this row. */
        public static void captureResolvedImage(DataAdapter adapter, int position, View view) {
            // Starts the permission, location and camera chain on the activity for this row.
            adapter.getOuter().startCapture(position);
        }

        private TMFActionTakenActivity getOuter() {
            return TMFActionTakenActivity.this;
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView imageView, resolvedImage;
            final TextView itemId;
            final EditText remarks;
            final LinearLayout resolvedLayout;
            final Spinner statusSpinner;
            /**
             * Kept per holder so onBindViewHolder can detach it before binding another row.
             */
            TextWatcher watcher;

            ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageView);
                resolvedImage = view.findViewById(R.id.resolvedImage);
                itemId = view.findViewById(R.id.itemId);
                remarks = view.findViewById(R.id.remarks);
                resolvedLayout = view.findViewById(R.id.resolvedLayout);
                statusSpinner = view.findViewById(R.id.statusSpinner);
            }
        }
    }
}
