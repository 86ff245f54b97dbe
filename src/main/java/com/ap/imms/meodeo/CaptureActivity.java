/*
 * Toilet image verification screen, driven by the extras of the Intent that opened it. The officer
 * first gets a location: fused updates keep arriving and each one reopens an accuracy dialog,
 * until the officer accepts a fix. Accepting stops the updates and opens CameraActivity on a
 * temporary file, whose photo is kept as a Base64 JPEG string. Save, delete and submit each ask
 * for confirmation. Save and delete go to MasterDB, keyed by school, student type, block and
 * toilet type. Submit sends JSON through CommonViewModel, and parseJson1 acts on the reply code.
 * Handler objects with numeric selectors reach the private steps through the public static methods
 * at the end.
 */
package com.ap.imms.meodeo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.databinding.ActivityCaptureBinding;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.inspection.CaptureDialogRouter;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Toilet image verification. The MEO or DEO (module "meodeo", from SchoolsListActivity) or the HM
 * (module "hm", from SchoolsListActivityNew, with the officers' remarks) photographs one toilet of
 * the school at a captured location, marks it rectified or not with remarks, saves it on the device
 * and submits it. The dialog handlers of this package reach the screen through the static methods
 * below.
 */
public class CaptureActivity extends AppCompatActivity {
    private ActivityCaptureBinding binding;
    private MasterDB masterDB;
    private CommonViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Created once on the first location fix and reused afterwards, so each later fix only
     * replaces its message and buttons.
     */
    private AlertDialog accuracyDialog;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    /**
     * Latest fix from the location callback; it is read only when the officer accepts a fix.
     */
    private Location currentLocation;
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Temporary file the camera writes into; the result callback reads it and then deletes it.
     */
    private File imageFile;
    private String module, schoolId, studentType, blockType, toiletType, date;
    /**
     * Base64 JPEG of the photo; an empty string means no photo yet, and validate relies on that.
     */
    private String imageStr = "";
    /**
     * Copied from the accepted fix, or parsed from a saved row; they stay 0.0 until one of these
     * happens.
     */
    private double latitude, longitude, accuracy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        masterDB = new MasterDB(this);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The day is stored as, for example, "05-03-2024"; it is part of the key loadSaved uses,
        // so a photo saved on another day is not loaded.
        date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

        Intent intent = getIntent();
        module = intent.getStringExtra("module");
        schoolId = intent.getStringExtra("schoolId");
        studentType = intent.getStringExtra("studentType");
        blockType = intent.getStringExtra("blockType");
        toiletType = intent.getStringExtra("toiletType");
        binding.tvUdice.setText(schoolId);
        binding.tvSchoolName.setText(intent.getStringExtra("schoolName"));
        binding.tvDistrict.setText(intent.getStringExtra("districtname"));
        binding.tvMandal.setText(intent.getStringExtra("mandalName"));
        binding.tvVillage.setText(intent.getStringExtra("villageName"));
        binding.tvDesignation.setText(intent.getStringExtra("designation"));
        binding.tvStudentType.setText(studentType);
        binding.tvBlock.setText(blockType);
        binding.tvToiletType.setText(toiletType);
        // Only the HM sees what the MEO and the DEO wrote about this toilet.
        if ("hm".equalsIgnoreCase(module)) {
            binding.meoRemarks.setText(intent.getStringExtra("meoremark"));
            binding.deoRemarks.setText(intent.getStringExtra("deoremark"));
        } else {
            binding.meoTableRow.setVisibility(View.GONE);
            binding.deoTableRow.setVisibility(View.GONE);
            binding.meoRemarks.setVisibility(View.GONE);
            binding.deoRemarks.setVisibility(View.GONE);
        }

        findViewById(R.id.logoutButton).setOnClickListener(new CaptureViewClickHandler(this, 0));
        findViewById(R.id.detailsButton).setOnClickListener(this::openDashboard);
        binding.imageView.setOnClickListener(new CaptureViewClickHandler(this, 1));
        // Only save checks the form before asking; delete asks straight away.
        binding.savebtn.setOnClickListener(v -> confirm("Do you want to save?", 2));
        binding.deletebtn.setOnClickListener(v -> confirm("Do you want to delete?", 1));
        binding.submitbtn.setOnClickListener(v -> {
            // Submit checks the form before showing the confirmation, and the service is called
            // only after Yes is tapped.
            if (validate()) {
                Dialog dialog = alert("Do you want to submit?");
                dialog.findViewById(R.id.yes).setOnClickListener(new CaptureDialogViewHandler(this, dialog, 1));
                dialog.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());
            }
        });

        // Registered in onCreate, because activity result launchers must be registered before the
        // activity is started.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled camera leaves the file in place and keeps any earlier photo.
            if (result.getResultCode() == RESULT_OK && imageFile != null && imageFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap != null) {
                    showImage(bitmap);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The photo is re-encoded as JPEG at quality 80, which decides the size of the
                    // Base64 string that is saved and sent.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    // NO_WRAP keeps the Base64 on one line, with no line breaks inside the JSON
                    // value.
                    imageStr = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                }
                // The file is deleted even when decoding failed; in that case imageStr keeps its
                // earlier value.
                imageFile.delete();
            }
        });
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Every update replaces the fix and reopens the dialog, so the officer can watch
                // the accuracy change before accepting.
                currentLocation = locationResult.getLastLocation();
                if (currentLocation != null) {
                    showAccuracyDialog();
                }
            }
        };
        // Saved data is restored before the session check, so it is loaded even when the session
        // has expired.
        loadSaved();

        // A missing session shows a dialog that cannot be cancelled, leaving only its OK button.
        if (Common.getSessionId() == null) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(getResources().getString(R.string.session_timeout))
                    .setNegativeButton(getResources().getString(R.string.ok), new CaptureDialogOptionHandler(this, 0)).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates, so the callback cannot open a dialog on a destroyed activity.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /** A photo saved earlier for this toilet today is shown again with its location and answers. */
    private void loadSaved() {
        ArrayList<String> saved = masterDB.getPhotoDetails(schoolId, studentType, blockType, toiletType, date);
        // More than 16 columns are needed because index 16 is read, and the image column must be
        // non-empty; otherwise nothing is restored and delete stays hidden.
        if (saved.size() > 16 && !saved.get(4).isEmpty()) {
            imageStr = saved.get(4);
            // DEFAULT decoding also reads the NO_WRAP strings this screen writes.
            byte[] bytes = Base64.decode(imageStr, Base64.DEFAULT);
            showImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            latitude = parse(saved.get(6));
            longitude = parse(saved.get(8));
            accuracy = parse(saved.get(13));
            showLocation();
            // A value other than "Y" or "N" leaves both radios unchecked, so validate will ask
            // again.
            binding.rectifiedRadio.setChecked("Y".equals(saved.get(10)));
            binding.notRectifiedRadio.setChecked("N".equals(saved.get(10)));
            binding.remarks.setText(saved.get(16));
            binding.deletebtn.setVisibility(View.VISIBLE);
        } else {
            binding.deletebtn.setVisibility(View.GONE);
        }
    }

    /**
     * Text that is not a number gives 0.0; for example "" becomes 0.0 rather than failing the
     * restore.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private void showImage(Bitmap bitmap) {
        binding.recievedImage.setImageBitmap(bitmap);
    }

    private void showLocation() {
        binding.latitudeDisplay.setText(String.valueOf(latitude));
        binding.longitudeDisplay.setText(String.valueOf(longitude));
    }

    /** The photo, the rectified answer and the remarks are required. */
    private boolean validate() {
        // Only the first failed check is reported; the order is photo, then rectified choice, then
        // remarks.
        if (imageStr.isEmpty()) {
            AlertUser("Please capture the toilet photo");
            return false;
        }
        // -1 is what RadioGroup returns when neither button is checked.
        if (binding.rectifiedGroup.getCheckedRadioButtonId() == -1) {
            AlertUser("Please select whether the toilet is rectified");
            return false;
        }
        // Remarks made only of spaces count as empty, because they are trimmed first.
        if (binding.remarks.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter remarks");
            return false;
        }
        return true;
    }

    private Dialog alert(String message) {
        // Every alert on this screen is a CustomAlert with Yes and No images; each caller decides
        // which button to show and what it does.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        return new CustomAlert().showAlertDialog(this, face, message);
    }

    private void AlertUser(String message) {
        Dialog dialog = alert(message);
        dialog.findViewById(R.id.yes).setVisibility(View.GONE);
        dialog.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
    }

    /** Asks before a save (choice 2) or a delete (choice 1). */
    private void confirm(String message, int choice) {
        // Choice 2 is save, which needs a complete form; delete (1) is confirmed without any
        // check.
        if (choice == 2 && !validate()) {
            return;
        }
        Dialog dialog = alert(message);
        dialog.findViewById(R.id.yes).setOnClickListener(new CaptureDialogChoiceClickHandler(this, dialog, choice));
        dialog.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        // Without permission this only makes the request and returns, so the officer has to tap
        // again once permission is granted.
        if (!Common.arePermissionGranted(this)) {
            Common.requestPermissions(this);
            return;
        }
        // The shared progress dialog's message is changed here, which is why hitService sets it
        // back before showing it.
        progressDialog.setMessage("Fetching location...");
        progressDialog.show();
        LocationRequest request = new LocationRequest();
        // Updates come about every 10 s, or every 5 s if other apps ask sooner, at high accuracy
        // until captureLocation removes them.
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // myLooper is the looper of the thread making the call, so the callbacks run on that
        // thread.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
    }

    private void showAccuracyDialog() {
        // The first fix closes the "Fetching location..." progress dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (accuracyDialog == null) {
            accuracyDialog = new AlertDialog.Builder(this).create();
        }
        // A dialog that is still showing is closed first, so the next fix can show it again with
        // new text.
        if (accuracyDialog.isShowing()) {
            accuracyDialog.dismiss();
        }
        accuracyDialog.setCancelable(false);
        accuracyDialog.setTitle(R.string.app_name);
        accuracyDialog.setMessage("Accuracy has reached" + currentLocation.getAccuracy() + " meters, do you want to capture?");
        accuracyDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Capture", new CaptureDialogButtonHandler(this, 1));
        // AlertDialog buttons close the dialog, and the updates keep running, so choosing this
        // just waits for the next fix to reopen it.
        accuracyDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Try for more accuracy", new CaptureDialogOptionHandler(this, 1));
        accuracyDialog.show();
    }

    /** Keeps the fix the officer accepted, stops the updates and opens the camera. */
    private void captureLocation(DialogInterface dialog) {
        dialog.dismiss();
        latitude = currentLocation.getLatitude();
        longitude = currentLocation.getLongitude();
        accuracy = currentLocation.getAccuracy();
        // Updates stop as soon as a fix is accepted; a new location needs startLocation again.
        locationClient.removeLocationUpdates(locationCallback);
        showLocation();
        // When getFreeSpace reports 5 or less the camera is not opened, but the location just
        // accepted stays on screen.
        if (InspectionHomeActivity.getFreeSpace() <= 5) {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", new CaptureDialogRouter(1)).show();
            return;
        }
        try {
            // The temp file is created in the app's external files directory, and its time-stamped
            // prefix keeps names from repeating.
            imageFile = File.createTempFile("JPEG_" + System.currentTimeMillis(), ".jpg", getExternalFilesDir(null));
        } catch (IOException e) {
            AlertUser(e.toString());
            return;
        }
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        // The File is passed as a Serializable extra, and the result is handled by cameraLauncher.
        cameraIntent.putExtra("file", imageFile);
        cameraIntent.putExtra("CameraFacing", "back");
        cameraLauncher.launch(cameraIntent);
    }

    /** Today's photo of this toilet replaces any earlier one; the remarks go in the label column. */
    private void save() {
        // Sixteen values in a fixed column order that insertPhotoDetails expects, with empty
        // strings in the unused columns.
        ArrayList<String> row = new ArrayList<>();
        row.add(schoolId);
        row.add(studentType);
        row.add(blockType);
        row.add(toiletType);
        row.add(imageStr);
        row.add("");
        row.add(String.valueOf(latitude));
        row.add("");
        row.add(String.valueOf(longitude));
        row.add("");
        row.add(binding.rectifiedRadio.isChecked() ? "Y" : "N");
        row.add(date);
        row.add("S");
        row.add(String.valueOf(accuracy));
        row.add("");
        row.add(binding.remarks.getText().toString().trim());
        // On success delete becomes available, and tapping Yes on the message closes the screen.
        if (masterDB.insertPhotoDetails(row)) {
            binding.deletebtn.setVisibility(View.VISIBLE);
            Dialog dialog = alert("Saved Successfully");
            dialog.findViewById(R.id.no).setVisibility(View.GONE);
            dialog.findViewById(R.id.yes).setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        } else {
            AlertUser("Unable to save data. Please try again.");
        }
    }

    private void delete() {
        // Deletes by the four toilet keys without the date, unlike loadSaved, which also filters
        // by date.
        if (masterDB.deletePhotoddetails(schoolId, studentType, blockType, toiletType)) {
            Dialog dialog = alert("Deleted Successfully");
            dialog.findViewById(R.id.no).setVisibility(View.GONE);
            dialog.findViewById(R.id.yes).setOnClickListener(new CaptureDialogClickHandler(this, dialog, 1));
        } else {
            AlertUser("Unable to delete data. Please Try again.");
        }
    }

    private void hitService() {
        // The session is checked again here, because it may have expired while the screen was
        // open.
        if (Common.getSessionId() == null) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(getResources().getString(R.string.session_timeout))
                    .setNegativeButton(getResources().getString(R.string.ok), new CaptureDialogButtonHandler(this, 0)).show();
            return;
        }
        if (!Common.isConnectedToInternet(this)) {
            new AlertDialog.Builder(this).setCancelable(false).setMessage(getResources().getString(R.string.switch_on_internet))
                    .setNegativeButton("OK", new CaptureDialogRouter(2)).show();
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("UserId", Common.getUserName());
            request.put("SessionId", Common.getSessionId());
            request.put("Version", Common.getVersion());
            request.put("Module", "Toilet Image Verification");
            request.put("Type", module);
            request.put("Designation", Common.getDesignation());
            request.put("School_ID", schoolId);
            request.put("StudentType", studentType);
            request.put("Block", blockType);
            request.put("ToiletType", toiletType);
            request.put("Image", imageStr);
            request.put("Latitude", String.valueOf(latitude));
            request.put("Longitude", String.valueOf(longitude));
            request.put("Accuracy", String.valueOf(accuracy));
            request.put("Rectified", binding.rectifiedRadio.isChecked() ? "Y" : "N");
            request.put("Remarks", binding.remarks.getText().toString().trim());
            // The message is reset because startLocation may have left "Fetching location..." on
            // the shared dialog.
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            viewModel.ServiceHit("", request.toString(), new CommonRepository.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    // The progress dialog closes on both outcomes before any alert is shown.
                    progressDialog.dismiss();
                    parseJson1(response);
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    AlertUser(getResources().getString(R.string.server_connection_error));
                }
            });
        } catch (JSONException e) {
            AlertUser(e.toString() + " Please try again later");
        }
    }

    /** 200: the saved copy is dropped and the screen closes; 205: back to login; else the Status. */
    private void parseJson1(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString returns "" for a missing key, so a reply without a code falls through to
            // the later branches instead of throwing.
            String code = object.optString("Response_Code");
            String status = object.optString("Status");
            // Every reply shows the server Status with only the Yes button.
            Dialog dialog = alert(status);
            ImageView yes = dialog.findViewById(R.id.yes);
            dialog.findViewById(R.id.no).setVisibility(View.GONE);
            if (code.equalsIgnoreCase("200")) {
                // The saved copy is deleted when the reply is read, before the officer taps Yes.
                masterDB.deletePhotoddetails(schoolId, studentType, blockType, toiletType);
                yes.setOnClickListener(new CaptureDialogClickHandler(this, dialog, 0));
            } else if (code.equalsIgnoreCase("205")) {
                yes.setOnClickListener(new CaptureDialogChoiceClickHandler(this, dialog, 0));
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                yes.setOnClickListener(new CaptureDialogViewHandler(this, dialog, 0));
            } else {
                yes.setOnClickListener(v -> dialog.dismiss());
            }
        } catch (JSONException e) {
            AlertUser(e.toString() + " Please try again later");
        }
    }

    private void openLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP removes the screens above an existing LoginActivity in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Entry points of the dialog and click handlers of this package and of CaptureDialogRouter.

    public static void onLogoutClick(CaptureActivity activity, View view) {
        Common.logoutService(activity);
    }

    /**
     * Runs the permission check and the location request in startLocation.
     */
    public static void onLocationButtonClick(CaptureActivity activity, View view) {
        activity.startLocation();
    }

    /**
     * Receives the accuracy dialog itself, which captureLocation dismisses before it reads the
     * fix.
     */
    public static void onCaptureLocationClick(CaptureActivity activity, DialogInterface dialog, int which) {
        activity.captureLocation(dialog);
    }

    /**
     * Only closes the dialog; the updates keep running, so a later fix shows it again.
     */
    public static void onRetryLocationClick(CaptureActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onLoginRedirectClick(CaptureActivity activity, DialogInterface dialog, int which) {
        activity.openLogin();
    }

    public static void onLoginRedirect1Click(CaptureActivity activity, DialogInterface dialog, int which) {
        activity.openLogin();
    }

    public static void onLoginRedirectDialogClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.openLogin();
    }

    /**
     * Used when parseJson1 gets code 205.
     */
    public static void onParseJson1RedirectClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.openLogin();
    }

    /**
     * Closes the screen once a submitted photo has been accepted.
     */
    public static void onParseJson1ConfirmClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    public static void onHitServiceConfirmClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.hitService();
    }

    /**
     * The form was already checked by confirm, so save runs with no further checks.
     */
    public static void onSaveConfirmClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.save();
    }

    public static void onDeleteConfirmClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.delete();
    }

    /**
     * Closes the screen after a delete, so it never shows the removed photo.
     */
    public static void onDeleteSuccessClick(CaptureActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    public static void dismissResultDialogInterface(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissCameraSpaceDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
