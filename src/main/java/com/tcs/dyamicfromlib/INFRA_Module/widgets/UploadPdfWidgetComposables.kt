package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i2.t_2
import m1.m0_2
import n1.f0_2
import n1.n_2

internal object UploadPdfWidgetComposables {
    internal val lambda1: @Composable () -> Unit = {
        m0_2.b(
            imageVector = n_2.a(),
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = t_2.b(4292994785)
        )
    }

    /**
     * This matches lambda1 in size and tint, so swapping one icon for the other keeps the same 60
     * dp square and does not shift the layout.
     */
    internal val lambda2: @Composable () -> Unit = {
        m0_2.b(
            imageVector = f0_2.a(),
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = t_2.b(4292994785)
        )
    }
}
