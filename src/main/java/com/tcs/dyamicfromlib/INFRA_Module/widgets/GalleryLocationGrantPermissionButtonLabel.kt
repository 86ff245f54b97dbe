package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object GalleryLocationGrantPermissionButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Uses the default text style, whereas Camera and Gallery override the color.
        m1.e3_2.b("Grant Permission")
    }
}
