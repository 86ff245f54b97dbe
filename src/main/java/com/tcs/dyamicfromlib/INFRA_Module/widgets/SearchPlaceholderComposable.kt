/*
 * Composable function object that shows the fixed text "Search", sized from the question's
 * fontSize through toTextUnit.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

class SearchPlaceholderComposable(private val question: Questions) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When fontSize is null, the text falls back to 14 sp.
        val placeholderFontSize = question.fontSize?.toTextUnit() ?: 14.sp
        Text(
            text = "Search",
            fontSize = placeholderFontSize,
        )
    }
}
