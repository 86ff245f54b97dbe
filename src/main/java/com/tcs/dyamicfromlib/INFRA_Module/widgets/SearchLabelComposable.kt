package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import m1.Icon
import n1.w_2

/**
 * Draws the same icon as SearchIconComposable, but with a lowercase content description, tinted
 * with viewModel.appColor.
 */
class SearchLabelComposable(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            w_2.a(),
            contentDescription = "search",
            tint = viewModel.appColor // Use appColor from ViewModel
        )
    }
}
