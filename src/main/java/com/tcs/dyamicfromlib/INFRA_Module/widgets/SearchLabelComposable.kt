/*
 * Composable function object that draws the same Material search icon as SearchIconComposable,
 * tinted with the view model's appColor, but with the lower-case content description "search".
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon

class SearchLabelComposable(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            Icons.Default.Search,
            contentDescription = "search",
            tint = viewModel.appColor // Use appColor from ViewModel
        )
    }
}
