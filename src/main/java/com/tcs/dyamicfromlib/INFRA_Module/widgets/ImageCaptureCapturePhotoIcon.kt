package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i2.s_2
import m1.m0_2
import n1.e_2

/**
 * Passes 32f and s_2.b, where the Take Photo widgets pass 40f and s_2.e.
 */
@Composable
fun ImageCaptureCapturePhotoIcon() {
    m0_2.b(
        e_2.a(),
        "Capture Photo",
        androidx.compose.foundation.layout.e_2.k(Modifier, 32f),
        s_2.b
    )
}
