/*
 * Composable slot content that shows the default Search icon with the content description
 * "search", tinted with the view model's appColor.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composer
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon

internal class MultiSelectSearchHintLambda(
    private val viewModel: DynamicFormViewModelInfra
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when the changed flags and the composer both allow it; otherwise the
        // icon is emitted with appColor as it is now.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(Icons.Default.Search, "search", null, this.viewModel.appColor, composer, 48, 4)
        }
    }
}
