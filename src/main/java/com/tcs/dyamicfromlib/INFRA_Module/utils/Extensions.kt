/*
 * Extension helpers for the form UI: a location permission check, reading a content URI into a
 * byte array, and parsing colour and font size strings with fallbacks instead of thrown errors.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@SuppressLint("MissingPermission")
fun Context.hasLocationPermissions(): Boolean {
    // Returns true only when both coarse and fine location are granted.
    return checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED && checkSelfPermission(
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PERMISSION_GRANTED
}


fun Uri.toBytes(
    context: Context
) = context.contentResolver.openInputStream(this)?.use {
    // A missing stream yields an empty array rather than null.
    it.readBytes()
} ?: byteArrayOf()


fun String?.toComposeColor(
    defaultColor: Color = Color.Black
): Color {
    this ?: return defaultColor
    if (isEmpty())
        return defaultColor
    val colorString =
        this.replace("#", "").trim()

    // Six digits get an FF alpha prefix, so "#1A2B3C" becomes the opaque 0xFF1A2B3C, while eight
    // digits carry their own alpha.
    return if (colorString.length !in 6..8) {
        defaultColor
    } else {
        try {
            Color(
                (colorString.takeIf {
                    colorString.length == 6
                }?.let { "FF$colorString" } ?: colorString).toLong(16)
            )
        } catch (ex: NumberFormatException) {
            defaultColor
        }
    }
}


/**
 * Text that is not a number falls back to 14 sp.
 */
fun String.toTextUnit(): TextUnit =
    (toFloatOrNull() ?: 14f).sp
