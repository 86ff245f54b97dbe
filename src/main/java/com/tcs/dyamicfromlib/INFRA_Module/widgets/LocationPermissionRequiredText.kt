package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

/**
 * Needs no receiver, unlike the RowScope-scoped Grant Permission and Cancel texts.
 */
@Composable
fun LocationPermissionRequiredText() {
    Text(
        "Location Permission Required"
    )
}
