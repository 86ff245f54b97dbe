/*
 * Stateless composables for a file download widget: a fixed label, a download icon sized 30 dp
 * with a fixed tint, and two bodies that draw nothing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DownloadingText() {
    Text("Downloading")
}

@Composable
fun DownloadFileIcon() {
    // The content description is the text that screen readers announce for this icon.
    Icon(
        imageVector = Icons.Filled.Downloading,
        contentDescription = "Download File",
        modifier = Modifier
            .size(30.dp)
        ,
        tint = Color(0xFFD33E0F)
    )
}

@Composable
fun DownloadFileEmpty2() {

}

@Composable
fun DownloadFileEmpty3() {

}
