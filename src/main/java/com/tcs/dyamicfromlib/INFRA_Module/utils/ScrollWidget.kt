/*
 * Draws a vertical scroll indicator for a LazyList on a Canvas the size of the list's viewport.
 * Derived states rescale item counts to viewport pixels: the thumb's height comes from the share
 * of items visible, and its top from the first visible item's index plus its scroll offset. When
 * hidable, each offset change shows the bar and restarts a one-second timer that hides it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ScrollBar(
    lazyListState: LazyListState,
    hidable:Boolean=true,
    color:Color=Color.LightGray,
    width:Int=10,
    modifier: Modifier = Modifier
) {
    // Thumb height is viewport height divided by total items, times visible items. For example, a
    // 1000 px viewport with 50 items, 10 visible, gives 200 px. A count of zero divides by 1
    // instead.
    val visibleHeight by remember(lazyListState) {
        derivedStateOf {
            lazyListState.layoutInfo.viewportSize.height.toFloat().div(lazyListState.layoutInfo.totalItemsCount.let {
                if (it>0)
                    it
                else
                    1

            }).times((lazyListState.layoutInfo.visibleItemsInfo.let { it.lastIndex+1 }))
        }
    }
    // Thumb top is (first index + scroll offset / on-screen item height) × per-item share of the
    // viewport. For example, index 5, offset 50 px and 100 px items with a 20 px share give 110
    // px.
    val offSet by remember(lazyListState){
        derivedStateOf {
            lazyListState.let {
                val itemHeight=it.layoutInfo.viewportSize.height.toFloat().div(it.layoutInfo.totalItemsCount.let {
                    if (it>0)
                        it
                    else
                        1

                })
                // This is the average on-screen height of a visible item. It turns the first
                // item's pixel offset into a fraction of an item.
                val itemHeightWithinVisibleList=it.layoutInfo.viewportSize.height.toFloat().div(it.layoutInfo.visibleItemsInfo.size.let {
                    if (it>0)
                        it
                    else
                        1

                })
                ((it.firstVisibleItemScrollOffset.toFloat().div(itemHeightWithinVisibleList)) * itemHeight) + (it.firstVisibleItemIndex.toFloat().times(itemHeight))

            }
        }
    }
    val scope= rememberCoroutineScope()
    var isShownScrollBar by remember(lazyListState) { mutableStateOf<Boolean>(true) }
    // The job is remembered across recompositions, so one hide timer can be cancelled and
    // replaced.
    var disposeJob: Job? by remember { mutableStateOf<Job?>(null) }
    // When the offset key changes, the previous effect's onDispose starts the timer. The new
    // effect then shows the bar right away.
    if(hidable) DisposableEffect(key1 = offSet){
        isShownScrollBar=true
        // Hide the scroll bar one second after the offset stops changing
        onDispose {
            (if (disposeJob?.isActive==true) disposeJob else null)?.cancel()
            disposeJob= scope.launch {
                delay(1000)
                isShownScrollBar=false
            }
        }
    }


    val columnSize by remember(lazyListState) {
        derivedStateOf {
            lazyListState.layoutInfo.viewportSize
        }
    }
    AnimatedVisibility(
        visible = isShownScrollBar,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ){
        // The viewport size is in pixels, so it is turned into dp for the canvas.
        Canvas(modifier = Modifier
            .size(
                with(LocalDensity.current) { columnSize.width.toDp() },
                with(LocalDensity.current) { columnSize.height.toDp() }
            )
        ) {


            // Width is used as raw pixels, so the thumb sits flush against the canvas's right
            // edge.
            drawRect(
                color = color,
                topLeft = Offset(
                    size.width - width,
                    offSet
                ),
                size = Size(width.toFloat(), visibleHeight)
            )
        }
    }
}
