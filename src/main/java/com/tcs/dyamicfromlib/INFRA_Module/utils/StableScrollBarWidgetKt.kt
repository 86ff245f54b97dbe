/*
 * Draws a lazy list's vertical scrollbar from its layout info: a translucent app-color track with
 * a solid thumb whose position follows the first visible item's index plus its scroll fraction.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun StableScrollbar(
    modifier: Modifier = Modifier,
    state: LazyListState,
    thickness: Dp,
    viewModel: DynamicFormViewModelInfra
) {
    val info = state.layoutInfo
    // With no visible items nothing is drawn, which also keeps the first-item lookups below
    // non-null.
    if (info.visibleItemsInfo.isEmpty()) return

    val visibleItems = info.visibleItemsInfo
    val totalItems = info.totalItemsCount.takeIf { it > 0 } ?: 1

    // === Height calculations ===
    val viewportHeight = info.viewportEndOffset - info.viewportStartOffset
    // Estimates content height as one viewport per item not on screen, e.g. 20 items, 5 visible
    // and a 1000px viewport give 15000px.
    val totalHeight = (info.totalItemsCount - info.visibleItemsInfo.size) * viewportHeight
    val firstVisible = visibleItems.firstOrNull()

    val firstIndex = firstVisible?.index!!

    // Fractional position, e.g. index 3 scrolled 50px into a 200px item gives 3.25; the item size
    // is floored at 1 so the division never hits zero.
    val scaledIndex = firstIndex + state.firstVisibleItemScrollOffset.toFloat() / visibleItems.first().size.coerceAtLeast(1)
    // Divides by the count of scrollable positions, e.g. 3.25 / (20 - 5) ≈ 0.22, clamped to 0..1.
    val thumbTopRatio = (scaledIndex / (totalItems - visibleItems.size))
        .coerceIn(0f, 1f)

    val density = LocalDensity.current

    // Thumb is viewport² / content height (1000² / 15000 ≈ 67px), but never below 24dp so it stays
    // visible.
    val thumbHeight = (viewportHeight.toFloat() / totalHeight * viewportHeight).coerceAtLeast(
        with(density) { 24.dp.toPx() }
    ).takeIf { it > 0 } ?: 1f
    val topOffset = ((viewportHeight - thumbHeight) * thumbTopRatio).takeIf { it > 0 } ?: 1f

    Box(modifier = modifier
        .width(thickness)
        .background(viewModel.appColor.copy(0.3f))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { thumbHeight.toDp() })
                .align(Alignment.TopStart)
                .offset(y = with(density) { topOffset.toDp() }) // Use topOffset as vertical offset
                .background(viewModel.appColor)
        )
    }
}
