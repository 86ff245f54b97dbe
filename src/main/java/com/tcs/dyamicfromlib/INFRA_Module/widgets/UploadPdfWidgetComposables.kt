package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

internal object UploadPdfWidgetComposables {
    internal val pdfIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.PictureAsPdf,
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = Color(4292994785)
        )
    }

    /**
     * This matches pdfIcon in size and tint, so swapping one icon for the other keeps the same 60
     * dp square and does not shift the layout.
     */
    internal val uploadFileIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.UploadFile,
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = Color(4292994785)
        )
    }
}
