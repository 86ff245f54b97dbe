/*
 * Supplies a composable hint that shows the expected 12-hour time format.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TimePickerWidgetLambdas {

    internal val timeFormatHint: @Composable () -> Unit = {
        Text(
            text = "hh:mm PM/AM",
        )
    }
}
