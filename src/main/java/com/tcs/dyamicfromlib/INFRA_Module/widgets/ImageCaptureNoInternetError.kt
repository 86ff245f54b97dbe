package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import i2.t_2
import m1.m0_2
import n1.c0_2

/**
 * Extension on Coil's SubcomposeAsyncImageScope, so it can only be called inside a
 * SubcomposeAsyncImage content slot.
 */
@Composable
fun SubcomposeAsyncImageScope.NoInternetError(error: AsyncImagePainter.State.Error) {
    // Passes 50f for both sizes, unlike the single value the other widgets here pass.
    m0_2.b(
        c0_2.a(),
        "No Internet",
        androidx.compose.foundation.layout.e_2.l(Modifier, 50f, 50f),
        t_2.b(0xFFDDD9D9)
    )
}
