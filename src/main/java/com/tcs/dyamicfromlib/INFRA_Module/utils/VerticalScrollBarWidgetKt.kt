/*
 * Draws a lazy list's vertical scrollbar, treating every item as one viewport tall: thumb height
 * is the viewport divided by the item count, and its offset is the pixel scroll distance over that
 * estimated total, both scaled back to the viewport. Intermediate values are logged at info level
 * on each recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun VerticalScrollbars(
    modifier: Modifier = Modifier,
    state: LazyListState,
    thickness: Dp,
    viewModel: DynamicFormViewModelInfra
) {
    val listInfo = state.layoutInfo // Get the layout information from LazyListState
    val density = LocalDensity.current

    // Calculate the thumb size based on the visible viewport and total items
    val totalItemSize = remember(listInfo) {
        // Estimated content height, e.g. 20 items with viewportEndOffset 1000 gives 20000;
        // recomputed whenever the layout info object changes.
        listInfo.totalItemsCount.toFloat() * listInfo.viewportEndOffset.toFloat()
    }
    val visibleItemSize = listInfo.viewportEndOffset
    // Equals 1 / item count, so 20 items give 0.05 and a 50px thumb.
    val thumbSizeFraction = visibleItemSize / totalItemSize
    Log.i("TAG", "VerticalScrollbars1: "+listInfo.viewportEndOffset.toFloat()+""+ totalItemSize)

    // Calculate the thumb position based on current scroll state
    val scrollOffset = state.firstVisibleItemScrollOffset + state.firstVisibleItemIndex * listInfo.viewportEndOffset
    Log.i("TAG", "VerticalScrollbars2: "+state.firstVisibleItemScrollOffset+"--"+state.firstVisibleItemIndex+"--"+listInfo.viewportEndOffset)
    // Scroll distance counts each earlier item as a full viewport: index 4 with offset 300 gives
    // 4300 / 20000 = 0.215, placing the thumb 215px down.
    val thumbPositionFraction = scrollOffset / totalItemSize
    // Ensure values are valid before calculating heights or positions
    val validThumbHeight = (thumbSizeFraction * listInfo.viewportEndOffset).takeIf { !it.isNaN() && it > 0 } ?: 0f
    // A NaN fraction, as from 0 / 0 when both the estimated total and the numerator are zero,
    // falls back to 0 for position and height.
    val validThumbPosition = thumbPositionFraction.takeIf { !it.isNaN() } ?: 0f

    Log.i("TAG", "validThumbHeight: $validThumbHeight"+"validThumbPosition"+validThumbPosition)

    Box(modifier = modifier
        .width(thickness)
        .background(viewModel.appColor.copy(0.3f))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { validThumbHeight.toDp() })
                .align(Alignment.TopStart)
                .offset(y = with(density) { (validThumbPosition * listInfo.viewportEndOffset).toDp() }) // Use thumbPosition as offset
                .background(viewModel.appColor)
        )
    }

}
