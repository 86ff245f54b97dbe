/*
 * Runs a screen where the user either scans a QR code with the back camera or types one, fetches
 * the inspection form for that code, shows it, and submits the answers. For scanning,
 * onCameraProviderReady stores the CameraX provider and bindPreview builds the preview, capture
 * and analysis use cases. Each analysis frame goes through analyzeImage to ML Kit and then to
 * handleScanResult, and a new valid code is sent by getRiceQualityInspectionForm, whose reply
 * RiceQualityFormFetchCallback handles. A typed code takes the same request path through
 * submitQrCode. Which of the three layout sections is visible stands for the screen's state, and
 * onBackPressed and onResume read it. isScanningPaused and lastScannedQRCode decide which frames
 * are used. When the form library reports answers through onSuccess, hitSubmitAPI builds and sends
 * them.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ap.imms.R;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.GetRiceQualityInspectionDetailsRequest;
import com.ap.imms.beans.GetRiceQualityInspectionDetailsResponse;
import com.ap.imms.beans.SubmitQuestions;
import com.ap.imms.beans.SubmitRiceQualityInspectionDetail;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.helper.Validation;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import app.util.ViewHelper;
import base.BaseActivity;
import java.util.concurrent.Executor;
import androidx.core.graphics.Insets;
import logging.RequestLogger;
import retrofit2.Call;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.TaskExecutors;
import app.helpers.ChainFactory;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.tasks.Task;

public class RiceQualityInspectionActivity extends BaseActivity implements FormListenerInfra {
    private static final int QR_CONSTANT = 100;
    /**
     * Three main sections are switched by visibility: scan_linearLayout holds entry and scanning,
     * scanner_ll and frameLayout show the live camera, and rice_quality_inspection_linearLayout
     * holds the form.
     */
    LinearLayout rice_quality_inspection_linearLayout,scanner_ll,scan_ll,qr_code_count_ll,scan_linearLayout;
    AppCompatButton next_btn,submitBtn,backBtn;
    TextView hmHeader,or_tv,note_tv;
    EditText qr_code_et;
    /**
     * Created non-cancelable in initView. Shown before each request and dismissed by the reply
     * handlers or by the offline branches.
     */
    ProgressDialog progressDialog;
    ComposeView myComposable;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private CoordinatorLayout bottom_sheet_container;
    private PreviewView previewView;
    private FrameLayout frameLayout;
    private int requestCode = 0;
    private ProcessCameraProvider cameraProvider;
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    private Preview preview;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;
    private BarcodeScannerOptions options;
    private BarcodeScanner scanner;
    private Task<List<Barcode>> result;
    private SquareOverlayView squareOverlayView;
    private Camera camera;
    private OrientationEventListener orientationEventListener;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Checked at the start of every analysis frame; while true, frames are closed without being
     * scanned. startCamera clears it, and stopCamera and an accepted scan set it.
     */
    private volatile boolean isScanningPaused = false;
    /**
     * The last code sent to the server. A frame with the same value is ignored until a frame with
     * no barcode resets this to null.
     */
    private String lastScannedQRCode = null;
    LinearLayout schoolNameLayout;
    /**
     * Runs delayed tasks on the main thread. handleScanResult clears every pending task on it when
     * a frame has no barcode.
     */
    private final Handler pauseHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds for the task posted after the invalid-code alert is closed.
     */
    private final long PAUSE_DURATION_MS = 3000;
    /**
     * Replaced by RiceQualityFormFetchCallback with the lists from a successful fetch, and cleared
     * before each new scanned request.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();
    private ImageView close_btn;

    /**
     * Copies questionId, data and value from each answer into a SubmitQuestions in the same order.
     * An empty list gives an empty question list.
     */
    private SubmitRiceQualityInspectionDetail getSubmitRiceQualityInspectionDetail(List<QuestionValueinfra> submissionList){

        ArrayList<SubmitQuestions> submitQuestionsList = new ArrayList<>();

        for (QuestionValueinfra questionValueinfra : submissionList) {
            SubmitQuestions submitQuestions = new SubmitQuestions();
            submitQuestions.setQuestionId(questionValueinfra.getQuestionId());
            submitQuestions.setData(questionValueinfra.getData());
            submitQuestions.setValue(questionValueinfra.getValue());
            submitQuestionsList.add(submitQuestions);
        }

        // The argument is an ArrayList<SubmitQuestions>, so only the ArrayList overload below
        // applies here.
        return getSubmitRiceQualityInspectionDetail(submitQuestionsList);
    }

    /**
     * Wraps the questions with the fixed module name and the session, school, version and user
     * name read from Common at call time.
     */
    private SubmitRiceQualityInspectionDetail getSubmitRiceQualityInspectionDetail(ArrayList<SubmitQuestions> submitQuestionsList) {
        SubmitRiceQualityInspectionDetail submitRiceQualityInspectionDetail = new SubmitRiceQualityInspectionDetail();
        submitRiceQualityInspectionDetail.setModule("SubmitRiceQualityInspectionDetails");
        submitRiceQualityInspectionDetail.setQuestionsList(submitQuestionsList);
        submitRiceQualityInspectionDetail.setSessionId(Common.getSessionId());
        submitRiceQualityInspectionDetail.setSchoolId(Common.getSchoolId());
        submitRiceQualityInspectionDetail.setVersion(Common.getVersion());
        submitRiceQualityInspectionDetail.setUserName(Common.getUserName());
        return submitRiceQualityInspectionDetail;
    }

    /**
     * Shows msg in the custom alert with only the close icon, since the yes icon is hidden.
     */
    final void AlertUser(String msg) {
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(RiceQualityInspectionActivity.this,
                myTypeface, msg);
        ImageView imgInfo = dialog.findViewById(R.id.yes);
        ImageView imgClose = dialog.findViewById(R.id.no);
        imgInfo.setVisibility(View.GONE);
        imgClose.setOnClickListener(new DialogViewClickRouter(dialog, 19));
    }

    private RectF adjustBountRect(Rect boundingBoxRectangle) {
        return new RectF(boundingBoxRectangle);
    }

    public RiceQualityInspectionActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_quality_inspection);
        View mainView=findViewById(R.id.main);
        // Every time insets are dispatched, the root view's padding is reset to the current system
        // bar sizes.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, RiceQualityInspectionActivity::applyWindowInsets);
        initView();
    }

    // Pads the root view by the system bar insets
    private static WindowInsetsCompat padForSystemBars(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(7);
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void initView(){
        // Not cancelable by back or an outside touch, so it stays up until a reply handler or an
        // offline branch dismisses it.
        progressDialog = new ProgressDialog(RiceQualityInspectionActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView logoutButton=findViewById (R.id.logoutButton);

        logoutButton.setOnClickListener(new RiceQualityClickListener(RiceQualityInspectionActivity.this, 0));

        ImageView detailsButton=findViewById(R.id.detailsButton);

        detailsButton.setOnClickListener(new ActivityButtonClickRouter(this, 23));


        myComposable = findViewById(R.id.firstComposable);
        hmHeader = findViewById(R.id.hmHeader);
        schoolNameLayout = findViewById(R.id.schoolNameLayout);
        hmHeader.setText("Rice Quality Inspection");
        schoolNameLayout.setVisibility(View.GONE);
        previewView = findViewById(R.id.previewView);
        frameLayout = findViewById(R.id.frame_preview);
        note_tv = findViewById(R.id.note_tv);
        rice_quality_inspection_linearLayout = findViewById(R.id.rice_quality_inspection_linearLayout);
        scan_linearLayout = findViewById(R.id.scan_linearLayout);
        scanner_ll = findViewById(R.id.scanner_ll);
        scan_ll = findViewById(R.id.scan_ll);
        qr_code_count_ll = findViewById(R.id.qr_code_count_ll);

        next_btn = findViewById(R.id.next_btn);
        backBtn = findViewById(R.id.backBtn);
        submitBtn = findViewById(R.id.submitBtn);
        qr_code_et = findViewById(R.id.qr_code_et);
        or_tv = findViewById(R.id.or_tv);

        scan_ll.setOnClickListener(new ActivityClickListener(this, 17));
        next_btn.setOnClickListener(new ActivityClickDispatcher(this, 21));

        backBtn.setOnClickListener(new ViewClickDispatcher(23, this));

        submitBtn.setOnClickListener(new RiceQualityClickListener(RiceQualityInspectionActivity.this, 1));
    }

    /**
     * On the first call cameraProvider is still null, so startCamera does nothing. The camera is
     * bound later, once the provider future completes and bindPreview calls startCamera.
     */
    private void startScanning(View view){
        startCamera();
        or_tv.setVisibility(View.GONE);
        scan_ll.setVisibility(View.GONE);
        qr_code_count_ll.setVisibility(View.GONE);
        scanner_ll.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        note_tv.setVisibility(View.VISIBLE);

        // Clears the form library's stored data so answers from an earlier form do not carry over
        // into the next scan.
        DynamicFormForInfra.Companion.clearData();

        RectangleOverlayView rectangleOverlayView = new RectangleOverlayView(this);
        squareOverlayView = new SquareOverlayView(this, "");
        RelativeLayout.LayoutParams rectangleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The overlay is drawn over the camera preview inside frameLayout.
        frameLayout.addView(squareOverlayView, rectangleParams);

        // The scanner is limited to QR codes; analyzeImage creates the client from these options
        // on the first frame.
        options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderListenableFuture = providerFuture;
        // The future's listener runs on the main executor, so camera binding happens on the UI
        // thread.
        providerFuture.addListener(new RiceQualityInspectionRunnable(this, 1), ContextCompat.getMainExecutor(this));
    }

    /**
     * Needs cameraProvider and the three use cases from bindPreview. Before the provider exists it
     * does nothing. Unbinding first lets it be called again without binding the same use cases
     * twice. A failed bind leaves scanning paused as before and shows a toast.
     */
    final void startCamera() {
        if (cameraProvider != null) {
            CameraSelector selector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

            try {
                cameraProvider.unbindAll(); // Unbind all use cases
                cameraProvider.bindToLifecycle(this, selector, preview, imageCapture, imageAnalysis);
                isScanningPaused = false;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to start camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unbinding stops frames, and the pause flag makes analyzeImage drop any frame already on its
     * way. Without a provider it changes nothing, not even the flag.
     */
    final void stopCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            isScanningPaused = true;
        }
    }

    /**
     * get() does not block here when it runs after the future's listener fires. On failure the
     * exception is only printed, the provider stays null, and startCamera stays a no-op.
     */
    private void onCameraProviderReady() {
        try {
            cameraProvider = cameraProviderListenableFuture.get();
            bindPreview();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds fresh use cases each time and ends by binding them through startCamera.
     */
    private void bindPreview() {
        if(cameraProvider == null){
            return;
        }
        cameraProvider.unbindAll();
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        imageCapture = builder.build();

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        // Any earlier listener is disabled above so only one keeps updating imageCapture.
        orientationEventListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation;

                // Monitors orientation values to determine the target rotation value
                if (orientation >= 45 && orientation < 135) {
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

        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }

        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
        // A requested size; CameraX may pick the closest size the camera supports.
        analysisBuilder.setTargetResolution(new Size(600, 840));
        // Stale frames are dropped, so the analyzer always gets the newest frame once the previous
        // one is closed.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);

        imageAnalysis = analysisBuilder.build();

        // The analyzer runs on the main executor, so analyzeImage, the pause flag and the view
        // reads all happen on the UI thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new ActivityCallbackRouter(this, 5));
        startCamera();

    }

    private void analyzeImage(ImageProxy proxy) {

        // Even skipped frames must be closed, or the analyzer would receive no further frames.
        if (isScanningPaused) {
            proxy.close();
            return;
        }

        @SuppressLint("UnsafeOptInUsageError")
        Image image = proxy.getImage();
        if (image != null) {
            // Preview width is paired with frame height and preview height with frame width. For
            // example, a 1080-pixel-wide preview over a frame 600 pixels tall gives scaleX = 1.8.
            scaleX = (float) previewView.getWidth() / image.getHeight();
            scaleY = (float) previewView.getHeight() / image.getWidth();

            // The frame's rotation is passed along so ML Kit reads the code upright.
            InputImage img = InputImage.fromMediaImage(image, proxy.getImageInfo().getRotationDegrees());

            // The client is created once and reused for later frames; onDestroy closes it.
            if (scanner == null) {
                scanner = BarcodeScanning.getClient(options);
            }
            BarcodeScanner client = scanner;

            Task task = client.process(img);
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(mainExecutor, new TaskResultListener(this, 4));
            task.addOnFailureListener(mainExecutor, new HeadmasterCallbackAdapter(this, 4));
            // The frame and proxy are closed only after ML Kit finishes, successfully or not,
            // which keeps the image valid while it is read.
            task.addOnCompleteListener(apiResult -> {
                image.close();
                proxy.close();
            });
        }else {
            proxy.close();
        }
    }

    /**
     * The request is built first; with no connection, the progress dialog the caller showed is
     * dismissed and an alert asks for internet.
     */
    private void getRiceQualityInspectionForm(String qrCode) {
        GetRiceQualityInspectionDetailsRequest getRiceQualityInspectionDetailsRequest  =
                getGetRiceQualityInspectionDetailsRequest(qrCode);

        if (Common.isConnectedToInternet(RiceQualityInspectionActivity.this)) {

            RestAdapter restAdapter = new RestAdapter(RiceQualityInspectionActivity.this);
            ApiCall interfaceAPI = restAdapter.createService(ApiCall.class);
            Call<GetRiceQualityInspectionDetailsResponse> callRetrofit =
                    interfaceAPI.getRiceQualityInspectionForm(getRiceQualityInspectionDetailsRequest);


            callRetrofit.enqueue(new RiceQualityFormFetchCallback(this));
        } else {
            if (!RiceQualityInspectionActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Typeface myTypeface = Typeface.createFromAsset(RiceQualityInspectionActivity.this.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(RiceQualityInspectionActivity.this,
                    myTypeface, RiceQualityInspectionActivity.this.getResources().getString(R.string.switch_on_internet));
            ImageView imgInfo = dialog.findViewById(R.id.yes);
            ImageView imgClose = dialog.findViewById(R.id.no);
            imgInfo.setVisibility(View.GONE);
            imgClose.setOnClickListener(new MultiTargetClickDispatcher(this, 18, dialog));
        }
    }

    /**
     * Same session, school and version fields as the submit request, plus the QR code, and the
     * user name sent as the user id.
     */
    private static GetRiceQualityInspectionDetailsRequest getGetRiceQualityInspectionDetailsRequest(String qrCode) {
        GetRiceQualityInspectionDetailsRequest getRiceQualityInspectionDetailsRequest = new GetRiceQualityInspectionDetailsRequest();
        getRiceQualityInspectionDetailsRequest.setModule("GetRiceQualityInspectionDetails");
        getRiceQualityInspectionDetailsRequest.setSessionId(Common.getSessionId());
        getRiceQualityInspectionDetailsRequest.setSchoolId(Common.getSchoolId());
        getRiceQualityInspectionDetailsRequest.setVersion(Common.getVersion());
        getRiceQualityInspectionDetailsRequest.setQRCode(qrCode);
        getRiceQualityInspectionDetailsRequest.setUserId(Common.getUserName());
        return getRiceQualityInspectionDetailsRequest;
    }

    private void handleScanResult(List<Barcode> barcodes) {
        // Only the first detected barcode is used, even when a frame holds several.
        if (barcodes.size()  > 0 && barcodes.get(0) != null) {

            Barcode barcode = barcodes.get(0);


            @SuppressLint("UnsafeOptInUsageError")
            String value = String.valueOf(barcode.getRawValue());
            // A value that is neither numeric nor alphanumeric after trimming pauses scanning,
            // stops the camera and shows an alert, and lastScannedQRCode is left unchanged.
            if ((Validation.isNumeric(value.trim()) == false) && (Validation.isAlphanumeric(value.trim()) == false)) {
                isScanningPaused = true;
                stopCamera();
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(RiceQualityInspectionActivity.this,
                        myTypeface, "Please scan valid QR Code");
                ImageView imgInfo = dialog.findViewById(R.id.yes);
                ImageView imgClose = dialog.findViewById(R.id.no);
                imgInfo.setVisibility(View.GONE);
                imgClose.setOnClickListener(new MultiScreenDialogClickListener(this, dialog, 10));
                return;
            }
            // Skips a code already sent. For example, after "A1" is sent, further frames with "A1"
            // do nothing; a frame with no barcode resets the field, and "A1" is then sent again.
            if (lastScannedQRCode == null || !lastScannedQRCode.equals(value)) {

                RectF adjustedBounds = adjustBountRect(barcode.getBoundingBox());

                dynamicQuestionsList.clear();
                dynamicOptionsList.clear();


                lastScannedQRCode = value;
                // Pausing and unbinding before the request stops further frames from sending the
                // same or another code while the reply is pending.
                isScanningPaused = true;
                stopCamera();
                // Clears any typed code so the entry field does not show a value that differs from
                // the scanned one.
                if(!ChainFactory.isEmpty(qr_code_et)){
                    qr_code_et.setText("");
                }
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                getRiceQualityInspectionForm(lastScannedQRCode);
            }
        } else {
            // With no barcode in view, the last code is forgotten, scanning resumes, and any
            // delayed task on pauseHandler is cancelled.
            lastScannedQRCode = null;
            isScanningPaused = false;
            pauseHandler.removeCallbacksAndMessages(null);
        }
    }

    private void showCameraError() {
        Toast.makeText(this, "Something went wrong please try again later!", Toast.LENGTH_SHORT).show();
    }

    private void onCameraProviderFailure(Exception exception) {
        runOnUiThread(new RiceQualityInspectionRunnable(this, 0));
    }

    private void resumeScanning() {
        isScanningPaused = false;
    }

    /**
     * Rebinding through startCamera clears the pause right away. A delayed task is also posted for
     * PAUSE_DURATION_MS, 3000 ms, unless a frame with no barcode cancels it first.
     */
    private void onScanAlertDismissed(Dialog dialog, View view) {
        dialog.dismiss();
        startCamera();
        pauseHandler.postDelayed(new RiceActivityRunnable(this, 2), PAUSE_DURATION_MS);
    }

    private void resetScanViewAndDismiss(Dialog dialog, View view) {
        scan_linearLayout.setVisibility(View.VISIBLE);
        note_tv.setVisibility(View.GONE);
        rice_quality_inspection_linearLayout.setVisibility(View.GONE);
        dialog.dismiss();
        startCamera();
    }

    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void logout(View view) {
        Common.logoutService(RiceQualityInspectionActivity.this);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing DashBoard in the task
     * rather than stacking a new one.
     */
    private void launchDashboard(View view) {
        Intent callDashBoard = new Intent(getApplicationContext(), DashBoard.class);
        callDashBoard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(callDashBoard);
    }

    /**
     * An empty field or a value that is neither numeric nor alphanumeric after trimming gets an
     * alert and sends nothing. Otherwise the form library's data is cleared and the request is
     * sent with the field text.
     */
    private void submitQrCode(View view){
        if(ChainFactory.isEmpty(qr_code_et)){
            AlertUser("Please enter QR-Code");
        }else if ( (Validation.isNumeric(qr_code_et.getText().toString().trim()) == false)
                && (Validation.isAlphanumeric(qr_code_et.getText().toString().trim()) == false)) {
            AlertUser("Please enter valid QR-Code");
        } else{
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            DynamicFormForInfra.Companion.clearData();
            getRiceQualityInspectionForm(ViewHelper.textOf(qr_code_et));
        }
    }

    /**
     * Restores the entry state: field emptied, scan and typed-entry controls shown, and camera,
     * note and form hidden. The camera binding is not changed here.
     */
    private void resetToEntryView(View view){
        qr_code_et.setText("");
        scan_linearLayout.setVisibility(View.VISIBLE);
        note_tv.setVisibility(View.GONE);
        scanner_ll.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        scan_ll.setVisibility(View.VISIBLE);
        or_tv.setVisibility(View.VISIBLE);
        qr_code_count_ll.setVisibility(View.VISIBLE);
        rice_quality_inspection_linearLayout.setVisibility(View.GONE);
    }


    /**
     * Validation is handed to LibraryContentView, with this activity passed as both arguments.
     */
    private void runFieldValidation(View view){
        LibraryContentView.Companion.validateField(this,RiceQualityInspectionActivity.this);
    }

    // Entry points used by the listener and callback classes
    public static void onScanResult(RiceQualityInspectionActivity activity, List list) {
        activity.handleScanResult(list);
    }

    public static void onDetailsClick(RiceQualityInspectionActivity activity, View view) {
        activity.launchDashboard(view);
    }

    public static void onScanClick(RiceQualityInspectionActivity activity, View view) {
        activity.startScanning(view);
    }

    public static void onInvalidCodeAlertClick(RiceQualityInspectionActivity activity, Dialog dialog, View view) {
        activity.onScanAlertDismissed(dialog, view);
    }

    public static void onSubmitClick(RiceQualityInspectionActivity activity, View view) {
        activity.runFieldValidation(view);
    }

    public static void onAlertCloseClick(Dialog dialog, View view) {
        dismissAlert(dialog, view);
    }

    public static void onScanFailure(RiceQualityInspectionActivity activity, Exception exception) {
        activity.onCameraProviderFailure(exception);
    }

    public static void onOfflineAlertClick(RiceQualityInspectionActivity activity, Dialog dialog, View view) {
        activity.resetScanViewAndDismiss(dialog, view);
    }

    public static void onFrameAvailable(RiceQualityInspectionActivity activity, ImageProxy frame) {
        activity.analyzeImage(frame);
    }

    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        return padForSystemBars(view, insets);
    }

    public static void onCameraProviderResolved(RiceQualityInspectionActivity activity) {
        activity.onCameraProviderReady();
    }

    public static void onScanErrorToast(RiceQualityInspectionActivity activity) {
        activity.showCameraError();
    }

    public static void onBackClick(RiceQualityInspectionActivity activity, View view) {
        activity.resetToEntryView(view);
    }

    public static void onLogoutClick(RiceQualityInspectionActivity activity, View view) {
        activity.logout(view);
    }

    public static void onNextClick(RiceQualityInspectionActivity activity, View view) {
        activity.submitQrCode(view);
    }

    public static void onPauseElapsed(RiceQualityInspectionActivity activity) {
        activity.resumeScanning();
    }


    /**
     * Form library events this screen does not act on are left empty.
     */
    @Override
    public void onPdfSelected(@Nullable Uri uri, @Nullable String fileName) {

    }

    @Override
    public void onImageSelected(@Nullable String s, @Nullable String s1) {

    }

    @Override
    public void onConfirmStatus(@Nullable String s, @Nullable QuestionValueinfra questionValueinfra) {

    }

    /**
     * Passes the library's error text back to LibraryContentView for display.
     */
    @Override
    public void onError(@Nullable String s) {
        LibraryContentView.Companion.setErrorMesage(this, s);
    }

    @Override
    public void onFind(@Nullable String s, @Nullable List<Questions> list, @Nullable String s1, @Nullable String s2) {

    }

    @Override
    public void onMobileNumberConfirmStatus(@Nullable String s, @Nullable QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onSearch(@Nullable String questionId, @Nullable String val, @Nullable String selectedValue) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stop the camera
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The orientation listener is disabled so it stops receiving sensor updates, and the ML
        // Kit client is closed.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (scanner != null) {
            scanner.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume camera if needed
        if (scanner_ll.getVisibility() == View.VISIBLE) {
            startCamera();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves one level at a time: from the form to the entry view, then from the live
        // scanner to the entry view with the camera stopped, and only then to the default back
        // behaviour.
        if (rice_quality_inspection_linearLayout.getVisibility() == View.VISIBLE) {
            if(!ChainFactory.isEmpty(qr_code_et)){
                qr_code_et.setText("");
            }
            rice_quality_inspection_linearLayout.setVisibility(View.GONE);
            scan_linearLayout.setVisibility(View.VISIBLE);
            scanner_ll.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            scan_ll.setVisibility(View.VISIBLE);
            or_tv.setVisibility(View.VISIBLE);
            note_tv.setVisibility(View.GONE);
            qr_code_count_ll.setVisibility(View.VISIBLE);
        } else {
            if (scanner_ll.getVisibility() == View.VISIBLE) {
                stopCamera();
                scanner_ll.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                note_tv.setVisibility(View.GONE);
                scan_ll.setVisibility(View.VISIBLE);
                or_tv.setVisibility(View.VISIBLE);
                qr_code_count_ll.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onSuccess(@NonNull DynamicFormSubmissionList dynamicFormSubmissionList) {
        // The progress dialog stays up until RiceQualitySubmitCallback or the offline branch in
        // hitSubmitAPI dismisses it.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        new RequestLogger().serialize(dynamicFormSubmissionList.getSubmissionList());
        hitSubmitAPI(dynamicFormSubmissionList.getSubmissionList());
    }

    /**
     * Builds the submit request from the answers. With no connection it dismisses the progress
     * dialog and alerts instead of sending.
     */
    private void hitSubmitAPI(List<QuestionValueinfra> submissionList) {
        SubmitRiceQualityInspectionDetail submitRiceQualityInspectionDetail = getSubmitRiceQualityInspectionDetail(submissionList);
        new RequestLogger().serialize(submitRiceQualityInspectionDetail);

        if (Common.isConnectedToInternet(RiceQualityInspectionActivity.this)) {

            RestAdapter restAdapter = new RestAdapter(RiceQualityInspectionActivity.this);
            ApiCall interfaceAPI = restAdapter.createService(ApiCall.class);
            Call<CommonResponse> callRetrofit =
                    interfaceAPI.getSubmitRiceQualityInspectionDetail(submitRiceQualityInspectionDetail);

            callRetrofit.enqueue(new RiceQualitySubmitCallback(this));

        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }

    }

}
