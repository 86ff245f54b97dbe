package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i2.s_2
import m1.m0_2
import n1.i_2

internal val dropDownDialogTitle: @Composable () -> Unit = {}

internal val dropDownDialogText: @Composable () -> Unit = {}

/**
 * Same arguments as the other dialog close icons; keep them in step.
 */
internal val dropDownDialogCloseIcon: @Composable () -> Unit = {
    m0_2.b(i_2.a(), "close", Modifier, s_2.g)
}
