/*
 * Fixed text content: a time-format hint with no receiver, and an Ok label that can be invoked
 * only within a RowScope.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal object TimeWithScrollWidgetComposables {
    internal val timeFormatHint: @Composable () -> Unit = {
        Text("hh:mm PM/AM")
    }

    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text("Ok")
    }
}
