/*
 * Records one video clip with CameraX and returns its file URI as the activity result. onCreate
 * reads the orientation, the duration bounds in seconds and an optional byte limit from the
 * launching intent, then hands them to CameraXVideoCapture, which holds all recording state. That
 * composable binds preview and video use cases through bindCamera and draws CameraPreviewUI.
 * Recorder events on the main executor set and clear isRecording, which restarts a polling effect
 * that enforces the duration and size limits. The Finalize event stores the URI, and the Save
 * button passes it to onVideoRecorded, which sets RESULT_OK and finishes.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlipCameraAndroid
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import kotlinx.coroutines.delay
import java.io.File

class VideoCameraActivity : ComponentActivity() {
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Landscape is used only when the extra is present and true; a missing extra gives
        // portrait.
        requestedOrientation = intent.getBooleanExtra(EXTRA_IS_LANDSCAPE, false).let { if (it) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

        // Both bounds are whole seconds, because they are compared with recordingTime, which is
        // elapsed milliseconds divided by 1000; the defaults of 30 and 0 mean a 30 second cap and
        // stopping allowed at once.
        val maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, 30L)
        val minDuration = intent.getLongExtra(EXTRA_MIN_DURATION, 0L)
        // A negative size means no file size limit
        val maxFileSize = intent.getLongExtra(EXTRA_MAX_FILE_SIZE, -1L).takeIf { it >= 0 }

        setContent {
            CameraXVideoCapture(
                maxDuration = maxDuration,
                minDuration = minDuration,
                maxFileSize = maxFileSize,
                onVideoRecorded = { uri ->
                    val resultIntent = Intent().apply {
                        // The URI reaches this callback only from the Save button, after the
                        // recorder's Finalize event has stored it.
                        putExtra(EXTRA_VIDEO_URI, uri)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                onError = { errorMessage ->
                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                    if (!errorMessage.contains("ERROR_RECORDING_IN_PROGRESS")) {
                        // An error whose text contains that marker only shows the toast and leaves
                        // the screen open; any other error cancels and closes the activity.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shuts down the single-thread executor together with the activity.
        cameraExecutor.shutdown()
    }

    /**
     * Keys shared with the launching caller: both durations are in seconds, the file size is in
     * bytes, and the URI is the result extra.
     */
    companion object Companion {
        const val EXTRA_VIDEO_URI = "video_uri"
        const val EXTRA_MAX_DURATION = "max_duration"
        const val EXTRA_MIN_DURATION = "min_duration"
        const val EXTRA_MAX_FILE_SIZE = "max_file_size"
        const val EXTRA_IS_LANDSCAPE = "is_landscape"
    }
}


/**
 * Owns the capture state and wires it together: handleRecording starts or stops a recording, the
 * first effect times and sizes it, the second effect binds the camera, and CameraPreviewUI only
 * reads state and calls back.
 */
