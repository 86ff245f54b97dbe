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
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetEditAmountTextQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDropdownWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getEditWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@Composable
fun DropDownDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Any orientation containing "H" ("H", "2H", "H2") lays the question out in one row
    val isHorizontal = question.orientation?.let {
        // Matching is case-sensitive, so a lowercase "h" gives the vertical layout, and a null
        // orientation also falls back to vertical.
        it.contains("H", ignoreCase = false)
    } ?: false

    if (isHorizontal) {
        // Weights split the row between name and input: "2H" gives 2:1 (the name gets two thirds),
        // "H2" gives 1:2, and any other value containing H gives 1:1 (half each).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewmodel = viewModel,
                modifier = Modifier
                    .weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // Dropdown Widget
            getDropdownWidget(
                question = question,
                optionList = options,
                viewmodel = viewModel,
                listener = listener,
                modifier = Modifier
                    .weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // The info icon has no weight, so it keeps its own width and the weighted name and
            // dropdown share what is left. Only the exact value "Y" shows it, and a null message
            // is passed as an empty string.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

    } else {
        // In the vertical layout the name and info icon share one line, with the dropdown below at
        // full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            Row {
                // Question Name Widget
                getQuestionNameWidget(
                    question = question,
                    viewmodel = viewModel,
                    modifier = Modifier.fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)

                }
            }

            // Dropdown Widget
            getDropdownWidget(
                question = question,
                optionList = options,
                viewmodel = viewModel,
                listener = listener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }

}


/**
 * This question is always laid out vertically, and the question's orientation is never read here.
 */
@Composable
fun EditAmountTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 10.dp)
    ) {
        Row {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewmodel = viewModel,
                modifier = Modifier.fillMaxWidth()
            )

            // Only the exact value "Y" shows the info icon next to the name, and a null message
            // becomes an empty string.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)

            }
        }

        //Editbox and Amount Textbox
        GetEditAmountTextQuestionWidget(
            question = question,
            options,
            viewmodel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )
    }
}

/**
 * Uses the same layout rules as DropDownDialogQuestion, but for a text input that takes no
 * listener.
 */
@Composable
fun EditTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
) {
    // Any orientation containing "H" ("H", "2H", "H2") lays the question out in one row
    val isHorizontal = question.orientation?.let {
        it.contains("H", ignoreCase = false)
    } ?: false

    if (isHorizontal) {
        // Uses the same weights as the dropdown row: "2H" gives the name two thirds, "H2" gives
        // the edit box two thirds, and anything else splits 1:1.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewmodel = viewModel,
                modifier = Modifier
                    .weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // Edit Text Widget
            getEditWidget(
                question = question,
                optionList = options,
                viewmodel = viewModel,
                modifier = Modifier
                    .weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // With no weight, the icon keeps its own width and the two weighted widgets split the
            // rest.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            Row {
                // Question Name Widget
                getQuestionNameWidget(
                    question = question,
                    viewmodel = viewModel,
                    modifier = Modifier.fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)

                }
            }

            // Edit Text Widget
            getEditWidget(
                question = question,
                optionList = options,
                viewmodel = viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}
