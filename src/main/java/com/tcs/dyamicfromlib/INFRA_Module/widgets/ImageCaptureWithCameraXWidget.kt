/*
 * Lets a form question take a photo with CameraX and preview it. The stored answer decides what
 * the row offers: a URL or base64 answer gets a preview button, and other answers get either a
 * Take Photo button or a preview of a photo taken in this session. Taking a photo checks the
 * camera permission, opens a dialog hosting CameraXPreview, and passes the captured bitmap to
 * ProcessImage. The preview dialog either decodes a base64 answer into a bitmap or loads a URL
 * answer with Coil. Its recapture button goes back through the same permission check. Remembered
 * flags record which dialog is open and where the previewed image comes from.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import coil.compose.SubcomposeAsyncImage
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Visibility

// 40-unit sized camera icon
internal val takePhotoIcon: @Composable () -> Unit = {
    Icon(Icons.Default.CameraAlt, "Take Photo", Modifier.size(40f.dp), Color.Gray)
}


/**
 * Shows a live CameraX preview with Capture and Switch buttons, starting on the front lens. The
 * provider, preview view and ImageCapture use case are remembered, so every rebinding and every
 * capture use the same instances. A captured bitmap goes to onImageCaptured, and binding or
 * capture failures go to onError as text.
 */
@SuppressLint("RememberReturnType")
@Composable
fun CameraXPreview(onImageCaptured: (Bitmap?) -> Unit, onError: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // The same view is handed to AndroidView for display and to bindCamera as the preview's
    // surface provider.
    val previewView = remember { PreviewView(context) }
    // Capture callbacks run on the main thread, so onImageCaptured can update Compose state
    // directly.
    val executor = ContextCompat.getMainExecutor(context)
    // takePicture is called on this instance, so it must be the same use case that bindCamera
    // binds.
    val imageCapture = remember { androidx.camera.core.ImageCapture.Builder().build() }

    // Default to front camera
    var lensFacing by remember { mutableStateOf(CameraSelector.LENS_FACING_FRONT) }

    // Bind camera when lensFacing changes
    val cameraProviderFutureState = remember { cameraProviderFuture.get() }
    // The provider is taken from its future with get(), which waits until the provider is ready.
    // This effect runs on first composition and again whenever lensFacing changes. bindCamera
    // unbinds the previous use cases before binding the new lens.
    LaunchedEffect(lensFacing) {
        bindCamera(
            cameraProvider = cameraProviderFutureState,
            lifecycleOwner = lifecycleOwner,
            imageCapture = imageCapture,
            onError = onError,
            previewView = previewView,
            lensFacing = lensFacing
        )
    }
    // The use cases are unbound when the preview leaves the composition, i.e. when its dialog
    // closes, so the camera does not stay open behind the screen.
    DisposableEffect(Unit) {
        onDispose { cameraProviderFutureState.unbindAll() }
    }

    // The preview fills the box. Capture sits at the bottom centre and Switch at the bottom end,
    // both 32 dp above the bottom edge.
    Box(modifier = Modifier.fillMaxSize()) {
        // Preview section
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The photo is captured into memory, not to a file.
            IconButton(
                onClick = {
                    imageCapture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            // The frame is copied into a Bitmap, and the ImageProxy is closed
                            // right after, which releases its buffer before the bitmap is handed
                            // on.
                            val bitmap = image.toBitmap()
                            image.close()
                            onImageCaptured(bitmap)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            // A fixed message is used when the exception carries none.
                            onError.invoke(exception.message ?: "Image capture failed")
                        }
                    })
                },
                modifier = Modifier
                    .size(64.dp)
                    .background(Color.White, CircleShape)
            ) {
                Text("Capture")
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Flipping lensFacing changes the LaunchedEffect key, which rebinds the camera. If the
            // device has no camera with the requested lens, binding fails and onError reports it.
            IconButton(
                onClick = {
                    // Switch between front and back camera
                    lensFacing =  if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                        CameraSelector.LENS_FACING_BACK
                    } else {
                        CameraSelector.LENS_FACING_FRONT
                    }
                },
                modifier = Modifier
                    .size(48.dp)
                    .background(Color.White.copy(alpha = 0.7f), CircleShape)
            ) {
                Text("Switch")
            }
        }
    }
}

