/*
 * Runs a QR scanning screen: CameraX streams frames from the back camera into an ML Kit barcode
 * scanner, and the first QR code read is sent to a rice service, whose reply is drawn as a dynamic
 * form in a Compose view. Control runs from initView to bindPreview (once the camera provider
 * resolves) to startCamera, and each analyzed frame may then call hitAPIService, which stops the
 * camera while the request is in flight. The volatile isScanningPaused flag and lastScannedQRCode
 * are shared by the analyzer, startCamera and stopCamera, and decide whether a frame is read and
 * whether a code counts as new. When the reply is unusable the camera is rebound and the user is
 * alerted, except for a 201 reply, whose alert leads to the dashboard instead; the rescan button
 * switches from the form back to the scanner.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ap.imms.R;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.FineRiceQRCodeDetailRequest;
import com.ap.imms.beans.RiceReceiptQuestionsFetchingResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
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
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity also acts as the listener for the dynamic-form library, so the form shown in the
 * Compose view reports back through the FormListenerInfra methods at the end of the class.
 */
public class FineRiceQRCodeDetailActivity extends AppCompatActivity implements FormListenerInfra {
    private PreviewView previewView;
    private BarcodeScannerOptions options;
    private Task<List<Barcode>> result;
    private Preview preview;
    private ImageCapture imageCapture;
    private Camera camera;
    private FrameLayout frameLayout;
    /**
     * Future from ProcessCameraProvider.getInstance; it is read once in the listener set up in
     * initView, and its result is kept in cameraProvider for every later bind and unbind.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    private ProcessCameraProvider cameraProvider;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    ProgressDialog progressDialog;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private int requestCode = 0;
    Button rescan, cancel;
    private LinearLayout schoolNameLayout;
    private TextView hmHeader;
    private CoordinatorLayout bottom_sheet_container;
    private ImageView close_btn;
    ComposeView myComposable;
    /**
     * Factors that map analysis-image pixels to preview-view pixels; they stay at 1 until the
     * first frame arrives and are then recomputed from each frame before it is scanned.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * Gate checked at the start of every analyzed frame: true means the frame is closed unread. It
     * is set true when a new code is accepted and in stopCamera, and false in startCamera and when
     * a frame holds no barcode; volatile so each write is seen by the next read on any thread.
     */
    private volatile boolean isScanningPaused = false;
    private final Handler pauseHandler = new Handler(Looper.getMainLooper());
    private final long PAUSE_DURATION_MS = 3000; // 3 seconds pause
    private BarcodeScanner scanner;
    private ImageAnalysis imageAnalysis;
    private OrientationEventListener orientationEventListener;
    /**
     * Raw value of the last accepted code; a frame whose first code equals it is ignored, and a
     * frame with no barcode resets it to null.
     */
    private String lastScannedQRCode = null;
    private static final int QR_CONSTANT = 100;
    LinearLayout scan_linearLayout, qrcode_inspection_linearLayout, scanner_ll, scan_ll, qr_code_count_ll;

