/*
 * Renders one form question that lets the user pick a PDF through the system content picker and
 * keeps the picked Uri as a string in viewModel.formValues, keyed by the question id. Each
 * recomposition reads that same entry to choose what to show. With no value, only an add button
 * appears. With a value, it shows edit and status buttons, the file name, and, when isUrl rejects
 * the value (a locally picked file), a send button that passes it to listener.onPdfSelected.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileName
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetUploadPdfWidget(question: Questions,
                       viewModel: DynamicFormViewModelInfra,
                       listener: FormListenerInfra
) {

    val context = LocalContext.current

    // The launcher survives recompositions. GetContent hands back null when the user cancels, so
    // nothing is written and any earlier value and error stay as they were.
    val filePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->

        uri?.let {
            // The Uri string is passed as both the second and third argument. A null question id
            // or input type becomes an empty string, so the value is still stored, under the empty
            // key.
            viewModel.updateFormValue(
                QuestionValueinfra(
                question.question_Id ?: "",
                uri.toString(),  // Keep the Uri as is for display logic
                uri.toString(),
                question.input_Type ?: ""
            )
            )
            // Runs only after a successful pick, right after the new value is stored.
            viewModel.clearError()
        }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp)) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier)

                // Only the exact string "Y" shows the info icon; null or any other value hides it.
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }

        // This entry drives every branch below: a null or empty value falls through to the
        // add-button layout.
        val fileUri = viewModel.formValues[question.question_Id]?.value

        if (fileUri != null && fileUri.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        // Both buttons in this box relaunch the same picker restricted to the
                        // application/pdf MIME type. A new pick overwrites the stored value.
                        IconButton(onClick = { filePickerLauncher.launch("application/pdf") }) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                        // Aligned to the bottom end of the same Box, so it sits over the corner of
                        // the edit button.
                        IconButton(
                            onClick = { filePickerLauncher.launch("application/pdf") },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(start = 10.dp, top = 10.dp)
                        )
                        {
                            // Same Done icon in both branches. Only the tint and content
                            // description tell a not-yet-sent local file ("Selected PDF") from a
                            // value isUrl accepts ("Select PDF").
                            if (!isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                                Icon(
                                    imageVector = Icons.Default.Done,
                                    contentDescription = "Selected PDF",
                                    modifier = Modifier.width(25.dp),
                                    tint = Color(0xFFFF5722)
                                )
                            } else {
                                Icon(
                                    imageVector = Icons.Default.Done,
                                    contentDescription = "Select PDF",
                                    modifier = Modifier.width(25.dp),
                                    tint = Color(0xFF346B34)
                                )
                            }
                        }
                    }

                    // A local file shows its resolved name, a remote one its URL
                    val fileName = if (!isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                        // The value was already checked as non-empty above, so parsing normally
                        // yields a Uri here.
                        val uri: Uri? = viewModel.formValues[question.question_Id]?.value
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { Uri.parse(it) }

                        if (uri != null) {
                            // getFileName runs only when the parsed Uri has a path, resolving a
                            // readable name through the context.
                            uri.path?.let { getFileName(context, uri) }
                        } else {
                            viewModel.formValues[question.question_Id]?.value ?: ""
                        }
                    } else {
                        viewModel.formValues[question.question_Id]?.value ?: ""
                    }

                    Text(text = "File: $fileName")
                }

                // The send button exists only for non-URL values, so a value that isUrl accepts
                // cannot be sent again from here.
                if (!isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                    IconButton(onClick = {
                        viewModel.formValues[question.question_Id]?.value?.let {
                            // The stored string is re-parsed on each click, and a null question id
                            // is passed as an empty string.
                            listener.onPdfSelected(Uri.parse(it), question.question_Id ?: "")
                        }
                    }) {
                        Icon(
                            imageVector = Icons.Default.Send,
                            contentDescription = "Upload PDF",
                            modifier = Modifier.width(30.dp),
                            tint = viewModel.appColor
                        )
                    }
                }
            }

        } else {
            // Shown only when no value is stored for this question.
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                IconButton(onClick = { filePickerLauncher.launch("application/pdf") }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }
}
