package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * selectTimeLowercaseTitle and selectTimeTitle differ only in the case of "Time". The RowScope lambdas fit slots typed
 * RowScope.() -> Unit, such as a row of buttons.
 */
object TimePickerWithProgressBarWidgetLambdas {

    internal val selectTimeLowercaseTitle: @Composable () -> Unit = {
        Text(
            text = "Select time",
        )
    }

    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
        )
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
        )
    }

    internal val selectTimeTitle: @Composable () -> Unit = {
        Text(
            text = "Select Time",
        )
    }
}
