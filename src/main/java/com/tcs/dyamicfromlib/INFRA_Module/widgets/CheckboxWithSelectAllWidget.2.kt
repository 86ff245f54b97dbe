package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import d1.v0_2
import d3.z_2
import i2.s_2
import i3.q_2
import m1.e3_2
import m1.m0_2
import n1.i_2
import sa.c0_2

/**
 * Empty slots render nothing but still give callers a non-null composable.
 */
internal val selectAllDialogTitle: @Composable () -> Unit = {}

// Label of the confirm text button: 16sp text with a fixed color and weight
internal val selectAllConfirmText: @Composable v0_2.() -> Unit = {
    e3_2.b("Confirm", style = z_2(s_2.b, c0_2.F(16), q_2.v))
}

internal val selectAllDialogText: @Composable () -> Unit = {}

/**
 * Same arguments as the dropdown dialogs' close icons, so change them together.
 */
internal val selectAllCloseIcon: @Composable () -> Unit = {
    m0_2.b(i_2.a(), "close", Modifier, s_2.g)
}
