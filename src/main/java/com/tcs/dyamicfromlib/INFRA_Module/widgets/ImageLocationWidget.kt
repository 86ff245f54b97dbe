/*
 * Holds nine prebuilt composable lambdas for the image-with-location widget, and none of them
 * draws anything: each body only decides whether to skip its group. Two take a RowScope argument
 * and test the changed flags with mask 81 against 16. The other seven take only the composer and
 * flags and test mask 11 against 2. Each is a single instance created when the object is
 * initialized, built through y1.a_2 with its own integer and a false flag.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Composable lambda singletons of the image-with-location widget, each registered under a fixed key.
internal object `ComposableSingletons$ImageLocationWidgetKt` {

    /**
     * When the masked flags equal 16 and the composer is skipping, skipToGroupEnd keeps the
     * group's earlier output. Otherwise the lambda falls through and emits nothing.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = y1.a_2(
        1614349980,
        { _: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    /**
     * Same signature and body as lambda_1; only the integer passed to y1.a_2 differs.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = y1.a_2(
        746422618,
        { _: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    /**
     * First of the seven two-parameter lambdas. They differ from one another only in the integer
     * given to y1.a_2, so every one of them renders the same empty content.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = y1.a_2(
        1394401449,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_4: Function2<Composer, Int, Unit> = y1.a_2(
        960437768,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_5: Function2<Composer, Int, Unit> = y1.a_2(
        9780610,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_6: Function2<Composer, Int, Unit> = y1.a_2(
        -1756509316,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_7: Function2<Composer, Int, Unit> = y1.a_2(
        -194304981,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_8: Function2<Composer, Int, Unit> = y1.a_2(
        -1588904243,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )

    internal val lambda_9: Function2<Composer, Int, Unit> = y1.a_2(
        1404172010,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        },
        false
    )
}
