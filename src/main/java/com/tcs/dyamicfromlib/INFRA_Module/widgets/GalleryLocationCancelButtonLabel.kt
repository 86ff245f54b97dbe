/*
 * Draws the fixed text "Cancel" in the default text style when the object is invoked with a
 * RowScope.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object GalleryLocationCancelButtonLabel {
    @Composable
    operator fun invoke(button: RowScope) {
        Text("Cancel")
    }
}
