/*
 * Takes one photo with CameraX into a file supplied by the caller, and finishes with RESULT_OK
 * once the file is written. onCreate reads the file and lens choice from the intent, and init then
 * requests the camera provider. When that future completes on the main thread, loadCameraProvider
 * stores the provider, and bindPreview builds the preview and capture use cases and binds them
 * through startCamera. An orientation listener keeps the capture rotation in step with how the
 * device is held. onResume blocks use on devices flagged by the integrity check.
 */
package com.ap.imms.helper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

import com.ap.imms.MyApplication;
import com.ap.imms.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity {

    // Camera
    private PreviewView previewView;
    /**
     * Null until the provider future completes. startCamera checks it, so a lens switch pressed
     * earlier only changes cameraSelector without binding anything.
     */
    private ProcessCameraProvider cameraProvider;
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    private CameraSelector cameraSelector;
    private Preview preview;
    private ImageCapture imageCapture;

    /**
     * Destination supplied by the caller under the "file" extra. The caller reads the photo from
     * it, since the result intent carries no data.
     */
    private File imageFile;
    private ImageView capture_btn, camera_switch_btn;
    private TextView noteView;
    private String imageFileName = "", cameraFacing = "", fromWhichModule = "";

    private TextView statusMsg;

    private OrientationEventListener orientationEventListener;

    /**
     * Saves the image straight to imageFile, and the callbacks run on the main executor, so
     * setResult, finish and the toast happen on the UI thread. Returns early while imageCapture is
     * null, which holds until bindPreview has run.
     */
    private void capturePhoto() {
        if (imageCapture == null) {
            return;
        }
        imageCapture.takePicture(
                new ImageCapture.OutputFileOptions(imageFile),
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {

                        Intent resultIntent = new Intent();
                        // The returned intent is empty; RESULT_OK alone tells the caller the file
                        // now holds the picture.
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                    @Override
                    public void onError(ImageCaptureException error) {

                        // On failure the screen stays open so the user can try again.
                        Toast.makeText(getApplicationContext(), R.string.image_capture_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Invoked once the camera provider future has completed.
    public static void onCameraProviderReady(CameraActivity activity) {
        activity.loadCameraProvider();
    }

    private void init() {
        previewView = findViewById(R.id.previewView);
        capture_btn = findViewById(R.id.capture_btn);
        camera_switch_btn = findViewById(R.id.camera_switch_btn);

        // Case-insensitive match, so "Front" also picks the front camera; any other value gives
        // the back camera.
        if(cameraFacing.equalsIgnoreCase("front")) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        {
            // getInstance returns a future rather than the provider, so binding is deferred until
            // the listener below fires.
            cameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);

            // The main executor makes this callback, and so all later binding, run on the UI
            // thread.
            cameraProviderListenableFuture.addListener(() -> onCameraProviderReady(this), ContextCompat.getMainExecutor(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        if (getIntent() != null) {
            // Both extras are read before init so that init can choose the lens from cameraFacing.
            imageFile = (File) getIntent().getExtras().get("file");
            cameraFacing = getIntent().getStringExtra("CameraFacing");
        }

        init();

        camera_switch_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                // In CameraX, lens facing 1 is the back lens and 0 is the front, so each tap
                // toggles between the two default selectors; startCamera then rebinds with the new
                // one.
                if ((cameraSelector.getLensFacing()) == 1) {
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                } else if ((cameraSelector.getLensFacing()) == 0) {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                }

                try {
                    startCamera();
                } catch(Exception ignore) {
                    Toast.makeText(getApplicationContext(), "Unable to switch camera", Toast.LENGTH_SHORT).show();
                }
            }
        });

        capture_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capturePhoto();
            }
        });
    }

    private void loadCameraProvider() {
        try {
            // The listener runs only after completion, so get() returns at once instead of
            // blocking the main thread. A failed future lands in the catch blocks and leaves the
            // camera unbound.
            cameraProvider = cameraProviderListenableFuture.get();
            bindPreview();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void startCamera() {
        if (cameraProvider != null) {
            // unbindAll clears the earlier binding so the same preview and capture use cases can
            // be bound again with a new selector. Binding to this activity's lifecycle starts and
            // stops the camera along with it.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
        }
    }

    public void bindPreview() {
        preview = new Preview.Builder().build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageCapture.Builder cb = new ImageCapture.Builder();
        // Favors capture speed over image quality.
        cb.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        imageCapture = cb.build();

        // Created after imageCapture, because the callback writes to that field.
        orientationEventListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation;

                // Maps the device angle in degrees to a Surface rotation constant (0, 1, 2, 3) by
                // nearest quarter turn. For example, 100 falls in 45-134 and yields 3, while 350
                // wraps into the first branch and yields 0.
                if (orientation < 45 || orientation >= 315) {
                    rotation = 0;
                } else if (orientation < 135) {
                    rotation = 3;
                } else if (orientation < 225) {
                    rotation = 2;
                } else {
                    rotation = 1;
                }
                imageCapture.setTargetRotation(rotation);
            }
        };

        // On devices that cannot report orientation, the listener stays off and the capture keeps
        // its default target rotation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        // Initial bind; later calls come from the switch button.
        startCamera();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Any result other than the three checked values lets the screen continue; each flagged
        // value shows a dialog that exits the app.
        String message = MyApplication.checkDeviceIntegrity(this);

        if (message.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CameraActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CameraActivity.this, "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CameraActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onDestroy() {
        // The listener was enabled in bindPreview and is turned off here. It stays null if the
        // provider never became ready.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }
}
