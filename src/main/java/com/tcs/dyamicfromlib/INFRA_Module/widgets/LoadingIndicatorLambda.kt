/*
 * Provides the loading content for a Coil SubcomposeAsyncImage as a composable Function4; the
 * image scope and loading state arguments are never read.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material3.CircularProgressIndicator

/**
 * Loading slot for a Coil SubcomposeAsyncImage. It draws m1.l1_2.a with viewModel.appColor while the
 * image loads.
 */
internal class LoadingIndicatorLambda(
    private val viewModel: DynamicFormViewModelInfra
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags and the composer both allow skipping, the earlier content is
        // kept; otherwise the indicator is emitted with appColor as it is at this recomposition.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CircularProgressIndicator(0.0f, 0, 0, 29, viewModel.appColor, 0L, composer, null)
        }
    }

}
