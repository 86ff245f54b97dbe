/*
 * Provides a composable label slot that shows the fixed text "Search".
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal val findSearchLabel: @Composable () -> Unit = {
    Text("Search")
}
