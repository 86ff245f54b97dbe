/*
 * Draws the filled Image icon at 150 dp, tinted light gray, with the content description "Take
 * Photo". GalleryLocationTakePhotoIcon passes exactly the same arguments, so a change here leaves
 * the two icons different.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

internal object GalleryLocationPhotoPlaceholderIcon {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Image,
            "Take Photo",
            Modifier.size(150.dp),
            Color.LightGray
        )
    }
}
