package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal object GalleryLocationCameraButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Uses the same i2.s_2.f text color as the Gallery label, so keep the two in step.
        m1.e3_2.b(
            "Camera",
            style = TextStyle(color = i2.s_2.f)
        )
    }
}
