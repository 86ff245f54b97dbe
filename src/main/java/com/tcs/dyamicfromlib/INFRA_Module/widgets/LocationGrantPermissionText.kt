package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import d1.v0_2
import m1.e3_2

/**
 * Extension on v0_2, so callers need a v0_2 receiver in scope.
 */
@Composable
fun v0_2.LocationGrantPermissionText() {
    e3_2.b("Grant Permission")
}
