package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

internal object UploadImageWithLocationWidgetComposables {
    /**
     * Lambdas with a RowScope receiver can be invoked only within that receiver's scope. The plain
     * lambdas take no receiver.
     */
    internal val grantPermissionText: @Composable RowScope.() -> Unit = {
        Text("Grant Permission")
    }

    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val permissionRequiredTitle: @Composable () -> Unit = {
        Text("Location Permission Required")
    }

    internal val locationExplanationText: @Composable () -> Unit = {
        Text("This app needs access to your location to capture location data.")
    }

    /**
     * Modifier.size forces a 150 by 150 dp square whatever the vector's own default size is.
     */
    internal val takePhotoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Image,
            contentDescription = "Take Photo",
            modifier = Modifier.size(150.dp),
            tint = Color.LightGray,
        )
    }

    /**
     * This has the same body as takePhotoIcon, but each call site keeps its own instance.
     */
    internal val takePhotoIconCopy: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Image,
            contentDescription = "Take Photo",
            modifier = Modifier.size(150.dp),
            tint = Color.LightGray,
        )
    }
}
