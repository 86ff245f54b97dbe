package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import ha.toFontSize
import m1.Text
import sa.c0_2

class SearchPlaceholderComposable(private val question: Questions) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Falls back to 14 when the question has no font size or its value yields none.
        val placeholderFontSize = question.fontSize?.toFontSize() ?: c0_2.F(14)
        Text(
            text = "Search",
            fontSize = placeholderFontSize,
        )
    }
}
