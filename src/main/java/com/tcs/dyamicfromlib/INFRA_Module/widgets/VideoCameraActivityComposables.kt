/*
 * Supplies a save-video icon that draws a white 24 dp check mark from a vector path. The vector is
 * built on the first composition that finds the file-level cache empty. It is then stored in
 * checkIcon and reused, so later recompositions skip the builder.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

private var checkIcon: ImageVector? = null

internal object VideoCameraActivityComposables {
    internal val saveVideoIcon: @Composable () -> Unit = {
        Icon(
            // The check icon is built once and cached
            imageVector = checkIcon ?: ImageVector.Builder(
                name = "Filled.Check",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The black fill does not show, because Icon draws the path with the White tint
                // given below.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // In the 24 by 24 viewport, the path starts at the inner corner (9, 16.17) and
                    // goes to (4.83, 12). It steps by (-1.42, 1.41) to (3.41, 13.41), then to the
                    // bottom tip (9, 19) and up to (21, 7). It steps by (-1.41, -1.41) to (19.59,
                    // 5.59), and close returns to the start, outlining a thick check.
                    moveTo(9.0f, 16.17f)
                    lineTo(4.83f, 12.0f)
                    lineToRelative(-1.42f, 1.41f)
                    lineTo(9.0f, 19.0f)
                    lineTo(21.0f, 7.0f)
                    lineToRelative(-1.41f, -1.41f)
                    close()
                }
            }.build().also {
                // Storing the result here makes the elvis above return this instance on later
                // calls instead of building a new one.
                checkIcon = it
            },
            contentDescription = "Save Video",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
