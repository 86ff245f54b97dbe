/*
 * Has the same empty body as LocationPlaceholder, so it also renders nothing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

@Composable
fun LocationPlaceholderCopy() {
    // Draws nothing.
}
