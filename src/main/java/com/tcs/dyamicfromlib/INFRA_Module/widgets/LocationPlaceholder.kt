/*
 * A composable with an empty body, so calling it adds no UI.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

@Composable
fun LocationPlaceholder() {
    // Draws nothing.
}
