package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal object GalleryLocationGalleryButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Shares the i2.s_2.f text color with the Camera label.
        m1.e3_2.b(
            "Gallery",
            style = TextStyle(color = i2.s_2.f)
        )
    }
}