    /**
     * Question and option lists from the last code-200 reply; they are replaced by the reply's
     * lists and cleared again when the user rescans.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<DynamicQuestionsData>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<DynamicOptionsData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_detail);
        // Pads the root view by the system-bar insets so the layout is not drawn under the status
        // or navigation bar; returning the same insets leaves them for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // All views, listeners and the camera setup are wired here, so they exist only after
        // setContentView above.
        initView();
    }

    private void initView() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolNameLayout = findViewById(R.id.schoolNameLayout);
        // The shared header layout is reused here with its school-name row hidden and a fixed
        // title set.
        schoolNameLayout.setVisibility(View.GONE);
        hmHeader.setText("Fine Rice Scan QR Code ");
        (findViewById(R.id.logoutButton)).setOnClickListener(view -> logoutUser( view));
        (findViewById(R.id.detailsButton)).setOnClickListener(view -> openDashboard( view));
        // The dialog cannot be cancelled by back press or an outside touch, so it stays up until a
        // response callback dismisses it.
        this.progressDialog = new ProgressDialog( this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.myComposable = (ComposeView) findViewById(R.id.firstComposable);
        this.previewView = (PreviewView) findViewById(R.id.previewView);
        this.frameLayout = (FrameLayout) findViewById(R.id.frame_preview);
        qrcode_inspection_linearLayout = findViewById(R.id.qrcode_inspection_linearLayout);
        scan_linearLayout = findViewById(R.id.scan_linearLayout);
        scanner_ll = findViewById(R.id.scanner_ll);
        scan_ll = findViewById(R.id.scan_ll);
        rescan = findViewById(R.id.rescan);
        cancel = findViewById(R.id.cancel);
        // Rescan returns from the form to the camera; cancel ends the activity.
        rescan.setOnClickListener(v -> restartScanning(v));
        cancel.setOnClickListener(v -> closeActivity(v));
        RectangleOverlayView overlay = new RectangleOverlayView( this);
        // The square overlay is stacked over the preview inside the frame layout; it is added with
        // MATCH_PARENT in both directions, which is what the -1, -1 layout params mean.
        SquareOverlayView squareOverlay = new SquareOverlayView( this, "FineRice");
        // Limits ML Kit to QR codes, so other barcode formats in view are never reported.
        BarcodeScannerOptions build = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
        this.options = build;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.frameLayout.addView(squareOverlay, layoutParams);
        // The camera provider arrives asynchronously; nothing can be bound until this future
        // completes.
        ListenableFuture<ProcessCameraProvider> c = ProcessCameraProvider.getInstance(this);
        this.cameraProviderListenableFuture = c;
        // Runs on the main executor once the future is done, so get() returns at once rather than
        // blocking; bindPreview then builds the use cases and starts the camera.
        c.addListener(() -> {
            try {
                cameraProvider = this.cameraProviderListenableFuture.get();
                bindPreview();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }, ContextCompat.getMainExecutor( this));
    }

    /**
     * Builds the three use cases (preview, still capture, analysis), installs the orientation
     * listener and the frame analyzer, then binds them all through startCamera; it needs
     * cameraProvider to be set first.
     */
    private void bindPreview() {
        Preview build = new Preview.Builder().build();
        this.preview = build;
        // Connects the preview use case to the PreviewView so camera frames appear on screen.
        build.setSurfaceProvider(this.previewView.getSurfaceProvider());
        this.imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
        // A listener left over from an earlier call is disabled before being replaced, so only one
        // listener reads the sensor.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        // Maps the device tilt in degrees to a surface-rotation value for the capture use case; 3
        // is passed as the sensor rate.
        orientationEventListener = new OrientationEventListener( this, 3) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Tilts below 45 or from 315 up, and the unknown value -1 reported when the device
                // lies flat, keep rotation 0. For example 100 degrees gives 3, 180 gives 2 and 270
                // gives 1; these match Surface.ROTATION_270, ROTATION_180 and ROTATION_90, so the
                // rotation runs against the tilt.
                int surfaceRotation = 0;
                if (orientation >= 45 && orientation < 135) {
                    surfaceRotation = 3;
                } else if (orientation >= 135 && orientation < 225) {
                    surfaceRotation = 2;
                } else if (orientation >= 225 && orientation < 315) {
                    surfaceRotation = 1;
                }
                // Only the capture use case gets the new rotation; analysis keeps using the
                // per-frame rotation degrees read below.
                FineRiceQRCodeDetailActivity.this.imageCapture.setTargetRotation(surfaceRotation);
            }
        };
        // The listener is enabled only when the device has a sensor that can report orientation;
        // otherwise the capture rotation is never updated.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        // Requests 600 by 840 analysis frames; KEEP_ONLY_LATEST drops frames that arrive while one
        // is still being scanned, so a slow scan never builds a queue.
        imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(600, 840)).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        // The analyzer runs on the main thread, so it reads and writes the shared fields on the
        // same thread as the click handlers and the Retrofit callbacks.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor( this), imageProxy -> {
                    // While paused, each frame is closed at once so CameraX can keep delivering
                    // later frames.
                    if (isScanningPaused) {
                        imageProxy.close();
                        return;
                    }
                    @SuppressLint("UnsafeOptInUsageError") Image mediaImage = imageProxy.getImage();
                    if (mediaImage != null) {
                        // Width is divided by the image height and height by the image width,
                        // which fits a frame turned a quarter turn against a portrait preview.
                        // Example: a 1080 by 1920 preview over a 640 by 480 frame gives scaleX =
                        // 1080 / 480 = 2.25 and scaleY = 1920 / 640 = 3.
                        scaleX = (float) previewView.getWidth() / mediaImage.getHeight();
                        scaleY = (float) previewView.getHeight() / mediaImage.getWidth();
                        // Passing the rotation degrees lets ML Kit read the frame upright whatever
                        // way the sensor is mounted.
                        InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                        scanner = BarcodeScanning.getClient(options);
                        Task<List<Barcode>> process = scanner.process(image)
                                .addOnSuccessListener(barcodes -> {
                                    // Only the first detected code is used; any others in the same
                                    // frame are ignored.
                                    if (barcodes.size() > 0 && barcodes.get(0) != null) {
                                        Barcode barcode = barcodes.get(0);
                                        // String.valueOf turns a null raw value into the text
                                        // "null", so a code with no raw value is still treated as
                                        // a string and sent on.
                                        String dcbStatusInput = String.valueOf(barcode.getRawValue());
                                        // A code equal to the last accepted one is skipped, so the
                                        // same code held in view does not fire repeated requests.
                                        if (lastScannedQRCode == null || !lastScannedQRCode.equals(dcbStatusInput)) {
                                            Rect boundingBox = barcode.getBoundingBox();
                                            RectF rectF = adjustBountRect(boundingBox);
                                            // Update the last scanned value
                                            lastScannedQRCode = dcbStatusInput;
                                            // The order matters: frames are gated off before the
                                            // request starts, the library's companion data is
                                            // cleared before any new content can load, and the
                                            // camera is unbound last so no further frames arrive
                                            // while the reply is pending.
                                            isScanningPaused = true;
                                            DynamicFormForInfra.Companion.clearData();
                                            hitAPIService(lastScannedQRCode);
                                            stopCamera();
                                        }
                                    } else {
                                        // A frame with no barcode clears the remembered code, so
                                        // the same QR can be accepted again once it has left the
                                        // view and come back.
                                        lastScannedQRCode = null;
                                        isScanningPaused = false;
                                        pauseHandler.removeCallbacksAndMessages(null);
                                    }
                                });
                        // A scanner failure only shows a toast; the frame is still closed by the
                        // completion listener below.
                        process.addOnFailureListener(e -> {
                            runOnUiThread(() -> {
                                Toast.makeText(FineRiceQRCodeDetailActivity.this,  "Something went wrong please try again later!" , Toast.LENGTH_SHORT).show();
                            });
                        });
                        // Both images are closed only after ML Kit finishes, because the frame
                        // must stay open while it is being read; until the proxy is closed the
                        // analyzer gets no new frames.
                        process.addOnCompleteListener(task -> {
                            mediaImage.close();
                            imageProxy.close();
                        });
                    } else {
                        // A proxy with no media image is closed at once so analysis keeps running.
                        imageProxy.close();
                    }
                }
        );
        // The camera is bound only after every use case and the analyzer exist, so the first bind
        // already includes analysis.
        startCamera();
    }

    /**
     * Binds preview, capture and analysis to the activity's lifecycle on the back lens and reopens
     * the frame gate. It does nothing while cameraProvider is still null, that is, before the
     * provider future resolves. Used on first start, on rescan and on the error paths of
     * hitAPIService.
     */
    final void startCamera() {
        if (this.cameraProvider != null) {
            try {
                CameraSelector backCameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                // Unbinding everything first lets this method be called again after stopCamera or
                // a failed request without a use case being bound twice.
                this.cameraProvider.unbindAll();
                // Binding to this activity's lifecycle lets CameraX pause and resume the camera
                // with the activity without more calls here.
                this.cameraProvider.bindToLifecycle(this, backCameraSelector, this.preview, this.imageCapture, imageAnalysis);
                isScanningPaused = false;
            } catch (Exception exc) {
                exc.printStackTrace();
                Toast.makeText( this, "Failed to start camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unbinds every use case so the camera stops and no frames reach the analyzer, and closes the
     * gate; with no provider yet neither step happens.
     */
    private void stopCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            isScanningPaused = true;
        }
    }

    /**
     * Sends the scanned code to the rice service and acts on the reply. A code 200 reply swaps the
     * scanner for the form; a 201 reply shows its message with a way back to the dashboard; every
     * other outcome (other codes, empty body, HTTP error, network failure, offline device or
     * thrown exception) rebinds the camera through startCamera and shows an alert. The camera is
     * unbound by the caller right after this call, so it stays off until one of those paths or
     * rescan restarts it.
     */
    private void hitAPIService(String qrcode) {
        try {
            FineRiceQRCodeDetailRequest mFineRiceQRCodeDetailRequest = new FineRiceQRCodeDetailRequest();
            mFineRiceQRCodeDetailRequest.setVersion("");
            mFineRiceQRCodeDetailRequest.setQRCode(qrcode);
            // With no connection no request is made; the camera is rebound at once and the user is
            // told to switch on the internet.
            if (Common.isConnectedToInternet( this)) {
                try {
                    // The progress dialog is shown before the call is queued and is dismissed in
                    // each response callback.
                    this.progressDialog.setMessage("Please wait...");
                    this.progressDialog.show();
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers onResponse and onFailure back on the main thread, so the views can
                    // be changed directly in them.
                    RestAdapter.createFineRiceService(ApiCall.class).getFineRiceQRCodeDetailRequestData(mFineRiceQRCodeDetailRequest).enqueue(new Callback<RiceReceiptQuestionsFetchingResponse>() {
                        @Override
                        public void onResponse(Call<RiceReceiptQuestionsFetchingResponse> call, Response<RiceReceiptQuestionsFetchingResponse> response) {
                            // isSuccessful means an HTTP status from 200 to 299; the service's own
                            // result code inside the body is checked separately below.
                            if (response.isSuccessful()) {
                                progressDialog.dismiss();
                                if (response.body() != null) {
                                    RiceReceiptQuestionsFetchingResponse mDCBNumberSearchResponse = response.body();
                                    // The service result code is compared as text,
                                    // case-insensitively; a null code is handled like any value
                                    // other than "200".
                                    if (mDCBNumberSearchResponse.getResponsesCode() == null || !mDCBNumberSearchResponse.getResponsesCode().equalsIgnoreCase("200")) {
                                        {
                                            // For result code 201 the server's message is shown
                                            // and the camera is not restarted; closing the alert
                                            // opens the dashboard.
                                            if (mDCBNumberSearchResponse.getResponsesCode() != null && mDCBNumberSearchResponse.getResponsesCode().equalsIgnoreCase("201")) {
                                                Typeface type_face2 = Typeface.createFromAsset( getAssets(), "fonts/times.ttf");
                                                Dialog mapDialog1 = new CustomAlert().showAlertDialog(FineRiceQRCodeDetailActivity.this, type_face2, response.body().getResponseMessage());
                                                ImageView yes2 = mapDialog1.findViewById(R.id.yes);
                                                ImageView no2 = mapDialog1.findViewById(R.id.no);
                                                // Only the close button is offered, so the user can
                                                // leave only through the handler below.
                                                yes2.setVisibility(View.GONE);
                                                no2.setOnClickListener(new View.OnClickListener(){

                                                    @Override
                                                    public void onClick(View v){
                                                        mapDialog1.dismiss();
                                                        Intent intent = new Intent(FineRiceQRCodeDetailActivity.this, DashBoard.class);
                                                        // CLEAR_TOP brings an existing dashboard forward and
                                                        // finishes any activities above it in the task, this
                                                        // one included.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                // For any other result code the camera is rebound
                                                // first so the user can scan again as soon as the
                                                // alert is closed.
                                                startCamera();
                                                if (mDCBNumberSearchResponse.getResponseCode() != null && mDCBNumberSearchResponse.getResponseMessage() != null) {
                                                    AlertUser(FineRiceQRCodeDetailActivity.this.getResources().getString(R.string.failure_msg));
                                                } else {
                                                    AlertUser(FineRiceQRCodeDetailActivity.this.getResources().getString(R.string.failure_msg));
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        // Result code 200: the scanner is hidden, the inspection
                                        // layout is shown and the reply's lists become the current
                                        // ones.
                                        dynamicQuestionsList.clear();
                                        dynamicOptionsList.clear();
                                        scan_linearLayout.setVisibility(View.GONE);
                                        qrcode_inspection_linearLayout.setVisibility(View.VISIBLE);
                                        // The fields now point at the reply's own list objects;
                                        // the clear calls above affected only the previous lists.
                                        dynamicQuestionsList = response.body().getDynamicQuestionsList();
                                        dynamicOptionsList = response.body().getOptionsList();

                                        RiceReceiptQuestionsFetchingResponse formPDFLocalFetchingResponseForSideNavBarLibrary = response.body();
                                        // The whole reply is turned back into JSON with Gson
                                        // because the Compose content is set from a JSON string
                                        // rather than from the bean.
                                        String myItem = new Gson().toJson(formPDFLocalFetchingResponseForSideNavBarLibrary);
                                        // Draws the form in the Compose view with this activity as
                                        // context; the form then reports through the listener
                                        // methods below.
                                        LibraryContentView.Companion.setContent( myComposable, myItem, FineRiceQRCodeDetailActivity.this);
                                    }
                                } else {
                                    // A 2xx status with no body is treated as a failure: the
                                    // dialog was already dismissed above, so only the camera and
                                    // the alert remain.
                                    startCamera();
                                    AlertUser(getResources().getString(R.string.failure_msg));
                                }
                            } else {
                                // A non-2xx status rebinds the camera, removes the dialog and
                                // alerts the user.
                                startCamera();
                                progressDialog.dismiss();
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<RiceReceiptQuestionsFetchingResponse> call, Throwable t) {
                            // Network failures, timeouts and errors turning the body into a bean
                            // all arrive here; the same recovery as a failed status is used.
                            progressDialog.dismiss();
                            startCamera();
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    });
                } catch (Exception e) {
                    // An exception while building or queuing the call rebinds the camera and
                    // alerts.
                    startCamera();
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            } else {
                startCamera();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        } catch (Exception e2) {
            // An exception while building the request bean or checking connectivity ends up here
            // with the same recovery.
            startCamera();
            AlertUser(getResources().getString(R.string.failure_msg));
        }
    }

    /**
     * Shows a message in the shared custom alert with a font loaded from the app assets; only the
     * close button is left visible and it just dismisses the dialog, so no screen change follows.
     */
    final void AlertUser(String alerttext) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog mapDialog = new CustomAlert().showAlertDialog(FineRiceQRCodeDetailActivity.this, typeface, alerttext);
        // The dialog layout is expected to hold views with ids yes and no; a missing id would make
        // these calls return null.
        ImageView yes = mapDialog.findViewById(R.id.yes);
        ImageView no = mapDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> mapDialog.dismiss());
    }

    /**
     * Maps a barcode box from analysis-image pixels to preview pixels with the current scale
     * factors. Example: with scaleX 2.25 and scaleY 3, a box from (100, 200) to (300, 400) becomes
     * (225, 600) to (675, 1200).
     */
    private RectF adjustBountRect(Rect boundingbox) {
        float left = translateX(Float.valueOf(boundingbox.left)).floatValue();
        float top = translateY(Float.valueOf(boundingbox.top)).floatValue();
        float right = translateX(Float.valueOf(boundingbox.right)).floatValue();
        float bottom = translateY(Float.valueOf(boundingbox.bottom)).floatValue();
        return new RectF(left, top, right, bottom);
    }

    /**
     * Scales one horizontal coordinate by scaleX; translateY below does the same with scaleY.
     */
    private Float translateX(Float x) {
        return Float.valueOf(x.floatValue() * this.scaleX);
    }

    private Float translateY(Float y) {
        return Float.valueOf(y.floatValue() * this.scaleY);
    }

    @Override
    public void onSuccess(DynamicFormSubmissionList message) {
        new Gson().toJson(message.getSubmissionList());
    }

    @Override
    public void onConfirmStatus(String positive, QuestionValueinfra mQuestionValueinfra) {
    }

    @Override
    public void onMobileNumberConfirmStatus(String positive, QuestionValueinfra mQuestionValueinfra) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSearch(String mandelCode, String demographicCode, String hierarchy) {

    }

    @Override
    public void onFind(String mandelCode, List<Questions> arrQueList, String demographicCode, String hierarchy) {

    }

    @Override
    public void onPdfSelected(Uri uri, String videoID) {

    }

    @Override
    public void onImageSelected(String imgUri, String videoID) {

    }

    /**
     * Opens the dashboard and, through CLEAR_TOP, closes the activities above an existing one in
     * the task.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logging out is handed to the shared helper with this activity as context.
     */
    private void logoutUser(View v) {
        Common.logoutService(this);
    }

    private void getDummyDynamicJSON() {
        scan_linearLayout.setVisibility(View.GONE);
        qrcode_inspection_linearLayout.setVisibility(View.VISIBLE);
        String jsonForDynamicForm = "{\n" +
                "    \"Response_Code\": \"200\",\n" +
                "    \"Response_Message\": \"Success\",\n" +
                "    \"OptionsList\": [\n" +
                "         {\n" +
                "            \"DependantOptionId\": \"\",\n" +
                "            \"DependantQuestionId\": \"\",\n" +
                "            \"Dependant_OptionValue\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"InputAllowedValues\": \"\",\n" +
                "            \"MaximumLength\": \"\",\n" +
                "            \"MaximumValue\": \"\",\n" +
                "            \"MinimumValue\": \"\",\n" +
                "            \"Option_Id\": \"Yes\",\n" +
                "            \"Option_Value\": \"Yes\",\n" +
                "            \"Question_Id\": \"10\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependantOptionId\": \"\",\n" +
                "            \"DependantQuestionId\": \"\",\n" +
                "            \"Dependant_OptionValue\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"InputAllowedValues\": \"\",\n" +
                "            \"MaximumLength\": \"\",\n" +
                "            \"MaximumValue\": \"\",\n" +
                "            \"MinimumValue\": \"\",\n" +
                "            \"Option_Id\": \"No\",\n" +
                "            \"Option_Value\": \"No\",\n" +
                "            \"Question_Id\": \"10\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"QuestionsList\": [\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Please enter value for\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.TYPE_CLASS_NUMBER\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"1\",\n" +
                "            \"Question_Name\": \"Boys Enrollment\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": \"\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Please enter value for\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.TYPE_CLASS_NUMBER\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"2\",\n" +
                "            \"Question_Name\": \"Girls Enrollment\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"N\",\n" +
                "            \"InputAllowedValues\": \"1+2\",\n" +
                "            \"Input_Type\": \"CalculateValues\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"3\",\n" +
                "            \"Question_Name\": \"Total\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.ALPHABET\",\n" +
                "            \"Input_Type\": \"Text\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"4\",\n" +
                "            \"Question_Name\": \"Teacher Details\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Add Member\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"N\",\n" +
                "            \"InputAllowedValues\": \"\",\n" +
                "            \"Input_Type\": \"DynamicButton\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"5\",\n" +
                "            \"Question_Name\": \"Add Member\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"5-dynamic\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Please enter value for\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.ALPHABET\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"N\",\n" +
                "            \"Maximum_Length\": \"100\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"6\",\n" +
                "            \"Question_Name\": \"Name\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"5-dynamic\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Please enter value for\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.ALPHABET\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"N\",\n" +
                "            \"Maximum_Length\": \"10\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"7\",\n" +
                "            \"Question_Name\": \"Designation\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"5-dynamic\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"N\",\n" +
                "            \"InputAllowedValues\": \"InputType.ALPHABET\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"8\",\n" +
                "            \"Question_Name\": \"Subject\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"5-dynamic\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"Please enter mobile number\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"InputType.TYPE_CLASS_NUMBER\",\n" +
                "            \"Input_Type\": \"Edit\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"10\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"9\",\n" +
                "            \"Question_Name\": \"Mobile Number\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"\",\n" +
                "            \"Input_Type\": \"Radio\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"10\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"10\",\n" +
                "            \"Question_Name\": \"Breakfast & Snacks Provided\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        },\n" +
                "        {\n" +
                "            \"DependentId\": \"10-Yes\",\n" +
                "            \"FontSize\": \"14\",\n" +
                "            \"Hint\": \"\",\n" +
                "            \"IS_Disabled\": \"N\",\n" +
                "            \"IS_Mandatory\": \"Y\",\n" +
                "            \"InputAllowedValues\": \"\",\n" +
                "            \"Input_Type\": \"Date\",\n" +
                "            \"Is_Dependent\": \"\",\n" +
                "            \"Is_Visible\": \"Y\",\n" +
                "            \"Maximum_Length\": \"10\",\n" +
                "            \"Maximum_Value\": \"\",\n" +
                "            \"Minimum_Value\": \"\",\n" +
                "            \"Module_Id\": \"1\",\n" +
                "            \"Module_Name\": \"GeneralSchoolInformation\",\n" +
                "            \"QuestionId\": null,\n" +
                "            \"Question_Id\": \"11\",\n" +
                "            \"Question_Name\": \"Start Date\",\n" +
                "            \"Regex\": \"\",\n" +
                "            \"ValidationRequired\": \"Y\",\n" +
                "            \"Orientation\": \"H2\",\n" +
                "            \"Value\": \"\",\n" +
                "            \"data\": null\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        RiceReceiptQuestionsFetchingResponse mRiceReceiptQuestionsFetchingResponse = new Gson().fromJson(jsonForDynamicForm, RiceReceiptQuestionsFetchingResponse.class);
        RiceReceiptQuestionsFetchingResponse formPDFLocalFetchingResponseForSideNavBarLibrary = mRiceReceiptQuestionsFetchingResponse;
        String myItem = new Gson().toJson(formPDFLocalFetchingResponseForSideNavBarLibrary);
        LibraryContentView.Companion.setContent( myComposable, myItem, FineRiceQRCodeDetailActivity.this);

    }

    /**
     * Returns from the form to the scanner: the lists are cleared, the layouts are swapped back
     * and startCamera rebinds the use cases and reopens the frame gate. lastScannedQRCode is kept,
     * so the code just scanned is ignored until a frame with no barcode clears it.
     */
    private void restartScanning(View v) {
        dynamicQuestionsList.clear();
        dynamicOptionsList.clear();
        qrcode_inspection_linearLayout.setVisibility(View.GONE);
        scan_linearLayout.setVisibility(View.VISIBLE);
        startCamera();
    }

    /**
     * finish ends the activity; onDestroy below then turns off the orientation listener.
     */
    private void closeActivity(View v) {
        finish();
    }

    /**
     * The orientation listener is disabled here because it would otherwise keep receiving sensor
     * updates after the activity is gone; the camera needs no step here since it is bound to this
     * lifecycle.
     */
    @Override
    protected void onDestroy() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }
}
