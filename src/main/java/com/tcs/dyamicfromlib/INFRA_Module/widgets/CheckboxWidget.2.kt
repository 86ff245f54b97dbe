package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import d1.v0_2

/**
 * Shared empty slot with a receiver; it renders nothing for every caller.
 */
internal val checkboxButtonContent: @Composable v0_2.() -> Unit = {}

internal val checkboxDialogTitle: @Composable () -> Unit = {}

internal val checkboxDialogText: @Composable () -> Unit = {}

internal val checkboxDialogIcon: @Composable () -> Unit = {}
