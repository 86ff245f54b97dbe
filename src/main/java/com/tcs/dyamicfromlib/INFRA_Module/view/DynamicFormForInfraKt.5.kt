package com.tcs.dyamicfromlib.INFRA_Module.view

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
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetSearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextViewQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextValueInRowQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getRadioGroupQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@Composable
fun RadioGroupQuestion(question: Questions,
                       options: List<Options>,
                       viewModel: DynamicFormViewModelInfra,
                       listener: FormListenerInfra) {
    // An orientation containing "H" puts the question name and the answer side by side
    if (question.orientation?.contains("H") == true) {
        Row(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // Weights split the row's width after the unweighted info icon is measured: "2H" gives
            // the name 2 parts to the answer's 1 (two thirds against one third), and any other
            // orientation with "H" gives 1 to 1.
            getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H")) 2f else 1f))
            // "H2" flips the split so the radio group gets two thirds; "2H" and "H2" are matched
            // exactly, so other spellings fall back to halves.
            getRadioGroupQuestionWidget(question, options, viewModel, listener, modifier = Modifier.weight(if (question.orientation.equals("H2")) 2f else 1f))

            // Only the exact value "Y" shows the info icon; a null message is passed on as an
            // empty string.
            if (question.is_Info == "Y"){
                showInfo(question.info_Message?:"", viewModel)
            }
        }
    } else {
        // A null orientation or one without "H" stacks the name above the answer.
        Column(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp)) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y"){
                    showInfo(question.info_Message?:"", viewModel)
                }
            }
            // The top padding keeps the radio group 10dp below the name row.
            getRadioGroupQuestionWidget(question, options, viewModel, listener, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * Same layout rules as RadioGroupQuestion, with the search widget as the answer.
 */
@Composable
fun SearchQuestion(question: Questions,
                   options: List<Options>,
                   listener: FormListenerInfra,
                   viewModel: DynamicFormViewModelInfra) {
    // An orientation containing "H" puts the question name and the answer side by side
    if (question.orientation?.contains("H") == true) {
        Row(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H")) 2f else 1f))
            GetSearchQuestion(question, options, listener, viewModel, modifier = Modifier.weight(if (question.orientation.equals("H2")) 2f else 1f))

            if (question.is_Info == "Y"){
                showInfo(question.info_Message?:"", viewModel)
            }
        }
    } else {
        Column(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp)) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y"){
                    showInfo(question.info_Message?:"", viewModel)
                }
            }
            GetSearchQuestion(question, options, listener, viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

@Composable
fun TextValueInRowQuestion(question: Questions,
                           viewModel: DynamicFormViewModelInfra){
    GetTextValueInRowQuestionWidget(question, viewModel)

}

@Composable
fun TextViewQuestion(question: Questions){
    GetTextViewQuestionWidget(question)

}
