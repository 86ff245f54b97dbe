/*
 * Holds five composable lambdas, each created once by a factory call when the object is first
 * accessed. The first takes no receiver; the other four can be invoked only within a RowScope.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal object TimeWithArrowWidgetComposables {
    internal val lambda1: @Composable () -> Unit = timeWithArrowLambda1()

    internal val lambda2: @Composable RowScope.() -> Unit = timeWithArrowLambda2()

    internal val lambda3: @Composable RowScope.() -> Unit = timeWithArrowLambda3()

    internal val lambda4: @Composable RowScope.() -> Unit = timeWithArrowLambda4()

    internal val lambda5: @Composable RowScope.() -> Unit = timeWithArrowLambda5()
}
