/*
 * Walks a user through recording a rice receipt: it totals rice bags from question answers, splits
 * them into bags with and without QR tags, scans the tagged bags' QR codes with CameraX and ML
 * Kit, then, usually after an accurate location reading, requests an OTP and submits. Starting
 * state comes from Intent extras, or from a draft saved in MasterDB when that draft already holds
 * scanned codes, and adding a scanned code rewrites the draft. updateUIVisibility compares the
 * scanned list size with newTotalBagCount to choose between scanning and the Get OTP step, and
 * starts or stops the camera to match. The OTP response supplies the transactionId that the final
 * submit sends.
 */
package com.ap.imms.headmaster;


import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.Image;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.GodownRegSubmissionQuestionsData;
import com.ap.imms.beans.LocalDataStorageRiceReceipt;
import com.ap.imms.beans.MDMRiceReceiptSubmissionRequest;
import com.ap.imms.beans.RiceReceiptReceiveOTPRequest;
import com.ap.imms.beans.ScannedQRCode;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Validation;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.ap.imms.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The fields hold state that the camera analyzer, the location callback and the Retrofit callbacks
 * share with the click handlers, so each step reads the counts, lists and views left by the steps
 * before it.
 */
public class RiceReceiptSubmissionActivity extends AppCompatActivity {

