package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i2.s_2
import m1.m0_2
import n1.e_2

/**
 * Differs from LocationTakePhotoIcon only in the last argument, where s_2.d replaces s_2.e.
 */
@Composable
fun LocationTakePhotoIconAccent() {
    m0_2.b(
        e_2.a(),
        "Take Photo",
        androidx.compose.foundation.layout.e_2.k(Modifier, 40f),
        s_2.d
    )
}
