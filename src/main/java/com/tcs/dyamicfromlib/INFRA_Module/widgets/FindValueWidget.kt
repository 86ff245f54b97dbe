/*
 * Renders a single-line outlined text field for a numeric form question, bound to the view model's
 * stored answer for that question ID. Each edit clears the view model error, is filtered by the
 * question's maximum length and allowed input type, and is then written back as a trimmed
 * QuestionValueinfra. clearAllChild runs for the question ID after every edit, including edits
 * that were dropped. The same inputAllowedValues string picks both the keyboard and the filter.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

@Composable
fun GetFindPercentageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {
    // Matches digits only, and also the empty string, so the field can be cleared.
    val numberPattern = Regex("[0-9]*")
    // Allows at most one dot with optional digits on either side: "12.", ".5" and "" match,
    // "1.2.3" does not.
    val numberDecimalPattern = Regex("[0-9]*\\.?[0-9]*")
    // A null maximum length becomes "", which the edit handler treats as no limit, the same as
    // "NA".
    val maxLen= question.maximum_Length ?:""

    val input_type=question.inputAllowedValues
    val inputType =
        if(input_type=="InputType.TYPE_CLASS_NUMBER"){
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        }
        else if(input_type=="InputType.TYPE_NUMBER_FLAG_DECIMAL"){
            KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        }
        else{
            // Any other type gets a number keyboard but no Done action.
            KeyboardOptions(keyboardType = KeyboardType.Number)
        }

    // This is null until an answer is stored, and is then shown as "".
    val value = viewModel.formValues[question.question_Id]
    // Only the exact string "Y" disables the field; null or any other value leaves it editable.
    val enable = question.IS_Disabled != "Y"
    CustomOutlinedTextField(
        value = value?.value ?: "",
        onValueChange = { newValue ->
            viewModel.clearError()
            if (maxLen.isNotEmpty() && maxLen != "NA") {
                // Length is checked before trimming, so spaces count toward the limit. With a
                // limit of "3", "123" is stored and "1234" is dropped, so the previous value
                // stays.
                if (newValue.length <= maxLen.toInt()) {
                    when (question.inputAllowedValues) {
                        "InputType.TYPE_CLASS_NUMBER" -> {
                            // Non-digit text is dropped silently and the stored value is left
                            // unchanged.
                            if (numberPattern.matches(newValue)) {
                                // The trimmed text is passed in both value positions.
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        newValue.trim(),
                                        newValue.trim(),
                                        question.input_Type ?: ""
                                    )
                                )
                            }
                        }

                        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
                            if (numberDecimalPattern.matches(newValue)) {
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        newValue.trim(),
                                        newValue.trim(),
                                        question.input_Type ?: ""
                                    )
                                )
                            } else {
                                // Text failing the decimal pattern is stored as well, so for this
                                // type only the length limit filters edits.
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        newValue.trim(),
                                        newValue.trim(),
                                        question.input_Type ?: ""
                                    )
                                )
                            }
                        }

                        else -> {
                            // Any other input type is stored trimmed, as with no limit.
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newValue.trim(),
                                    newValue.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    }
                }
            } else {
                // Without a usable limit, any text is stored trimmed, with no pattern check for
                // any input type.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        newValue.trim(),
                        newValue.trim(),
                        question.input_Type ?: ""
                    )
                )
            }

            clearAllChild(viewModel, questionId = question.question_Id ?: "", true)
        },
        modifier = modifier,
        enabled = enable,
        textStyle = TextStyle(),
        keyboardOptions = inputType,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor,
            disabledTextColor = Color.Black
        ),
        viewModel = viewModel
    )
}
