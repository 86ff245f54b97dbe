/*
 * Shows one fixed sentence explaining the location access request, using default Text styling.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun LocationAccessExplanationText() {
    Text(
        "This app needs access to your location to capture location data."
    )
}
