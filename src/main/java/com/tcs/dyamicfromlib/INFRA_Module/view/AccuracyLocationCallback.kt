/*
 * Receives fused location updates, reports every fix's accuracy and accepts the first fix within
 * the desired accuracy. On acceptance it stores the location in shared state, unregisters itself
 * from the client and hides the progress bar and the optional status dialog. Until then nothing is
 * stored and updates continue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.location.Location
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class AccuracyLocationCallback(
    private val onAccuracyChanged: (Float) -> Unit,
    private val desiredAccuracy: Float, // Define the desired accuracy
    private val locationState: MutableState<Location?>,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val showProgressBar: MutableState<Boolean>,
    private val showLocationFetchingStatusDialog: MutableState<Boolean>?,
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        for (location in locationResult.locations) {
            onAccuracyChanged(location.accuracy)
            // Accuracy is a radius in metres, so smaller is better. With desiredAccuracy 20, a 35
            // m fix is only reported, while a 15 m fix is kept.
            if (location.accuracy <= desiredAccuracy) {
                // Since we have the desired accuracy, update the location state

                locationState.value = location
                // Stop further updates
                fusedLocationClient.removeLocationUpdates(this)
                // Hide the progress bar and dialog
                showProgressBar.value = false
                showLocationFetchingStatusDialog?.value = false
                // Once a fix is accepted, later fixes in the same batch are skipped.
                break
            }
        }
    }
}
