/*
 * Shows a video question with a record button or, once a value is stored, a play button that opens
 * a preview dialog. Recording checks the camera and audio permissions, then starts
 * VideoCameraActivity with limits taken from the question. The activity result returns a
 * "video_uri" extra, which ProcessVideo writes into the view model. The preview plays the stored
 * URI in a VideoView. The remembered flags showVideo, isFromUrl, videoUri, isLoading and
 * errorMessage drive the dialog, its spinner and its error text. For remote URLs, a launched
 * effect ends a load that is still running after 15 seconds.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import kotlinx.coroutines.delay
import androidx.compose.material.icons.filled.Videocam
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

/**
 * A 40dp light-grey video camera icon used as composable slot content.
 */
internal val recordVideoIconContent: @Composable () -> Unit = {
    Icon(
        Icons.Default.Videocam,
        "Record Video",
        Modifier.size(40.dp),
        Color.LightGray
    )
}

internal val emptyContent: @Composable () -> Unit = {}


@Composable
fun GetVideoCaptureWithCameraXQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Dialog state: showVideo opens the preview, isFromUrl and isLoading drive the spinner and
    // timeout, and errorMessage is shown over the player.
    var showVideo by remember { mutableStateOf(false) }
    var isFromUrl by remember { mutableStateOf(false) }
    var videoUri by remember { mutableStateOf<Uri?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }

    val isLandscape = question.orientation == "L"

    // Seeded only when the stored value is non-empty and passes isUrl, so a stored local URI
    // leaves it null until a new recording returns.
    var recordedVideoUri: Uri? by remember {
        mutableStateOf(
            viewModel.formValues[question.question_Id]?.value
                ?.takeIf { it.isNotEmpty() && isUrl(it) }
                ?.let { Uri.parse(it) }
        )

    }
    val context = LocalContext.current

        // Registered on every composition path, before any branch, so the launcher is available to
        // both the record button and the dialog's re-record action.
        val videoCaptureLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val videoUri = result.data?.getParcelableExtra<Uri>("video_uri")
                // A successful result without the "video_uri" extra changes nothing and reports no
                // error.
                if (videoUri != null) {
                    recordedVideoUri = videoUri
                    viewModel.clearError()
                    // Clearing the error first means a validation message for this question
                    // disappears as soon as a recording is stored.
                    ProcessVideo(
                        videoUri,
                        question.question_Id ?: "",
                        question.input_Type ?: "",
                        listener,
                        viewModel = viewModel
                    )
                }
            } else {
                // Any result other than RESULT_OK, including the user backing out, is reported
                // through the listener.
                listener.onError("Video capture cancelled or failed")
            }
        }

        // Runs only when launchCamera found a permission missing. It builds the same extras as
        // launchCamera, so the two must stay in step for the activity to get the same limits.
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false
            // A permission absent from the result map counts as denied.
            val audioGranted = permissions[Manifest.permission.RECORD_AUDIO] ?: false
            if (cameraGranted && audioGranted) {
                val intent = Intent(context, VideoCameraActivity::class.java).apply {
                    // A missing or non-numeric maximum_Length gives 30 and a missing
                    // minimum_Length gives 0, in whatever unit VideoCameraActivity reads them.
                    putExtra("max_duration", (question.maximum_Length?.toLongOrNull() ?: 30L))
                    putExtra("min_duration", (question.minimum_Length?.toLongOrNull() ?: 0L))
                    // Example: maximum_Value "5" gives 5 * 1048576 = 5242880 bytes, and a missing
                    // or non-numeric value gives -1.
                    putExtra("max_file_size", question.maximum_Value?.toLongOrNull()?.times(1024 * 1024) ?: -1L) // MB to bytes
                    putExtra("is_landscape", isLandscape)
                }
                videoCaptureLauncher.launch(intent)
            } else {
                listener.onError("Required permissions denied: Camera=$cameraGranted, Audio=$audioGranted")
            }
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 2.5 and 0.5 give the label column five sixths of the row and the button
            // column one sixth.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row {
                    getQuestionNameWidget(question, viewModel, Modifier)
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message.orEmpty(), viewModel)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                // Re-read on every composition, so the button switches from record to play as soon
                // as ProcessVideo stores a URI.
                val videoValue = viewModel.formValues[question.question_Id]?.value
                if (videoValue.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = {
                                launchCamera(context, videoCaptureLauncher, permissionLauncher, question, isLandscape)
                            }
                        ) {
                            Text(text = "Record Video")
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = {
                                val value = viewModel.formValues[question.question_Id]?.value ?: ""
                                if (isUrl(value) && !isNetworkAvailable(context)) {
                                    // A remote video with no Wi-Fi or cellular network only raises
                                    // this error; the dialog stays closed.
                                    listener.onError("No internet connection")
                                } else {
                                    showVideo = true
                                    isFromUrl = isUrl(value)
                                    videoUri = Uri.parse(value)
                                    // Only remote videos start with the spinner. A local file
                                    // shows it only if the player later reports buffering.
                                    isLoading = isFromUrl
                                    errorMessage = null
                                }
                            }
                        ) {
                            Icon(
                                Icons.Filled.PlayArrow,
                                contentDescription = "Preview Video",
                                modifier = Modifier.size(40.dp),
                                tint = viewModel.appColor
                            )
                        }
                    }
                }
            }
        }
    }

    // Both conditions are needed because videoUri is only set when the play button is pressed.
    if (showVideo && videoUri != null) {
        AlertDialog(
            onDismissRequest = {
                showVideo = false
                isLoading = false
                errorMessage = null
            },
            confirmButton = {
                Text(
                    text = "Re-record Video",
                    modifier = Modifier
                        .clickable {
                            // The camera launch is requested before the dialog state is reset. The
                            // dialog then closes, and a fresh player is built the next time it
                            // opens.
                            launchCamera(context, videoCaptureLauncher, permissionLauncher, question, isLandscape)
                            showVideo = false
                            isLoading = false
                            errorMessage = null
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    text = "Okay",
                    modifier = Modifier
                        .clickable {
                            // Okay only closes the dialog; the stored value is left as it is.
                            showVideo = false
                            isLoading = false
                            errorMessage = null
                        }
                        .padding(20.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )
            },
            title = {
                Text(text = "Preview Video")
            },
            text = {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The factory runs only when the view is first created, so the URI is read
                        // once each time the dialog opens.
                        AndroidView(
                            factory = { viewContext ->
                                VideoView(viewContext).apply {
                                    setVideoURI(videoUri)
                                    // The spinner is cleared here for remote videos, and playback
                                    // starts once the player is ready.
                                    setOnPreparedListener { player ->
                                        isLoading = false
                                        player.start()
                                    }
                                    setOnErrorListener { _, what, extra ->
                                        isLoading = false
                                        // Example: MEDIA_ERROR_IO shows "Network error: Failed to
                                        // load video", and an unlisted code such as -1010 shows
                                        // both the code and its extra value.
                                        val message = when (what) {
                                            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "Unsupported video format"
                                            MediaPlayer.MEDIA_ERROR_IO -> "Network error: Failed to load video"
                                            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "Server error: Playback failed"
                                            else -> "Playback error: $what, extra: $extra"
                                        }
                                        errorMessage = message
                                        listener.onError(message)
                                        // Returning true marks the error as handled, so VideoView
                                        // does not show its own error dialog.
                                        true
                                    }
                                    // Show the loader while the player is buffering
                                    setOnInfoListener { _, what, _ ->
                                        when (what) {
                                            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                                                isLoading = true
                                                true
                                            }
                                            // Returning false for other info codes leaves them to
                                            // VideoView's default handling.
                                            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                                                isLoading = false
                                                true
                                            }
                                            else -> false
                                        }
                                    }
                                    // VideoView records a start() made before preparation and
                                    // begins playback once prepared, as the prepared listener also
                                    // does.
                                    start()
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black)
                        )
                        // The spinner and error text are drawn on top of the black player area.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(48.dp),
                                color = viewModel.appColor
                            )
                        }
                        if (errorMessage != null) {
                            Text(
                                text = errorMessage ?: "Failed to load video",
                                modifier = Modifier.padding(16.dp),
                                color = Color.Red,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // A remote video that is still loading after 15 seconds is reported as timed out
    LaunchedEffect(showVideo, isFromUrl) {
        // Keyed on showVideo and isFromUrl, so closing the dialog cancels the pending delay and
        // reopening it starts a new 15-second wait.
        if (showVideo && isFromUrl) {
            delay(15000)
            // A video that became ready in time has already cleared isLoading, so no timeout is
            // reported.
            if (isLoading) {
                isLoading = false
                errorMessage = "Video loading timed out"
                listener.onError("Video loading timed out")
            }
        }
    }
}

/**
 * Reports only whether the active network has a Wi-Fi or cellular transport; any other transport,
 * such as Ethernet, counts as offline.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

/**
 * Starts recording directly when CAMERA and RECORD_AUDIO are both granted. Otherwise it asks for
 * both, and the permission callback starts the activity.
 */
private fun launchCamera(
    context: Context,
    videoCaptureLauncher: ActivityResultLauncher<Intent>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    questions: Questions,
    isLandscape: Boolean
) {
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    // A single missing permission sends the whole request through the permission launcher.
    val allPermissionsGranted = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    if (allPermissionsGranted) {
        val intent = Intent(context, VideoCameraActivity::class.java).apply {
            putExtra("max_duration", (questions.maximum_Length?.toLongOrNull() ?: 30L))
            putExtra("min_duration", (questions.minimum_Length?.toLongOrNull() ?: 0L))
            putExtra("max_file_size", questions.maximum_Value?.toLongOrNull()?.times(1024 * 1024) ?: -1L) // MB to bytes
            putExtra("is_landscape", isLandscape)
        }
        videoCaptureLauncher.launch(intent)
    } else {
        permissionLauncher.launch(permissions)
    }
}

/**
 * Stores the URI string as both the value and the second field of the answer, replacing any
 * previous recording for the question.
 */
fun ProcessVideo(
    uri: Uri,
    questionId: String,
    inputType: String,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    viewModel.updateFormValue(
        QuestionValueinfra(
            questionId,
            uri.toString(),
            uri.toString(),
            inputType
        )
    )
}
