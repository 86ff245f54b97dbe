/*
 * Composable function object that draws the Material search icon, tinted with the view model's
 * appColor and given the content description "Search".
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon

class SearchIconComposable(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.Search, contentDescription = "Search", tint = viewModel.appColor)
    }
}
