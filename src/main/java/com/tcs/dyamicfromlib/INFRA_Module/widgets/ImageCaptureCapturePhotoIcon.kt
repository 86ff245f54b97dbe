package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Passes 32f and Color.Black, where the Take Photo widgets pass 40f and Color.LightGray.
 */
@Composable
fun ImageCaptureCapturePhotoIcon() {
    Icon(
        Icons.Default.CameraAlt,
        "Capture Photo",
        Modifier.size(32f.dp),
        Color.Black
    )
}
