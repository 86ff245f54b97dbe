/*
 * Provides shared composable slot contents for a question-info widget: a blue info icon, an empty
 * slot and a small white OK label. infoIconContent calls infoIcon on each composition, which
 * builds the vector once and then returns the copy held in cachedInfoIcon.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ShowQuestionInfoWidgetLambdas {

    // Built on first use, then reused
    private var cachedInfoIcon: ImageVector? = null

    /**
     * On a cache miss it draws in a 24 by 24 viewport: a circle, a bar and a dot.
     */
    private fun infoIcon(): ImageVector {
        cachedInfoIcon?.let { return it }
        val infoIcon = ImageVector.Builder(
            name = "Filled.Info",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill is replaced by the Icon tint, so the icon shows blue.
            path(fill = SolidColor(Color.Black)) {
                // Outer circle of radius 10 centred at (12, 12), traced as four curve segments.
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                close()
                // Vertical bar spanning x 11 to 13 and y 11 to 17; the dot that follows spans y 7
                // to 9.
                moveTo(13f, 17f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-6f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(6f)
                close()
                moveTo(13f, 9f)
                horizontalLineToRelative(-2f)
                lineTo(11f, 7f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                close()
            }
        }.build()
        cachedInfoIcon = infoIcon
        return infoIcon
    }

    internal val infoIconContent: @Composable () -> Unit = {
        Icon(
            imageVector        = infoIcon(),
            contentDescription = "Info",
            tint               = Color.Blue,
        )
    }

    /**
     * Draws nothing; it fits slots that need a lambda but should stay blank.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    /**
     * White 12 sp text, so the button behind it must contrast with white.
     */
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text     = "OK",
            fontSize = 12.sp,
            style    = TextStyle(color = Color.White),
        )
    }
}
