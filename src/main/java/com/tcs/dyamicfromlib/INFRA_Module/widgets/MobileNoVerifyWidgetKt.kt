/*
 * Renders a mobile-number question as one text field followed by a verify button, reading and
 * writing its answer in the view model's formValues under the question id. Each composition first
 * copies a preset option into the answer when a dependant question has the matching option
 * selected. Then it shows the field, whose edits are length- and digit-checked before
 * updateFormValue. The verify button passes the stored number to the listener's
 * onMobileNumberConfirmStatus, or reports an error when nothing is entered; a disabled question
 * shows as verified with an extra button that re-enables it and clears its answer.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetVerifyMobileNoQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    // The star makes the empty string match too, so clearing the field still passes the digit
    // check below.
    val numberPattern = Regex("[0-9]*")
    // Empty or "NA" means no length limit; any other value must parse as an Int, or the toInt call
    // below throws.
    var maxLength = question.maximum_Length ?: ""
    // An unlisted value, including "InputType.TYPE_NUMBER_PASSWORD", which the digit check below
    // accepts, falls to the else branch: a text keyboard without the Done action.
    val keyboardOptions = when (question.inputAllowedValues) {
        "InputType.TEXT" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        else -> KeyboardOptions(keyboardType = KeyboardType.Text)
    }
    val optionsList=viewModel.optionsList

    // A null question id is compared as the empty string, matching options whose question_Id is
    // empty.
    val filteredList = optionsList.filter { it.question_Id == (question.question_Id ?: "") }

    // Apply the option value when the dependant question has the matching option selected
    filteredList?.forEach { opt ->
        if (!opt.dependantQuestionId.isNullOrEmpty() &&

            viewModel.formValues[opt.dependantQuestionId]?.optionId == opt.dependantOptionId
        ) {
            // This runs on every recomposition, so while the dependency holds, the stored answer
            // is reset to this option's value and id, and the field then shows option_Id.
            if (!opt.option_Value.isNullOrEmpty()) {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        opt.option_Value ?: "",
                        opt.option_Id ?: "",
                        question.input_Type ?: ""
                    )
                )
            }
        }
    }

    // The field displays optionId, not value; typed text is stored in optionId with an empty
    // value.
    CustomOutlinedTextField(
        value = viewModel.formValues[question.question_Id]?.optionId?:"",
        onValueChange = { enteredValue ->
            viewModel.clearError()

            // Handle max length validation
            if (maxLength.isNotEmpty() && maxLength != "NA") {
                // The untrimmed length is checked: with maxLength "10", an 11th character is
                // dropped and the field keeps its previous text.
                if (enteredValue.length <= maxLength.toInt()) {
                    if (question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER" ||
                        question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD"
                    ) {
                        // A whole edit containing any non-digit is ignored, e.g. typing "98a"
                        // leaves "98" in place.
                        if (enteredValue.matches(numberPattern)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    "",
                                    enteredValue.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id?:"",
                                "",
                                enteredValue.trim(),
                                question.input_Type?:""
                            )
                        )
                    }
                }
            } else {
                // With no limit, any text is stored without a digit check, whatever
                // inputAllowedValues says.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id?:"",
                        "",
                        enteredValue.trim(),
                        question.input_Type?:""
                    )
                )
            }
        },
        modifier = modifier,

        enabled = question.IS_Disabled!="Y",
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.LightGray,
            cursorColor = viewModel.appColor,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            disabledBorderColor = Color.LightGray
        ),
        viewModel = viewModel,

        )
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This extra button exists only while the question is disabled, next to the disabled
        // Verify button.
        if (question.IS_Disabled=="Y") {
            // The click sets IS_Disabled to "N" on the matching entry of viewModel.questions and
            // clears the stored answer, including its input type, so the number must be typed and
            // verified again.
            Button(
                onClick = {
                    viewModel.questions.find { it.value?.question_Id == (question.question_Id ?: "") }
                        .let {
                            it?.value?.IS_Disabled="N"
                        }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id?:"",
                            "",
                            "",
                           ""
                        )
                    )

                },
                modifier = Modifier.padding(end = 5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = viewModel.appColor)
                ) {

                    Text("Verified")

            }
        }
        // Verify reads the stored answer at click time instead of the composed field text.
        Button(
            onClick = {
                val formValue = viewModel.formValues[question.question_Id]
                val isValue = formValue?.optionId?.isNotEmpty()

                if (isValue==true) {
                    // The number is in optionId; value is passed too, but it is empty unless a
                    // dependant option filled it.
                    listener.onMobileNumberConfirmStatus(
                        question.question_Id ?: "",
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            formValue?.value ?: "",
                            formValue?.optionId ?: "",
                            question.input_Type ?: ""
                        )
                    )
                } else {
                    // Reached when no answer exists or its optionId is empty.
                    listener.onError("Please enter value")
                }
            },
            enabled = question.IS_Disabled != "Y",
            colors = ButtonDefaults.buttonColors(containerColor = viewModel.appColor)
        ) {
            // This button is disabled when IS_Disabled is "Y", so in that state both buttons read
            // "Verified".
            Text(
                if (question.IS_Disabled=="Y") "Verified" else "Verify",
                style = TextStyle(color = Color.White)
            )
        }
    }
}
