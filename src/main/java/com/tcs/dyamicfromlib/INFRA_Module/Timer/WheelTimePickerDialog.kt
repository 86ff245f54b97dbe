/*
 * Draws scrolling hour, minute and AM/PM wheels and reports the values in their middle rows
 * through onSnappedTime. Each wheel call returns its middle index together with a composable that
 * draws its list. The parent places the three drawers in a row and keys one LaunchedEffect on the
 * three indices. The callback therefore runs once on first composition and again whenever any
 * middle index changes.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs

/**
 * Each row is this tall. A wheel is three rows high, with one row of padding above and below, so
 * the first and last items can still reach the middle row.
 */
private val wheelItemHeight = 40.dp

/**
 * Hour (01-12), minute (00-59) and AM/PM wheels. Each time the wheels come to rest the time in the
 * middle row is reported as ("hh:mm", "AM" or "PM").
 */
@Composable
fun WheelTimePickerDialog(onSnappedTime: (String, String) -> Unit) {
    // Locale.US keeps the digits ASCII whatever the device locale is, and "%02d" pads single
    // digits, so 7 becomes "07".
    val hours = remember { (1..12).map { "%02d".format(Locale.US, it) } }
    val minutes = remember { (0..59).map { "%02d".format(Locale.US, it) } }
    // The marker strings and their order come from the AmPmValue constants.
    val amPm = remember { AmPmValue.values().map { it.name } }
    val hour = wheel(hours)
    val minute = wheel(minutes)
    val marker = wheel(amPm)
    Row(verticalAlignment = Alignment.CenterVertically) {
        hour.second()
        Text(":", fontSize = 20.sp)
        minute.second()
        marker.second()
    }
    // Example: with the indices hour 0, minute 5 and marker 1, the callback receives "01:05" and
    // amPm[1].
    LaunchedEffect(hour.first, minute.first, marker.first) {
        onSnappedTime("${hours[hour.first]}:${minutes[minute.first]}", amPm[marker.first])
    }
}

// One wheel: the index of the item in its middle row, and the wheel to draw.
@Composable
private fun wheel(items: List<String>): Pair<Int, @Composable () -> Unit> {
    val state = rememberLazyListState()
    // derivedStateOf recomputes on every scroll frame, but it only triggers recomposition when the
    // resulting index changes.
    val selected by remember {
        derivedStateOf {
            val info = state.layoutInfo
            // The middle of the viewport, in the same coordinates as the item offsets. Example:
            // with 100px of padding, the start is -100 and the end is 200, so the middle is 50.
            // Item 0 at offset 0 with size 100 has its centre at 50, at distance 0, so it wins.
            val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
            // When no item is visible the index falls back to 0.
            info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - middle) }?.index ?: 0
        }
    }
    // Makes a fling settle on an item rather than stop between rows.
    val fling = rememberSnapFlingBehavior(state)
    // The lambda shares the list state with the derived index, so the wheel must be drawn for the
    // index to change.
    return selected to {
        LazyColumn(
            state = state,
            flingBehavior = fling,
            contentPadding = PaddingValues(vertical = wheelItemHeight),
            modifier = Modifier.height(wheelItemHeight * 3).width(60.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(items.size) { index ->
                Box(Modifier.height(wheelItemHeight), contentAlignment = Alignment.Center) {
                    // Only the row in the middle is drawn black.
                    Text(items[index], fontSize = 20.sp, color = if (index == selected) Color.Black else Color.Gray)
                }
            }
        }
    }
}
