/*
 * Composable loading slot for a Coil subcomposed image that shows a spinner tinted with the view
 * model's appColor while loading.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material3.CircularProgressIndicator

class CaptureLoadingPlaceholder(
    private val viewModel: DynamicFormViewModelInfra
) {

    /**
     * Both parameters match the slot's expected signature, but neither is read.
     */
    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        it: AsyncImagePainter.State.Loading
    ) {
        CircularProgressIndicator(color = viewModel.appColor)
    }
}
