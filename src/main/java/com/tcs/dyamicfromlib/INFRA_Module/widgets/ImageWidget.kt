/*
 * Renders one image-capture question of a dynamic form and lets the user take, preview and retake
 * its photo. The stored answer in viewModel.formValues decides which icon appears: a URL gets a
 * preview that loads it over the network, and a base64 string gets a preview of the decoded
 * bitmap. Other values get the camera or a preview of the last capture, and an empty value gets
 * the camera. A capture goes through the TakePicturePreview launcher, is kept in capturedImage and
 * is handed to ProcessImage with the listener and view model. The icon buttons set showImage and
 * isFromUrl, and the preview dialog reads them; the dialog can also launch the camera again.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

/**
 * Composes the question row and, while showImage is true, the preview dialog. question.question_Id
 * selects the form value that every branch reads.
 */
@Composable
fun GetImageCaptureQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {


    // Opens the preview dialog. The preview buttons set it; dismissing, Okay and Recapture Image
    // clear it.
    var showImage by remember { mutableStateOf(false) }
    // Chooses the dialog's content: true loads the value as a network image, and false goes
    // through base64ToBitmap and capturedImage. Every button that sets showImage also sets this
    // flag, so a value left over from an earlier opening is never used.
    var isFromUrl by remember { mutableStateOf(false) }

    var imageBitmap: Bitmap? = null
    var showProgress by remember { mutableStateOf(false) }




    // remember has no keys, so this decode runs once, when the widget enters composition. A later
    // change to the stored value is not decoded here; only a successful capture replaces the
    // bitmap.
    val capturedImage = remember {
        val value = viewModel.formValues[question.question_Id]?.value

        mutableStateOf(
            if (!value.isNullOrEmpty()) {
                // The URL test comes before the base64 test, so a value that passes both is
                // treated as a URL and starts with no bitmap.
                when {
                    isUrl(value) -> {
                        null
                    }

                    isBase64(value) -> {

                        // BitmapFactory.decodeByteArray returns null when the bytes are not a
                        // supported image, so such a base64 value also leaves the state null.
                        val decodedBytes = Base64.decode(value, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                    }

                    else -> {
                        null
                    }
                }

            } else {
                null
            }
        )


    }

    // TakePicturePreview returns a small Bitmap, or null when the user backs out of the camera. A
    // null result changes nothing, so the previous bitmap and form value stay.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // The bitmap is stored before ProcessImage runs, so the preview dialog has it as a
            // fallback when the stored value cannot be decoded.
            capturedImage.value = bitmap
            viewModel.clearError()
            // An absent question_Id or input_Type is passed on as an empty string rather than
            // null.
            ProcessImage(bitmap, question.question_Id ?: "", question.input_Type ?: "", listener,viewModel)

        }
    }

    Log.i("question 3","3"+viewModel.formValues["3"]?.value)

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        // Weights 2.5 and 0.5 split the row 2.5:0.5. On a 360 dp wide row, for example, the label
        // column gets 300 dp and the icon column 60 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row {
                    // The name gets weight 2f when orientation equals "2H" and 1f otherwise.
                    // showInfo follows it only when is_Info is exactly "Y".
                    getQuestionNameWidget(
                        question,
                        viewModel,
                        Modifier.weight(if (question.orientation.equals("2H")) 2f else 1f)
                    )
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                // The value counts as present only when it is non-null and non-empty. An empty
                // string falls to the camera branch below, just like a missing entry.
                if (viewModel.formValues[question.question_Id]?.value != null &&
                    viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true
                ) {

                    when {

                        // Branch order matters here. isUrl wins over the base64 test, the second
                        // branch catches every value that is neither, and the else branch is left
                        // for base64 strings.
                        isUrl(
                            viewModel.formValues[question.question_Id]?.value ?: ""
                        ) -> {

                            // Opens the dialog in network mode, so SubcomposeAsyncImage loads the
                            // URL instead of it being decoded.
                            IconButton(onClick = {
                                showImage = true
                                isFromUrl=true
                                showProgress=true
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.Visibility,
                                    contentDescription = "preview",
                                    modifier = Modifier.size(40.dp),
                                    tint = viewModel.appColor
                                )
                            }

                        }

                        // Reached for a stored value that is neither URL nor base64. capturedImage
                        // starts null for such a value, so the camera button shows until a capture
                        // succeeds, and the preview button shows after that.
                        !isBase64(viewModel.formValues[question.question_Id]?.value ?: "") -> {

                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // A freshly captured image can be previewed, otherwise the camera is opened
                                capturedImage.value?.let {
                                    IconButton(onClick = {
                                        showImage = true
                                        isFromUrl=false
                                    }) {
                                        Icon(
                                            imageVector = Icons.Filled.Visibility,
                                            contentDescription = "Take Photo",
                                            modifier = Modifier.size(40.dp),
                                            tint = viewModel.appColor
                                        )
                                    }
                                } ?: IconButton(onClick = {
                                    launcher.launch(null)
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.CameraAlt,
                                        contentDescription = null,
                                        modifier = Modifier.size(40.dp)
                                    )
                                }
                            }
                        }

                        else -> {

                            // Base64 values always get the preview button, even when capturedImage
                            // is null, because the dialog decodes the stored string itself.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                IconButton(onClick = {
                                    showImage = true
                                    isFromUrl=false
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Visibility,
                                        contentDescription = "preview",
                                        modifier = Modifier.size(40.dp),
                                        tint = viewModel.appColor
                                    )
                                }
                            }

                        }
                    }

                } else {
                    // With no stored value, both arms show the same camera button, whether or not
                    // capturedImage holds a bitmap.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        capturedImage.value?.let {
                            IconButton(onClick = {
                                launcher.launch(null)
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.CameraAlt,
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp)
                                )
                            }
                        } ?: IconButton(onClick = {
                            launcher.launch(null)
                        }) {
                            Icon(
                                imageVector = Icons.Filled.CameraAlt,
                                contentDescription = null,
                                modifier = Modifier.size(40.dp)
                            )
                        }
                    }
                }

            }
        }
    }

    // Composed only while showImage is true. The dialog reads the form value again on each
    // composition rather than keeping a copy taken when it opened.
    if (showImage) {
        // usePlatformDefaultWidth = false lets fillMaxWidth with 20 dp side padding set the width.
        // fillMaxHeight(0.65f) makes the dialog 65% of the available height, for example 520 dp of
        // 800 dp.
        AlertDialog(
            onDismissRequest = { showImage = false },
            confirmButton = {
                Text(
                    text = "Recapture Image",
                    modifier = Modifier
                        .clickable {
                            // The camera is launched before the dialog closes. If the capture is
                            // then cancelled, the dialog stays closed and nothing else changes.
                            launcher.launch(null)
                            showImage = false
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = "16".toInt().sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    text = "Okay",
                    modifier = Modifier
                        .clickable { showImage = false }
                        .padding(20.dp),
                    color = Color.Black,
                    fontSize = "16".toInt().sp,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )
            },
            title = {},
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Falls back to an empty title when question_Name is null, and to 14.sp
                        // when fontSize is null.
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Stored values are either a remote image URL or a base64 encoded bitmap
                        if(!isFromUrl){
                            // The preview reads the stored value first, so it shows what was
                            // saved, and falls back to capturedImage when that cannot be decoded.
                            // It is decoded again on every recomposition of the dialog. A null
                            // result from both leaves the area blank.
                            val bitmap = base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")
                                ?: capturedImage.value
                            imageBitmap = bitmap
                            if (bitmap != null) {
                                Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = "bitmap image",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                )
                            }
                        }else{
                            // Loads the stored value with Coil. It shows a progress spinner in the
                            // app color while loading and a BrokenImage icon on failure, and
                            // onError writes the result with print rather than Log.
                            SubcomposeAsyncImage(
                                model = viewModel.formValues[question.question_Id]?.value,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                },
                                error = {
                                    Icon(
                                        imageVector = Icons.Filled.BrokenImage,
                                        contentDescription = null
                                    )
                                },
                                onError = {
                                    print(it.result.toString())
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






}
