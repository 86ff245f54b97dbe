/*
 * Draws the fixed prompt "Choose an option" in the default text style when invoked.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object GalleryLocationChooseOptionText {
    @Composable
    operator fun invoke() {
        Text("Choose an option")
    }
}