/**
 * Binds a fresh Preview and the given ImageCapture to the lifecycle owner for one lens. unbindAll
 * runs first, so use cases from an earlier lens do not stay bound. Any exception from unbinding or
 * binding is passed to onError with a fallback message instead of being thrown.
 */
private fun bindCamera(
    cameraProvider: ProcessCameraProvider,
    lifecycleOwner: LifecycleOwner,
    imageCapture: androidx.camera.core.ImageCapture,
    onError: (String) -> Unit,
    previewView: PreviewView,
    lensFacing: Int
) {
    // A new Preview is built on each call and attached to the shared preview view.
    val preview = androidx.camera.core.Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)

    // Only cameras with the requested lens direction can be selected.
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()

    try {
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageCapture
        )
    } catch (e: Exception) {
        onError(e.message ?: "Camera initialization failed")
    }
}

/**
 * The row shows the question name, with an optional info icon, on the left and the preview or Take
 * Photo control on the right. The camera and preview dialogs below open from the showCamera and
 * showImage flags.
 */
@Composable
fun GetImageCaptureWithCameraXQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // showImage opens the preview dialog, and isFromUrl decides whether that dialog loads a
    // network image or shows a local bitmap.
    val showImage = remember { mutableStateOf(false) }
    val isFromUrl = remember { mutableStateOf(false) }
    val showProgress = remember { mutableStateOf(false) }
    // A plain local, not state. It only holds the bitmap chosen while the preview dialog composes.
    var imageBitmap: Bitmap? = null

    // Set up once from the stored answer. A URL is checked first, and a URL, any other non-base64
    // value, or no answer all start with null. A base64 answer is decoded into the initial bitmap,
    // and BitmapFactory gives null when the bytes are not an image. Later changes to the stored
    // answer do not re-run this block; only a capture updates it.
    val capturedImage = remember {
        if (viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()) {
            mutableStateOf<Bitmap?>(null)
        } else {
            when {
                isUrl(viewModel.formValues[question.question_Id]?.value ?: "") -> mutableStateOf<Bitmap?>(null)
                isBase64(viewModel.formValues[question.question_Id]?.value ?: "") -> {
                    val decodedBytes = Base64.decode(viewModel.formValues[question.question_Id]?.value , Base64.DEFAULT)
                    mutableStateOf<Bitmap?>(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size))
                }
                else -> mutableStateOf<Bitmap?>(null)
            }
        }
    }

    val showCamera = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }

    // A grant opens the camera dialog. A denial is reported to the listener as an error, and the
    // dialog stays closed.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                showCamera.value = true
            } else {
                listener.onError("Camera permission denied")
            }
        }
    )

    // Opens the camera directly when the permission is already granted, otherwise asks for it
    fun launchCamera() {
        // Every Take Photo button and the Recapture action call this function, so each of them
        // goes through the same permission check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showCamera.value = true
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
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
            // Weights 2.5 and 0.5 split the row 5:1, which gives the name about 83% of the width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row {
                    // The info icon follows the name only when is_Info is "Y".
                    getQuestionNameWidget(question, viewModel, Modifier)

                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                // Non-empty answers are checked as a URL first, then as base64. A URL answer sets
                // isFromUrl, so the dialog loads it from the network. A base64 answer is previewed
                // from the local bitmap.
                if (viewModel.formValues[question.question_Id]?.value != null &&
                    viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true
                ) {
                    when {
                        isUrl(viewModel.formValues[question.question_Id]?.value ?: "") -> {
                            IconButton(onClick = {
                                showImage.value = true
                                isFromUrl.value = true
                                showProgress.value = true
                            }) {
                                Icon(
                                    imageVector = Icons.Default.Visibility,
                                    contentDescription = "preview",
                                    modifier = Modifier.size(40.dp),
                                    tint = viewModel.appColor
                                )
                            }
                        }

                        isBase64(viewModel.formValues[question.question_Id]?.value ?: "") -> {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                IconButton(onClick = {
                                    showImage.value = true
                                    isFromUrl.value = false
                                }) {
                                    Icon(
                                        imageVector = Icons.Default.Visibility,
                                        contentDescription = "preview",
                                        modifier = Modifier.size(40.dp),
                                        tint = viewModel.appColor
                                    )
                                }
                            }
                        }

                        else -> {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // This branch covers an answer that is neither a URL nor base64. A
                                // bitmap captured in this session offers a preview; otherwise Take
                                // Photo is shown.
                                capturedImage.value?.let {
                                    IconButton(onClick = {
                                        showImage.value = true
                                        isFromUrl.value = false
                                    }) {
                                        Icon(
                                            imageVector = Icons.Default.Visibility,
                                            contentDescription = "Take Photo",
                                            modifier = Modifier.size(40.dp),
                                            tint = viewModel.appColor
                                        )
                                    }
                                } ?: IconButton(onClick = { launchCamera() }) {
                                    Text("Take Photo")
                                }
                            }
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // With no stored answer, both branches show the same Take Photo button,
                        // whether or not capturedImage holds a bitmap.
                        capturedImage.value?.let {
                            IconButton(onClick = { launchCamera() }) {
                                Text("Take Photo")
                            }
                        } ?: IconButton(onClick = { launchCamera() }) {
                            Text("Take Photo")
                        }
                    }
                }
            }
        }
    }

    if (showCamera.value) {
        // The dialog takes the full width, since the platform default width is turned off, and 80%
        // of the height on a black background.
        Dialog(
            onDismissRequest = { showCamera.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.8f)
                    .background(Color.Black) // Add background to the Box
            ) {
                // A captured bitmap is kept in capturedImage and, as in the other photo widgets,
                // stored through ProcessImage as the question's base64 value.
                CameraXPreview(
                    onImageCaptured = { bitmap ->
                        capturedImage.value = bitmap
                        if (bitmap != null) {
                            // Only a non-null bitmap clears the form error and is passed on. A
                            // null bitmap still replaces capturedImage, and the dialog closes in
                            // either case.
                            viewModel.clearError()
                            ProcessImage(bitmap, question.question_Id ?: "", question.input_Type ?: "", listener, viewModel)
                        }
                        showCamera.value = false
                    },
                    onError = { error ->
                        listener.onError(error)
                        showCamera.value = false
                    }
                )
            }
        }
    }

    if (showImage.value) {
        // Recapture closes the preview and calls launchCamera, so the permission is checked again;
        // Okay only closes the dialog. The dialog takes 65% of the height and the full width minus
        // 20 dp on each side.
        AlertDialog(
            onDismissRequest = { showImage.value = false },
            confirmButton = {
                Text(
                    text = "Recapture Image",
                    modifier = Modifier
                        .clickable {
                            showImage.value = false
                            launchCamera()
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
                        .clickable { showImage.value = false }
                        .padding(20.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.SemiBold)
                )
            },
            title = {},
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(modifier = Modifier.fillMaxWidth(), color = Color.Gray, thickness = 1.dp)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (!isFromUrl.value) {
                            // The stored form value is decoded again on each composition of the
                            // dialog; capturedImage is shown when that cannot be decoded.
                            imageBitmap = base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")
                                ?: capturedImage.value
                            // When neither the decoded answer nor capturedImage gives a bitmap,
                            // the dialog shows only the title and the divider.
                            imageBitmap?.let {
                                Image(
                                    bitmap = it.asImageBitmap(),
                                    contentDescription = "bitmap image",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                )
                            }
                        } else {
                            // Coil loads the stored answer as its model. It shows a progress
                            // indicator in the app colour while loading and a fixed message on
                            // failure, and the failure's stack trace is also printed.
                            SubcomposeAsyncImage(
                                model = viewModel.formValues[question.question_Id]?.value,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                },
                                error = {
                                    Text("Failed to load image")
                                },
                                onError = { state ->
                                    state.result.throwable.printStackTrace()
                                },
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }
}
