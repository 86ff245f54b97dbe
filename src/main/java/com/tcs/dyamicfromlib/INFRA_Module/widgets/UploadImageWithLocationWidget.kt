/*
 * Captures a photo for a form question, but only after a device location has been obtained. A tap
 * on the image or icon, allowed only when IS_Disabled is "N", asks for both location permissions.
 * When all are granted, the stored answer is cleared and getLocationWithAccuracy is started. When
 * a location arrives in locationState, the dependent latitude, longitude and accuracy questions
 * are filled and the camera preview is launched. The returned bitmap is Base64-encoded into the
 * form value. The UI shows, in order of priority, a progress panel while the location is fetched,
 * a URL or Base64 image when a value is stored, or the captured image or a location icon.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * Null question_Id and input_Type fall back to "" everywhere below, so the form-value lookups and
 * updates run with an empty key instead of failing.
 */
@Composable
fun GetUploadImageWithLocationQuestionWidget(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val context = LocalContext.current
    // The initial bitmap comes from the saved answer only when that answer is Base64. A URL is
    // shown later through the async image loader, and an empty or unrecognised value starts with
    // no bitmap.
    val capturedImage = remember { mutableStateOf<Bitmap?>(value = if (!viewModel.formValues.get(question.question_Id)?.value.isNullOrEmpty()) {
        if (isUrl(viewModel.formValues.get(question.question_Id)?.value ?: ""))  {
             null
        }
        else if (isBase64(viewModel.formValues.get(question.question_Id)?.value ?: "")) {
            // The value is non-null here because the outer isNullOrEmpty check already passed, so
            // the plain let receives the saved string.
            viewModel.formValues.get(question.question_Id)?.value.let {
                val decodedString = Base64.decode(it, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

            }
        } else {
            null
        }
    } else {
        null
    }
    ) }

    // Holds a location until the block below consumes it. It is non-null only between a fix
    // arriving and that block resetting it.
    val locationState = remember { mutableStateOf<Location?>(null) }
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    // While true, the progress panel replaces the whole image area.
    val showProgressBar = remember { mutableStateOf<Boolean>(value = false) }
    // Starts at Float.MAX_VALUE, so before the first update the progress text shows Int.MAX_VALUE
    // (2147483647) meters after toInt() clamps it.
    val liveAccuracy = remember { mutableStateOf(value = Float.MAX_VALUE) }

    // maximum_Value is read as the wanted accuracy in meters. For example, "25" gives 25f, while
    // null or "" gives 0f.
    val desiredAccuracy = question.maximum_Value?.let {
        if (it.isNotEmpty()) it.toFloat() else 0f
    }?: 0f
    var showRationale by remember { mutableStateOf(value = false) }

    val locationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            if (permissions.isNotEmpty() && permissions.values.all { it }) {
                // The old photo and the stored answer are dropped before a new fix is taken, so a
                // stale image cannot pair with the new coordinates.
                capturedImage.value = null
                viewModel.updateFormValue(
                    QuestionValueinfra(question.question_Id ?: "","","",question.input_Type ?: "")
                )
                // Dependent answers tied to this question are cleared through clearAllChild before
                // the new location refills the latitude, longitude and accuracy children.
                clearAllChild(viewModel,question.question_Id ?: "")
                // Receives the location and progress states together with desiredAccuracy. Each
                // accuracy reading is copied into liveAccuracy so the progress text can show it
                // while the fix is awaited.
                getLocationWithAccuracy(fusedLocationClient,locationState, desiredAccuracy,showProgressBar, null, onAccuracyChanged = {
                   liveAccuracy.value = it
                })

            }
        }
    )
    // Opened only from the location block below, so a photo is always taken after a fix has been
    // applied. A cancelled capture returns null and leaves the state unchanged.
    val capturePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicturePreview(),
        onResult = { bitmap ->
            bitmap?.let {
                // The bitmap is kept in memory so the captured-image branches can draw it without
                // decoding the stored string again.
                capturedImage.value = it
                var byteArray: ByteArray = bitmapToByteArray(it)
                val encodedImage = encodeImageBitmapToBase64(bitmap)
                // The same Base64 string is passed for both value arguments, along with the
                // question's input type.
                viewModel.updateFormValue(
                    QuestionValueinfra(question.question_Id ?: "",encodedImage, encodedImage, question.input_Type ?: "")
                )
            }

        }
    )

    // Once a location arrives, fill the dependent latitude/longitude/accuracy questions and open the camera
    locationState.value?.let { currentLocation ->
        val childQuestions = viewModel.questions.filter {
            // Children are the questions whose dependentId contains this question's whole id. Only those
            // named latitude, longitude or accuracy are filled; the rest are left alone.
            it.value?.dependentId?.contains(
                Regex("(?<![A-Za-z0-9_])" + Regex.escape(question.question_Id ?: "") + "(?![A-Za-z0-9_])")
            ) == true
        }
        // The lookarounds stop partial matches. For example, id Q1 matches a dependentId of
        // "Q1,Q2" but not "Q12", because the following "2" is a word character. The name checks
        // run in order, so a child whose name contains both "latitude" and "accuracy" gets the
        // latitude.
        childQuestions.forEach {
            if (it.value?.question_Name?.lowercase()?.contains(other = "latitude", ignoreCase = true) == true) {
                viewModel.updateFormValue(
                    QuestionValueinfra(it.value?.question_Id ?: "",currentLocation.latitude.toString(),currentLocation.latitude.toString(), it.value?.input_Type ?: "")
                )
            } else  if (it.value?.question_Name?.lowercase()?.contains(other = "longitude", ignoreCase = true) == true) {
                viewModel.updateFormValue(
                    QuestionValueinfra(it.value?.question_Id ?: "",currentLocation.longitude.toString(),currentLocation.longitude.toString(), it.value?.input_Type ?: "")
                )
            } else  if(it.value?.question_Name?.lowercase()?.contains(other = "accuracy", ignoreCase = true) == true) {
                viewModel.updateFormValue(
                    QuestionValueinfra(it.value?.question_Id ?: "",currentLocation.accuracy.toString(),currentLocation.accuracy.toString(), it.value?.input_Type ?: "")
                )
            }
        }
        // Clearing the location before launching the camera stops later recompositions from
        // re-entering this block. Without it, the camera would relaunch and the children would be
        // rewritten on every recomposition.
        locationState.value = null
        capturePhotoLauncher.launch()
    }
    // Beside the question title there is an info control, shown only when is_Info is exactly "Y".
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        Row {
            (getQuestionNameWidget(question = question,viewModel, modifier = Modifier))
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "",viewModel)
            }
        }

        // This check comes first, so even a stored answer is hidden while a location is being
        // fetched.
        if (showProgressBar.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The desired accuracy prints as a float (for example 25.0), while the live
                    // value is truncated to whole meters.
                    Text(text="Please wait...fetching location.\nCurrent Accuracy is : ${liveAccuracy.value.toInt()} meters.\nDesired accuracy is: $desiredAccuracy")
                }
            }
        } else if(viewModel.formValues.get(question.question_Id)?.value!=null){
            // This branch is reached whenever a value exists for this question, including the
            // empty string written at the start of a new capture.
            Box {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // A URL answer is drawn by Coil, and tapping anywhere in the full-width box
                    // starts a new location-then-photo capture.
                    if(isUrl(viewModel.formValues.get(question.question_Id)?.value ?: ""))  {
                        Box(
                            modifier = Modifier.fillMaxWidth().clickable {
                                if(question.IS_Disabled == "N") {
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            // Coil shows a spinner in the app colour until the network image
                            // loads.
                            SubcomposeAsyncImage(
                                model = viewModel.formValues.get(question.question_Id)?.value,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                }
                            )
                        }
                    }
                    else if (isBase64(viewModel.formValues.get(question.question_Id)?.value ?: "")) {
                        // The stored string is decoded on every recomposition of this branch, not
                        // taken from capturedImage.
                        val bitmap = base64ToBitmap(viewModel.formValues.get(question.question_Id)?.value ?: "")
                        // The outer box and the inner image both start the same permission
                        // request, so a tap on either starts a new capture.
                        Box(
                            modifier = Modifier.fillMaxWidth().clickable {
                                if(question.IS_Disabled == "N") {
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            // If decoding yields no bitmap, the box stays empty and the send
                            // button below is still offered.
                            bitmap?.let {
                                val image = it.asImageBitmap()
                                Image(
                                    bitmap = image,
                                    contentDescription = "base64image",
                                    modifier = Modifier.height(200.dp).width(200.dp).clickable {
                                        if(question.IS_Disabled == "N") {
                                            locationLauncher.launch(
                                                arrayOf(
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        }

                    } else {
                        // Used when the stored value is neither a URL nor Base64. It falls back to
                        // the in-memory photo, or to a location icon when there is none.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            capturedImage.value?.let {
                                val image = it.asImageBitmap()
                                Image(
                                    bitmap = image,
                                    contentDescription = "Captured Image",
                                    modifier = Modifier.height(200.dp).width(300.dp).clickable {
                                        if(question.IS_Disabled == "N") {
                                            locationLauncher.launch(
                                                arrayOf(
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION
                                                )
                                            )
                                        }
                                    }
                                )
                            } ?: IconButton(onClick = {
                                if(question.IS_Disabled == "N") {
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            }) {
                                Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
                            }
                        }
                    }
                    // The send button is offered only for values that are not URLs, so an answer
                    // already shown from a URL cannot be sent again from here.
                    if (!isUrl(viewModel.formValues.get(question.question_Id)?.value ?: "")) {
                        IconButton(onClick = {
                            if (viewModel.formValues.get(question.question_Id)?.value != null) {
                                // The listener receives the stored string, which is Base64 after a
                                // capture, together with the input type. A missing input type is
                                // sent as "".
                                listener.onImageSelected(
                                    viewModel.formValues.get(question.question_Id)?.value ?: "",
                                    question.input_Type ?: ""
                                )
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Default.Send,
                                contentDescription = "Upload image",
                                modifier = Modifier.size(30.dp),
                                tint = viewModel.appColor
                            )
                        }
                    }
                }
            }
        } else {
            // No answer is stored for this question, so only the in-memory photo or the location
            // icon can appear.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                capturedImage.value?.let {
                    val image = it.asImageBitmap()
                    Image(
                        bitmap = image,
                        contentDescription = "Captured Image",
                        modifier = Modifier.height(200.dp).width(300.dp).clickable {
                            // Both fallbacks here use the same IS_Disabled guard as the other
                            // branches, so a disabled question shows its image but ignores taps.
                            if(question.IS_Disabled == "N") {
                                locationLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )
                            }
                        }
                    )
                } ?: IconButton(onClick = {
                    if(question.IS_Disabled == "N") {
                        locationLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                    }
                }) {
                    Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
                }
            }
        }
    }
    // When confirmed, the dialog repeats the same two-permission request and then hides itself.
    // Dismissing it only hides it.
    if (showRationale) AlertDialog(
        onDismissRequest = { showRationale = false }, text = { },
        confirmButton = {
            TextButton(onClick = {
                locationLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                showRationale = false
            }) { Text(text = "") }
        },
        dismissButton = {
            TextButton(onClick = { showRationale = false }) { Text(text = "") }
        },
        title = { }
    )
}
