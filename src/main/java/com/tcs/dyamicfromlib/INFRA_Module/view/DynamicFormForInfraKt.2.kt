package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestionWithSelectAllWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetConsentCheckboxWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDatePickerWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetDownloadPdfQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

// Checkbox question with a select-all option
@Composable
fun CheckBoxDialogQuestionWithSelectAll(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {

    // Any orientation containing an uppercase "H" ("H", "2H", "H2") lays out in one row. A null,
    // lowercase or other value falls through to the stacked column.
    val isHorizontal = question.orientation?.contains("H") ?: false

    val questionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp, vertical = 10.dp)

    if(isHorizontal){
        Row(
            modifier = questionModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" gives the question name the wider share, "H2" the input
            getQuestionNameWidget(
                question, viewModel,
                Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // With "H2" this input takes 2/3 of the row width that is weighted, and the name takes
            // 1/3. Plain "H" splits it 1:1. showInfo gets no weight, so the weights share only the
            // width it leaves.
            getCheckBoxDialogQuestionWithSelectAllWidget(question, options, viewModel,listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // Show info if available
            if (question.is_Info == "Y") {
                // A null message becomes an empty string, so showInfo always receives a non-null
                // text.
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    }else{
        Column(
            modifier = questionModifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                getQuestionNameWidget(
                    question, viewModel,
                    Modifier.fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }

            // The top padding separates the input from the name row above it.
            getCheckBoxDialogQuestionWithSelectAllWidget(question, options, viewModel,listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

@Composable
fun ConsentCheckbox(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {
    // No orientation handling here. The layout is left entirely to the widget.
    GetConsentCheckboxWidget(question,options,viewModel,listener)
}

@Composable
fun DatePickerQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {

    // Same rule as the checkbox question: an uppercase "H" anywhere means a single row.
    val isHorizontal = question.orientation?.contains("H") ?: false

    val questionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp, vertical = 10.dp)

    if(isHorizontal){
        Row(
            modifier = questionModifier,
            verticalAlignment = Alignment.CenterVertically
        ){
            // "2H" gives the question name the wider share, "H2" the input
            getQuestionNameWidget(
                question,viewModel,
                Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // Same split as the checkbox row: "H2" gives the picker a 2:1 share and "2H" gives the
            // name a 2:1 share.
            getDatePickerWidget(
                question, viewModel,listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // Show info if available
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = questionModifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                getQuestionNameWidget(
                    question,viewModel,
                    Modifier.fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }

            getDatePickerWidget(
                question, viewModel,listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

@Composable
fun DownloadPdfQuestions(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetDownloadPdfQuestionWidget(question,viewModel,listener)
}
