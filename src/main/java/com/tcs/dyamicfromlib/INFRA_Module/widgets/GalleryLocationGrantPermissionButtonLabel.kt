/*
 * Draws the fixed text "Grant Permission" in the default text style; the object is called like a
 * function with a RowScope.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object GalleryLocationGrantPermissionButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        Text("Grant Permission")
    }
}
