package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Extension on RowScope, so callers need a RowScope receiver in scope.
 */
@Composable
fun RowScope.LocationGrantPermissionText() {
    Text("Grant Permission")
}
