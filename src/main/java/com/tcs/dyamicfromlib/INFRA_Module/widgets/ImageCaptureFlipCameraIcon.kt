package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i2.s_2
import m1.m0_2
import n1.o_2

/**
 * Uses the same s_2.b as the Capture Photo widget, but a smaller 24f size.
 */
@Composable
fun ImageCaptureFlipCameraIcon() {
    m0_2.b(
        o_2.a(),
        "Flip Camera",
        androidx.compose.foundation.layout.e_2.k(Modifier, 24f),
        s_2.b
    )
}
