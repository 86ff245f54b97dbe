package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color

internal object GalleryLocationCameraButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Uses the same Color.White text color as the Gallery label, so keep the two in step.
        Text(
            "Camera",
            style = TextStyle(color = Color.White)
        )
    }
}
