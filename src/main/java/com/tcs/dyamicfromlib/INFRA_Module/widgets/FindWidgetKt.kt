/*
 * Renders a single-line search field for one form question. Each edit is saved to the view model,
 * and the search icon sends the stored value to the listener. The length limit starts from the
 * question's own maximum. An option can replace it when the option's dependant question currently
 * holds the matching option id. Edits then pass through length and digit checks before
 * updateFormValue, and clearAllChild runs after every edit, even a rejected one. Pressing the icon
 * collects the questions whose dependentId contains this question's id, takes the part of this
 * question's dependentId before the first "-", and calls listener.onFind.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

@Composable
fun GetFindQuestion(
    question: Questions, options: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier,
) {
    // matches() tests the whole string, so only digits pass, and the empty string passes too,
    // which lets the user clear the field.
    val numberPattern = Regex("[0-9]*")
    // A null, empty or "NA" limit means no length check in onValueChange.
    var maxlength = question.maximum_Length ?: ""
   // Only options for this question are scanned for length overrides, and later matches overwrite
   // earlier ones.
   val queslist = options.filter { it.question_Id == question.question_Id }

    queslist.forEach { option ->
        // Check if the option provides a dependantQuestionId and has a maximumLength
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            // Find the value from formValues based on the dependantQuestionId
            val formValue = viewModel.formValues[option.dependantQuestionId]

            // If the selected optionId matches the dependantOptionId, update maxlength
            if (formValue?.optionId == option.dependantOptionId) {
                // A blank maximumLength keeps the current limit. For example, a question maximum
                // of "10" plus a matching option with maximumLength "12" gives 12.
                maxlength = option.maximumLength.takeIf { !it.isNullOrEmpty() } ?: maxlength
            }
        }
    }
    // Any value not listed, including null, gets a Text keyboard with no explicit IME action.
    val keyboardOptions = when (question.inputAllowedValues) {
        "InputType.TEXT" -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        )
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )
        else -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
        )
    }
    // Filtered options list based on questionId
    val questionOptions =
        viewModel.optionsList.filter { it.question_Id == question.question_Id }

    // Current text field value
    val textValue = viewModel.formValues[question.question_Id]?.value ?: ""
    // The same appColor is used for every border state, so focus does not change the outline
    // colour.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        cursorColor = viewModel.appColor,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        disabledBorderColor = viewModel.appColor
    )

    // Only the exact string "Aadhar" enables the mask. The transformation changes only what is
    // displayed, so the stored value stays as typed.
    val aadharnumber = question.regex == "Aadhar"
    CustomOutlinedTextField(
        value = textValue,
        singleLine =  true,
        colors = colors,
        keyboardOptions = keyboardOptions,
        visualTransformation = if (aadharnumber) customMaskTransformation() else VisualTransformation.None,
        onValueChange = { value ->
            viewModel.clearError()
            if (!maxlength.isNullOrEmpty() && maxlength != "NA") {
                // The limit must parse as an integer here, because toInt throws on any other text.
                val maxlengthint = maxlength.toInt()
                // Length is measured before trimming, so spaces count. Too-long input is ignored
                // and the previous value stays, so with a limit of 4, typing "12345" leaves
                // "1234".
                if (value.length <= maxlengthint) {
                    // Number types store only all-digit text, and rejected edits leave the old
                    // value in place.
                    if (question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                        if (value.matches(numberPattern)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    value.trim(),
                                    value.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                            // Only this numeric branch drops this question's cached options from
                            // optionsList after storing a value.
                            viewModel.optionsList.removeIf {
                                it.question_Id == question.question_Id
                            }
                        }
                    } else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                        // The number-password type gets the same digit check but keeps optionsList
                        // untouched.
                        if (value.matches(numberPattern)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    value.trim(),
                                    value.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else {
                        // Other input types are limited by length only. The trimmed text fills
                        // both value slots.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                value.trim(),
                                value.trim(),
                                question.input_Type ?: "",
                            )
                        )
                    }
                }
            } else {
                // With no usable limit, every edit is stored trimmed and no digit check is
                // applied, even for number types.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        value.trim(),
                        value.trim(),
                        question.input_Type ?: "",
                    )
                )
            }
            clearAllChild(viewModel, question.question_Id ?: "", true)

        },
        modifier = modifier,
        placeholder = { Text(text = "Search") },
        trailingList = {
            IconButton(
                onClick = {
                    val depentquestion = viewModel.questions.filter { it.value?.dependentId?.contains(question.question_Id?:"") == true }.map { it.value }.filterNotNull()

                   val processQuestion = question.dependentId?.split("-")?.get(0)
               listener.onFind(viewModel.formValues[question.question_Id]?.value ?: "",
                   depentquestion, question.input_Type?:"",processQuestion?:""
                   )
                }
            ) {
                // The icon is the only trigger for listener.onFind, so typing alone never starts a
                // search.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "search",
                    tint = viewModel.appColor
                )
            }
        },
        viewModel = viewModel,
    )

}
