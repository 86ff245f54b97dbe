/*
 * Draws the fixed title "Select Image" in the default text style when invoked.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object GalleryLocationSelectImageTitle {
    @Composable
    operator fun invoke() {
        Text("Select Image")
    }
}
