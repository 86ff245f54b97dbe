package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Extension on v0_2, so callers need a v0_2 receiver in scope.
 */
@Composable
fun RowScope.LocationGrantPermissionText() {
    Text("Grant Permission")
}
