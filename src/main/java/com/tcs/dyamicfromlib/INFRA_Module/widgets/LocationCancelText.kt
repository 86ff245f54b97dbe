package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import d1.v0_2
import m1.e3_2

/**
 * Needs a v0_2 receiver, like LocationGrantPermissionText; the literal is the only argument.
 */
@Composable
fun v0_2.LocationCancelText() {
    e3_2.b("Cancel")
}
