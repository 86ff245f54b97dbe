/*
 * Reads a QR code with the camera and returns a phase and quantity to the caller when the code's
 * JSON matches this school, the phase passed in, the current month and the requested type.
 * onResume builds a fresh detector and camera source each time, and onPause releases the camera,
 * so scanning only runs while the screen is in front. The surface callback starts the camera only
 * once camera, read storage and write storage permissions are all granted, requesting them one at
 * a time. A grant sets a flag that the next initialisation uses to retry the start on the surface
 * that already exists. Detections are posted to the UI thread before they are checked and any
 * Toast is shown.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannedBarcodeActivity extends AppCompatActivity {
    SurfaceView surfaceView;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Kept so that each resume can remove the previous callback, which still points at an older
     * camera source, before adding the new one.
     */
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Set when a permission is granted and consumed once at the end of initialisation. An existing
     * surface will not report surfaceCreated again, so the start must be re-run by hand.
     */
    private boolean permissionGranted;
    /**
     * The request codes are only passed to requestPermissions; the result handler does not look at
     * them.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    String intentData = "";
    TextView txtBarcodeValue;
    /**
     * Taken from the caller's extras. PhaseId and Type are compared with barcode fields, while the
     * phase name is only handed back.
     */
    private String phaseId;
    private String phaseName;
    private String type;
    private static final int REQUEST_READ_STORAGE_PERMISSION = 202;
    private static final int REQUEST_WRITE_STORAGE_PERMISSION = 203;

    private void initViews() {
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        surfaceView = findViewById(R.id.surfaceView);
        // Without extras these stay null, and equalsIgnoreCase(null) returns false, so no barcode
        // can pass the phase check.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            phaseId = bundle.getString("PhaseId");
            phaseName = bundle.getString("PhaseNmae");
            type = bundle.getString("Type");
        }
    }

    private void initialiseDetectorsAndSources() {
        Toast.makeText(getApplicationContext(), "QR code scanning started", Toast.LENGTH_LONG).show();
        // ALL_FORMATS lets any supported symbology decode, but only JSON content can pass the
        // checks below.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(300, 300)
                .build();
        if (surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Permissions are checked in the order camera, read storage, write storage,
                    // and only the first missing one is requested. A first run can therefore see
                    // up to three request dialogs, each returning through onResume.
                    if (ContextCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                cameraSource.start(surfaceView.getHolder());
                            } else {
                                ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE_PERMISSION);
                            }
                        } else {
                            ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE_PERMISSION);
                        }
                    } else {
                        ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }
                } catch (IOException e) {
                    // Reached when cameraSource.start fails with an IOException.
                    Toast.makeText(ScannedBarcodeActivity.this, " Valid Not found", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; release happens separately in
                // onPause.
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> qrcodes = detections.getDetectedItems();
                if (qrcodes.size() != 0) {
                    txtBarcodeValue.post(() -> {
                        // Only the first detected barcode in the frame is used.
                        if (qrcodes.valueAt(0) != null) {
                            intentData = qrcodes.valueAt(0).rawValue;
                            try {
                                // The raw value must be a JSON object; any other content throws
                                // JSONException and gets the generic toast.
                                JSONObject barcodeObject = new JSONObject(intentData);
                                // Checks run in the order school, phase, month, flag, and each
                                // failure shows its own toast. The detector keeps delivering
                                // frames, so scanning continues and the same wrong code may toast
                                // repeatedly. optString gives "" for a missing key.
                                if (barcodeObject.optString("SCHOOL_ID").equalsIgnoreCase(Common.getSchoolId())) {
                                    if (barcodeObject.optString("PHASE").equalsIgnoreCase(phaseId)) {
                                        Calendar c = Calendar.getInstance();
                                        // Locale.US keeps month abbreviations in English whatever
                                        // the device language, so they line up with the first
                                        // three letters of MONTH.
                                        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy", Locale.US);
                                        String currentMonth = df.format(c.getTime());
                                        // Example: a MONTH of "September" is cut to "Sep" and
                                        // joined with YEAR as "Sep-" plus the year. Because the
                                        // comparison ignores case, "SEPTEMBER" matches too.
                                        String barcodeMonth = barcodeObject.optString("MONTH").substring(0, 3);
                                        String barcodeYear = barcodeObject.optString("YEAR");
                                        String barcodeDate = barcodeMonth + "-" + barcodeYear;
                                        if (currentMonth.equalsIgnoreCase(barcodeDate)) {
                                            // FLAG must equal the Type extra the caller passed in.
                                            if (barcodeObject.optString("FLAG").equalsIgnoreCase(type)) {
                                                Intent returnIntent = new Intent();
                                                returnIntent.putExtra("PhaseId", phaseId);
                                                returnIntent.putExtra("PhaseNmae", phaseName);
                                                returnIntent.putExtra("Quantity", barcodeObject.optString("REQ_QTY"));
                                                // The result is set before finish so the caller
                                                // receives PhaseId, PhaseNmae and Quantity, with
                                                // Quantity read from REQ_QTY.
                                                setResult(RESULT_OK, returnIntent);
                                                finish();
                                            } else {
                                                Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode for the current month", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode for the current phase", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode for this school", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ScannedBarcodeActivity.this, "Please scan a valid barcode", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // Retries the camera start only after a grant and only while the surface is already valid;
        // otherwise surfaceCreated will run on its own when the surface appears.
        if (permissionGranted && surfaceView.getHolder().getSurface().isValid()) {
            // Cleared first, so one grant triggers exactly one retry.
            permissionGranted = false;
            surfaceCallback.surfaceCreated(surfaceView.getHolder());
        }
    }

    /**
     * Shows a non-cancelable dialog titled with the app name whose single OK button dismisses it.
     */
    public void Alert(String text) {
        new AlertDialog.Builder(ScannedBarcodeActivity.this)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(text)
                .setNegativeButton(getString(R.string.ok), (dialog, which) ->
                {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanned_barcode);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.bg_color_hm));
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first result is checked. A denial
        // leaves the flag false, and the start is not retried until the surface is created again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Not created when the integrity check in onResume failed
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner is built only when none of the three blocking statuses is returned;
        // otherwise cameraSource stays as it was.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        } else {
            // initilize detectors and sources...
            initialiseDetectorsAndSources();
        }
    }
}
