package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object GalleryLocationTakePhotoIcon {
    @Composable
    operator fun invoke() {
        // Duplicates GalleryLocationPhotoPlaceholderIcon exactly, and both pass "Take Photo" at
        // 150.dp.
        m1.m0_2.b(
            n1.f_2.a(),
            "Take Photo",
            e_2.k(Modifier, 150.dp),
            i2.s_2.e
        )
    }
}
