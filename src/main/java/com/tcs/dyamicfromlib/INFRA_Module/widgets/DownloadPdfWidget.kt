/*
 * Renders a form question's label, an optional info popup and, when the question's stored answer
 * is a URL, a download control for it. The answer is read from viewModel.formValues by question_Id
 * each time it is needed, so the widget reflects whatever value the view model currently holds for
 * that question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.DownloadFile
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetDownloadPdfQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra

) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                getQuestionNameWidget(question, viewModel, Modifier)
                // The info popup appears only when is_Info is exactly "Y"; a null info_Message is
                // passed as an empty string.
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }

        // A null or empty stored value skips the download section, leaving just the label row.
        if (viewModel.formValues[question.question_Id]?.value != null) {
            if (viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true) {
                Column {
                    // Only values that isUrl accepts reach DownloadFile.
                    if (isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                        if (viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true)
                            // Passes the stored value, the literal "DownloadPdf" and the hint, or
                            // an empty string when the hint is null.
                            DownloadFile(
                                viewModel.formValues[question.question_Id]?.value ?: "",
                                "DownloadPdf",
                                question.hint ?: ""
                                )
                        else
                            viewModel.formValues[question.question_Id]?.value ?: ""

                    } else {
                        viewModel.formValues[question.question_Id]?.value ?: ""
                    }

                }
            }
        }
    }
}
