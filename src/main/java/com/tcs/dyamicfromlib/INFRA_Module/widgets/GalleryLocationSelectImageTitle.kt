package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

internal object GalleryLocationSelectImageTitle {
    @Composable
    operator fun invoke() {
        // Only the text is passed, while the button labels also set a text color.
        m1.e3_2.b("Select Image")
    }
}
