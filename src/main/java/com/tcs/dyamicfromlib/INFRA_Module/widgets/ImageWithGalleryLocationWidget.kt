/*
 * Renders a form question whose answer is a photo, kept in the view model's formValues as a Base64
 * string or shown from a URL. Choosing Camera first requests location and camera permissions. Once
 * they are granted, it clears the answer, fetches a location to the question's accuracy target,
 * writes latitude, longitude and accuracy into dependent questions, and then opens the camera
 * preview, whose bitmap is Base64-encoded into the answer. Choosing Gallery decodes the picked
 * image straight into the answer with no location step. The local capturedImage bitmap and the
 * stored form value together decide what is drawn, and the stored value can be handed on through
 * the listener's onImageSelected.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.bitmapToByteArray
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload

@Composable
fun GetImageWithLocationGalleryWidget(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Seeds the preview from an answer already saved for this question. A URL or an empty or null
    // value gives null, because URLs are drawn later by the async image loader. A Base64 value is
    // decoded to a Bitmap. Because this sits inside remember, it is worked out once per
    // composition of the widget, not on every recomposition.
    val capturedImage = remember {
        mutableStateOf<Bitmap?>(
            if (viewModel.formValues.get(question.question_Id)?.value != null && viewModel.formValues
                    .get(question.question_Id)?.value
                    .isNullOrEmpty() == false
            ) {
                val value =
                    viewModel.formValues.get(question.question_Id)?.value ?: ""
                if (isUrl(value)) {
                    null
                } else if (isBase64(viewModel.formValues.get(question.question_Id)?.value ?: "")) {
                    // Base64.DEFAULT decoding accepts the same text that isBase64 let through;
                    // decodeByteArray returns null for bytes that are not an image, so the preview
                    // simply stays empty.
                    val bytes = Base64.decode(
                        viewModel.formValues.get(question.question_Id)?.value, Base64.DEFAULT
                    )
                    bytes?.let { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
                } else {
                    null
                }
            } else null
        )
    }
    // Handed to getLocationWithAccuracy; a non-null value here is what triggers the
    // dependent-field fill and the camera launch further down.
    var locationState = remember { mutableStateOf<Location?>(null) }
    val context = LocalContext.current
    // Remembered so the same fused location client is reused across recompositions instead of
    // being rebuilt on each one.
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    // Passed to getLocationWithAccuracy and read below to swap the image area for the
    // location-progress view.
    var showProgressBar = remember { mutableStateOf(false) }
    val showDialogToChooseImageOption = remember { mutableStateOf(false) }
    // Starts at Float.MAX_VALUE until the accuracy callback reports a reading; toInt() on it gives
    // Int.MAX_VALUE, so the progress text shows a very large number until the first update.
    val liveAccuracy = remember { mutableStateOf(Float.MAX_VALUE) }
    val showRationale = remember { mutableStateOf(false) }
    // accuracy in meters that the location fetch waits for; overridden by the question's maximum value
    var desiredAccuracy = 10000f
    if (question.maximum_Value.isNullOrEmpty()) {}
    else
    {
        // Reached only when maximum_Value is non-empty, so it is parsed as a float; for example
        // "250" makes the fetch target 250f metres, shown as "250.0" in the progress text.
        desiredAccuracy = question.maximum_Value?.toFloat() ?: 500f
    }

    // The preview contract returns a small in-memory bitmap, or null if the user backs out, in
    // which case nothing changes.
    val capturePhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        bitmap?.let {
            // Clears any view-model error before the new image is stored, so an earlier error does
            // not stay with a fresh answer.
            viewModel.clearError()
            capturedImage.value = bitmap
            bitmapToByteArray(bitmap)
            val base64Image = encodeImageBitmapToBase64(bitmap)
            // The same Base64 string is passed as both value fields of QuestionValueinfra, so
            // display and submission both read the encoded image.
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    base64Image,
                    base64Image,
                    question.input_Type ?: ""
                )
            )
        }
    }



    // Handle permission result from launcher
    val locationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.isNotEmpty() && permissions.values.all { it }
        // Camera capture needs all three permissions. An empty result map, as from an interrupted
        // request, counts as not granted.
        if (granted) {
            // Clears the old bitmap and blanks the stored answer before the location fetch starts,
            // so an earlier image does not stay in place while a new capture is under way.
            capturedImage.value = null
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "", "",
                    "", question.input_Type ?: ""
                )
            )
            // Called with this question's id right after the answer is blanked, before the
            // location request begins.
            clearAllChild(viewModel, question.question_Id ?: "")
            // The two lambdas differ in role: the trailing one keeps liveAccuracy in step for the
            // progress text, while the located fix reaches this widget through locationState.
            getLocationWithAccuracy(
                fusedLocationClient,
                locationState, desiredAccuracy,
                showProgressBar, null, { accuracy ->
                    liveAccuracy.value = accuracy
                })

        } else {
            // Any denied permission ends the flow here; no location is fetched and the camera is
            // not opened.
            listener.onError("Please allow the required permissions")
        }
    }

    // The gallery path skips permissions and location, so dependent latitude, longitude and
    // accuracy fields are not touched.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { imageUri: Uri? ->
            var image: Bitmap? = null
            // A null URI means the picker was cancelled. The stored answer is then left as it was,
            // but capturedImage is still set to null below.
            if (imageUri != null) {
                val inputStream = context.contentResolver.openInputStream(imageUri)
                // use closes the content stream once decodeStream returns, whether decoding
                // succeeds or not.
                val bitmapImage = inputStream.use { BitmapFactory.decodeStream(it) }
                image = bitmapImage
                val base64Image = encodeImageBitmapToBase64(bitmapImage)
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        base64Image,
                        base64Image,
                        question.input_Type ?: ""
                    )
                )

            }
            // Set after the form update so the local preview matches the image just stored, or is
            // cleared on cancel.
            capturedImage.value = image
        }
    if (showDialogToChooseImageOption.value) {
        // Tapping outside only closes the dialog. The confirm button starts the camera flow
        // through the permission request, and the dismiss button opens the system picker filtered
        // to image MIME types.
        AlertDialog(
            onDismissRequest = {
                showDialogToChooseImageOption.value = false
            },
            confirmButton = {
                Button(
                    onClick = {
                        locationLauncher.launch(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA))
                        showDialogToChooseImageOption.value = false
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    // The order of launching and closing does not matter here, because the
                    // launcher result arrives later through its callback.
                    Text("Camera")
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        showDialogToChooseImageOption.value = false
                        galleryLauncher.launch("image/*")
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    Text("Gallery")
                }
            },
            title = { Text("Select image source") },
            text = { Text("Capture a new image or choose one from the gallery.") }
        )
    }

    // Runs during composition whenever a location has arrived. It selects questions whose
    // dependentId names this question's id as a whole token: the lookarounds reject neighbouring
    // letters, digits or underscores. For example, id "Q1" matches "Q1,Q5" but not "Q10".
    locationState.value?.let { location ->
        viewModel.questions.filter { q ->
            q.value?.dependentId?.contains(
                Regex("(?<![A-Za-z0-9_])" + Regex.escape(question.question_Id ?: "") + "(?![A-Za-z0-9_])")
            ) == true
        }
            .forEach {
                // Names are checked in the order latitude, longitude, accuracy and the first match
                // wins; a question named "Latitude accuracy" receives the latitude. A name
                // matching none of these is left unchanged.
                if (it.value?.question_Name?.lowercase()?.contains("latitude", ignoreCase = true) == true) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.latitude.toString(),
                            location.latitude.toString(),
                            it.value?.input_Type ?: ""
                        )
                    )
                } else if (it.value?.question_Name?.lowercase()?.contains("longitude", ignoreCase = true) == true) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.longitude.toString(),
                            location.longitude.toString(),
                            it.value?.input_Type ?: ""
                        )
                    )
                } else if (it.value?.question_Name?.lowercase()?.contains("accuracy", ignoreCase = true) == true) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.accuracy.toString(),
                            location.accuracy.toString(),
                            it.value?.input_Type ?: ""
                        )
                    )

                }
            }
        // Reset before launching the camera, so the next recomposition does not fill the fields
        // again or open the camera a second time.
        locationState.value = null
        // location is available, now take the picture
        capturePhotoLauncher.launch()
    }
    // Cancel only closes this dialog. Allow repeats the same three-permission request as the
    // Camera button, which leads into the same location-then-camera flow.
    if (showRationale.value == true) {
        AlertDialog(
            onDismissRequest = {
                showRationale.value = false
            },
            confirmButton = {
                Button(onClick = {
                    locationLauncher.launch(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA))
                    showRationale.value = false
                }) {
                    Text("Allow")
                }
            },
            dismissButton = {
                Button(onClick = {
                    showRationale.value = false
                }) {
                    Text("Cancel")
                }
            },
            title = { Text("Permission required") },
            text = { Text("Location and camera permissions are required to capture an image.") }
        )
    }

    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        Row {

            getQuestionNameWidget(question, viewModel, Modifier)
            // The info control appears only when is_Info is exactly "Y".
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }//end of row

        // While a fix is being fetched, the progress view takes the place of the whole image area,
        // showing the live accuracy against the target.
        if (showProgressBar.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "Please wait...fetching location.\n" +
                                "Current Accuracy is : ${liveAccuracy.value.toInt()} meters.\n" +
                                "Desired accuracy is: $desiredAccuracy"
                    )
                }
            }
        } else {

            // A stored value, even an empty one, selects this branch; with no stored value the
            // "Add image" branch at the bottom is used.
            if (viewModel.formValues.get(question.question_Id)?.value != null) {
                Box {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        if (isUrl(
                                viewModel.formValues
                                    .get(question.question_Id)?.value ?: ""
                            )
                        ) {
                            // Every tap handler in this widget checks IS_Disabled == "N"; any
                            // other value, including null, makes the question read-only.
                            Box(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    if (question.IS_Disabled == "N") {
                                        showDialogToChooseImageOption.value = true
                                    }
                                },
                                contentAlignment = Alignment.Center
                            ) {
                                // Coil loads the URL and shows a themed spinner until the image is
                                // ready.
                                SubcomposeAsyncImage(
                                    model = viewModel.formValues
                                        .get(question.question_Id)?.value,
                                    contentDescription = "network image",
                                    loading = {
                                        CircularProgressIndicator(color = viewModel.appColor)
                                    }
                                )
                            }

                        } else if (isBase64(
                                viewModel.formValues
                                    .get(question.question_Id)?.value ?: ""
                            )
                        ) {
                            // base64ToBitmap can return null, in which case the box stays empty
                            // but tapping it still opens the source dialog.
                            val bitmap = base64ToBitmap(
                                viewModel.formValues
                                    .get(question.question_Id)?.value ?: ""
                            )
                            Box(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    if (question.IS_Disabled == "N") {
                                        showDialogToChooseImageOption.value = true
                                    }
                                },
                                contentAlignment = Alignment.Center
                            ) {
                                bitmap?.let {
                                    // The image carries its own clickable as well as the
                                    // surrounding box; both open the same dialog.
                                    Image(
                                        bitmap = it.asImageBitmap(),
                                        contentDescription = "base64image",
                                        modifier = Modifier.height(200.dp).width(200.dp).clickable {
                                            if (question.IS_Disabled == "N") {
                                                showDialogToChooseImageOption.value = true
                                            }
                                        }
                                    )
                                }
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // In this fallback, tapping the preview or the "Capture image"
                                // button goes straight to the permission request and camera flow,
                                // skipping the source dialog.
                                capturedImage.value?.let {
                                    Image(
                                        bitmap = it.asImageBitmap(),
                                        contentDescription = "Captured Image",
                                        modifier = Modifier.height(200.dp).width(300.dp).clickable {
                                            if (question.IS_Disabled == "N") {
                                                locationLauncher.launch(
                                                    arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA)
                                                )
                                            }
                                        }
                                    )
                                } ?: IconButton(onClick = {
                                    if (question.IS_Disabled == "N") {
                                        locationLauncher.launch(
                                            arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA)
                                        )
                                    }
                                }) {
                                    Text("Capture image")
                                }
                            }
                        }
                        // The upload button is hidden for URL answers and shown otherwise.
                        if (isUrl(
                                viewModel.formValues
                                    .get(question.question_Id)?.value ?: ""
                            ).not()
                        ) {
                            IconButton(onClick = {
                                if (viewModel.formValues
                                        .get(question.question_Id)?.value != null
                                ) {
                                    // Passes the raw stored string, usually Base64 here, together
                                    // with the question id to the listener.
                                    listener.onImageSelected(
                                        viewModel.formValues
                                            .get(question.question_Id)?.value ?: "",
                                        question.question_Id ?: ""
                                    )
                                }
                            }) {
                                Icon(
                                    Icons.Default.CloudUpload,
                                    contentDescription = "Upload image",
                                    modifier = Modifier.size(30.dp),
                                    tint = viewModel.appColor
                                )
                            }

                        }

                    }
                }
            } else {
                // Shown when no answer has been stored yet; any tap opens the source dialog, so
                // the user can choose between camera and gallery.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    capturedImage.value?.let {

                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = "Captured Image",
                            modifier = Modifier.height(200.dp).width(300.dp).clickable {
                                if (question.IS_Disabled == "N") {
                                    showDialogToChooseImageOption.value = true
                                }
                            }
                        )

                    } ?: IconButton(onClick = {
                        if (question.IS_Disabled == "N") {
                            showDialogToChooseImageOption.value = true
                        }
                    }) {
                        Text("Add image")
                    }


                }

            }
        }


    }//end of column
}//end of function
