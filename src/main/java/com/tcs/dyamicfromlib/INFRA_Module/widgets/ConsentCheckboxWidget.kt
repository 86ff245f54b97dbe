/*
 * Renders a consent checkbox next to the question label and an optional info icon, and stores the
 * answer in the shared view model. The checked state is not held in Compose state. It is read from
 * viewModel.formValues on each composition, so the box changes only after updateFormValue stores a
 * new value and the form recomposes. Checking stores "true" in both value fields, and unchecking
 * stores empty strings.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.ui.Alignment

@Composable
fun GetConsentCheckboxWidget(
    question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val existingValue = viewModel.formValues[question.question_Id]
    // A missing entry defaults to "false". An unchecked entry holds "", and "".toBoolean() is also
    // false, so both cases render unchecked.
    var isChecked = existingValue?.value ?: "false"
    Row(
        modifier = Modifier
            .padding(10.dp)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isChecked.toBoolean(),
            onCheckedChange = {
                viewModel.clearError()
                isChecked = it.toString()
                if (isChecked == "true") {
                    val value = QuestionValueinfra(
                        question.question_Id ?: "",
                        isChecked,
                        isChecked,
                        question.input_Type ?: ""
                    )
                    viewModel.updateFormValue(value)
                } else {
                    val value = QuestionValueinfra(
                        question.question_Id ?: "",
                        "",
                        "",
                        question.input_Type ?: ""
                    )
                    viewModel.updateFormValue(value)
                }

            },
            modifier = Modifier
                .size(16.dp),
            colors = CheckboxDefaults.colors(viewModel.appColor)
        )

        Spacer(modifier = Modifier.height(10.dp))
        // For example, orientation "2H" or "V2H" gives the label weight 2f; any other value,
        // including null, gives 1f.
        val wt =
            if (question.orientation?.contains("2H") == true) 2f else 1f// USED FOR SHOWING WIDGETS ALIGNMENT
        getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(wt))
        if (question.is_Info == "Y") {
            showInfo(question.info_Message ?: "", viewModel)
        }

    }

}
