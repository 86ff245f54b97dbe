/*
 * Renders one form question as a multi-line outlined text field and saves each typed edit into the
 * view model after filtering it by an input-type string. Below the field, a line spells the saved
 * number as an amount in words and appends " Rupees". Before anything is drawn, an option can
 * override the disabled flag, maximum length, preset value and allowed input type. It does so only
 * if its question_Id matches this question and the answer it depends on is currently selected. The
 * field displays the stored form value, falling back to the preset, so an edit that a branch
 * rejects leaves the shown text unchanged. Every accepted edit goes through
 * viewModel.updateFormValue with the question's id and input_Type, and the words line reads that
 * same stored value again on each recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.icu.text.MessageFormat
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.util.Locale
import java.util.regex.Pattern
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

/**
 * Runs on every recomposition, so the option overrides are recomputed from the current answers
 * each time rather than remembered. The mask is chosen from question.regex and
 * question.inputAllowedValues directly, not from the overridden inputAllowedValues. An option that
 * switches the type to TYPE_NUMBER_PASSWORD therefore gets the number keyboard but not the number
 * mask.
 */
@Composable
fun GetEditAmountTextQuestionWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {

    // Define regex patterns to validate input for decimal and numeric values
    val decimalPattern =
        Regex("[0-9]*\\.?[0-9]*") // Allows optional decimal point and digits
    // Both patterns are tested with matches, which checks the whole string, and both accept the
    // empty string. The decimal one accepts "12.", ".5" and "1.25" but rejects "1.2.3", "-1" and
    // anything containing a space.
    val numberPattern =
        Regex("[0-9]*") // Allows only digits
    val alphaNumericPattern = Pattern.compile("^[a-zA-Z]\\w{5,29}$")

    // Access optionsList from the ViewModel to fetch related data
    val optionsList = viewModel.optionsList
    print(optionsList)
    // Initialize various properties from the 'question' object, with default values if null
    var maxLength = question.maximum_Length ?: ""
    // The field is disabled, and drawn with the lighter border, only when this ends up exactly
    // equal to "Y"; any other text, including "", leaves it editable.
    var isDisabled = question.IS_Disabled ?: ""
    // This is only the preset shown while the form holds no answer for this question; once an
    // answer is stored, the stored answer is displayed instead.
    var value = question.value ?: ""
    // An empty value here matches none of the named types, so the default keyboard is used and
    // edits are stored exactly as typed.
    var inputAllowedValues = question.inputAllowedValues ?: ""

    // Filter options based on the current question's ID
    val filteredOptions = options.filter {
        // Only options for this question are considered, and those without a dependantQuestionId
        // are skipped by the loop, so they never override anything.
        it.question_Id == question.question_Id
    }

    // Iterate over filtered options to apply conditional logic based on user input
    filteredOptions.forEach { option ->
        // Check if the option has a dependent question ID and compare selected values
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            // The current answer to the question this option depends on; it is null when that
            // question has no answer yet, which makes both checks below fail.
            val selectedBE =
                viewModel.formValues[option.dependantQuestionId]

            // With a null dependantOptionId this check compares against "", while the check below
            // compares against null, so the two can disagree. Options run in list order, so when
            // several match, the last one's settings win.
            if (selectedBE?.optionId?.equals(option.dependantOptionId ?: "") == true) {
                // Update the 'isDisabled' property based on option-specific rules
                if (!option.IS_Disabled.isNullOrEmpty() && !option.option_Value.isNullOrEmpty()) {
                    isDisabled = option.IS_Disabled ?: ""
                }
            }

            // Update other properties based on selected option values
            if (selectedBE != null && selectedBE.optionId == option.dependantOptionId) {
                // Each override applies only when the option's field is non-empty; a matching
                // option with empty fields leaves the question's own settings in place.
                if (!option.maximumLength.isNullOrEmpty())
                    maxLength = option.maximumLength
                if (!option.option_Value.isNullOrBlank()) {
                    // A whitespace-only option_Value is skipped, unlike the other fields, where
                    // only null or empty is skipped.
                    value = option.option_Value
                    // This runs when the dependency starts to match. The stored answer is set to
                    // option_Value once, and later typing is kept.
                    val optionValue = value
                    // Keyed on the question id and the preset, so the effect restarts when the
                    // preset changes. Because it sits inside the match condition, it leaves
                    // composition when the dependency stops matching. It runs again, overwriting
                    // typed text, if the match returns.
                    LaunchedEffect(question.question_Id, optionValue) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "", optionValue, optionValue, question.input_Type ?: ""
                            )
                        )
                    }
                }
                // The final inputAllowedValues picks both the keyboard and the filter used on
                // every edit. ALPHANUMERIC and any unlisted value get KeyboardOptions.Default.
                // TYPE_TEXT_FLAG_CAP_CHARACTERS sets no capitalization; uppercasing happens in
                // onValueChange instead. TYPE_NUMBER_PASSWORD shares the number keyboard with
                // TYPE_CLASS_NUMBER.
                if (!option.inputAllowedValues.isNullOrEmpty())
                    inputAllowedValues = option.inputAllowedValues
            }
        }
    }

    // Define keyboard options based on the expected input type
    val _keyBoardOptions = when (inputAllowedValues) {
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> // Text input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        "InputType.ALPHABET" -> // Text input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        "InputType.TEXT" -> // Standard text input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> // Decimal input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        "InputType.TYPE_CLASS_NUMBER" -> // Integer input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        "InputType.TYPE_NUMBER_PASSWORD" -> // Integer input with Done action
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            )

        else -> // Default settings for other input types
            KeyboardOptions.Default
    }

    // Get the current form value for the question
    val formValue = viewModel.formValues[question.question_Id]?.value ?: value

    // Customize text field colors based on whether the field is enabled or disabled
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Color.White,
        unfocusedBorderColor = if (isDisabled != "Y") Color.Gray else Color(0xFFEBE8E8),
        focusedLabelColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
        focusedBorderColor = viewModel.appColor,
        disabledBorderColor = Color(0xFFEBE8E8)
    )

    // Apply visual transformations based on input pattern requirements
    val visualTransformation: VisualTransformation =
        if (question.regex == "Aadhar") customMaskTransformation()
        else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") customMskForNumber()
        else VisualTransformation.None

    // Render custom text field based on input type and allow editing depending on 'isDisabled'
    CustomOutlinedTextField(
        formValue, onValueChange = { newVal: String ->
            viewModel.clearError()
            if (maxLength.isNotEmpty() && maxLength != "NA") {
                // A non-numeric limit such as "ten" makes toInt throw, and the catch below then
                // applies the per-type rules with no length check. Any other exception thrown
                // inside this block lands there too.
                try {
                    // The limit counts the trimmed raw text before filtering, so spaces at the
                    // ends are not counted. With maxLength "5", "ab-cd" passes and is stored as
                    // "abcd" under ALPHANUMERIC. "123456" is dropped, and the field keeps showing
                    // the stored value.
                    if (newVal.trim().length <= maxLength.toInt()) {
                        // Update form value based on the allowed input type
                        when (inputAllowedValues) {
                            "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> // Uppercase letters
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        newVal.uppercase(Locale.ROOT).trimStart(),
                                        newVal.uppercase(Locale.ROOT).trimStart(),
                                        question.input_Type ?: ""
                                    )
                                )

                            "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> // Decimal input
                                if (decimalPattern.matches(newVal))
                                    // A non-matching edit such as "1.2.3" is not stored, so the
                                    // field stays on its previous value; the trim changes nothing,
                                    // since the pattern already excludes spaces.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            newVal.trim(),
                                            newVal.trim(),
                                            question.input_Type ?: ""
                                        )
                                    )

                            "InputType.TYPE_CLASS_NUMBER" -> // Digits only
                                if (numberPattern.matches(newVal))
                                    // Any edit containing a non-digit, for example a pasted "12a",
                                    // is rejected whole here rather than filtered down to its
                                    // digits.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            newVal.trim(),
                                            newVal.trim(),
                                            question.input_Type ?: ""
                                        )
                                    )

                            "InputType.TYPE_NUMBER_PASSWORD" -> // Digits only
                                if (numberPattern.matches(newVal))
                                    // Same rule as TYPE_CLASS_NUMBER; the only difference is the
                                    // mask chosen above.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            newVal.trim(),
                                            newVal.trim(),
                                            question.input_Type ?: ""
                                        )
                                    )

                            "InputType.ALPHANUMERIC" -> {
                                // isLetterOrDigit covers letters and digits of any script, while
                                // spaces and punctuation are removed. "A1 b-2" therefore becomes
                                // "A1b2", and the trim below has nothing left to remove.
                                val filteredNewVal = newVal.filter { char -> char.isLetterOrDigit() }

                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        filteredNewVal.trim(),
                                        filteredNewVal.trim(),
                                        question.input_Type ?: ""
                                    )
                                )

                            }

                            "InputType.ALPHABET" -> {
                                // Letters, dots and spaces are kept with no trimming, so "Mr. K2"
                                // is stored as "Mr. K" and spaces at either end survive.
                                val filteredNewVal = newVal.filter { char -> char.isLetter() || char == '.' || char == ' ' }
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        filteredNewVal,
                                        filteredNewVal,
                                        question.input_Type ?: ""
                                    )
                                )
                            }

                            else -> viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newVal,
                                    newVal,
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                    // These branches test inputAllowedValues, the value after any option override.
                    if (inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS")
                        // Uppercasing uses Locale.ROOT and only leading spaces are trimmed, so "
                        // ab " becomes "AB ", which leaves room to type a space between words.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal.uppercase(Locale.ROOT).trimStart(),
                                newVal.uppercase(Locale.ROOT).trimStart(),
                                question.input_Type ?: ""
                            )
                        )

                    else if (inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                        // The pattern matches empty input, so clearing the field is stored too.
                        if (decimalPattern.matches(newVal))
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newVal.trim(),
                                    newVal.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                    } else if (inputAllowedValues == "InputType.ALPHANUMERIC") {
                        val filteredNewVal = newVal.filter { char -> char.isLetterOrDigit() }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredNewVal.trim(),
                                filteredNewVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.ALPHABET") {
                        val filteredNewVal = newVal.filter { char -> char.isLetter() || char == '.' || char == ' ' }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredNewVal,
                                filteredNewVal,
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                        // Unlike the length-limited branch, which rejects "12a" outright, this
                        // path filters it to "12" and stores that.
                        val filteredNewVal = newVal.filter { char -> char.isDigit() }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredNewVal.trim(),
                                filteredNewVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                        // Non-digit input leaves the stored value unchanged here; empty input
                        // clears it.
                        if (numberPattern.matches(newVal))
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    newVal.trim(),
                                    newVal.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                    } else {
                        // Unlisted input types store the edit unchanged, spaces included.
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
                // Similar logic as above but applied without a max length constraint
                if (inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS")
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            newVal.uppercase(Locale.ROOT).trimStart(),
                            newVal.uppercase(Locale.ROOT).trimStart(),
                            question.input_Type ?: ""
                        )
                    )

                else if (inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                    // With no length limit, empty input clears the stored value to "", and
                    // non-matching decimal input is dropped. For example, "1.2.3" keeps "1.2".
                    if (newVal.isNotEmpty() && decimalPattern.matches(newVal))
                        // The isNotEmpty guard and the separate empty branch give the same results
                        // as the length-limited branch. Matching text is stored trimmed, and empty
                        // text is stored as "".
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal.trim(),
                                newVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    else if (newVal.isEmpty())
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                "",
                                "",
                                question.input_Type ?: ""
                            )
                        )

                } else if (inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                    // As in the catch path, non-digits are filtered out here instead of the whole
                    // edit being rejected.
                    val filteredNewVal = newVal.filter { char -> char.isDigit() }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            filteredNewVal.trim(),
                            filteredNewVal.trim(),
                            question.input_Type ?: ""
                        )
                    )
                } else if (inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                    // Input with any non-digit character is dropped, keeping the stored value;
                    // empty input clears it to "".
                    if (newVal.isNotEmpty() && numberPattern.matches(newVal))
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                newVal.trim(),
                                newVal.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    else if (newVal.isEmpty())
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                "",
                                "",
                                question.input_Type ?: ""
                            )
                        )
                } else if (inputAllowedValues == "InputType.ALPHANUMERIC") {
                    // Same filtering as the other ALPHANUMERIC branches; only the missing length
                    // check differs.
                    val filteredNewVal = newVal.filter { char -> char.isLetterOrDigit() }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            filteredNewVal.trim(),
                            filteredNewVal.trim(),
                            question.input_Type ?: ""
                        )
                    )
                } else if (inputAllowedValues == "InputType.ALPHABET") {
                    val filteredNewVal = newVal.filter { char -> char.isLetter() || char == '.' || char == ' ' }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            filteredNewVal,
                            filteredNewVal,
                            question.input_Type ?: ""
                        )
                    )
                } else
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            newVal,
                            newVal,
                            question.input_Type ?: ""
                        )
                    )
            }
        },
        modifier = modifier,
        enabled = isDisabled != "Y",
        textStyle = TextStyle(),
        label = {
            Text(
                text = if (!question.hint.isNullOrEmpty()) (question.hint
                    ?: "") else "Enter details",
                fontSize = question.fontSize?.toTextUnit()
                    ?: 14.sp
            )
        },
        visualTransformation = visualTransformation,
        keyboardOptions = _keyBoardOptions,
        singleLine = false,
        textFieldColors = textFieldColors,
        viewModel = viewModel
    )

    // A blank or non-numeric stored value, such as "." or letters typed under a text input type,
    // becomes 0.0 instead of an error, so the words line still renders; "12." parses as 12.0.
    val currentValue = try {
        // This local value shadows the outer preset and reads only the stored answer, not the
        // displayed fallback, so a preset that has not yet been stored counts as zero.
        val value = viewModel.formValues[question.question_Id]?.value
        if (!value.isNullOrEmpty()) value.toDouble() else 0.0
    } catch (e: Exception) {
        0.0
    }

    // Convert the number to words using MessageFormat
    val numberInWords =
        MessageFormat("{0,spellout,currency}", Locale("en", "IN")).format(arrayOf(currentValue))

    // Ensure the first character of the words is uppercase
    val finalText = numberInWords.replaceFirstChar {
        // The words come from ICU's spellout rules for the en-IN locale. Only the first character
        // is changed, and only if it is lowercase, before " Rupees" is appended.
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }.plus(" Rupees")

    // Shown below the field and rebuilt from the stored value on each recomposition, using the
    // question's font size, or 14.sp when fontSize is null.
    Text(
        text = finalText,
        fontSize = question.fontSize?.toTextUnit()
            ?: 14.sp
    )
}
