/*
 * Renders one text-input form question as an outlined text field whose displayed text comes from
 * the view model's formValues map, keyed by question id. Before drawing, it walks this question's
 * options. Any option whose dependency question currently holds the matching option id can
 * override the disabled flag, maximum length, default text and allowed-input category. The
 * resulting category picks the keyboard type. On each edit, the callback clears the view model
 * error, then filters or validates the text for that category before writing it back through
 * updateFormValue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Takes the options for every question and narrows them itself. Recomposition is driven by
 * formValues, so each accepted edit redraws the field with the stored text.
 */
@Composable
fun getEditWidget(
    question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, modifer: Modifier
) {
    // Every part of the pattern is optional, so it matches "", "." and "12." as well as "12.5",
    // but not "1.2.3" or "1,5".
    val decimalPattern = Regex("[0-9]*\\.?[0-9]*")
    // Matches only digit strings, including the empty string, so clearing a password field still
    // passes this check.
    val numberPattern = Regex("[0-9]*")

    // Kept as text: "" or "NA" means no limit. Any other non-numeric value makes toInt throw
    // inside the callback, which falls through to the catch branch.
    var maxLength = question.maximum_Length ?: ""
    // Only the exact value "Y" disables the field and greys its background; anything else,
    // including "", leaves it editable.
    var isDisabled = question.IS_Disabled ?: ""
    // Default text, shown only while the view model holds no value for this question.
    var value = question.value ?: ""

    // Selects both the keyboard and the per-keystroke filter; a matching option below may replace
    // it.
    var inputAllowedValues = question.inputAllowedValues ?: ""
    // Only options whose question_Id equals this question's id take part in the overrides.
    val updatedOptions =
        options.filter { it.question_Id == question.question_Id }.toMutableList()

    // Options are applied in list order, so when several match, the last one with a non-empty
    // field wins for each overridden setting.
    updatedOptions.forEach {
        // Options without a dependant question id never override anything.
        if (it.dependantQuestionId?.isNotEmpty() == true) {
            // The dependency question's current stored answer, or null if it has none yet.
            val dependentListItems =
                viewModel.formValues[it.dependantQuestionId]
            // Case-sensitive comparison of the stored option id with dependantOptionId, where a
            // null dependantOptionId becomes "". A missing answer never matches here.
            if (dependentListItems != null && dependentListItems.optionId?.equals(it.dependantOptionId
                    ?: "", ignoreCase = false) == true
            ) {
                // The disabled override needs both a non-empty IS_Disabled and a non-empty
                // option_Value on the same option.
                if ((it.IS_Disabled?.isNotEmpty() == true) && ((it.option_Value ?: "").isNotEmpty())) {

                    isDisabled = it.IS_Disabled ?: ""
                }
            }

            // This second check uses plain equality on nullable values. It therefore also matches
            // when there is no stored answer and dependantOptionId is null.
            val dependentListItems1 =
                viewModel.formValues[it.dependantQuestionId]
            if (dependentListItems1?.optionId == it.dependantOptionId) {

                // A non-empty maximumLength replaces the question's own limit, for example "10"
                // instead of "NA".
                if (it.maximumLength?.isNotEmpty() == true) {
                    maxLength = it.maximumLength
                }

                // Whitespace-only option values are treated as empty and leave the default text
                // unchanged.
                if ((it.option_Value ?: "").trim()
                        .isNotEmpty()
                ) {
                    // The stored value is set to option_Value in an effect when the dependency
                    // starts matching, so later edits by the user are kept.
                    value = it.option_Value ?: ""
                    // Built with the option value in both value positions and the question's input
                    // type, the same shape the edit callback writes.
                    val updatedVal = QuestionValueinfra(
                        questionId = question.question_Id ?: "",
                        value,
                        value,
                        question.input_Type ?: ""
                    )
                    // The effect restarts only when the question id, the dependency's option id or
                    // the default text changes, such as when the dependency switches to an option
                    // carrying another value. Ordinary recompositions do not re-run it.
                    LaunchedEffect(question.question_Id, dependentListItems1?.optionId, value) {
                        viewModel.updateFormValue(
                            updatedVal
                        )
                    }
                }
                // Overrides the category, so a dependency can turn a free-text field into, for
                // example, a digits-only one.
                if (it.inputAllowedValues?.isNotEmpty() == true) {
                    inputAllowedValues = it.inputAllowedValues
                }

            }

        }

    }

    // Unknown or empty category strings get the default keyboard. Upper-casing for the caps
    // category is done in the callback, not by the keyboard.
    val keyboardOptions = when (inputAllowedValues) {
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(keyboardType = KeyboardType.Number)
        "InputType.ALPHANUMERIC" -> KeyboardOptions(keyboardType = KeyboardType.Ascii)
        "InputType.ALPHABET" -> KeyboardOptions(keyboardType = KeyboardType.Text)
        "InputType.TEXT" -> KeyboardOptions(keyboardType = KeyboardType.Text)
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(keyboardType = KeyboardType.Text)
        "InputType.TYPE_NUMBER_PASSWORD" -> KeyboardOptions(keyboardType = KeyboardType.Number)
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(keyboardType = KeyboardType.Decimal)
        else -> KeyboardOptions.Default
    }

    // A stored answer always wins over the default text. After the effect writes an option value,
    // that stored value is what appears.
    val questionValue = viewModel.formValues[question.question_Id]
    val questionValueText = questionValue?.value ?: value

    // Edits that are rejected never reach the view model. Because the field's value is read back
    // from formValues, the previous text stays on screen.
    CustomOutlinedTextField(value = questionValueText, onValueChange = { newVal ->
        viewModel.clearError()
        if (maxLength.isNotEmpty() && maxLength != "NA") {
            // NumberFormatException from toInt, or any other exception in this block, sends the
            // same edit to the catch branch, which applies the category rules without a length
            // check.
            try {

                // Length is measured on the trimmed raw input before filtering. With maxLength
                // "5", an edit to "123456" is dropped and "12345" stays, while "  123 " counts as
                // 3.
                if (newVal.trim().length <= maxLength.toInt()) {
                    // The value is uppercased and leading spaces are trimmed on every keystroke,
                    // so a space typed between words is kept.
                    if (inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "", newVal.uppercase()
                                    .trimStart(), newVal.uppercase().trimStart(), question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                        // A decimal edit that fails the pattern, such as "1.2.3", is ignored. An
                        // empty edit matches, so the field can still be cleared.
                        if (decimalPattern.matches(newVal)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newVal.trim(),
                                    newVal.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else if (inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                        // Non-digits are stripped rather than rejected: pasting "12-34" stores
                        // "1234".
                        val allowedNumbers = newVal.filter { it.isDigit() }

                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                allowedNumbers.trim(),
                                allowedNumbers.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                        // Any non-digit rejects the whole edit instead of being stripped.
                        if (numberPattern.matches(newVal)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newVal.trim(),
                                    newVal.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else if (inputAllowedValues == "InputType.ALPHANUMERIC") {
                        // Letters and digits are kept, while spaces and punctuation are removed:
                        // "AB 12-C" is stored as "AB12C".
                        val allowedNumbers = newVal.filter { it.isLetterOrDigit() }

                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                allowedNumbers.trim(),
                                allowedNumbers.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.ALPHABET") {
                        // Letters, dots and spaces survive and the result is not trimmed: "Dr.
                        // J0hn" becomes "Dr. Jhn".
                        val allowedNumbers = newVal.filter { (it.isLetter() || it == '.' || it == ' ') }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                allowedNumbers,
                                allowedNumbers,
                                question.input_Type ?: ""
                            )
                        )
                    } else {
                        // Categories without a rule store the raw text unchanged, spaces included.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal,
                                newVal,
                                question.input_Type ?: ""
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Repeats the category rules of the limited branch, in a different order, with no
                // length limit at all.
                if (inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "", newVal.uppercase()
                                .trimStart(), newVal.uppercase().trimStart(), question.input_Type ?: ""
                        )
                    )
                } else if (inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                    if (decimalPattern.matches(newVal)) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal.trim(),
                                newVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    }
                } else if (inputAllowedValues == "InputType.ALPHANUMERIC") {
                    val allowedNumbers = newVal.filter { it.isLetterOrDigit() }

                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            allowedNumbers.trim(),
                            allowedNumbers.trim(),
                            question.input_Type ?: ""
                        )
                    )
                } else if (inputAllowedValues == "InputType.ALPHABET") {
                    val allowedNumbers = newVal.filter { (it.isLetter() || it == '.' || it == ' ') }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            allowedNumbers,
                            allowedNumbers,
                            question.input_Type ?: ""
                        )
                    )
                } else if (inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                    val allowedNumbers = newVal.filter { it.isDigit() }

                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            allowedNumbers.trim(),
                            allowedNumbers.trim(),
                            question.input_Type ?: ""
                        )
                    )

                } else if (inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                    if (numberPattern.matches(newVal)) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal.trim(),
                                newVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    }
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            newVal,
                            newVal,
                            question.input_Type ?: ""
                        )
                    )
                }
            }


        } else {
            // No length limit in this branch. The same category rules apply, except that empty
            // edits are handled explicitly and the alphanumeric filter differs.
            if (inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        newVal.uppercase().trimStart(),
                        (newVal.uppercase().trimStart()),
                        question.input_Type ?: ""
                    )
                )
            } else if (inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                // The explicit non-empty check sends "" to the clearing branch below; "." still
                // counts as a valid decimal here.
                if (newVal.isNotEmpty() && decimalPattern.matches(newVal)) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            newVal.trim(),
                            newVal.trim(),
                            question.input_Type ?: ""
                        )
                    )
                } else if (newVal.isEmpty()) {
                    // In the unlimited branch, an empty decimal clears the stored value to "". A
                    // non-matching edit such as "1.2.3" is dropped and the previous value stays.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "", "", "", question.input_Type ?: ""
                        )
                    )
                }
            } else if (inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                // Same digit stripping as the limited branch, with no cap on how many digits are
                // stored.
                val allowedNumbers = newVal.filter { it.isDigit() }

                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        allowedNumbers.trim(),
                        allowedNumbers.trim(),
                        question.input_Type ?: ""
                    )
                )
            } else if (inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                if (newVal.isNotEmpty() && numberPattern.matches(newVal)) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            newVal.trim(),
                            newVal.trim(),
                            question.input_Type ?: ""
                        )
                    )
                } else if (newVal.isEmpty()) {
                    // Likewise, an empty entry clears the stored value. A non-digit entry is
                    // dropped and the previous value stays.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "", "", "", question.input_Type ?: ""
                        )
                    )
                }
            } else if (inputAllowedValues == "InputType.ALPHANUMERIC") {
                // Unlike the limited branches, surrogate characters are also kept, which lets
                // characters outside the Basic Multilingual Plane, such as emoji, through. The
                // result is not trimmed.
                val allowedNumbers = newVal.filter { it.isLetterOrDigit() || it.isSurrogate()}

                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        allowedNumbers,
                        allowedNumbers,
                        question.input_Type ?: ""
                    )
                )
            } else if (inputAllowedValues == "InputType.ALPHABET") {
                // Same letter, dot and space filter as the limited branch, with no length cap.
                val allowedNumbers = newVal.filter { (it.isLetter() || it == '.' || it == ' ') }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        allowedNumbers,
                        allowedNumbers,
                        question.input_Type ?: ""
                    )
                )
            } else {
                // Free-text fallback: the stored value is exactly what was typed.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        newVal,
                        newVal,
                        question.input_Type ?: ""
                    )
                )
            }
        }
    }, modifier = modifer, enabled = isDisabled != "Y", textStyle = TextStyle(), placeholder = {
        Text(
            fontSize = question.fontSize?.toInt()?.sp ?: 14.sp, text = if (!question.hint.isNullOrEmpty()) {
                // A non-empty hint is used as the placeholder, otherwise "Enter details". The font
                // size is question.fontSize converted with toInt, or 14 sp when null.
                question.hint ?: ""
            } else {
                "Enter details"
            }
        )
    }, visualTransformation = when {
        // The regex "Aadhar" takes priority. The password mask reads question.inputAllowedValues
        // directly, so a category set by a dependant option does not add or remove the mask. A
        // VisualTransformation changes only what is displayed, never the stored value.
        question.regex == "Aadhar" -> customMaskTransformation()
        // Applies customMskForNumber to the display only, while the view model keeps the digits as
        // entered.
        question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD" -> customMskForNumber()
        else -> VisualTransformation.None
    }, keyboardOptions = keyboardOptions, singleLine = false, colors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Gray,
        backgroundColor = if (isDisabled == "Y") Color(0xFFEBE8E8) else Color.White,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
        disabledBorderColor = Color(0xFFEBE8E8),

        ), viewModel = viewModel

    )
}
