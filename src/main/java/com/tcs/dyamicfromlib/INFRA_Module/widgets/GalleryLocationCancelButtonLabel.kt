package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object GalleryLocationCancelButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Uses the default style, matching the Grant Permission label rather than Camera and
        // Gallery.
        m1.e3_2.b("Cancel")
    }
}
