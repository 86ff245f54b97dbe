package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

internal object GalleryLocationChooseOptionText {
    @Composable
    operator fun invoke() {
        // Passed without a TextStyle, unlike the Camera and Gallery labels.
        m1.e3_2.b("Choose an option")
    }
}
