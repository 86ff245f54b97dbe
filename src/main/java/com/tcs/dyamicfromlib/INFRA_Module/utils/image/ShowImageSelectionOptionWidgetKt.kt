/*
 * Shows a two-choice dialog for picking an image source while a caller-owned boolean state is
 * true, then hands off to one of two activity launchers the caller supplies, one for camera
 * capture and one for gallery picking. The caller registers the launchers and handles their
 * results. This code only closes the dialog and starts the chosen launcher.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun ShowImageSelectionDialog(
    showDialog: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    capturePhotoLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // Nothing is composed while the flag is false, so the caller opens the dialog by setting it to
    // true, and every exit path here sets it back to false.
    if (showDialog.value) {
        // The dialog is full width minus 20 dp side margins, which only takes effect because
        // usePlatformDefaultWidth is turned off below.
        val modifierDialog = Modifier.fillMaxWidth()
            .padding(
                start = 20.dp, top = 0.dp,
                end = 20.dp, bottom = 0.dp
            )
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
            },
            confirmButton = {
                Text(
                    text = "Camera",
                    modifier = Modifier.clickable {
                        // The flag is cleared before the launch so the dialog closes as the camera
                        // screen starts.
                        showDialog.value = false
                        // The launcher's input type is Void?, so null is the only argument. The
                        // captured Bitmap?, which may be null, goes to the caller's result
                        // callback.
                        capturePhotoLauncher.launch(null)
                    }.padding(16.dp + 4.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = modifierDialog,
            dismissButton = {
                Text(
                    text = "Gallery",
                    modifier = Modifier.clickable {
                        showDialog.value = false
                        galleryLauncher.launch("image/*")
                    }.padding(16.dp + 4.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            title = {
                Text(text = "Select Image")
            },
            text = {
                Text(text = "Choose an option")
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }
}
