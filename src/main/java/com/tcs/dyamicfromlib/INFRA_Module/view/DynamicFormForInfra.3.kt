package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTextvalueWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTimeWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadImageWithLocationQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadPdfWidget

@Composable
fun TextvalueQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // Orientation is matched case-sensitively, so "H", "2H" and "H2" give the horizontal layout,
    // while null or lowercase "h" fall through to the vertical one.
    if (question.orientation?.contains("H", ignoreCase = false) == true) {
        // Horizontal layout: question name, text value and info side by side in a Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" widens the question name, "H2" widens the value widget
            getQuestionNameWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("2H", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )
            // Weights split the width left after the unweighted info icon. With "2H" the name gets
            // 2/3 and the value 1/3. With plain "H" they split it evenly.
            getTextvalueWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("H2", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )
            // A null is_Info counts as "N", and the match is case-sensitive, so the info icon
            // appears only for exactly "Y".
            if ((question.is_Info ?: "N").equals("Y")) {
                // A null message is passed as an empty string, so showInfo always gets a non-null
                // value.
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Vertical layout: Column containing Row with name + info icon, then textvalue widget
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.fillMaxWidth())
                if ((question.is_Info ?: "N").equals("Y")) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // The top padding separates the value from the name row, since the outer Column adds
            // no spacing between children.
            getTextvalueWidget(question, viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

@Composable
fun TimePickerQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // The horizontal rule is the same as in TextvalueQuestion, so both question types lay out
    // alike for the same orientation value.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) == true

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // "2H" widens the question name, "H2" widens the time picker
            getQuestionNameWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("2H", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )

            // The modifier is passed positionally as the fourth argument, after the listener.
            getTimeWidget(
                question,
                viewModel,
                listener,
                if (question.orientation.equals("H2", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )

            if ((question.is_Info ?: "N").equals("Y")) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Vertical layout: Column containing top Row (question name + info icon), then time picker widget below
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 2.dp)
        ) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.fillMaxWidth())
                if ((question.is_Info ?: "N").equals("Y")) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            getTimeWidget(
                question,
                viewModel,
                listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}




@Composable
fun UploadImageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Orientation and info flags are not read here; layout is left entirely to the widget.
    GetUploadImageWithLocationQuestionWidget(question, viewModel, listener )

}

@Composable
fun UploadPdf(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
){
    GetUploadPdfWidget(question,viewModel,listener)
}
