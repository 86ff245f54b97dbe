package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import m1.e3_2

/**
 * Fixed English sentence passed as is, with no string resource lookup here.
 */
@Composable
fun LocationAccessExplanationText() {
    e3_2.b(
        "This app needs access to your location to capture location data."
    )
}
