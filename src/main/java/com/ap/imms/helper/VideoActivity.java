/*
 * Records a short CameraX video into a File passed in the launching Intent, then finishes with
 * RESULT_OK once the video is saved. init() requests the camera provider asynchronously, and its
 * listener stores it in cameraProvider and calls bindPreview. bindPreview builds new Preview and
 * VideoCapture use cases and binds them through initVideo. Switching cameras, starting a recording
 * and a granted audio permission all rebuild the use cases first. recordVideo then writes the file
 * and runs a 31-second countdown that stops recording when it ends. onPause unbinds the camera and
 * cancels the countdown.
 */
package com.ap.imms.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.VideoCaptureConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.imms.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class VideoActivity extends AppCompatActivity {
    private Executor cameraExecutor;
    /**
     * Read in bindLatestProvider only after its listener fires, so get() does not block there.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;

    private CameraSelector cameraSelector; //front camera or back camera
    private Preview preview; //to get view on screen from camera
    /**
     * Replaced on every bindPreview call; recordVideo and both stop paths use whichever instance
     * is current.
     */
    private VideoCapture videoCapture; //to record video

    private ImageCapture imageCapture;
    private PreviewView previewView;
    private Button startVideo;
    /**
     * Destination of the recording, taken from the "file" Intent extra and handed to VideoCapture
     * in recordVideo.
     */
    private File file2;

    private Recorder recorder; //for video recording
    private String imageFileName = "";
    private Recording recording;

    private String cameraFacing="";
    private ImageView cameraSwitch;
    private byte[] pdfInBytes;
    private String fromWhichModule = "";
    /**
     * Created when a recording starts; cancelled in onPause.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays hidden until the first countdown tick makes it visible.
     */
    private TextView timer;
    private  int counter = 0;
    /**
     * Spinner entries filled in init(); index 0 is a placeholder that the spinner listener treats
     * as no choice.
     */
    private ArrayList<String> qualityList = new ArrayList<>();
    private Spinner resolutionSpinner;
    /**
     * The chosen spinner entry, or empty for the placeholder or when nothing is selected.
     */
    private String selectedRes ="";
    private AlertDialog alertDialog;
    /**
     * Null until the provider future completes; onPause checks for that before unbinding.
     */
    private ProcessCameraProvider cameraProvider;

    private static final VideoCaptureConfig DEFAULT_CONFIG = null;
    private QualitySelector qualitySelector ;

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Keeps the screen on through the preview and the recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (getIntent() != null) {
            // Expects a File under the "file" extra; it becomes the output file for the recording.
            file2 = (File) getIntent().getExtras().get("file");
        }

        //initializing components
        init();


        cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the lens between back and front; the new selector takes effect only when
                // the use cases are rebound below.
                if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_BACK) {
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                } else if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_FRONT) {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                }
                try {
                    // The argument is ignored; rebinding uses the cameraProvider field, and any
                    // exception here is caught and reported in a toast.
                    bindPreview(null);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to switch camera", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //start video button click
        startVideo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {

                //start recording on "Start Video", stop it on "Stop Video"
                if(startVideo.getText().equals("Start Video")) {
                    // Hides the switch and start buttons so the lens cannot change mid-recording,
                    // and rebinds fresh use cases before recording starts.
                    cameraSwitch.setVisibility(View.GONE);
                    bindPreview(null);
                    startVideo.setVisibility(View.GONE);
                    recordVideo();
                }else if(startVideo.getText().equals("Stop Video")){
                    // Stopping leads to the saved or error callback registered in recordVideo.
                    videoCapture.stopRecording();
                }
            }
        });

    }



    /**
     * Finds the views, defaults to the back camera and requests the camera provider. Binding
     * happens later, when the future completes, so cameraProvider stays null until then.
     */
    private void init(){
        previewView =  findViewById(R.id.previewView);
        startVideo = findViewById(R.id.startVideo);
        cameraSwitch = findViewById(R.id.camera_switch_btn);
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        //now, at the time of start, get the provider for our camera and add the listener also
        cameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderListenableFuture.addListener(() -> {
            //runs once the provider future has completed, on the main executor
            bindLatestProvider();
        }, ContextCompat.getMainExecutor(this));

        timer = findViewById(R.id.timer);
        // Rebuilt with a "Select" placeholder followed by four numeric entries for the resolution
        // spinner.
        qualityList = new ArrayList<>() ;
        qualityList.add("Select");
        qualityList.add("192000");
        qualityList.add("380000");
        qualityList.add("580000");
        qualityList.add("780000");
    }

    /**
     * cameraProvider is dereferenced, so it must already be set. Unbinding first is needed because
     * this runs again with new use-case instances on every camera switch or recording start.
     * Binding ties them to this activity's lifecycle.
     */
    private void initVideo(){
        cameraProvider.unbindAll();//unbind any use cases bound before
        cameraProvider.bindToLifecycle(this, cameraSelector, this.preview, this.videoCapture);
    }


    /**
     * Runs from the provider future's listener on the main executor. A failed future shows a toast
     * and closes the activity, while an interruption is only logged.
     */
    private void bindLatestProvider(){
        try {
            cameraProvider = cameraProviderListenableFuture.get();
            bindPreview(cameraProvider);//use cameraProvider to accomplish set up
        } catch (ExecutionException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unable to open the camera", Toast.LENGTH_SHORT).show();
            finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a fresh Preview attached to previewView. It also builds a VideoCapture with
     * a 144x176 target size, 24 fps and a bit rate of 192000, then binds both through initVideo.
     * Any earlier use-case instances are replaced in the fields.
     */
    @SuppressLint("RestrictedApi")
    private void bindPreview(ProcessCameraProvider processCameraProvider){

        //Preview setup
        this.preview = new Preview.Builder().build();
        this.preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        VideoCapture.Builder builder = new VideoCapture.Builder();
        Size size = new Size(144 , 176);
        builder.setTargetResolution(size);
        builder.getMutableConfig().insertOption(VideoCaptureConfig.OPTION_VIDEO_FRAME_RATE , 24);
        builder.getMutableConfig().insertOption( VideoCaptureConfig.OPTION_BIT_RATE, 192000);
        this.videoCapture = builder.build();
        initVideo();
    }

    /**
     * Writes to file2 only when RECORD_AUDIO is granted; otherwise it requests that permission,
     * and onRequestPermissionsResult retries after a grant. A saved video returns RESULT_OK with
     * an empty Intent and closes the activity; an error only shows a toast.
     */
    @SuppressLint("RestrictedApi")
    private void recordVideo(){
        if (this.videoCapture == null)
            return; //nothing to record without a video capture use case
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            VideoCapture vCapture = this.videoCapture;
            File file = this.file2;
            vCapture.startRecording(
                    new VideoCapture.OutputFileOptions.Builder(file).build(),
                    ContextCompat.getMainExecutor(VideoActivity.this), new VideoCapture.OnVideoSavedCallback(){

                        @Override
                        public void onError(int errorCode, String message, Throwable cause) {
                            Toast.makeText(getApplicationContext(), "Error - " + message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoSaved(VideoCapture.OutputFileResults output) {
                            Intent intent = new Intent();
                            VideoActivity.this.setResult(AppCompatActivity.RESULT_OK, intent);
                            VideoActivity.this.finish();
                        }

                    });
            // Counts down 31 seconds in one-second ticks and stops recording at the end; for
            // example, millis 30500 gives min 0 and sec 30, shown as 00:30.
            countDownTimer = new CountDownTimer(31000, 1000) {

                @Override
                public void onTick(long millis) {
                    // Pads each part to two digits, so 5 becomes "05".
                    NumberFormat f = new DecimalFormat("00");
                    long min = (millis / 60000) % 60;
                    long sec = (millis / 1000) % 60;

                    timer.setVisibility(View.VISIBLE);
                    timer.setText(f.format(min) + ":" + f.format(sec));
                }

                @Override
                public void onFinish() {
                    // Ends the recording, which then reaches onVideoSaved or onError above.
                    videoCapture.stopRecording();
                }
            }.start();
        } else {
            // The boolean result is not used; the request below is made either way.
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
            // Request code 104 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 104);
        }
    }
    /**
     * Shows a dialog holding the quality spinner. Picking any entry but the placeholder stores it,
     * closes the dialog and starts recording as the start button does. The placeholder only clears
     * selectedRes.
     */
    private void showResolutionsAlert() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View resolutionDialog = getLayoutInflater().inflate(R.layout.alert_resolution, null);
        dialogBuilder.setView(resolutionDialog);
        resolutionSpinner = resolutionDialog.findViewById(R.id.resolutionSpinner);

        // Attaches an adapter only when there are entries to show.
        if(qualityList != null && qualityList.size() != 0){
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, qualityList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            resolutionSpinner.setAdapter(adapter);
        }

        alertDialog = dialogBuilder.create();
        // With both cancel paths off, the dialog closes only when a real entry is chosen.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        // A callback for the spinner's initial position 0 only clears selectedRes, so recording
        // does not start until the user picks an entry.
        resolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                        selectedRes = qualityList.get(position);
                        alertDialog.dismiss();
                        bindPreview(null);
                        startVideo.setVisibility(View.GONE);
                        recordVideo();
                } else {
                    selectedRes = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedRes = "";
            }
        });

    }
    /**
     * Returns the DATA column of the first row the content resolver yields for uri; the finally
     * block closes the cursor on both return and exception.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while paused; the null check covers a pause before the provider
        // future completes.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Cancelling keeps the countdown from calling stopRecording after the pause.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made in recordVideo. A denied or cancelled request shows both
        // buttons again so the user can retry; a grant rebuilds the use cases and starts recording
        // at once.
        if (requestCode == 104) {
            // if request is cancelled, the result arrays are empty.
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(getApplicationContext(), "You have forbidden the application from recording the audio. Please restart the app and click on ALLOW", Toast.LENGTH_SHORT).show();
                startVideo.setVisibility(View.VISIBLE);
                cameraSwitch.setVisibility(View.VISIBLE);
               } else {
                bindPreview(null);
                recordVideo();
               }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
