package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import m1.e3_2

/**
 * Fixed literal label, not read from string resources, so it never changes with locale.
 */
internal val findSearchLabel: @Composable () -> Unit = {
    e3_2.b("Search")
}
