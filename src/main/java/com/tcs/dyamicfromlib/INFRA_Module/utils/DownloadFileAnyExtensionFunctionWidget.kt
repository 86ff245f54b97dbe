/*
 * Offers a Compose row that downloads the file at a URL through the system DownloadManager and
 * shows a progress dialog while it runs. The URL's last path segment gives the file name, and its
 * extension decides support: only pdf, doc and docx get a MIME type and a download button, and
 * anything else shows a red error icon and a toast. Tapping the button enqueues the request and
 * sets downloadId, showDialog and isDownloading. Those states start a LaunchedEffect that polls
 * DownloadManager every 100 ms, writes a 0–100 percentage into downloadProgress and clears the
 * flags when the download succeeds or fails.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@SuppressLint("ServiceCast")
@Composable
fun DownloadFile(url: String, inputType:String, hint:String) {


    val context = LocalContext.current // Get the current context
    // Holds the id returned by enqueue; it stays null until the first tap, and the polling query
    // uses it to find the row.
    var downloadId by remember {
        mutableStateOf<Long?>(null)
    }
    val coroutineScope = rememberCoroutineScope()
    // This remembered instance serves only the polling loop; the click handler fetches its own
    // instance.
    val downloadManager = remember { context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }  // Obtain a DownloadManager instance

    var isDownloading by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    // Holds a whole percentage from 0 to 100, not a byte count; it stays null until a download is
    // enqueued.
    var downloadProgress by remember { mutableStateOf<Long?>(null)}


    // The percentage is animated as a float, and the dialog divides it by 100 to get the
    // indicator's 0–1 range.
    val progress = (downloadProgress?.toFloat() ?:0F)
    val animatedValue: Float by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "FloatAnimation",
        visibilityThreshold = 0.01f
    )
    remember {
        mutableStateOf(0f)
    }
    var animatedProgress: Float = animatedValue


    // An empty hint falls back to the default title.
    val modalTitleText =  if(hint.isNotEmpty()) hint else "Download"

    // Get file name and mime type from the provided URL
    fun getFileInfo(url: String): Pair<String?, String?> {
        try {
            val uri = Uri.parse(url)
            val filename = uri.lastPathSegment ?: return Pair(null, null)
            val extension = filename.substringAfterLast(".", "").lowercase()
            val mimeType = when (extension) {
                "pdf" -> "application/pdf"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                else -> null
            }
            // The segment normally has no "/", and substringAfterLast then returns the whole name
            // unchanged.
            return Pair(filename.substringAfterLast("/"), mimeType)
        } catch (e: Exception) {
            return Pair(null, null)
        }
    }

    val (fileName , mimeType) = getFileInfo(url)

    // Poll the download progress while a download is running
    LaunchedEffect(downloadId, isDownloading) {
        if(!isDownloading) return@LaunchedEffect
        if (downloadId == -1L) return@LaunchedEffect
        while (true) {
            // Break the loop when the file is already downloaded
            if(!isDownloading) break

            // A null id falls back to -1, which matches no row, so moveToFirst fails and the loop
            // just waits.
            val query = DownloadManager.Query().setFilterById(downloadId ?: -1L)
            val cursor: Cursor = downloadManager.query(query)
            // The cursor is closed in finally on every pass, so a thrown column lookup does not
            // leak it.
            try {

            if (cursor.moveToFirst()) {
                val bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

                // The total size can be unknown (zero or negative) early on. In that case the
                // previous percentage is kept instead of dividing by it. For example, 512 of 2048
                // bytes gives 25.0, stored as 25; truncation means 99.9 shows as 99.
                if (bytesTotal > 0) {
                    val progress = (bytesDownloaded * 100f / bytesTotal).coerceIn(0f, 100f)
                    downloadProgress = progress.toLong()
                }

                // Pending, running and paused statuses match neither branch, so polling simply
                // continues.
                when (downloadStatus) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Download completed
                        downloadProgress = 100L

                        // Short pause before resetting the state
                        delay(300)

                        // These writes run before the next suspension point, so the dialog closes
                        // and the progress resets before the key change cancels this loop.
                        isDownloading = false
                        showDialog = false
                        downloadProgress = 0L
                        animatedProgress = 0f
                    }
                    // On failure the last percentage is left in place; the next click sets it back
                    // to 0.
                    DownloadManager.STATUS_FAILED -> {
                        // Download failed
                        isDownloading = false
                        showDialog = false
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            } finally {
                cursor.close()
            }

            // Poll interval
            delay(100)
        }
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hint-based title appears only for the two download input types; every other
            // input type gets the fixed label.
            Text(
                text = if (inputType == "DownloadFile" || inputType == "DownloadPdf") modalTitleText else "Download File",
                fontSize = 14.sp
            )

            // Both a name and a supported MIME type are needed; otherwise the error icon is shown
            // instead of the button.
            if(fileName != null && mimeType != null) {
                IconButton(
                    onClick = {
                        try {
                            // Obtain a DownloadManager instance
                            val downloadManager =
                                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                            // Create a request to download the file
                            val request = DownloadManager.Request(Uri.parse(url))
                                .setMimeType(mimeType)
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    fileName
                                )
                                .setTitle(fileName)
                                .setDescription("Downloading $fileName")
                            // The id is stored before isDownloading is set, so when the effect
                            // restarts the query already targets the new download.
                            try {
                                // Enqueue the download
                                downloadId = downloadManager.enqueue(request)
                                showDialog = true
                                isDownloading = true
                                downloadProgress = 0
                            } catch (error: Exception) {
                                Toast.makeText(context, "Error starting download", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        } catch (e: Exception) {
                            Toast.makeText(
                                context,
                                "Failed to start download: ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }) {
                    Text("Download file")
                }
            } else {

                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "Unsupported File Type",
                    modifier = Modifier.size(30.dp),
                    tint = Color.Red
                )

                // Keyed on Unit, the toast appears once each time this branch enters the
                // composition, not on every recomposition.
                LaunchedEffect(Unit, block = {
                    Toast.makeText(context, "Unsupported file type", Toast.LENGTH_SHORT).show()
                })

            }
        }
    }

    // The dialog has empty buttons. It closes only through the state changes in the polling loop,
    // or by a dismiss once downloading has stopped.
    if(showDialog) {
        AlertDialog(
            onDismissRequest = {
                // Check if isDownloading is false, then dismiss the dialog
                if (!isDownloading) {
                    showDialog = false
                }
            },
            confirmButton = {

            },
            dismissButton = {
            },
            title = {
                Text(
                    text = "Downloading",
                )
            },
            text = {
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ){

                        // The weight lets the bar fill the width that the percentage label leaves
                        // free.
                        LinearProgressIndicator(
                            progress = animatedProgress / 100f,
                            modifier = Modifier.weight(1f) // Assign weight to occupy remaining space
                        )
                        Text(
                            text = "${downloadProgress?.toInt()}%",
                            modifier = Modifier.padding(start = 5.dp),
                            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        )
                }
            },
        )

    }


}