@Composable
fun CameraXVideoCapture(
    maxDuration: Long,
    minDuration: Long,
    maxFileSize: Long?,
    onVideoRecorded: (Uri) -> Unit,
    onError: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val previewView = remember { PreviewView(context) }
    val executor = ContextCompat.getMainExecutor(context)
    // Asks for HD and, if the device cannot supply it, lets the fallback strategy anchored at SD
    // choose another quality.
    val recorder = remember {
        Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD))
            )
            .build()
    }
    val videoCapture = remember { VideoCapture.withOutput(recorder) }
    // Becomes true only when the recorder reports Start, and false on Finalize, on a manual stop
    // or when a limit is hit.
    var isRecording by remember { mutableStateOf(false) }
    var lensFacing by remember { mutableStateOf(CameraSelector.LENS_FACING_BACK) }
    // Non-null from start() until Finalize, so it also marks a recording that is still being
    // finalized.
    var recording by remember { mutableStateOf<Recording?>(null) }
    var recordingTime by remember { mutableStateOf(0L) }
    var recordedUri by remember { mutableStateOf<Uri?>(null) }
    // Size in MB, shown in the UI; the limit check uses raw bytes instead.
    var fileSize by remember { mutableStateOf(0.0) }
    // The file being written, polled by the effect below for its current length.
    var outputFile by remember { mutableStateOf<File?>(null) }
    val cameraProvider = remember { cameraProviderFuture.get() }


    // Toggles recording: a stop is refused until minDuration has passed, and a start is refused
    // while an earlier recording is still finalizing.
    fun handleRecording() {
        if (isRecording) {
            // With minDuration 5 and recordingTime 2, the toast says "3 seconds left before you
            // can stop" and recording goes on.
            if (recordingTime < minDuration) {
                Toast.makeText(
                    context,
                    "${minDuration - recordingTime} seconds left before you can stop",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // stop() asks the recorder to finalize; recording is cleared later in the Finalize
            // branch, not here.
            recording?.stop()
            isRecording = false
        } else {
            // Guards against starting again before the previous Finalize event has arrived.
            if (recording != null) return
            // Timestamped name in the app-specific Movies folder, so each take gets its own file.
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "video_${System.currentTimeMillis()}.mp4"
            )
            outputFile = file
            val outputOptions = FileOutputOptions.Builder(file).build()

            // Audio is recorded too, so nothing starts without the microphone permission
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the audio permission nothing is recorded and no message is shown.
                return
            }

            // Events are delivered on the main executor, so the state writes below happen on the
            // main thread.
            recording = videoCapture.output
                .prepareRecording(context, outputOptions)
                .withAudioEnabled()
                .start(executor) { event ->
                    if (event is VideoRecordEvent.Start) {
                        // Setting this with recording already non-null starts the tracking effect.
                        isRecording = true

                    } else if (event is VideoRecordEvent.Finalize) {
                        isRecording = false
                        recording = null

                        val cause = event.cause

                        if (!event.hasError()) {
                            val finalFile = event.outputResults.outputUri

                            // An empty URI counts as a failure even when the event reports no
                            // error.
                            if (finalFile != Uri.EMPTY) {
                                recordedUri = finalFile
                            } else {
                                onError("Video recording failed: No output URI")
                            }
                        } else {
                            // Both the numeric error code and the cause message, if any, go into
                            // the text passed to onError.
                            onError("Video recording failed: code ${event.error}, cause ${cause?.message ?: "Unknown cause"}")
                        }
                    }
                }
        }
    }

    // Tracks elapsed time and file size while recording and stops at the configured limits
    LaunchedEffect(isRecording, recording) {
        // Keyed on both values, so it restarts on each change and runs the loop only while a
        // started recording exists.
        if (isRecording && recording != null) {
            recordingTime = 0L
            fileSize = 0.0

            val startTime = System.currentTimeMillis()

            // Polls every 100 ms; a stop from the button flips isRecording, which also cancels
            // this effect through its key.
            while (isRecording) {
                // For example, 2,350 ms elapsed gives 2 seconds.
                recordingTime = (System.currentTimeMillis() - startTime) / 1000

                outputFile?.let { file ->
                    val sizeBytes = file.length()
                    // For example, 5,242,880 bytes gives 5.0 MB.
                    fileSize = sizeBytes / (1024.0 * 1024.0)

                    // The limit is compared in bytes, and the return leaves the whole effect
                    // rather than only the loop.
                    if (maxFileSize != null && sizeBytes >= maxFileSize) {
                        recording?.stop()
                        isRecording = false
                        return@LaunchedEffect
                    }
                }

                // With maxDuration 30, the first poll at or after 30,000 ms yields 30 and stops
                // the recording.
                if (recordingTime >= maxDuration) {
                    recording?.stop()
                    isRecording = false
                    break
                }
                delay(100L)
            }
        } else {
            recordingTime = 0L
            fileSize = 0.0
        }
    }

    // Binds on first composition and rebinds whenever the lens changes, except while recording.
    LaunchedEffect(lensFacing) {
        if (!isRecording) {
            bindCamera(cameraProvider, lifecycleOwner, videoCapture, onError, previewView, lensFacing)
        }
    }

    CameraPreviewUI(
        isRecording = isRecording,
        recordingTime = recordingTime,
        recordedUri = recordedUri,
        handleRecording = { handleRecording() },
        lensFacing = lensFacing,
        onFlipCamera = {
            if (isRecording) {
                Toast.makeText(context, "Cannot flip camera while recording", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Switches between the back and front lenses, which re-runs the binding effect
                // above.
                lensFacing =
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            }
        },
        onSave = { uri ->
            onVideoRecorded(uri)
            recordedUri = null
        },
        maxDuration = maxDuration,
        previewView = previewView,
        fileSize = fileSize,
        maxFileSize = maxFileSize



    )
}

