package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i2.s_2
import n1.g0_2

/**
 * Record button icon at 40dp; "Record Video" is the text accessibility services read out for it.
 */
internal val recordVideoIconContent: @Composable () -> Unit = {
    Icon(
        g0_2.a(),
        "Record Video",
        Modifier.size(40.dp),
        s_2.e
    )
}

/**
 * No-op content for slots that must be filled but should show nothing.
 */
internal val emptyContent: @Composable () -> Unit = {}
