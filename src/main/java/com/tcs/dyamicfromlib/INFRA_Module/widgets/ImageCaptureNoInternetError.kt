/*
 * Shows a fixed 50 by 50 dp Wi-Fi-off icon for a Coil image error state. It needs a
 * SubcomposeAsyncImageScope receiver, such as inside a SubcomposeAsyncImage slot.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

@Composable
fun SubcomposeAsyncImageScope.NoInternetError(error: AsyncImagePainter.State.Error) {
    // The size is given as separate width and height Dp values, and the tint is a fixed color
    // literal.
    Icon(
        Icons.Default.SignalWifiOff,
        "No Internet",
        Modifier.size(Dp(50f), Dp(50f)),
        Color(0xFFDDD9D9)
    )
}
