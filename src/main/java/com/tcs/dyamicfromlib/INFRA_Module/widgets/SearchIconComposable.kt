package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import m1.Icon
import n1.w_2

/**
 * Draws the search icon, tinted with viewModel.appColor as read on each composition.
 */
class SearchIconComposable(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(w_2.a(), contentDescription = "Search", tint = viewModel.appColor)
    }
}
