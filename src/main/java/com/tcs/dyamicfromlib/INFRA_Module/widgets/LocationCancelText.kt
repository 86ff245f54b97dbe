package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Needs a RowScope receiver, like LocationGrantPermissionText; the literal is the only argument.
 */
@Composable
fun RowScope.LocationCancelText() {
    Text("Cancel")
}
