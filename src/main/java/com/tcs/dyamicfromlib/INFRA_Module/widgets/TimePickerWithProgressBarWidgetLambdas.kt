package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * lambda1 and lambda4 differ only in the case of "Time". The RowScope lambdas fit slots typed
 * RowScope.() -> Unit, such as a row of buttons.
 */
object TimePickerWithProgressBarWidgetLambdas {

    // ── lambda1 : no params
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = "Select time",
        )
    }

    // ── lambda2 : RowScope
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
        )
    }

    // ── lambda3 : RowScope
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
        )
    }

    // ── lambda4 : no params
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = "Select Time",
        )
    }
}
