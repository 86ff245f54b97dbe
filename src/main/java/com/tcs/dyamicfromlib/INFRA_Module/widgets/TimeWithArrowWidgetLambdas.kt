package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * All four RowScope labels render white. okButtonText and cancelButtonText set it through TextStyle, while
 * amButtonText and pmButtonText use the color argument, which would win over a style colour if both were
 * set. The caller's background has to contrast with white text.
 */
object TimeWithArrowWidgetLambdas {

    internal val selectTimeTitle: @Composable () -> Unit = {
        Text(
            text = "Select Time",
        )
    }

    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text  = "OK",
            style = TextStyle(color = Color.White),
        )
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text  = "Cancel",
            style = TextStyle(color = Color.White),
        )
    }

    internal val amButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text     = "AM",
            color    = Color.White,
            fontSize = 14.sp,
        )
    }

    internal val pmButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text     = "PM",
            color    = Color.White,
            fontSize = 14.sp,
        )
    }
}