/**
 * Builds a preview that renders into the given PreviewView and binds it with the shared video
 * capture to the chosen lens; failures are reported through onError.
 */
private fun bindCamera(
    cameraProvider: ProcessCameraProvider,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    videoCapture: VideoCapture<Recorder>,
    onError: (String) -> Unit,
    previewView: PreviewView,
    lensFacing: Int
) {
    val preview = Preview.Builder().build().apply {
        setSurfaceProvider(previewView.getSurfaceProvider())
    }

    val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

    try {
        // Unbinding first releases the previous lens's use cases, so the same videoCapture can be
        // bound again to the new lens.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            videoCapture
        )
    } catch (e: Exception) {
        // The exception message is passed on as part of the error text.
        onError("Camera initialization failed: ${e.message}")
    }
}
/**
 * Stateless overlay: it draws only what it is given and reports taps through the callbacks.
 */
@Composable
fun CameraPreviewUI(
    isRecording: Boolean,
    recordingTime: Long,
    recordedUri: Uri?,
    handleRecording: () -> Unit,
    lensFacing: Int,
    onFlipCamera: () -> Unit,
    onSave: (Uri) -> Unit,
    maxDuration: Long,
    previewView: PreviewView,
    fileSize: Double, // in MB
    maxFileSize: Long? // in bytes (nullable)
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The factory returns the remembered PreviewView, the same view the preview use case
        // renders into.
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )

        // Recording timer
        if (isRecording) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // Renders, for example, "12 sec / 30".
                Text(
                    text =  "$recordingTime sec / $maxDuration",
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = Color.Red,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // File size display
        if (isRecording && maxFileSize != null) {
            // The size badge appears only when a byte limit was configured.
            Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp)) {
                Text(
                    text = "%.1f MB".format(fileSize),
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }


        // Recording controls
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Every tap goes through handleRecording, which decides between start and stop.
            IconButton(
                onClick = { handleRecording() },
                modifier = Modifier
                    .size(64.dp)
                    .background(if (isRecording) Color.Red else Color.White, CircleShape)
            ) {
                Icon(
                    imageVector = if (isRecording) Icons.Filled.Stop else Icons.Filled.Videocam,
                    contentDescription = if (isRecording) "Stop Recording" else "Start Recording",
                    modifier = Modifier.size(32.dp),
                    tint = if (isRecording) Color.White else Color.Black
                )
            }
        }

        // Save button for the finished recording
        if (!isRecording && recordedUri != null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(end = 80.dp, bottom = 32.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Shown only after a finished recording, while it is not recording and a URI is
                // stored.
                IconButton(
                    onClick = { recordedUri?.let { onSave(it) } },
                    modifier = Modifier
                        .size(48.dp)
                        .background(Color.Green, CircleShape)
                ) {
                    Text("Save")
                }
            }
        }

        // Flip camera button

        Box(
            modifier = Modifier.fillMaxSize().padding(end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Disabled while recording, with dimmed background and tint to match.
            IconButton(
                onClick = { onFlipCamera() },
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        if (isRecording) Color.Gray.copy(alpha = 0.5f) else Color.White.copy(alpha = 0.7f),
                        CircleShape
                    ),
                enabled = !isRecording
            ) {
                Icon(
                    imageVector = Icons.Filled.FlipCameraAndroid,
                    contentDescription = "Flip Camera",
                    modifier = Modifier.size(24.dp),
                    tint = if (isRecording) Color.White.copy(alpha = 0.5f) else Color.Black
                )
            }
        }


    }
}
