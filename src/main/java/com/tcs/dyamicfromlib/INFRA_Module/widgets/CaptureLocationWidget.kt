/*
 * Captures the device location for a single form question in a Compose widget. Tapping the icon
 * calls getLocationWithAccuracy straight away if location permissions are held. Otherwise it opens
 * a rationale dialog, whose Allow button requests coarse and fine location, and a full grant
 * starts the same call. The call receives locationState, showProgressBar, the desired accuracy and
 * a callback that stores live accuracy. When locationState turns non-null, the widget consumes it
 * once: it calls clearAllChild, saves the accuracy as this question's answer and fills matching
 * dependent latitude, longitude and accuracy questions. The icon then shows whether formValues
 * holds a non-empty answer for the question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.hasLocationPermissions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Every location request from this widget goes through getLocationWithAccuracy. A direct tap calls
 * it only after hasLocationPermissions passes, and the launcher calls it only when every requested
 * permission was granted.
 */
@SuppressLint("MissingPermission")
@Composable
fun GetLocationCaptureWidget(question: Questions,
    viewModel: DynamicFormViewModelInfra) {
    val context = LocalContext.current
    // Works as a one-shot hand-off. A fetched Location waits here until the block further down
    // consumes it and resets it to null.
    val locationState = remember { mutableStateOf<Location?>(null) }
    // remember keeps one client for the life of this composition instead of building a new one on
    // every recomposition.
    val fusedLocationClient: FusedLocationProviderClient = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }
    val showProgressBar = remember { mutableStateOf(false) }
    var showRationale by remember { mutableStateOf(false) }
    // Float.MAX_VALUE stands for "no report yet". Converted with toInt() for the progress text, it
    // saturates to Int.MAX_VALUE, so that is the number shown until the first callback arrives.
    val liveAccuracy = remember { mutableStateOf(Float.MAX_VALUE) }
    // maximum_Value is read as the target accuracy in meters. For example, "20" gives 20.0, while
    // null or "" gives 500.0. Any text that is not a number makes toFloat throw while composing.
    val desiredAccuracy = question.maximum_Value?.takeIf { it.isNotEmpty() }?.toFloat() ?: 500f
    // A partial grant, such as coarse only, does nothing. So does an empty result map, because of
    // the isNotEmpty check.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.isNotEmpty() && permissions.all { it.value }) {
            getLocationWithAccuracy(fusedLocationClient,
                locationState,
                desiredAccuracy,
                showProgressBar,
                null
            ) { liveAccuracy.value = it }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp))
    {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The info control appears only when is_Info is exactly "Y". A null message is
                // shown as an empty string.
                getQuestionNameWidget(question, viewModel, Modifier)
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }

        // Store the captured location in this question and its dependent latitude/longitude/accuracy questions
        locationState.value?.let {
            // This runs during composition, before any new values are written. A null question_Id
            // is passed as "".
            clearAllChild(viewModel, question.question_Id ?: "")
            // Clearing the state makes this block run once per fetched location. The write
            // triggers a recomposition that skips the block. Without it, every recomposition would
            // clear and rewrite the answers again.
            locationState.value = null
            // The answer's two text fields both hold the accuracy in meters, so an accuracy of
            // 12.5f is stored as "12.5".
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    it.accuracy.toString(),
                    it.accuracy.toString(),
                    question.input_Type ?: ""
                )
            )
            // Dependents are found by a whole-id match on dependentId, so an id contained in a
            // longer id does not match. A null question_Id is matched as the text "null".
            val latlongquestions = viewModel.questions.filter { ite ->
                ite.value?.dependentId?.contains(
                    Regex("(?<![A-Za-z0-9_])" + Regex.escape(question.question_Id.toString()) + "(?![A-Za-z0-9_])")
                ) == true
            }
            // Names are tested in this order: latitude, longitude, then accuracy. The first match
            // wins, so a name containing both "latitude" and "accuracy" gets the latitude.
            // Dependents whose names contain none of the three words are left untouched.
            // Coordinates are stored as Double text, for example "12.9716".
            latlongquestions.forEach { ite ->
                if (ite.value?.question_Name?.contains("latitude", ignoreCase = true) == true) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            ite.value?.question_Id ?: "",
                            it.latitude.toString(),
                            it.latitude.toString(),
                            ite.value?.input_Type ?: ""
                        )
                    )
                } else if (ite.value?.question_Name?.contains("longitude", ignoreCase = true) == true) {
                    viewModel.updateFormValue(

                        QuestionValueinfra(
                            ite.value?.question_Id ?: "",
                            it.longitude.toString(),
                            it.longitude.toString(),
                            ite.value?.input_Type ?: ""
                        )
                    )
                } else if (ite.value?.question_Name?.contains("accuracy", ignoreCase = true) == true) {
                    viewModel.updateFormValue(

                        QuestionValueinfra(
                            ite.value?.question_Id ?: "",
                            it.accuracy.toString(),
                            it.accuracy.toString(),
                            ite.value?.input_Type ?: ""
                        )
                    )
                }
            }
        }

        // The dialog appears only after a tap made without permission. Allow, Cancel and an
        // outside dismiss all hide it, and Allow hides it only after launching the request.
        if (showRationale) {
            AlertDialog(
                onDismissRequest = { showRationale = false },
                confirmButton = {
                    Button(
                        onClick = {
                            launcher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            )
                            showRationale = false
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                    ) {
                        Text("Allow")
                    }
                },
                dismissButton = {
                    Button(
                        onClick = { showRationale = false },
                        colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                    ) {
                        Text("Cancel")
                    }
                },
                title = { Text("Location Permission") },
                text = { Text("Location permission is required to capture the location.") },
            )
        }

        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            IconButton(onClick = {
                if (context.hasLocationPermissions()) {
                    getLocationWithAccuracy(fusedLocationClient,
                        locationState,
                        desiredAccuracy,
                        showProgressBar,
                        null
                    ) { liveAccuracy.value = it }
                } else {
                    // Setting this flag only opens the rationale dialog. The system permission
                    // prompt is not shown until the user presses Allow.
                    showRationale = true
                }
            }) {
                // Nothing in this widget assigns showProgressBar. It is handed to
                // getLocationWithAccuracy, and while it is true the spinner and status text
                // replace the icon inside the button.
                if (showProgressBar.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally)
                        {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = viewModel.appColor
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // Current accuracy is truncated and desired accuracy is printed as a
                            // Float. For example, 37.8 and 500f give "37 meters" and "500.0".
                            Text("Please wait...fetching location.\nCurrent Accuracy is : ${liveAccuracy.value.toInt()} meters." + "\nDesired accuracy is: $desiredAccuracy")
                        }
                    }
                } else {
                    // The icon reflects the answer stored for this question in formValues. That
                    // answer comes from the accuracy written above or any earlier saved answer. A
                    // non-empty value gives the green pin; null or "" gives the pale searching
                    // icon.
                    if (viewModel.formValues[question.question_Id ?: ""]?.value != null
                        && viewModel.formValues[question.question_Id ?: ""]?.value?.isNotEmpty() == true
                    )
                        // The green pin means an answer already exists. Tapping again fetches a
                        // new location, which replaces it.
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = "Select PDF",
                            modifier = Modifier.size(60.dp),
                            tint = Color(0xFF346B34)
                        )
                    else {
                        Icon(
                            Icons.Filled.LocationSearching,
                            contentDescription = "Select PDF",
                            modifier = Modifier.size(60.dp),
                            tint = Color(0xFFE1E6E1)
                        )
                    }
                }
            }
        }
    }

}
