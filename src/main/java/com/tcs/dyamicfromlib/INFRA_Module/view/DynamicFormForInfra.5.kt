package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import java.io.File
import java.util.Calendar

/**
 * Validates value constraints between two questions.
 * */
fun compareAndValidateValue(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    val questionValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""

    if (questionValue.isNotEmpty()) {
        val questionId = question.value?.dependentId
        val valuePrevious =
            viewModel.formValues[questionId]?.value ?: ""

        // A missing or non-numeric dependent answer is compared as 0.0.
        val inputValue = valuePrevious.toDoubleOrNull() ?: 0.0


        val op: String = question.value?.input_Values?.takeIf { it.isNotEmpty() } ?: ""
        // A non-numeric answer of this question is also treated as 0.0, so "abc" passes "<"
        // against a positive dependent value.
        val value1 = viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        return when (op) {
            "<" -> {
                if (value1 < inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be less than question $questionId")
                    false // Return false if validation fails
                }
            }

            ">" -> {
                if (value1 > inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be greater than question $questionId")
                    false // Return false if validation fails
                }
            }

            "<=" -> {
                if (value1 <= inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be less than or equals to question $questionId")
                    false // Return false if validation fails
                }
            }

            ">=" -> {
                if (value1 >= inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be greater than or equals to question $questionId")

                    false // Return false if validation fails
                }
            }

            "=" -> {
                // Both sides are truncated to Long before comparing, so 5.9 and 5.2 count as
                // equal, and so do -0.5 and 0.4.
                if (value1.toLong() == inputValue.toLong()) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be equal to question $questionId")
                    false // Return false if validation fails
                }
            }

            else -> {
                // An empty or unrecognised operator fails validation without scrolling or
                // reporting an error.
                false
            }
        }
    } else {
        viewModel.scrollToItemInList(index)
        listener.onError("Please enter value")
        return false
    }
}


/**
 * Validates percentage values against a dependent question.
 * */
fun findAndValidatePercentage(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    val questionValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""
    if (questionValue.isNotEmpty()) {
        val questionId = question.value?.dependentId
        val valuePrevious =
            viewModel.formValues[questionId]?.value ?: ""

        // The dependent answer is parsed as Int, so a decimal such as "12.5" falls back to 0 and
        // any non-negative answer then passes.
        val inputValue = valuePrevious.toIntOrNull() ?: 0
        val percentageValue = question.value?.minimum_Value?.takeIf { it.isNotEmpty() }
            ?.let { (it.toString().toDouble()) } ?: 0.0

        // With minimum_Value "20" and a dependent answer of 250, this gives 50.0, so the answer
        // must be at least 50.
        val calculatedPercentage = (percentageValue / 100) * inputValue

        val value1 = viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        return if (value1 >= calculatedPercentage) {
            true
        } else {
            viewModel.scrollToItemInList(index)
            listener.onError(
                " Question ${question.value?.question_Id} should be equal or greater than question ${
                    question.value?.minimum_Value
                } % of $questionId"
            )

            false // Return false if validation fails
        }
    } else {
        viewModel.scrollToItemInList(index)
        listener.onError("Please enter value")
        return false
    }
}


fun generateFileName(context: Context, uri: Uri): String {
    val mimeType = context.contentResolver.getType(uri)
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    // When the MIME type has no known extension, the name ends in ".null".
    return "file_${System.currentTimeMillis()}.$extension"
}

fun getFileName(context: Context, uri: Uri): String {
    val fileName = getFileNameFromUri(context, uri)
    return if (fileName.isNullOrBlank()) {
        generateFileName(context, uri)
    } else {
        fileName
    }
}

fun getFileNameFromUri(context: Context, uri: Uri): String? {
    return if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (!it.isNull(displayNameIndex)) it.getString(displayNameIndex) else null
            } else {
                null
            }
        }
    } else {
        uri.path?.let {
            // For non-content URIs, the text after the last '/' of the path is used as the name.
            it.substring(it.lastIndexOf('/') + 1)
        }
    }
}

fun getFileSize(context: Context, uri: Uri): Long {
    return when (uri.scheme) {
        "file" -> File(uri.path!!).length()
        "content" -> {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // A provider without a SIZE column reports 0 rather than failing.
                    if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                } else 0L
            } ?: 0L
        }

        else -> 0L
    }
}

@SuppressLint("MissingPermission")
fun getLocation(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
) {
    // lastLocation can succeed with a null Location, which clears the state just like a failure
    // does.
    fusedLocationClient.lastLocation.addOnSuccessListener(
        TaskExecutors.MAIN_THREAD, OnSuccessListener<Location> { location ->
            locationState.value = location
        }).addOnFailureListener {
        locationState.value = null
    }
}

@SuppressLint("MissingPermission")
fun getLocationWithAccuracy(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
    locationAccuracy: Float,
    showProgressBar: MutableState<Boolean>,
    dismissProgress: MutableState<Boolean>?,
    onAccuracyChanged: (Float) -> Unit,
) {
    showProgressBar.value = true
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Updates are requested every 1000 ms and may arrive as often as every 500 ms.
        setInterval(1000)
        setFastestInterval(500)
    }

    // Keeps receiving updates until the reported accuracy reaches the requested one
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let { location ->
                locationState.value = location
                Log.d("values", "Current Accuracy is ${location.accuracy}")
                // On success the requested threshold is reported instead of the actual accuracy,
                // and updates stop. Until then updates continue with no timeout.
                if (location.accuracy <= locationAccuracy) {
                    onAccuracyChanged(locationAccuracy)
                    showProgressBar.value = false
                    dismissProgress?.value = true
                    fusedLocationClient.removeLocationUpdates(this)
                } else {
                    // Each result that is not accurate enough still updates locationState and
                    // reports its current accuracy.
                    onAccuracyChanged(location.accuracy)
                }
            }
        }
    }

    // A null Looper delivers callbacks on the calling thread's Looper.
    fusedLocationClient.requestLocationUpdates(
        locationRequest,
        locationCallback,
        null
    )
}

fun isBase64(imageData: String): Boolean {
    return try {
        // Blank input is rejected up front because decoding an empty string succeeds. Any string
        // that decodes, including plain words, returns true.
        if (imageData.trim().isEmpty()) return false
        Base64.decode(imageData, Base64.DEFAULT)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun isUrl(imageData: String): Boolean {
    // The check is case-sensitive and looks only at the scheme prefix.
    return imageData.startsWith("http://") || imageData.startsWith("https://")
}

fun minusYearsToDate(years: Int): Calendar {
    val calendar = Calendar.getInstance()
    // Counts from the current time. A negative argument moves forward, and Feb 29 rolls to Feb 28
    // in non-leap years.
    calendar.add(Calendar.YEAR, -years)
    return calendar
}
