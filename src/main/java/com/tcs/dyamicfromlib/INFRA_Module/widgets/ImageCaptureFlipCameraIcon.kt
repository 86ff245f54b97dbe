package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlipCameraAndroid
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Uses the same Color.Black as the Capture Photo widget, but a smaller 24f size.
 */
@Composable
fun ImageCaptureFlipCameraIcon() {
    Icon(
        Icons.Default.FlipCameraAndroid,
        "Flip Camera",
        Modifier.size(24f.dp),
        Color.Black
    )
}