    TextView scanCountBTv,scanCountTv, note_tv,view_more,hmHeader,hmHeaderTv;
    private CoordinatorLayout bottom_sheet_container;
    private FrameLayout frameLayout;
    EditText otp_et,having_qr_code,not_having_qr_code;
    AppCompatButton resend_btn, next_btn, get_otp_btn, get_save_btn ,submit_btn,delete_data;
    ImageView  scan_image;
    private ImageView close_btn;
    LinearLayout qr_code_count_ll, scan_ll, scanner_ll, recycler_ll,schoolNameLayout, submit_ll;
    RecyclerView scanned_qr_rv;
    ScannedQrCodeAdapter scannedQRCodeAdapter;
    /**
     * Comes from the "SubmissionData" extra; onCreate reads its question list on a fresh start,
     * and onSubmitClicked fills in the remaining values before sending it.
     */
    MDMRiceReceiptSubmissionRequest submissionRequest;
    /**
     * The five selection values come from the launching Intent; hitOTPService sends all five,
     * onSubmitClicked sends the year and month ids. transactionId stays null until a successful
     * OTP response is acknowledged.
     */
    String selectedYearId,selectedMonthId,selectedAadhaarOptionId,selectedAadhaarOptionValue,selectedCommodityOptionIds,transactionId;
    ProgressDialog progressDialog;
    /**
     * Adapter of the bottom sheet, built over the same scannedQRCodeArrayList as
     * scannedQRCodeAdapter, which is why removeScannedCodeFromSheet reports a removal to both
     * adapters.
     */
    ScannedQrCodeAdapter bottomSheetAdapter;
    /**
     * Obtained in onCameraPreviewReady; while it is still null, startCamera and stopCamera do
     * nothing, so the camera cannot start before the first startScanning call.
     */
    private ProcessCameraProvider cameraProvider;
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    /**
     * Created by the first analyzed frame and then reused for each frame; onPause and onDestroy
     * close it and set it to null.
     */
    private BarcodeScanner scanner;  // Barcode scanner instance
    /**
     * Keeps imageCapture's target rotation in step with the device; bindPreview disables any
     * earlier listener before replacing it, and onDestroy disables the current one.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Sum of the rice bag quantities parsed from the question answers in onCreate. It is the upper
     * bound for both bag-count fields, and zero means there are no rice bags, which skips counting
     * and scanning.
     */
    int totalBagCount = 0;
    /**
     * Number of bags the user said carry a QR tag; scanning counts as complete when
     * scannedQRCodeArrayList.size() equals this value.
     */
    int newTotalBagCount = 0;
    private Boolean mRequestingLocationUpdates = false;
    boolean isShow = true;
    /**
     * Start at 0.0 and are filled by updateLocationUI only when a reading is accurate enough; both
     * are sent as strings in the OTP and submit requests.
     */
    private double latitude, longitude, accuracy ;
    /**
     * Request code for the settings dialog started in onLocationSettingsFailure; onActivityResult
     * matches it to retry or to close the progress dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private Camera camera;
    private String imageFileName;
    private ImageCapture imageCapture;
    private Preview preview;
    private ImageAnalysis imageAnalysis;
    private PreviewView previewView;
    /**
     * Set to QR-only in startScanning; onImageAnalyzed uses it whenever it has to build a new
     * scanner, for example after onPause cleared the old one.
     */
    private BarcodeScannerOptions options; // Configuration options for Barcode Scanner
    private Task<List<Barcode>> result;
    /**
     * Latest reading delivered to mLocationCallback; updateLocationUI reads its accuracy and
     * coordinates.
     */
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Locations are requested every 10 seconds and accepted as often as every 5 seconds (10000 /
     * 2).
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private SquareOverlayView squareOverlayView;
    /**
     * Ratios between the preview size and the analyzed frame size, recomputed for each frame in
     * onImageAnalyzed and used only by adjustBountRect.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * When true, onImageAnalyzed closes frames without running the scanner. It is volatile because
     * it is written from several callbacks; stopCamera, updateUIVisibility and onBarcodeResult set
     * it, while startCamera, resumeScanning, resumeScanningFlag and an empty frame clear it.
     */
    private volatile boolean isScanningPaused = false;
    /**
     * Delay, after a code is added or a scan alert is dismissed, before frames are analyzed again.
     */
    private final long PAUSE_DURATION_MS = 3000;
    /**
     * The code added most recently; frames that show the same value again are ignored until a
     * frame with no barcode resets it to null, so a QR code held in view is added once and does
     * not raise the duplicate alert.
     */
    private String lastScannedQRCode = null;
    /**
     * Main-looper handler for the delayed resumes; removeCallbacksAndMessages(null) drops every
     * pending resume when a frame has no barcode and whenever updateUIVisibility runs.
     */
    private final Handler pauseHandler = new Handler(Looper.getMainLooper());
    /**
     * Resend countdown of 60 seconds that ticks once per second, driven by startResendOtpTimer.
     */
    private CountDownTimer countDownTimer;
    private final long COUNTDOWN_DURATION = 60000; // 60 seconds
    private final long INTERVAL = 1000; // 1 second
    /**
     * The working list of scanned codes behind both adapters; onCreate replaces it with the
     * draft's list when one was saved.
     */
    ArrayList<ScannedQRCode> scannedQRCodeArrayList = new ArrayList<>();
    private static final int QR_CONSTANT = 100;
    /**
     * localDataStorageRiceReceipt is the working draft written to MasterDB; dataStorageRiceReceipt
     * keeps what was read from MasterDB at start, and updateUIVisibility consults it to pick the
     * layout for a resumed session.
     */
    LocalDataStorageRiceReceipt localDataStorageRiceReceipt,dataStorageRiceReceipt;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * Created in onCreate; stores the draft as JSON and returns it by user name and school id.
     */
    MasterDB masterDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_receipt_sumission);
        // Pads the root view by the system-bar insets returned for the given type mask, so content
        // is not drawn beneath the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(7);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // init must run before the Intent handling below, which may show progressDialog and call
        // startLocationUpdates; initView must run first because that code sets text and visibility
        // on the views.
        init();
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            masterDB = new MasterDB(getApplicationContext());
            localDataStorageRiceReceipt = new LocalDataStorageRiceReceipt();
            // The draft from the "LocalDataStorageRiceReceipt" extra overwrites the empty instance
            // created just above, so the field is null when that extra is missing.
            submissionRequest = (MDMRiceReceiptSubmissionRequest) intent.getSerializableExtra("SubmissionData");
            localDataStorageRiceReceipt = (LocalDataStorageRiceReceipt) intent.getSerializableExtra("LocalDataStorageRiceReceipt");

            selectedYearId = intent.getStringExtra("selectedYearId");
            selectedMonthId = intent.getStringExtra("selectedMonthId");
            selectedAadhaarOptionId = intent.getStringExtra("selectedAadhaarOptionId");
            selectedAadhaarOptionValue = intent.getStringExtra("selectedAadhaarOptionValue");
            selectedCommodityOptionIds = intent.getStringExtra("selectedCommodityOptionIds");
        }
        String localData = new Gson().toJson(localDataStorageRiceReceipt);
        Gson gson = new Gson();
        // Reads the saved draft for this user and school and parses it with Gson; when nothing is
        // stored the parse yields null and the fresh-start branch below runs.
        LocalDataStorageRiceReceipt savedData = gson.fromJson(masterDB.getSavedRiceReceiptData(Common.getUserName(), Common.getSchoolId()), LocalDataStorageRiceReceipt.class);
        dataStorageRiceReceipt = savedData;
        // The saved draft replaces the Intent's draft only when it already holds scanned codes;
        // otherwise the Intent copy stays the working draft while dataStorageRiceReceipt still
        // refers to the saved one.
        if (savedData != null && !dataStorageRiceReceipt.getScannedQRCodeLocalList().isEmpty()) {
            localDataStorageRiceReceipt = dataStorageRiceReceipt; // Replace localDataStorageRiceReceipt with savedData
        }
        localData = gson.toJson(dataStorageRiceReceipt);
        localData = gson.toJson(localDataStorageRiceReceipt);
        // Resume branch: taken when a saved draft exists and has a scanned list or a month and
        // year. Otherwise the fresh-start branch recomputes everything from the Intent's
        // questions.
        if (dataStorageRiceReceipt != null && (dataStorageRiceReceipt.getScannedQRCodeLocalList() != null || dataStorageRiceReceipt.getMonth() != "" && dataStorageRiceReceipt.getYear() != "")) {
            List<GodownRegSubmissionQuestionsData> questionListQuestions = new ArrayList<>();
            // Questions come from the saved draft when it has them, otherwise from the working
            // draft.
            if (dataStorageRiceReceipt.getQuestionsLocalList() != null){
                questionListQuestions = dataStorageRiceReceipt.getQuestionsLocalList();
            }else {
                questionListQuestions = localDataStorageRiceReceipt.getQuestionsLocalList();
            }
            // Adds up the rice bag quantities; for example a value "rice-10,rice-5" contributes 10
            // + 5 = 15 to totalBagCount.
            for (GodownRegSubmissionQuestionsData question : questionListQuestions) {
                String value = question.getValue();
                // Check if the value contains the word "rice"
                if (value != null && value.contains("rice")) {
                    // Extract the quantities of the "rice" entries
                    List<Integer> quantities = extractQuantities(value);
                    // Sum all extracted quantities to get the total count
                    for (int quantity : quantities) {
                        totalBagCount += quantity;
                    }
                    value = question.getValue();
                }
            }
            String count = String.valueOf(totalBagCount);
            // Both counts were already confirmed in the earlier session, so they are restored and
            // locked.
            having_qr_code.setText(localDataStorageRiceReceipt.getHavingqrcode());
            having_qr_code.setEnabled(false);
            not_having_qr_code.setText(localDataStorageRiceReceipt.getNothavingqrcode());
            not_having_qr_code.setEnabled(false);


            // The saved with-tag count becomes the scan target; when none was saved, the field is
            // unlocked so the user can enter it again.
            if (localDataStorageRiceReceipt.getHavingqrcode() != null) {
                newTotalBagCount = Integer.parseInt(localDataStorageRiceReceipt.getHavingqrcode());
            } else {
                having_qr_code.setEnabled(true);
            }
            if (localDataStorageRiceReceipt.getScannedQRCodeLocalList() != null) {
                // The saved codes become the working list, and the delete button is shown so the
                // draft can be discarded.
                scannedQRCodeArrayList = (ArrayList<ScannedQRCode>) localDataStorageRiceReceipt.getScannedQRCodeLocalList();
                delete_data.setVisibility(View.VISIBLE);
                scanCountTv.setText("Scanned QR Code Count : " + scannedQRCodeArrayList.size());
            }

            if (localDataStorageRiceReceipt.getScannedQRCodeLocalList() != null) {
                // More than five codes shows the link that opens the full list in the bottom
                // sheet.
                if (scannedQRCodeArrayList.size() > 5){
                    view_more.setVisibility(View.VISIBLE);
                }else {
                    view_more.setVisibility(View.GONE);
                }
                // Every tagged bag was already scanned, so the list, Get OTP and Save are shown
                // and both Next and the scan button are hidden; otherwise updateUIVisibility
                // chooses between the scan button and the scanner.
                if (scannedQRCodeArrayList.size() == newTotalBagCount) {
                    scannedQRCodeAdapter = new ScannedQrCodeAdapter(scannedQRCodeArrayList, 1, this, (scannedQRCode, position) -> {
                        removeScannedCodeAt(scannedQRCode, position);
                    });
                    scanned_qr_rv.setAdapter(scannedQRCodeAdapter);
                    recycler_ll.setVisibility(View.VISIBLE);
                    get_otp_btn.setVisibility(View.VISIBLE);
                    get_save_btn.setVisibility(View.VISIBLE);
                    next_btn.setVisibility(View.GONE);
                    scan_ll.setVisibility(View.GONE);
                } else {
                    scannedQRCodeAdapter = new ScannedQrCodeAdapter(scannedQRCodeArrayList, 1, this, (scannedQRCode, position) -> {
                        removeScannedCodeAt(scannedQRCode, position);
                    });
                    scanned_qr_rv.setAdapter(scannedQRCodeAdapter);
                    recycler_ll.setVisibility(View.VISIBLE);
                    next_btn.setVisibility(View.GONE);
                    updateUIVisibility();
                }
            }

        } else {
            // Fresh start: there is no draft to delete, and the total is taken from the submission
            // request's questions.
            delete_data.setVisibility(View.INVISIBLE);
            for (GodownRegSubmissionQuestionsData question : submissionRequest.getQuestionsList()) {
                String value = question.getValue();
                if (value != null && value.contains("rice")) {
                    List<Integer> quantities = extractQuantities(value);
                    for (int quantity : quantities) {
                        totalBagCount += quantity;
                    }
                }
            }

            // With no rice bags there is nothing to count or scan: only the submit section shows,
            // and the location request started here leads to hitOTPService once updateLocationUI
            // accepts a reading.
            if (totalBagCount == 0) {
                qr_code_count_ll.setVisibility(View.GONE);
                scanner_ll.setVisibility(View.GONE);
                note_tv.setVisibility(View.GONE);
                scan_ll.setVisibility(View.GONE);
                recycler_ll.setVisibility(View.GONE);
                get_otp_btn.setVisibility(View.GONE);
                get_save_btn.setVisibility(View.GONE);
                submit_ll.setVisibility(View.VISIBLE);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                startLocationUpdates();
            } else {
                // Otherwise only the count section is visible, and next_btn drives the remaining
                // steps.
                qr_code_count_ll.setVisibility(View.VISIBLE);
                scan_ll.setVisibility(View.GONE);
                scanner_ll.setVisibility(View.GONE);
                note_tv.setVisibility(View.GONE);
                recycler_ll.setVisibility(View.GONE);
                get_otp_btn.setVisibility(View.GONE);
                get_save_btn.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The scanner is closed here. The next analyzed frame creates a new one.
        if (scanner != null) {
            // onImageAnalyzed rebuilds the client from options, so scanning works again after
            // resume without another call to startScanning.
            scanner.close();
            scanner = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        // Unregisters mLocationCallback so the fused provider stops delivering readings to this
        // activity.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (scanner != null) {
            scanner.close();
            scanner = null;
        }
        super.onDestroy();
    }

    /**
     * Extracts the quantities of the comma-separated entries that contain 'rice'.
     *
     * @param value The comma-separated string containing the rice entries.
     * @return A list with the quantity of each 'rice' entry.
     */
    private List<Integer> extractQuantities(String value) {
        List<Integer> quantities = new ArrayList<>();
        // Split the string by commas to get individual entries
        String[] riceEntries = value.split(",");

        // Use a regex pattern to find the number following a hyphen
        Pattern pattern = Pattern.compile("-(\\d+)"); // Matches a hyphen followed by a number
        // Only the first hyphen-number in each entry counts, and the "rice" test is
        // case-sensitive: "rice-12" gives 12, "Rice-12" and "rice" give nothing, and "rice-12kg-3"
        // gives 12. A digit run too long for an int makes parseInt throw.
        for (String entry : riceEntries) {
            Matcher matcher = pattern.matcher(entry);
            if (entry.contains("rice") && matcher.find()) {
                // Extract and add the quantity
                quantities.add(Integer.parseInt(matcher.group(1))); // Get the number after "-"
            }
        }
        return quantities;
    }

    /**
     * Shows a message with only the no button visible; tapping it just closes the dialog. The font
     * is read from the assets on each call.
     */
    final void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, tf, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlertDialog(dialog, view));
    }

    private void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void initView() {
        // Header buttons: one logs out through Common, the other returns to DashBoard and clears
        // the activities above it.
        findViewById(R.id.logoutButton).setOnClickListener(view -> logoutInternal(view));
        findViewById(R.id.detailsButton).setOnClickListener(view -> openDashboardInternal(view));
        hmHeader = findViewById(R.id.hmHeader);
        hmHeaderTv = findViewById(R.id.hmHeaderTv);
        schoolNameLayout = findViewById(R.id.schoolNameLayout);

        // The school header is hidden and the title is set to "Rice Receipt".
        hmHeader.setVisibility(View.GONE);
        hmHeaderTv.setText("Rice Receipt");
        schoolNameLayout.setVisibility(View.GONE);
        previewView = findViewById(R.id.previewView);
        frameLayout = findViewById(R.id.frame_preview);
        note_tv = findViewById(R.id.note_tv);
        scanCountTv = findViewById(R.id.scanCountTv);
        recycler_ll = findViewById(R.id.recycler_ll);
        scan_ll = findViewById(R.id.scan_ll);
        scanner_ll = findViewById(R.id.scanner_ll);
        qr_code_count_ll = findViewById(R.id.qr_code_count_ll);
        scanned_qr_rv = findViewById(R.id.scanned_qr_rv);
        view_more = findViewById(R.id.view_more);
        get_otp_btn = findViewById(R.id.get_otp_btn);
        submit_ll = findViewById(R.id.submit_ll);
        resend_btn = findViewById(R.id.resend_btn);
        submit_btn = findViewById(R.id.submit_btn);
        get_save_btn = findViewById(R.id.get_save_btn);
        next_btn = findViewById(R.id.next_btn);
        otp_et = findViewById(R.id.otp_et);
        having_qr_code = findViewById(R.id.having_qr_code);
        not_having_qr_code = findViewById(R.id.not_having_qr_code);

        scan_image = findViewById(R.id.scan_image);
        delete_data = findViewById(R.id.delete_data);

        // Next validates the counts, view_more opens the bottom sheet, Get OTP asks for
        // confirmation, Resend repeats the location and OTP step, Submit sends the data and the
        // scan image opens the camera.
        next_btn.setOnClickListener(view -> onVerifyBagCountsClicked(view));
        view_more.setOnClickListener(view -> onToggleBottomSheetClicked(view));
        get_otp_btn.setOnClickListener(view -> onEditClicked(view));
        resend_btn.setOnClickListener(view -> showProgressAndStartLocation(view));
        submit_btn.setOnClickListener(view -> onSubmitClicked(view));
        scan_image.setOnClickListener(view -> startScanningClicked(view));
        // Keeps not_having_qr_code equal to totalBagCount minus the typed with-tag count and locks
        // it while the input is valid.
        having_qr_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputHaving = s.toString().trim();
                // The digit limit follows the total; for example a total of 150 allows 3 digits,
                // so "1500" is rejected before its value is compared.
                int maxDigits = String.valueOf(totalBagCount).length(); // Calculate the maximum number of digits for the total bag count

                if (!inputHaving.isEmpty()) {
                    try {
                        int haveInput = Integer.parseInt(inputHaving);

                        // Check if the user is exceeding the total bag count or the maximum digit limit
                        if (inputHaving.length() > maxDigits || haveInput > totalBagCount) {
                            // Reset fields if the input exceeds the limit
                            having_qr_code.setText("");
                            // Clearing having_qr_code above fires this watcher again with empty
                            // text, which takes the empty branch and leaves not_having_qr_code
                            // cleared and editable.
                            not_having_qr_code.setText("");
                            not_having_qr_code.setEnabled(true);

                            if (inputHaving.length() > maxDigits) {
                                Toast.makeText(getApplicationContext(), "Input cannot exceed " + maxDigits + " digits", Toast.LENGTH_SHORT).show();
                            } else if (haveInput > totalBagCount) {
                                Toast.makeText(getApplicationContext(), "Input cannot exceed " + totalBagCount, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Update not_having_qr_code field if input is valid
                            int notHaveInput = totalBagCount - haveInput;
                            // For example, with a total of 40 and an input of 15,
                            // not_having_qr_code becomes 25 and is locked.
                            if (notHaveInput >= 0) {
                                String notHaving = String.valueOf(notHaveInput);
                                not_having_qr_code.setText(notHaving);
                                not_having_qr_code.setEnabled(false);
                            } else {
                                // Reset fields if not_having_qr_code goes negative
                                not_having_qr_code.setText("");
                                not_having_qr_code.setEnabled(true);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Handle cases where the input is not a valid number
                        having_qr_code.setText("");
                        not_having_qr_code.setText("");
                        not_having_qr_code.setEnabled(true);
                        Toast.makeText(getApplicationContext(), "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle empty input
                    not_having_qr_code.setText("");
                    not_having_qr_code.setEnabled(true);
                }
            }
        });

        get_save_btn.setOnClickListener(view -> onSaveClicked(view));
        delete_data.setOnClickListener(view -> onDeleteSavedDataClicked(view));
    }

    private void init() {
        // The progress dialog cannot be cancelled or dismissed by touch, so it stays up until a
        // location or network callback closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each reading delivered by the fused provider is stored with its time, and
        // updateLocationUI decides whether it is accurate enough.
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

        // Built once here and reused by each startLocationUpdates call.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> locRequest = new ArrayList<>();
        if (mLocationRequest != null) {
            locRequest.add(mLocationRequest);
        }
        // The settings request wraps the single location request so that checkLocationSettings can
        // test the device settings before updates are requested.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locRequest).build();
    }

    /**
     * Checks run in order and stop at the first failure; with a total of 40, entering 30 and 10
     * passes, while 30 and 5 fails the final check because 35 is less than 40.
     */
    private void onVerifyBagCountsClicked(View view) {
        if (having_qr_code.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter No.of Bags with QR Code Tag");
        } else if (Integer.parseInt(having_qr_code.getText().toString().trim()) > totalBagCount) {
            AlertUser("Please enter valid No.of Bags with QR Code Tag i.e " + totalBagCount);
        } else if (not_having_qr_code.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter No.of Bags without QR Code Tag");
        } else if (Integer.parseInt(not_having_qr_code.getText().toString().trim()) > totalBagCount) {
            AlertUser("Please enter valid No.of Bags without QR Code Tag i.e " + totalBagCount);
        } else if ((Integer.parseInt(having_qr_code.getText().toString().trim()) + Integer.parseInt((not_having_qr_code.getText().toString().trim()))) > totalBagCount) {
            AlertUser("Sum of the two fields can't be greater than the total bag counts i.e " + totalBagCount);
        } else if ((Integer.parseInt(having_qr_code.getText().toString().trim()) + Integer.parseInt((not_having_qr_code.getText().toString().trim()))) < totalBagCount) {
            AlertUser("Difference of the two fields can't be smaller than the total bag counts i.e " + totalBagCount);
        } else {
            // With zero tagged bags there is nothing to scan, so the counts are locked and
            // hitOTPService is called directly instead of going through startLocationUpdates.
            if (Integer.parseInt(having_qr_code.getText().toString().trim()) == 0) {
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                having_qr_code.setEnabled(false);
                not_having_qr_code.setEnabled(false);
                newTotalBagCount = Integer.parseInt(having_qr_code.getText().toString().trim());
                next_btn.setVisibility(View.GONE);
                hitOTPService();
            } else {
                // With tagged bags the counts are locked, the with-tag count becomes the scan
                // target and the scan button appears.
                having_qr_code.setEnabled(false);
                not_having_qr_code.setEnabled(false);
                newTotalBagCount = Integer.parseInt(having_qr_code.getText().toString().trim());
                scan_ll.setVisibility(View.VISIBLE);
                next_btn.setVisibility(View.GONE);
            }
        }
        // Runs after every outcome, including a failed check, so the draft always holds the
        // current text of both fields.
        if (localDataStorageRiceReceipt != null) {
            localDataStorageRiceReceipt.setHavingqrcode(having_qr_code.getText().toString().trim());
            localDataStorageRiceReceipt.setNothavingqrcode(not_having_qr_code.getText().toString().trim());
        }
    }

    /**
     * Opens the bottom sheet that lists all scanned codes.
     */
    private void onToggleBottomSheetClicked(View view) {
        showBottomSheet(!(submit_ll.getVisibility() == View.VISIBLE));
    }

    /**
     * Requires enough scans when rice bags exist and an OTP of at least four characters, then
     * copies the selections, coordinates, transactionId, OTP, counts and scanned codes into the
     * request received from the Intent.
     */
    private void onSubmitClicked(View view) {
        // With no rice bags the scan check is skipped, since there is nothing to scan.
        if (totalBagCount != 0 && scannedQRCodeArrayList.size() < newTotalBagCount) {
            AlertUser("Scanned QR Code list size is not equal total bag count");
        } else if (otp_et.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter OTP");
        } else if (otp_et.getText().toString().trim().length() < 4) {
            AlertUser("Please enter valid OTP");
        } else {
            submissionRequest.setMonthId(selectedMonthId);
            submissionRequest.setYearId(selectedYearId);
            submissionRequest.setLatitude(String.valueOf(latitude));
            submissionRequest.setLongitude(String.valueOf(longitude));
            submissionRequest.setTransactionId(transactionId);
            submissionRequest.setOtp(otp_et.getText().toString().trim());
            submissionRequest.setHavingQRCode(having_qr_code.getText().toString().trim());
            submissionRequest.setNotHavingQRCode(not_having_qr_code.getText().toString().trim());
            submissionRequest.setScannedQRCodeList(scannedQRCodeArrayList);
            hitSubmitService(submissionRequest);
        }
    }

    private void startScanningClicked(View view) {
        startScanning();
    }

    /**
     * Opens the scanner unless the target is already met; the camera provider arrives
     * asynchronously and binding continues in onCameraPreviewReady on the main thread.
     */
    private void startScanning() {
        if (scannedQRCodeArrayList.size() == newTotalBagCount) {
            AlertUser("No.of Bags with QR Code Tag is already scanned i.e. " + newTotalBagCount);
        } else {
            scan_ll.setVisibility(View.GONE);
            scanner_ll.setVisibility(View.VISIBLE);
            note_tv.setVisibility(View.VISIBLE);
            RectangleOverlayView rectangleOverlayView = new RectangleOverlayView(this);
            squareOverlayView = new SquareOverlayView(this, "");
            // Restricting ML Kit to QR codes means other barcode formats in view are never
            // reported.
            options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            frameLayout.addView(squareOverlayView, layoutParams);
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProviderListenableFuture = cameraProviderFuture;
            // The listener runs on the main executor, so the camera is bound on the main thread.
            cameraProviderFuture.addListener(() -> onCameraPreviewReady(), ContextCompat.getMainExecutor(this));
        }
    }

    private void onCameraPreviewReady() {
        try {
            // The future has completed when this listener runs, so get returns at once; on failure
            // the error is only printed and the camera stays off.
            cameraProvider = cameraProviderListenableFuture.get();
            bindPreview();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the camera that onSaveClicked stopped before showing its dialog.
     */
    private void dismissDialogAction(Dialog dialog, View view) {
        dialog.dismiss();
        startCamera();
    }

    private void onSaveClicked(View view) {
        // The camera is stopped first so no frame can add a code while the save dialog is open.
        stopCamera();
        Gson gson = new Gson();
        // Writes the whole working draft as JSON; the success dialog restarts the camera when it
        // is closed.
        boolean insertQuestion = masterDB.insertRiceReceiptDetails(new Gson().toJson(localDataStorageRiceReceipt));
        if (insertQuestion == true) {
            LocalDataStorageRiceReceipt savedData = gson.fromJson(masterDB.getSavedRiceReceiptData(Common.getUserName(), Common.getSchoolId()), LocalDataStorageRiceReceipt.class);
            String savedDatas = gson.toJson(savedData);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog scanDialog = alert.showAlertDialog(this, tf, "Rice Receipt data saved successfully");
            ImageView yes = scanDialog.findViewById(R.id.yes);
            ImageView no = scanDialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view1 -> dismissDialogAction(scanDialog, view1));
        } else {
            // On a failed write the camera is restarted at once and the user is told.
            startCamera();
            AlertUser("Failed to save Rice Receipt data");
        }
    }

    /**
     * Asks for confirmation before the saved draft is cleared.
     */
    private void onDeleteSavedDataClicked(View view) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog scanDialog = alert.showAlertDialog(this, tf, "Are you sure you want to delete the saved data?");
        ImageView yes = scanDialog.findViewById(R.id.yes);
        ImageView no = scanDialog.findViewById(R.id.no);

        yes.setOnClickListener(view12 -> onClearSavedDataConfirmed(scanDialog, view12));
        no.setOnClickListener(view1 -> dismissClearDialog(scanDialog, view1));
    }

    private void onClearSavedDataConfirmed(Dialog dialog, View view) {
        dialog.dismiss();
        // Clearing proceeds only when the draft's scanned list is non-empty and both count checks
        // pass; otherwise the user sees "No data found".
        if (!localDataStorageRiceReceipt.getScannedQRCodeLocalList().isEmpty()
                && localDataStorageRiceReceipt.getHavingqrcode() != ""
                && localDataStorageRiceReceipt.getNothavingqrcode() != "") {
            having_qr_code.setText("");
            not_having_qr_code.setText("");
            // The working list is emptied so both adapters show no codes.
            scannedQRCodeArrayList.clear();
            // Keep the selection details and clear the bag counts and the scanned codes
            localDataStorageRiceReceipt.setHavingqrcode("");
            localDataStorageRiceReceipt.setNothavingqrcode("");
            localDataStorageRiceReceipt.setYear(localDataStorageRiceReceipt.getYear());
            localDataStorageRiceReceipt.setYearId(localDataStorageRiceReceipt.getYearId());
            localDataStorageRiceReceipt.setMonth(localDataStorageRiceReceipt.getMonth());
            localDataStorageRiceReceipt.setMonthId(localDataStorageRiceReceipt.getMonthId());
            localDataStorageRiceReceipt.setModule(localDataStorageRiceReceipt.getModule());
            localDataStorageRiceReceipt.setDeviceId(localDataStorageRiceReceipt.getDeviceId());
            localDataStorageRiceReceipt.setUserName(localDataStorageRiceReceipt.getUserName());
            localDataStorageRiceReceipt.setSchoolId(localDataStorageRiceReceipt.getSchoolId());
            localDataStorageRiceReceipt.setVersion(localDataStorageRiceReceipt.getVersion());
            localDataStorageRiceReceipt.setDynamicQuestionsLocalList(localDataStorageRiceReceipt.getDynamicQuestionsLocalList());
            localDataStorageRiceReceipt.setDynamicOptionsLocalList(localDataStorageRiceReceipt.getDynamicOptionsLocalList());
            // The draft keeps its selections and questions but gets an empty scanned list before
            // it is written back.
            localDataStorageRiceReceipt.setScannedQRCodeLocalList(new ArrayList<>());
            localDataStorageRiceReceipt.setQuestionsLocalList(localDataStorageRiceReceipt.getQuestionsLocalList());
            // After the cleared draft is stored, the screen returns to the count-entry step: only
            // the with-tag field is editable, Next is shown and everything else is hidden.
            boolean insertQuestion = masterDB.insertRiceReceiptDetails(new Gson().toJson(localDataStorageRiceReceipt));
            if (insertQuestion == true) {
                masterDB.getSavedRiceReceiptData(Common.getUserName(), Common.getSchoolId());
                having_qr_code.setText("");
                not_having_qr_code.setText("");
                having_qr_code.setEnabled(true);
                // not_having_qr_code stays locked because the watcher fills it from the with-tag
                // count.
                not_having_qr_code.setEnabled(false);
                next_btn.setVisibility(View.VISIBLE);
                scanner_ll.setVisibility(View.GONE);
                scan_ll.setVisibility(View.GONE);
                recycler_ll.setVisibility(View.GONE);
                get_otp_btn.setVisibility(View.GONE);
                get_save_btn.setVisibility(View.GONE);
                submit_ll.setVisibility(View.GONE);
            }
        } else {
            AlertUser("No data found");
        }
    }

    private void dismissClearDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * With rice bags, the user must confirm because the counts cannot be changed afterwards;
     * without rice bags it goes straight to the location step, which then requests the OTP.
     */
    private void onEditClicked(View view) {
        if (totalBagCount != 0) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this, tf, "You can't edit the data further.\n Do you want to continue?");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.VISIBLE);

            no.setOnClickListener(view1 -> dismissDialogOnly(dialog, view1));
            yes.setOnClickListener(view12 -> onConfirmSubmitClicked(dialog, view12));
        } else {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            startLocationUpdates();
        }
    }

    private void dismissDialogOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Repeats the count checks from onVerifyBagCountsClicked and also requires enough scans; on
     * failure an alert opens over the confirmation dialog, which stays open.
     */
    private void onConfirmSubmitClicked(Dialog dialog, View view) {
        if (having_qr_code.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter No.of Bags with QR Code Tag");
        } else if (not_having_qr_code.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter No.of Bags without QR Code Tag");
        } else if (Integer.parseInt(having_qr_code.getText().toString().trim()) > totalBagCount) {
            AlertUser("Please enter valid No.of Bags with QR Code Tag i.e " + totalBagCount);
        } else if (Integer.parseInt(not_having_qr_code.getText().toString().trim()) > totalBagCount) {
            AlertUser("Please enter valid No.of Bags without QR Code Tag i.e " + totalBagCount);
        } else if ((Integer.parseInt(having_qr_code.getText().toString().trim()) + Integer.parseInt(not_having_qr_code.getText().toString().trim())) > totalBagCount) {
            AlertUser("Sum of the two fields can't be greater than the total bag counts i.e " + totalBagCount);
        } else if ((Integer.parseInt(having_qr_code.getText().toString().trim()) + Integer.parseInt(not_having_qr_code.getText().toString().trim())) < totalBagCount) {
            AlertUser("Difference of the two fields can't be smaller than the total bag counts i.e " + totalBagCount);
        } else if (scannedQRCodeArrayList.size() < newTotalBagCount) {
            AlertUser("Scanned QR Code list size is not equal total bag count");
        } else {
            // Counts are locked and the scan button hidden before the location request, and
            // updateLocationUI calls hitOTPService once a reading is accurate enough.
            having_qr_code.setEnabled(false);
            not_having_qr_code.setEnabled(false);
            scan_ll.setVisibility(View.GONE);
            if (scannedQRCodeAdapter != null) {
                scannedQRCodeAdapter.setShowDeleteButton(submit_ll.getVisibility() != View.VISIBLE);
            }
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            startLocationUpdates();
            dialog.dismiss();
        }
    }

    /**
     * Builds the preview, image capture and analysis use cases, keeps the capture rotation in step
     * with the device and then binds everything through startCamera.
     */
    private void bindPreview() {
        // Initialize and configure the preview use case
        Preview.Builder previewBuilder = new Preview.Builder();
        // The preview draws into previewView through its surface provider.
        preview = previewBuilder.build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Initialize and configure the image capture use case
        ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
        // Capture mode favours latency over image quality.
        imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        imageCapture = imageCaptureBuilder.build();

        // An earlier scan session's listener is disabled before it is replaced, so only one
        // listener stays enabled.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation;
                // Monitors orientation values to determine the target rotation value
                if (orientation >= 45 && orientation < 135) {
                    // Maps device orientation to a surface rotation: for example 100 degrees gives
                    // ROTATION_270 and 200 gives ROTATION_180, while 0 to 44, 315 to 359 and an
                    // unknown orientation (-1) give ROTATION_0.
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }

                imageCapture.setTargetRotation(rotation);
            }
        };

        // Devices without an orientation sensor leave the listener disabled, and the capture
        // rotation is not updated.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }

        // Initialize and configure the image analysis use case for barcode scanning
        // Specify the target resolution for image analysis
        Size desiredSize = new Size(600, 840);
        // Frames are requested near 600 by 840 pixels.
        ImageAnalysis.Builder imageAnalysisBuilder = new ImageAnalysis.Builder();
        imageAnalysisBuilder.setTargetResolution(desiredSize);
        // Keeping only the latest frame means frames arriving while ML Kit is busy are dropped
        // instead of queued.
        imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        imageAnalysis = imageAnalysisBuilder.build();
        // The analyzer runs on the main thread, so onBarcodeResult and the UI updates share that
        // thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::onImageAnalyzed);

        // Binding happens here for the first session; later restarts call startCamera directly.
        startCamera();
    }

    /**
     * Handles the result of the barcode scanning and processes the first detected barcode.
     *
     * @param barcodes A list of detected barcodes.
     */
    private void onBarcodeResult(List<Barcode> barcodes) {
        // Only the first detected barcode is used; a frame with no barcode resets the duplicate
        // guard.
        boolean isAlreadyScanned = false;
        if (barcodes.size() > 0 && barcodes.get(0) != null) {
            Barcode barcode = barcodes.get(0);
            // A null raw value becomes the text "null" through String.valueOf before it is
            // validated.
            String rawValue = String.valueOf(barcode.getRawValue());
            if (!(Validation.isNumeric(rawValue.trim())) && !(Validation.isAlphanumeric(rawValue.trim()))) {
                // An invalid code stops the camera, and stopCamera leaves the pause flag set;
                // dismissing the alert rebinds the camera and schedules a resume 3 seconds later.
                isScanningPaused = false;
                stopCamera();
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog scanDialog = alert.showAlertDialog(this, tf, "Please scan valid QRCode");
                ImageView yes = scanDialog.findViewById(R.id.yes);
                ImageView no = scanDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view1 -> resumeScanningAfterDelay(scanDialog, view1));
            } else if (lastScannedQRCode != null && lastScannedQRCode.equals(rawValue)) {
                // The code just added is still in view, so the frame is ignored without an alert.
                return;
            } else {
                Rect bounds = barcode.getBoundingBox();
                RectF rect = adjustBountRect(bounds);
                // Searches the list for rawValue; the search stops without a match once the list
                // size already equals newTotalBagCount.
                for (ScannedQRCode scannedQRCode : scannedQRCodeArrayList) {
                    if (scannedQRCodeArrayList.size() == newTotalBagCount) {
                        break;
                    }
                    if (scannedQRCode.getQRCode().equals(rawValue)) {
                        isAlreadyScanned = true;
                        break;
                    }
                }
                // For example, code "A1" added at 0 s pauses analysis until 3 s; after that,
                // frames still showing "A1" are caught by the lastScannedQRCode check and ignored.
                if (!isAlreadyScanned) {
                    Toast.makeText(this, "Added QR code to the list - " + rawValue, Toast.LENGTH_SHORT).show();
                    setScannedDataToRecyclerView(rawValue);
                    lastScannedQRCode = rawValue;
                    // The pause is set after setScannedDataToRecyclerView because
                    // updateUIVisibility inside it clears the flag through startCamera while
                    // scanning is incomplete.
                    isScanningPaused = true;
                    pauseHandler.postDelayed(() -> resumeScanningFlag(), PAUSE_DURATION_MS);
                } else {
                    // A code already in the list pauses analysis and shows an alert; dismissing it
                    // schedules the resume.
                    this.isScanningPaused = true;
                    runOnUiThread(() -> showAlreadyScannedAlert());
                }
            }
        } else {
            // No barcode detected, reset last scanned QR code and resume scanning
            lastScannedQRCode = null;
            isScanningPaused = false;
            pauseHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the duplicate alert with only the no button; analysis stays paused until that button
     * is tapped.
     */
    private void showAlreadyScannedAlert() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog scanDialog = alert.showAlertDialog(this, tf, "QR Code is already scanned");
        ImageView yes = scanDialog.findViewById(R.id.yes);
        ImageView no = scanDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissScanAlert(scanDialog, view));
    }

    /**
     * Analysis resumes 3 seconds after the alert closes, giving the user time to move the
     * duplicate out of view.
     */
    private void dismissScanAlert(Dialog dialog, View view) {
        dialog.dismiss();
        pauseHandler.postDelayed(() -> resumeScanning(), PAUSE_DURATION_MS);
    }

    /**
     * Rebinds the camera unbound in the invalid-code branch, and the pause flag is cleared again 3
     * seconds later.
     */
    private void resumeScanningAfterDelay(Dialog dialog, View view) {
        startCamera();
        dialog.dismiss();
        pauseHandler.postDelayed(() -> resumeScanning(), PAUSE_DURATION_MS);
    }

    /**
     * Target of the delayed resume posted when a scan alert is dismissed.
     */
    private void resumeScanning() {
        this.isScanningPaused = false;
    }

    /**
     * A failed scan only shows a toast; the frame is still closed by the complete listener in
     * onImageAnalyzed.
     */
    private void onBarcodeFailed(Exception exception) {
        runOnUiThread(() -> showScanErrorToast());
    }

    private void showScanErrorToast() {
        Toast.makeText(this, "Something went wrong please try again later!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scales the barcode box from frame coordinates to preview coordinates; with a 1080-pixel-wide
     * preview and an 840-pixel-high frame, scaleX is about 1.286, so a left edge of 100 maps to
     * about 128.6.
     */
    private RectF adjustBountRect(Rect bounds) {
        float left = translateX((float) bounds.left);
        float top = translateY((float) bounds.top);
        float right = translateX((float) bounds.right);
        float bottom = translateY((float) bounds.bottom);
        return new RectF(left, top, right, bottom);
    }

    private Float translateX(Float x) {
        return x * scaleX;
    }

    private Float translateY(Float y) {
        return y * scaleY;
    }

    private void startCamera() {
        // Does nothing until onCameraPreviewReady has stored the provider.
        if (cameraProvider != null) {
            CameraSelector cameraSelectors = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            try {
                // Unbind all use cases and bind them again
                cameraProvider.unbindAll();
                // After unbindAll, the back camera is bound to this activity's lifecycle with all
                // three use cases, so CameraX stops it when the activity stops and restarts it
                // when the activity returns.
                cameraProvider.bindToLifecycle(this, cameraSelectors, preview, imageCapture, imageAnalysis);
                // Binding succeeded, so frames are analyzed again.
                isScanningPaused = false;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to start camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each path closes the ImageProxy, because with the keep-only-latest strategy CameraX delivers
     * no new frame until the current one is closed.
     */
    private void onImageAnalyzed(ImageProxy imageInfo) {
        // A paused frame is closed at once, so no scanning work runs during the pause.
        if (isScanningPaused) {
            imageInfo.close();
            return;
        }
        Image mediaImage = imageInfo.getImage();
        if (mediaImage != null) {
            // The preview width is divided by the frame height and the preview height by the frame
            // width, treating the frame as turned a quarter turn from the portrait preview; for
            // example 1080 / 840 gives about 1.286.
            scaleX = previewView.getWidth() / (float) mediaImage.getHeight();
            scaleY = previewView.getHeight() / (float) mediaImage.getWidth();
            // The rotation reported by CameraX is passed along so ML Kit reads the frame upright.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageInfo.getImageInfo().getRotationDegrees());
            // One scanner is kept in scanner and reused for every frame. onPause closes it.
            BarcodeScanner barcodeScanner = scanner != null ? scanner : BarcodeScanning.getClient(options);
            // The scanner is built from options only when the previous one was closed or never
            // existed.
            scanner = barcodeScanner;
            Task task = barcodeScanner.process(image);
            // Results are handled on the main thread, and the image is closed only when the task
            // completes, after success or failure.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, barcodes -> onBarcodeResult((List<Barcode>) barcodes));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> onBarcodeFailed(e));
            task.addOnCompleteListener(completedTask -> {
                mediaImage.close();
                imageInfo.close();
            });
        } else {
            imageInfo.close();
        }
    }

    private void setScannedDataToRecyclerView(String qrCode) {
        ScannedQRCode scannedQRCode = new ScannedQRCode();
        scannedQRCode.setQRCode(qrCode);
        // The new code is appended and the draft is written straight away, so the saved draft
        // reflects every scan.
        scannedQRCodeArrayList.add(scannedQRCode);
        storeDataIntoLocalDataBase(scannedQRCodeArrayList);

        // Update the data in the adapter and refresh the list
        scannedQRCodeAdapter = new ScannedQrCodeAdapter(scannedQRCodeArrayList, 1, this, (scannedQRCode1, position) -> {
            // A fresh adapter is built for each added code; its delete callback removes the code
            // by position and writes the draft again.
            removeScannedCode(scannedQRCode1, position);
        });
        scanned_qr_rv.setAdapter(scannedQRCodeAdapter);
        recycler_ll.setVisibility(View.VISIBLE);
        updateUIVisibility();
    }

    /**
     * Delete callback of the adapters built in onCreate; it removes by position, refreshes the
     * layout and then writes the shortened list to the draft.
     */
    private void removeScannedCodeAt(ScannedQRCode scannedQRCode, int position) {
        scannedQRCodeArrayList.remove(position);        // Remove from the list
        scannedQRCodeAdapter.notifyItemRemoved(position); // Notify the adapter
        scannedQRCodeAdapter.notifyItemRangeChanged(position, scannedQRCodeArrayList.size()); // Update the rest of the list
        updateUIVisibility();
        storeDataIntoLocalDataBase(scannedQRCodeArrayList);
    }

    /**
     * Central layout switch, called after every change to the list or to the stage; it decides
     * which controls show and whether the camera runs.
     */
    final void updateUIVisibility() {
        // The flag is true when the submit section is not visible, that is, before the OTP has
        // been received.
        boolean isSubmitVisible = submit_ll.getVisibility() != View.VISIBLE;
        // Check if the scanned QR code list size matches the expected new bag count
        if (isSubmitVisible && scannedQRCodeArrayList.size() == newTotalBagCount) {
            // Show or hide the "Save" button based on the submit section's visibility
            get_save_btn.setVisibility(submit_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Show the scanning layout and hide the scanner view
            scan_ll.setVisibility(View.VISIBLE);
            // All tagged bags are scanned before the OTP stage: the scanner closes, Save, the scan
            // button and Get OTP are shown, analysis is paused and pending resumes are dropped.
            scanner_ll.setVisibility(View.GONE);
            note_tv.setVisibility(View.GONE);
            // Switch to the "Get OTP" button
            get_otp_btn.setVisibility(View.VISIBLE);
            // Pause scanning operations
            isScanningPaused = true;
            // Remove any pending scanning callbacks
            pauseHandler.removeCallbacksAndMessages(null);
        } else {
            // Show or hide the scanning layout and other components based on the QR code list size
            scan_ll.setVisibility(View.GONE);
            // Scanning is incomplete or the OTP stage is shown, so Get OTP is hidden.
            get_otp_btn.setVisibility(View.GONE);
            // Show or hide the "Save" button based on the submit section's visibility
            get_save_btn.setVisibility(submit_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            // A session resumed from a saved list shows the scan button unless the scanner is
            // already open; a fresh session shows the scanner itself before the OTP stage.
            if (dataStorageRiceReceipt != null && dataStorageRiceReceipt.getScannedQRCodeLocalList() != null) {
                String checkManualCount = String.valueOf(dataStorageRiceReceipt.getScannedQRCodeLocalList().size());
                scan_ll.setVisibility(scanner_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                scanned_qr_rv.setVisibility(View.VISIBLE);
            } else {
                scanner_ll.setVisibility(isSubmitVisible ? View.VISIBLE : View.GONE);
            }

            // Before the OTP stage analysis continues; once the submit section is visible it is
            // paused for good.
            isScanningPaused = !isSubmitVisible;
            pauseHandler.removeCallbacksAndMessages(null);
        }
        // The camera follows the flag; for example after the third of five scans the flag is
        // false, so startCamera rebinds and analysis continues.
        if (isScanningPaused) {
            // Start or stop the camera based on the scanning state
            stopCamera();
        } else {
            startCamera();
        }
        // An empty list hides the list section.
        if (scannedQRCodeArrayList.isEmpty()) {
            recycler_ll.setVisibility(View.GONE);
            scanCountTv.setText("Scanned QR Code Count : ");
        }
        // The count label is refreshed in both cases, and more than five codes shows the view-more
        // link.
        if (scannedQRCodeArrayList.size() > 5) {
            view_more.setVisibility(View.VISIBLE);
            scanCountTv.setText("Scanned QR Code Count : " + scannedQRCodeArrayList.size());
        } else {
            view_more.setVisibility(View.GONE);
            scanCountTv.setText("Scanned QR Code Count : " + scannedQRCodeArrayList.size());
        }

        // Update the delete button visibility in the RecyclerView adapter
        if (scannedQRCodeAdapter != null) {
            // Show the delete button if the submit section is not visible
            scannedQRCodeAdapter.setShowDeleteButton(isSubmitVisible);
        }
    }

    /**
     * Unbinds all use cases; when the provider is still null it does nothing and leaves the pause
     * flag unchanged.
     */
    private void stopCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            isScanningPaused = true;
        }
    }

    /**
     * Target of the delayed resume posted after a new code is added.
     */
    private void resumeScanningFlag() {
        isScanningPaused = false;
    }

    /**
     * Stores the given list in the working draft and writes the whole draft as JSON; on a
     * successful write the Save and delete buttons become visible. Nothing happens when there is
     * no working draft.
     */
    private void storeDataIntoLocalDataBase(ArrayList<ScannedQRCode> scannedQRCodeArrayList) {
        String checkManualCount = String.valueOf(scannedQRCodeArrayList.size());
        Gson gson = new Gson();
        if (localDataStorageRiceReceipt != null) {
            localDataStorageRiceReceipt.setScannedQRCodeLocalList(scannedQRCodeArrayList);
            String localDataStorage = gson.toJson(localDataStorageRiceReceipt);
            boolean insertQuestion = masterDB.insertRiceReceiptDetails(new Gson().toJson(localDataStorageRiceReceipt));
            if (insertQuestion == true) {
                LocalDataStorageRiceReceipt savedData = gson.fromJson(masterDB.getSavedRiceReceiptData(Common.getUserName(), Common.getSchoolId()), LocalDataStorageRiceReceipt.class);
                get_save_btn.setVisibility(View.VISIBLE);
                delete_data.setVisibility(View.VISIBLE);
                String savedDatas = gson.toJson(savedData);
            }
        }
    }

    /**
     * Shows every scanned code in an expanded bottom sheet with rounded top corners; delete
     * buttons appear only before the OTP stage.
     */
    private void showBottomSheet(boolean isVisible) {
        // Create the BottomSheetDialog object
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.Theme_Design_BottomSheetDialog);

        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null);
        bottomSheetDialog.setContentView(bottomSheet);

        // The inflated layout's parent is the sheet container created by BottomSheetDialog, and
        // expanding it shows the whole list at once.
        View parentView = (View) bottomSheet.getParent();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Round the top corners and keep the bottom corners square
        float radius = 16f; // Adjust the radius as needed
        // The corner radius is given in pixels: the top corners are rounded by 16 and the bottom
        // corners stay square.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                .build();

        // Apply the shape appearance to the drawable
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(ContextCompat.getColorStateList(this, android.R.color.white));

        // Set the drawable as the background of the bottomSheet view
        bottomSheet.setBackground(materialShapeDrawable);

        // Set the window background to transparent to ensure rounded corners are visible
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Setup RecyclerView
        RecyclerView rv = bottomSheet.findViewById(R.id.recyclerView);
        ImageView cancel = bottomSheet.findViewById(R.id.cancel);

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // An empty list leaves the sheet without an adapter, so it opens with only the close
        // button.
        if (scannedQRCodeArrayList.size() > 0) {
            // The sheet adapter shares scannedQRCodeArrayList, so a deletion here also changes the
            // main list.
            bottomSheetAdapter = new ScannedQrCodeAdapter(scannedQRCodeArrayList, 2, this, (scannedQRCode1, position) -> removeScannedCodeFromSheet(scannedQRCode1, position));
            // Show delete buttons only if submit_section is not visible
            bottomSheetAdapter.setShowDeleteButton(submit_ll.getVisibility() != View.VISIBLE);

            rv.setAdapter(bottomSheetAdapter);
            rv.setVisibility(View.VISIBLE);
            // The main adapter is rebuilt when missing or out of step with the list size, and its
            // deletions are then routed to removeScannedCodeFromList.
            if (scannedQRCodeAdapter == null || scannedQRCodeAdapter.getItemCount() != scannedQRCodeArrayList.size()) {
                scannedQRCodeAdapter = new ScannedQrCodeAdapter(scannedQRCodeArrayList, 1, this, (scannedQRCode1, position) -> removeScannedCodeFromList(scannedQRCode1, position));
                scanned_qr_rv.setAdapter(scannedQRCodeAdapter);
            }
            if (scannedQRCodeAdapter != null) {
                // Show the delete button if the submit section is not visible
                scannedQRCodeAdapter.setShowDeleteButton(submit_ll.getVisibility() != View.VISIBLE);
            }
        }

        // Set up the close button
        cancel.setOnClickListener(v -> onBottomSheetCloseClicked(bottomSheetDialog, v));

        // Show the BottomSheetDialog
        bottomSheetDialog.show();
    }

    /**
     * After the sheet closes, the main list and the controls are refreshed, since deletions in the
     * sheet may have changed the count.
     */
    private void onBottomSheetCloseClicked(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
        if (scannedQRCodeAdapter != null) {
            // Show the delete button if the submit section is not visible
            scannedQRCodeAdapter.setShowDeleteButton(submit_ll.getVisibility() != View.VISIBLE);
        }
        updateUIVisibility();
    }

    /**
     * Accepts the first reading whose accuracy is better than
     * Common.getPermissibleAccuracyForPhoto(); with a limit of 30, a 45 m reading is ignored, the
     * progress dialog stays up, and a later 12 m reading is accepted.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            // A finishing activity neither stores coordinates nor starts the OTP request.
            if (isFinishing()) {
                return;
            }
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                // Updates stop before the OTP request, so later readings cannot trigger a second
                // request.
                stopLocationButtonClick();

                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                hitOTPService();
            }
        }
    }

    /**
     * Checks the device's location settings first; the listeners are tied to this activity, so
     * they are dropped when it stops.
     */
    private void startLocationUpdates() {
        Task locationSettingsResponseTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        locationSettingsResponseTask.addOnSuccessListener(this, locationSettingsResponse -> {
            // success
            onLocationSettingsSuccess((LocationSettingsResponse) locationSettingsResponse);
        });
        locationSettingsResponseTask.addOnFailureListener(this, e -> {
            onLocationSettingsFailure(e);
        });
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Updates are delivered on the current looper, the main one here because this listener
        // runs on the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        // A reading stored earlier is checked at once instead of waiting for the next update.
        updateLocationUI();
    }


    private void onLocationSettingsFailure(Exception e) {
        // The exception is cast to ApiException to read its status code.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            // For status 6 the exception is cast to ResolvableApiException and the system dialog
            // for changing location settings is started; its answer comes back in onActivityResult
            // with REQUEST_CHECK_SETTINGS, and a failure to launch it is ignored.
            case 6:
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    // Ignore the error
                }
                break;
            // For status 8502 the user is told to change the settings by hand; no dialog is
            // started and no retry happens here.
            case 8502:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                break;
        }

        // Any reading stored earlier can still lead to the OTP request even though the settings
        // check failed.
        updateLocationUI();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepting the settings dialog retries the whole location step; declining closes the
        // progress dialog so the screen is no longer blocked.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                startLocationUpdates();
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Asks for coarse location permission through Dexter; location updates are started when it is
     * granted, and also when it is permanently denied.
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
                        if (response.isPermanentlyDenied()) {
                            startLocationUpdates();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();
    }

    /**
     * Clears the request flag and unregisters the location callback.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Unregisters mLocationCallback; the completion listener takes no action.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> {

        });
    }

    /**
     * Posts the request; a "200" response code shows the server's status and, on confirmation,
     * deletes the saved draft and returns to MDMRiceReceiptActivity, while "205" leads to the
     * login screen. Other codes clear the OTP field for another try.
     */
    private void hitSubmitService(MDMRiceReceiptSubmissionRequest request) {
        // Without a connection only an alert is shown and no progress dialog appears.
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall apiService = new RestAdapter(this).createService(ApiCall.class);
            Call<CommonResponse> listCall = apiService.submitRiceReceiptData(request);
            listCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // The dialog is closed only while the activity is alive and the dialog is
                    // showing.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        CommonResponse data = response.body();
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            //success
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(RiceReceiptSubmissionActivity.this, tf, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(view -> {
                                // The draft is deleted only after the user confirms the success
                                // dialog, so leaving the screen before that keeps the draft.
                                masterDB.deleteRiceReceiptData();
                                dialog.dismiss();
                                Intent intent = new Intent(RiceReceiptSubmissionActivity.this, MDMRiceReceiptActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //invalid
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(RiceReceiptSubmissionActivity.this, tf, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(RiceReceiptSubmissionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            // The server's status text is shown when present, otherwise the
                            // default failure message.
                            otp_et.setText("");
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        otp_et.setText("");
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Resend path: a new location reading is requested, and updateLocationUI then sends a new OTP
     * request.
     */
    private void showProgressAndStartLocation(View view) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        startLocationUpdates();
    }

    /**
     * Builds the OTP request from session values, the Intent's selections, the device's ANDROID_ID
     * and the current coordinates, which are still 0.0 when no reading was accepted.
     */
    private void hitOTPService() {
        RiceReceiptReceiveOTPRequest riceReceiptReceiveOTPRequest = new RiceReceiptReceiveOTPRequest();
        riceReceiptReceiveOTPRequest.setUserName(Common.getUserName());
        riceReceiptReceiveOTPRequest.setVersion(Common.getVersion());
        riceReceiptReceiveOTPRequest.setSessionId(Common.getSessionId());
        riceReceiptReceiveOTPRequest.setModule("GET OTP FOR RICE RECEIPT");
        riceReceiptReceiveOTPRequest.setYearId(selectedYearId);
        riceReceiptReceiveOTPRequest.setMonthId(selectedMonthId);
        riceReceiptReceiveOTPRequest.setSelectedAadhaarOptionId(selectedAadhaarOptionId);
        riceReceiptReceiveOTPRequest.setSelectedAadhaarOptionValue(selectedAadhaarOptionValue);
        riceReceiptReceiveOTPRequest.setSelectedCommodityId(selectedCommodityOptionIds);
        riceReceiptReceiveOTPRequest.setDeviceId(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        riceReceiptReceiveOTPRequest.setLatitude(String.valueOf(latitude));
        riceReceiptReceiveOTPRequest.setLongitude(String.valueOf(longitude));

        // Each failure path hides the submit section and shows Get OTP again, so the user can
        // retry.
        if (Common.isConnectedToInternet(this)) {
            ApiCall apiService = new RestAdapter(this).createService(ApiCall.class);
            Call<CommonResponse> listCall = apiService.getOTPForRiceReceipt(riceReceiptReceiveOTPRequest);
            listCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    int statusCode = response.code();
                    if (response.isSuccessful() && response.body() != null) {
                        CommonResponse data = response.body();
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            //success
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(RiceReceiptSubmissionActivity.this, tf, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setVisibility(View.VISIBLE);
                            // The submit stage starts only after the user confirms the dialog:
                            // scan controls and the delete button are hidden, and the
                            // transactionId is stored for onSubmitClicked.
                            yes.setOnClickListener(view -> {
                                dialog.dismiss();
                                submit_ll.setVisibility(View.VISIBLE);
                                scanner_ll.setVisibility(View.GONE);
                                note_tv.setVisibility(View.GONE);
                                get_otp_btn.setVisibility(View.GONE);
                                get_save_btn.setVisibility(View.GONE);
                                scan_ll.setVisibility(View.GONE);
                                delete_data.setVisibility(View.INVISIBLE);
                                transactionId = response.body().getTransactionId();
                                // With the submit section now visible, updateUIVisibility pauses
                                // analysis, stops the camera and hides delete buttons.
                                updateUIVisibility();
                                // The resend button stays disabled for 60 seconds after each
                                // successful OTP request.
                                startResendOtpTimer();
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //invalid
                            submit_ll.setVisibility(View.GONE);
                            // A "205" response code leads back to the login screen once the alert
                            // is closed.
                            get_otp_btn.setVisibility(View.VISIBLE);
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(RiceReceiptSubmissionActivity.this, tf, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(RiceReceiptSubmissionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            submit_ll.setVisibility(View.GONE);
                            get_otp_btn.setVisibility(View.VISIBLE);
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        submit_ll.setVisibility(View.GONE);
                        get_otp_btn.setVisibility(View.VISIBLE);
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    submit_ll.setVisibility(View.GONE);
                    get_otp_btn.setVisibility(View.VISIBLE);
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            submit_ll.setVisibility(View.GONE);
            get_otp_btn.setVisibility(View.VISIBLE);
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Disables Resend and shows a 60-second countdown on it, restoring the button's plain style
     * and text when the time runs out.
     */
    final void startResendOtpTimer() {
        resend_btn.setEnabled(false);
        int greenColor = ContextCompat.getColor(this, R.color.white);
        resend_btn.setTextColor(greenColor);
        resend_btn.setBackgroundResource(R.drawable.button_bg);
        resend_btn.setText("Resend OTP");

        // Define a countdown timer of 60 seconds
        countDownTimer = new CountDownTimer(COUNTDOWN_DURATION, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the button text to show the remaining time
                long secondsRemaining = millisUntilFinished / 1000;
                // The remaining seconds are truncated, so 41999 ms shows as "Resend OTP in : 41s".
                resend_btn.setBackgroundResource(R.drawable.green_stoke_border);
                resend_btn.setText("Resend OTP in : " + secondsRemaining + "s");
                int plainTextColor = ContextCompat.getColor(RiceReceiptSubmissionActivity.this, R.color.notifProgressColor);
                resend_btn.setTextColor(plainTextColor);
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button is enabled again, with its normal background
                // and text.
                resend_btn.setEnabled(true);
                int greenColor = ContextCompat.getColor(RiceReceiptSubmissionActivity.this, R.color.white);
                resend_btn.setTextColor(greenColor);
                resend_btn.setBackgroundResource(R.drawable.button_bg);
                resend_btn.setText("Resend OTP");
            }
        }.start();
    }

    private void logoutInternal(View view) {
        Common.logoutService(this);
    }

    private void openDashboardInternal(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing DashBoard instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Removes a scanned QR code from the current list and updates the UI.
     *
     * @param scannedQRCode The scanned QR code item to be removed.
     * @param position      The position of the item in the list.
     */
    private void removeScannedCode(ScannedQRCode scannedQRCode, int position) {
        // Remove the scanned QR code from the list
        scannedQRCodeArrayList.remove(position);
        // Notify the adapter about the removal to update the RecyclerView
        scannedQRCodeAdapter.notifyItemRemoved(position);
        // Notify the adapter of changes in the range of items
        scannedQRCodeAdapter.notifyItemRangeChanged(position, scannedQRCodeArrayList.size());
        // Update local storage with the modified QR code list
        storeDataIntoLocalDataBase(scannedQRCodeArrayList);
        // Update UI visibility based on the current data
        updateUIVisibility();
    }

    /**
     * Removes a scanned QR code from the list and updates the UI.
     *
     * @param scannedQRCode The scanned QR code item to be removed.
     * @param position      The position of the item in the list.
     */
    private void removeScannedCodeFromSheet(ScannedQRCode scannedQRCode, int position) {
        // Remove the scanned QR code from the list
        scannedQRCodeArrayList.remove(position);
        // Notify the bottom sheet adapter about the removal to update the RecyclerView
        bottomSheetAdapter.notifyItemRemoved(position);
        // Notify the bottom sheet adapter of changes in the range of items
        bottomSheetAdapter.notifyItemRangeChanged(position, scannedQRCodeArrayList.size());
        // Update local storage with the modified QR code list
        storeDataIntoLocalDataBase(scannedQRCodeArrayList);
        // If there is a main adapter, notify it about the removal and changes
        if (scannedQRCodeAdapter != null) {
            // The main adapter was built over the same list, so it receives the same position
            // notices to keep the visible list in step.
            scannedQRCodeAdapter.notifyItemRemoved(position);
            scannedQRCodeAdapter.notifyItemRangeChanged(position, scannedQRCodeArrayList.size());
        }
        // Update UI visibility based on the current data
        updateUIVisibility();
    }

    /**
     * Removes a scanned QR code from the list, notifies the adapter about the changes
     * and updates the UI accordingly.
     *
     * @param scannedQRCode The scanned QR code item to be removed.
     * @param position      The position of the item in the list.
     */
    private void removeScannedCodeFromList(ScannedQRCode scannedQRCode, int position) {
        // Remove the scanned QR code from the list
        scannedQRCodeArrayList.remove(position);
        // Notify the adapter about the removal to update the RecyclerView
        scannedQRCodeAdapter.notifyItemRemoved(position);
        // Notify the adapter of changes in the range of items
        scannedQRCodeAdapter.notifyItemRangeChanged(position, scannedQRCodeArrayList.size());
        // Update UI visibility based on the current data
        updateUIVisibility();
    }

}
