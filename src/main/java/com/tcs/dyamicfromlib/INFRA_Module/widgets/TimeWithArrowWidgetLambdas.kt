package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * All four RowScope labels render white. lambda2 and lambda3 set it through TextStyle, while
 * lambda4 and lambda5 use the color argument, which would win over a style colour if both were
 * set. The caller's background has to contrast with white text.
 */
object TimeWithArrowWidgetLambdas {

    // ── lambda1 : no params ───────────────────────────────────────────────────

    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = "Select Time",
        )
    }

    // ── lambda2 : RowScope ────────────────────────────────────────────────────

    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text  = "OK",
            style = TextStyle(color = Color.White),
        )
    }

    // ── lambda3 : RowScope ────────────────────────────────────────────────────

    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text  = "Cancel",
            style = TextStyle(color = Color.White),
        )
    }

    // ── lambda4 : RowScope ────────────────────────────────────────────────────

    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text     = "AM",
            color    = Color.White,
            fontSize = 14.sp,
        )
    }

    // ── lambda5 : RowScope ────────────────────────────────────────────────────

    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text     = "PM",
            color    = Color.White,
            fontSize = 14.sp,
        )
    }
}
