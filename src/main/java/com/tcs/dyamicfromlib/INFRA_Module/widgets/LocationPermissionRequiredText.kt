package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import m1.e3_2

/**
 * Needs no receiver, unlike the v0_2-scoped Grant Permission and Cancel texts.
 */
@Composable
fun LocationPermissionRequiredText() {
    e3_2.b(
        "Location Permission Required"
    )
}
