/*
 * Shows a dialog with the image already stored for a form question and lets the user confirm it or
 * start a recapture. The image comes from the view model's formValues under the question's id. It
 * is either a base64 string, decoded locally, or a network address loaded through Coil, depending
 * on isFromUrl. Recapture goes to one of three paths, chosen by which launchers are non-null. The
 * gallery path shares a remembered flag with ShowImageSelectionDialog, which is composed below the
 * main dialog.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import android.Manifest
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import android.net.Uri
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.activity.compose.ManagedActivityResultLauncher
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.Image
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.clickable
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.layout.Arrangement
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.layout.Column
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.layout.fillMaxWidth
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.layout.padding
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.foundation.layout.wrapContentHeight
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.material.CircularProgressIndicator
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.material.Divider
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.material.Text as MaterialText
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.material3.AlertDialog
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.material3.Text
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.runtime.mutableStateOf
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.runtime.remember
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.Alignment
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.Modifier
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.graphics.asImageBitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.text.TextStyle
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.text.font.FontWeight
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import androidx.compose.ui.window.DialogProperties
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import coil.compose.SubcomposeAsyncImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * The caller owns showImage and sets it to true to open the dialog; every close path here sets it
 * back to false.
 */
@Composable
fun ShowCapturedImageDialog(
    showImage: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    launcher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>?,
    locationLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?,
    question: Questions,
    isFromUrl: Boolean // to check image is from api or from camera/gallery
) {
    // remember keeps this flag across recompositions. Only its value changes, and it outlives the
    // AlertDialog, so the selection dialog can stay up after showImage turns false.
    var showDialogToChooseImageOption = remember { mutableStateOf(false) }
    // Define a variable to hold the decoded image bitmap
    var imageBitmap: Bitmap? = null

    // Nothing in the main dialog is composed while showImage is false. Dismissing, tapping Okay or
    // tapping Recapture all take this branch away on the next composition.
    if (showImage.value) {
        // With usePlatformDefaultWidth off, the 0.65 fraction decides the width. On a 400dp-wide
        // window the dialog is 260dp, and padding is applied inside it, leaving 220dp after 20dp
        // on each side.
        AlertDialog(
            onDismissRequest = { showImage.value = false },
            confirmButton = {
                Text(
                    text = "Okay",
                    modifier = Modifier
                        .clickable { showImage.value = false }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth(fraction = 0.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    text = "Recapture Image",
                    modifier = Modifier
                        .clickable {
                            // The checks run in order of priority: gallery, then location, then
                            // camera. A caller that passes both a gallery and a location launcher
                            // gets the gallery path only.
                            if (galleryLauncher != null) {
                                // The choice flag is set before the image dialog is hidden, so one
                                // composition swaps the image dialog for the selection dialog
                                // below.
                                showDialogToChooseImageOption.value = true
                                showImage.value = false
                            } else if (locationLauncher != null) {
                                // Only coarse and fine location permission are requested here. Any
                                // capture after the grant depends on the result callback
                                // registered with locationLauncher by its creator.
                                locationLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                    )
                                )
                                showImage.value = false
                            } else {
                                // The launcher's input type is Void?, so null is the only argument
                                // it can take; the Bitmap? result is handled by the caller's
                                // callback.
                                launcher.launch(null)
                                showImage.value = false
                            }
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            title = {
                Text(text = "Captured Image")
            },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // This is the header: the question name, then a full-width gray rule that
                    // divides it from the image area.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // A null question name shows as empty text. A null fontSize falls back to
                        // 14.sp; otherwise toTextUnit converts the question's size.
                        MaterialText(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.toTextUnit() ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.SemiBold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                    }
                    // Centering applies to whichever child is shown: the decoded image, the
                    // loading spinner or the error text.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The decode runs on every composition of this block, because imageBitmap
                        // is a plain local variable and not remembered state.
                        if (!isFromUrl) {
                            // Decode the base64 string and display the image
                            var base64ImageString = viewModel.formValues[question.question_Id]?.value ?: ""
                            // A missing form value, or a value of null, reaches the decoder as an
                            // empty string instead of null.
                            imageBitmap = base64ToBitmap(base64ImageString)
                            // If decoding gives no bitmap, this column is left empty and no
                            // placeholder or error text is drawn.
                            if (imageBitmap != null) {
                                Image(
                                    bitmap = imageBitmap!!.asImageBitmap(),
                                    contentDescription = "bitmap image",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                )
                            }
                        } else {
                            // Here the stored value is passed on unchanged and may be null. Coil
                            // treats it as the model to load, with no base64 handling.
                            var networkImageString = viewModel.formValues[question.question_Id]?.value
                            // While the request runs, a spinner in the app color is shown. On
                            // failure, the error slot shows a text message and onError prints the
                            // result to standard output.
                            SubcomposeAsyncImage(
                                model = networkImageString,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                },
                                error = {
                                    Text(text = "Unable to load image")
                                },
                                onError = {
                                    var state = it.result.toString()
                                    print(state)
                                },
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // Let the user pick between camera and gallery when recapturing with a gallery launcher
    if (showDialogToChooseImageOption.value && galleryLauncher != null) {
        // The flag's MutableState object is passed itself, not its value, so the dialog shares the
        // same state that Recapture set. galleryLauncher is non-null here because the condition
        // above checks it.
        ShowImageSelectionDialog(showDialogToChooseImageOption, viewModel, launcher, galleryLauncher)
    }
}
