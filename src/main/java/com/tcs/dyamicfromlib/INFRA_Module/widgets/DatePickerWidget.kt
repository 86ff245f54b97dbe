package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import m1.e3_2

internal val datePickerTitle: @Composable () -> Unit = {
    e3_2.b("Select Date")
}

/**
 * Renders nothing; this one instance is reused wherever this empty slot is passed.
 */
internal val datePickerEmptyContent: @Composable () -> Unit = {}
