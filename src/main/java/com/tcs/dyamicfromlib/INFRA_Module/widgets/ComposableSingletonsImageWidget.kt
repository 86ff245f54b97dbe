/*
 * Holds five prebuilt composable lambdas for the image widget, one instance each, created when the
 * object is initialized through y1.a_2 with its own integer and a false flag. Three draw the
 * CameraAlt icon at 40f, lambda_4 draws nothing, and lambda_5 draws a SignalWifiOff icon. Each one
 * checks the changed flags and composer.skipping first, and calls skipToGroupEnd instead of
 * drawing when it skips.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

// Composable lambda singletons of the image widget, each registered under a fixed key.
internal object `ComposableSingletons$ImageWidgetKt` {

    /**
     * Draws the gray CameraAlt icon described as "Take Photo". It skips only when the changed
     * flags masked with 11 equal 2 and the composer is skipping; in every other case it draws.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = y1.a_2(
        -80217489,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                Icon(
                    Icons.Default.CameraAlt, "Take Photo", e_2.k(Modifier, 40f), Color.Gray, composer, 3504, 0
                )
            } else {
                // skipToGroupEnd leaves the group's earlier output in place instead of emitting
                // the icon again.
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    /**
     * Same call as lambda_1, except that the fourth argument is Color.LightGray instead of Color.Gray.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = y1.a_2(
        -794149787,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                Icon(
                    Icons.Default.CameraAlt, "Take Photo", e_2.k(Modifier, 40f), Color.LightGray, composer, 3504, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    /**
     * Matches lambda_2 in every argument, so both give the light gray icon; only the integer
     * passed to y1.a_2 differs.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = y1.a_2(
        1681605204,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                Icon(
                    Icons.Default.CameraAlt, "Take Photo", e_2.k(Modifier, 40f), Color.LightGray, composer, 3504, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    /**
     * Emits no UI in either case. Its body only skips the group when the masked flags equal 2 and
     * the composer is skipping.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = y1.a_2(
        984111487,
        { composer: Composer, i: Int ->
            if (i and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    // Shown by the async image when loading fails.
    internal val lambda_5: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> = y1.a_2(
        -1761252101,
        { subcomposeAsyncImageScope: SubcomposeAsyncImageScope, it: AsyncImagePainter.State.Error, composer: Composer, changed: Int ->
            if (changed and 641 != 128 || !composer.skipping) {
                // The skip test here uses mask 641 against 128. The icon is tinted with a Color
                // built from a Long rather than a named color.
                Icon(
                    Icons.Default.SignalWifiOff, "No Internet", e_2.d(
                        e_2.f(
                            e_2.l(
                                Modifier,
                                50f,
                                50f
                            )
                        )
                    ), Color(4292729305L), composer, 3504, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )
}
