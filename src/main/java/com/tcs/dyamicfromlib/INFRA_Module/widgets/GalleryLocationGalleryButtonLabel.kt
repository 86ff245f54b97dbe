/*
 * Draws the fixed label "Gallery" in white through a TextStyle, so whatever surface it sits on
 * must contrast with white; invoked with a RowScope argument.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color

internal object GalleryLocationGalleryButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        // Shares the Color.White text color with the Camera label.
        Text(
            "Gallery",
            style = TextStyle(color = Color.White)
        )
    }
}
