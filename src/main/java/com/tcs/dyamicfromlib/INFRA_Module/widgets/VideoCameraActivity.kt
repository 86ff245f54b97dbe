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

class VideoCameraActivity : ComponentActivity() {
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Landscape only when the caller passes true for EXTRA_IS_LANDSCAPE; otherwise the screen
        // is locked to portrait.
        requestedOrientation = intent.getBooleanExtra(EXTRA_IS_LANDSCAPE, false).let { if (it) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

        // Defaults when the caller omits the extras: at most 30 seconds, no minimum.
        val maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, 30L)
        val minDuration = intent.getLongExtra(EXTRA_MIN_DURATION, 0L)
        // A negative size means no file size limit
        val maxFileSize = intent.getLongExtra(EXTRA_MAX_FILE_SIZE, -1L).takeIf { it >= 0 }

        setContent {
            CameraXVideoCapture(
                maxDurationInSeconds = maxDuration,
                minDurationInSeconds = minDuration,
                maxFileSizeInMB = maxFileSize,
                onVideoUri = { uri ->
                    val resultIntent = Intent().apply {
                        putExtra(EXTRA_VIDEO_URI, uri)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                onError = { errorMessage ->
                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                    if (!errorMessage.contains("ERROR_RECORDING_IN_PROGRESS")) {
                        // Only a recording-in-progress error keeps the screen open; every other
                        // error shows its message, returns RESULT_CANCELED and closes.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * Intent extra keys shared by callers that start this screen and read its result.
     */
    companion object Companion {
        const val EXTRA_VIDEO_URI = "video_uri"
        const val EXTRA_MAX_DURATION = "max_duration"
        const val EXTRA_MIN_DURATION = "min_duration"
        const val EXTRA_MAX_FILE_SIZE = "max_file_size"
        const val EXTRA_IS_LANDSCAPE = "is_landscape"
    }
}
