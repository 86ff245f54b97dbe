/*
 * Shows a read-only, multi-line outlined field whose answer is derived from options rather than
 * typed. On each composition it scans this question's options. For each option whose dependant
 * question currently has the matching option id selected and whose value is non-empty, it stores
 * that option's value and id as this question's answer. It then displays the stored value with
 * every border in the app colour and writes the entry back so that it carries an option id.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.ui.graphics.Color

@Composable
fun getTextvalueWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {
    // A null question id is compared as "", so it then matches only options whose question_Id is
    // also "".
    val listOptions = viewModel.optionsList.filter { it.question_Id == (question.question_Id ?: "") }

    // Takes the option value whose dependant question has the matching option selected
    listOptions.forEach {
        // Options with no dependant question are skipped, so they never supply a value here.
        if ((it.dependantQuestionId ?: "").isNotEmpty()) {
            // If the dependant question has no entry, its optionId is null and matches only a null
            // dependantOptionId. When several options match, each calls updateFormValue in list
            // order.
            if (viewModel.formValues[it.dependantQuestionId]?.optionId == it.dependantOptionId) {
                if ((it.option_Value ?: "").isNotEmpty()) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            it.option_Value ?: "",
                            it.option_Id ?: "",
                            question.input_Type ?: ""
                        )
                    )
                }
            }
        }
    }

    val value = viewModel.formValues[question.question_Id]?.value ?: ""

   // enabled = false together with an empty onValueChange blocks editing. disabledTextColor keeps
   // the text black instead of dimmed, and disabledBorderColor keeps the border in the app colour.
   CustomOutlinedTextField(
       onValueChange = {},
       value = value,
       modifier = modifier,
       enabled = false,
       colors = TextFieldDefaults.outlinedTextFieldColors(
           unfocusedBorderColor = viewModel.appColor,
           disabledBorderColor = viewModel.appColor,
           focusedBorderColor = viewModel.appColor,
           cursorColor = viewModel.appColor,
           disabledTextColor = Color.Black
       ),
       textStyle = TextStyle(),
       singleLine = false,
       viewModel = viewModel,
   )

    // When no option id is stored, the value is reused as the option id: value "5" is saved with
    // option id "5". With no entry at all, the value and option id are both saved as empty
    // strings.
    viewModel.updateFormValue(
        QuestionValueinfra(
            question.question_Id ?: "",
            viewModel.formValues[question.question_Id]?.value ?: "",
            viewModel.formValues[question.question_Id]?.optionId ?: viewModel.formValues[question.question_Id]?.value
            ?: "",
            question.input_Type ?: ""
        )
    )
}
