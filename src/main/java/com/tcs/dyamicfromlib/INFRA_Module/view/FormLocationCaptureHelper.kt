/*
 * Keeps a location and an address in remembered Compose state. captureCurrentLocation fills its
 * state through getLocation once, and only if the location permissions are held. getCurrentAddress
 * builds on it and reverse-geocodes each non-null location into an Address. Both states stay null
 * until data arrives.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.utils.hasLocationPermissions
import java.io.IOException
import java.util.Locale

/**
 * Reads the device's last known location (and its address) into Compose state once the location
 * permissions are granted; the state stays null until then.
 */
object FormLocationCaptureHelper {

    /**
     * The lint check is silenced because hasLocationPermissions is tested before the provider is
     * used.
     */
    @SuppressLint("MissingPermission")
    @Composable
    fun captureCurrentLocation(context: Context, viewModel: DynamicFormViewModelInfra? = null): MutableState<Location?> {
        val location = remember { mutableStateOf<Location?>(null) }
        // Keyed on Unit, the effect runs once while the composable stays in composition. A
        // permission granted later is not picked up until the composable re-enters.
        LaunchedEffect(Unit) {
            if (context.hasLocationPermissions()) {
                getLocation(LocationServices.getFusedLocationProviderClient(context), location)
            }
        }
        return location
    }

    @Composable
    fun getCurrentAddress(context: Context): MutableState<Address?> {
        val address = remember { mutableStateOf<Address?>(null) }
        val location = captureCurrentLocation(context)
        // The effect restarts on each new location value, and a null value returns at once.
        LaunchedEffect(location.value) {
            val current = location.value ?: return@LaunchedEffect
            // Without network or with the geocoder service failing the lookup throws, and the address stays null.
            @Suppress("DEPRECATION")
            val found = try {
                // At most one result is asked for, and firstOrNull turns an empty list into null.
                Geocoder(context, Locale.getDefault()).getFromLocation(current.latitude, current.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            } ?: return@LaunchedEffect
            // Slots the geocoder result does not fill get null states, and locality is passed to
            // two slots.
            address.value = Address(
                mutableStateOf(found.getAddressLine(0)), mutableStateOf(found.subLocality), mutableStateOf(null),
                mutableStateOf(found.locality), mutableStateOf(found.subAdminArea), mutableStateOf(found.adminArea),
                mutableStateOf(found.countryName), mutableStateOf(null), mutableStateOf(null), mutableStateOf(found.locality)
            )
        }
        return address
    }
}
