/*
 * Renders one image question of a dynamic form in Compose: a label row on the left and, on the
 * right, an icon whose look and tap action depend on the stored answer. The answer is read from
 * viewModel.formValues by question_Id; a base64 answer is decoded into a bitmap state once, while
 * a URL answer leaves that state null. The camera and gallery launchers both write into the same
 * bitmap state. The camera result goes to ProcessImage, while the gallery result is size-checked,
 * base64-encoded and stored through updateFormValue here. Two Boolean states drive the chooser
 * dialog and the preview dialog, and isFromUrl tells the preview which source it is showing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ShowCapturedImageDialog
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ShowImageSelectionDialog
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetImageWithGalleryQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // This value is not remembered, so it is re-read from the view model on every recomposition.
    // An empty string is treated like no answer, which sends the UI to the add-photo branch.
    val selectedImagePath =
        viewModel.formValues[question.question_Id]?.value?.takeIf { it.isNotEmpty() }

    // remember has no keys, so the decode runs only when the widget first enters composition.
    // Later changes to the form value do not re-decode here; only the launchers replace the bitmap
    // after that.
    val capturedImage = remember {
        mutableStateOf<Bitmap?>(
            selectedImagePath?.let { path ->
                when {
                    // A URL answer is not fetched here; the bitmap stays null and the preview
                    // dialog is told to load from the URL through isFromUrl.
                    isUrl(path) -> null
                    isBase64(path) -> Base64.decode(path, Base64.DEFAULT)?.let { bytes ->
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                    else -> null
                }
            }
        )
    }

    // showImage and showDialogToChooseImageOption are passed to the dialogs as MutableState
    // objects, so the dialogs and this widget read and write the same flag.
    val showImage = remember { mutableStateOf(false) }
    var isFromUrl by remember { mutableStateOf(false) }
    var showProgress by remember { mutableStateOf(false) }
    val context = LocalContext.current
    var isLoading by remember { mutableStateOf(false) }
    val showDialogToChooseImageOption = remember { mutableStateOf(false) }

    // TakePicturePreview yields a small bitmap, or null when the user cancels. A null result
    // leaves both the error state and the bitmap untouched.
    val capturePhotoLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                viewModel.clearError()
                capturedImage.value = bitmap
                // A missing id or input type is passed on as an empty string.
                ProcessImage(
                    bitmap,
                    question.question_Id ?: "",
                    question.input_Type ?: "",
                    listener, viewModel
                )
            }
        }


    // GetContent yields null on cancel, and then the outer let assigns null to the bitmap state.
    // This clears any image already shown, but the stored form value is left unchanged.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        try {
            capturedImage.value = uri?.let {
                try {
                    viewModel.clearError()
                    // The Uri is opened twice because decodeStream consumes the first stream. The
                    // second stream is used only to count the raw file bytes, so the limit applies
                    // to the file size and not to the decoded bitmap.
                    val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    try {
                        val inputStream = context.contentResolver.openInputStream(uri)
                        // Integer division by 1048576 (one MiB) floors the size. For example,
                        // 2,900,000 bytes gives 2 and passes a limit of 2, but 3,500,000 bytes
                        // gives 3 and fails. A null stream counts as 0.
                        val size = inputStream?.use { it.readBytes().size }?.div(1048576) ?: 0
                        // Maximum_Value is read as whole megabytes, defaulting to 2 when null or
                        // empty. A non-numeric value throws and lands in the catch that reports the
                        // error and clears the bitmap.
                        val allowedMB = question.maximum_Value?.takeIf { it.isNotEmpty() }
                            ?.let { it.toString().toInt() } ?: 2
                        // The comparison is strict, so a size exactly equal to the limit is
                        // accepted.
                        if (size > allowedMB) {
                            listener.onError("Image size exceeds $allowedMB mb")
                            // Returning null empties the bitmap state, and the form value is not
                            // written for an oversized file.
                            null
                        } else {
                            // The same encoded string is passed for both value arguments of
                            // QuestionValueinfra.
                            val image = encodeImageBitmapToBase64(bitmap)
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    image,
                                    image,
                                    question.input_Type ?: ""
                                )
                            )
                            // The decoded bitmap becomes the new bitmap state, so the Image icon
                            // shows after a successful pick.
                            bitmap
                        }
                    } catch (e: Exception) {
                        // report the failure and drop the decoded image when the size check or saving failed
                        print(e.localizedMessage)
                        listener.onError("Image could not be attached")
                        null
                    }
                } catch (e: Exception) {
                    // A failure while opening or decoding the first stream ends up here. The
                    // bitmap state becomes null, and no onError is sent.
                    print(e.localizedMessage)
                    null
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown outside the inner blocks are only printed; no state is changed and
            // the listener is not called.
            print(e.localizedMessage)
        }
    }

    // The chooser receives both launchers and is shown only while showDialogToChooseImageOption is
    // true.
    ShowImageSelectionDialog(
        showDialogToChooseImageOption,
        viewModel,
        capturePhotoLauncher,
        galleryLauncher
    )

    Column(

        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 2.5 and 0.5 split the row so that the label takes five sixths and the
            // action icon takes one sixth.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row {
                    getQuestionNameWidget(question, viewModel, Modifier)
                    // The info control appears only when is_Info is exactly "Y".
                    if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                // While isLoading is true, a spinner replaces every icon branch.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                } else {
                    // The branch follows the stored answer: a URL, base64 data, any other
                    // non-empty text, or no answer at all.
                    if (selectedImagePath != null) {
                        Box {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                if (isUrl(selectedImagePath)) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // The chooser opens only when IS_Disabled is exactly
                                                // "N"; null or any other value keeps the question
                                                // read-only. The same check guards every chooser
                                                // entry below.
                                                if (question.IS_Disabled == "N")
                                                    showDialogToChooseImageOption.value = true
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // A URL preview sets isFromUrl and showProgress together,
                                        // so the preview dialog knows to load remotely.
                                        IconButton(onClick = {
                                            showImage.value = true
                                            isFromUrl = true
                                            showProgress = true
                                        }) {
                                            Icon(
                                                Icons.Default.Image,
                                                "preview",
                                                Modifier.size(40.dp),
                                                viewModel.appColor
                                            )
                                        }
                                    }
                                } else if (isBase64(selectedImagePath)) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                if (question.IS_Disabled == "N")
                                                    showDialogToChooseImageOption.value = true
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Tapping the icon opens the preview; the chooser is reached
                                        // through the clickable Box around it.
                                        IconButton(onClick = {
                                            showImage.value = true
                                            isFromUrl = false
                                        }) {
                                            Icon(
                                                Icons.Default.Image,
                                                "preview",
                                                Modifier.size(40.dp),
                                                viewModel.appColor
                                            )
                                        }
                                    }
                                } else {
                                    // If the stored answer is neither a URL nor base64 text, the
                                    // icon depends on the bitmap state. With a bitmap, the icon
                                    // opens the preview; without one, it opens the chooser.
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        capturedImage.value?.let {
                                            IconButton(onClick = {
                                                showImage.value = true
                                                isFromUrl = false
                                            }) {
                                                Icon(
                                                    Icons.Default.Image,
                                                    "Take Photo",
                                                    Modifier.size(40.dp),
                                                    viewModel.appColor
                                                )
                                            }
                                        } ?: IconButton(onClick = {
                                            if (question.IS_Disabled == "N")
                                                showDialogToChooseImageOption.value = true
                                        }) {
                                            Icon(Icons.Default.AddAPhoto, contentDescription = null)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no stored answer, both icons open the chooser and never the
                        // preview. Only the icon differs: an Image icon when a bitmap is held,
                        // otherwise an add-photo icon.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            capturedImage.value?.let {
                                IconButton(onClick = {
                                    if (question.IS_Disabled == "N")
                                        showDialogToChooseImageOption.value = true
                                }) {
                                    Icon(Icons.Default.Image, contentDescription = null)
                                }
                            } ?: IconButton(onClick = {
                                if (question.IS_Disabled == "N")
                                    showDialogToChooseImageOption.value = true
                            }) {
                                Icon(Icons.Default.AddAPhoto, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }

    //show captured image of user
    ShowCapturedImageDialog(
        showImage,
        viewModel,
        capturePhotoLauncher,
        galleryLauncher,
        null,
        question,
        isFromUrl
    )


}
