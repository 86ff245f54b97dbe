/*
 * Renders a PDF upload question inside the dynamic form: a title row with optional info, then
 * either a lone Upload button or Upload and Edit buttons plus a file display. The picker callback
 * checks the chosen file's size against the question's maximum_Value, read as megabytes with a
 * default of 2, and stores the content URI string in the view model's form values under the
 * question id. Because the display branch reads that same map entry, a stored value switches the
 * widget to the file view on the next recomposition. URL values render a download widget, and
 * other values show a resolved file name.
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.DownloadFile
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileName
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileSize
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetPdfQuestionsWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
) {
    val context = LocalContext.current
    // A missing maximum_Value falls back to "2" here, and an empty one falls back to 2 on the next
    // line, so the limit is always a whole number of megabytes.
    val maxsize = question?.maximum_Value ?: "2"
    val maxFileSize: Int= (if (maxsize.isNullOrEmpty()) 2 else maxsize.toInt()) ?: 2
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val fileSize = getFileSize(context, uri) // Get file size in bytes
            // The limit is converted to bytes before comparing: "2" gives 2 * 1024 * 1024 =
            // 2,097,152 bytes, and "5" gives 5,242,880.
            if (fileSize > maxFileSize * 1024 * 1024) { // Check if file size exceeds
                listener.onError("File size exceeds the limit of 2MB")
            } else {
                // The URI string fills both value fields, and a null id or input type becomes an
                // empty string.
                viewModel.updateFormValue(QuestionValueinfra(question.question_Id?:"",uri.toString(),uri.toString(),question.input_Type?:""))

            }

        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(10.dp)
    ){
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row {
                getQuestionNameWidget(question, viewModel, Modifier)
                // The info icon shows only when is_Info is exactly "Y".
                if(question.is_Info=="Y"){
                    showInfo(question?.info_Message.orEmpty(),viewModel)
                }
            }
        }
        // An absent or empty stored value means nothing has been chosen yet, so only the Upload
        // button is shown.
        if(viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()) {
            Box (
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                  IconButton(onClick = { launcher.launch("application/pdf") }
                  ) {
                      Text("Upload")
                  }
            }

        }else{
            Row (
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // Both buttons open the same picker, which is limited to the
                        // application/pdf MIME type, and a new pick overwrites the stored value.
                        IconButton(onClick = { launcher.launch("application/pdf") }
                        ) {
                            Text("Upload")
                        }
                        IconButton(
                            onClick = { launcher.launch("application/pdf") },
                            modifier = Modifier.align(Alignment.BottomEnd).padding(start = 10.dp, top = 10.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Edit, contentDescription = "Edit")
                        }
                    }
                       // A non-URL value is treated as a local content URI, and its display name
                       // is resolved through getFileName when the parsed URI has a path, otherwise
                       // the name is null. A URL value is used unchanged.
                       val fileName = if (!isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                            if (viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()) {
                                viewModel.formValues[question.question_Id]?.value ?: ""
                            } else {
                                val uri = Uri.parse(viewModel.formValues[question.question_Id]?.value ?: "")
                                if (uri.path != null) {
                                    getFileName(LocalContext.current,uri)
                                } else {
                                    null
                                }
                            }
                        } else {
                            viewModel.formValues[question.question_Id]?.value ?: ""
                        }
                        // A URL, such as a file already held on a server, goes to DownloadFile
                        // with the "Pdf" type and the question hint. Anything else is shown as a
                        // plain label.
                        if (!fileName.isNullOrEmpty() && isUrl(fileName)) {
                            DownloadFile(fileName, "Pdf",question?.hint.orEmpty())
                        } else {
                            Text("File: $fileName")
                        }
                }


            }
        }
    }

}
