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
 * Emits one Icon call with fixed arguments, and has no parameters to override them.
 */
@Composable
fun ImageCaptureTakePhotoIcon() {
    Icon(
        Icons.Default.CameraAlt,
        "Take Photo",
        Modifier.size(40f.dp),
        Color.LightGray
    )
}
