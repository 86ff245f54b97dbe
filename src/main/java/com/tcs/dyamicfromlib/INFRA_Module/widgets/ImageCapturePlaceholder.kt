/*
 * A composable with an empty body, so calling it emits no UI.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

@Composable
fun ImageCapturePlaceholder() {
    // Draws nothing.
}
