/*
 * Renders a search question as an editable text field, a trailing search button and, below them,
 * read-only label/value rows taken from the view model's options for this question. The typed text
 * is held only in local remembered state, and every accepted edit clears this question's stored
 * form value and removes its entries from the view model's options list. The length limit comes
 * from the question, but an option can replace it when its dependant question's stored option id
 * matches. Pressing search passes the typed text, the question id and the option id stored under
 * form key "0" to the listener.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

/**
 * A null question id is replaced by "" in every comparison and call below, so it only matches
 * options whose question id is also "".
 */
@Composable
fun GetSearchQuestion(
    question: Questions,
    options: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier,
) {
    // Starts empty and survives recomposition, but is not read back from the view model, so the
    // field restarts empty when it re-enters composition.
    var searchText by remember {
        mutableStateOf(
            ""
        )
    }
    // matches() must cover the whole input, so "123" and "" pass but "12a" fails.
    val numberPattern = Regex("[0-9]*")
    // Kept as a string; an empty value or "NA" turns the length check off, and a null maximum
    // falls back to "10".
    var maxLength = question.maximum_Length ?: "10"

    // Options handed in by the caller that belong to this question; they are used only to look for
    // a length override.
    val conditionalOptions = options.filter { options ->
        options.question_Id == (question.question_Id ?: "")
    }
    // Input types not listed here get a text keyboard with no IME action set.
    val keyBoardOption = when (question.inputAllowedValues) {
        "InputType.TEXT" -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        )
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
        else -> KeyboardOptions(
            keyboardType = KeyboardType.Text
        )
    }
    //restrics max length
    conditionalOptions.forEach { op ->
        if (op.dependantQuestionId?.isNotEmpty() == true){
            // Looks up the dependant question's current answer by its id in the shared form
            // values.
            val dependantQues=viewModel.formValues[op.dependantQuestionId]
            // For example, an option with dependant question "5", dependant option "2" and maximum
            // "12" sets the limit to 12 while question 5 holds option "2".
            if (dependantQues?.optionId == op.dependantOptionId) {
                if (!op.maximumLength.isNullOrEmpty()){
                    // Options are visited in order, so the last matching option with a non-empty
                    // maximum wins.
                    maxLength = op.maximumLength
                }
            }
        }

    }
    // Read during composition, so it reflects the options present when this composition runs.
    val filterQuestion = viewModel.optionsList.filter {
        it.question_Id == (question.question_Id ?: "")
    }
    // Main input; any text that fails the length or digit checks is dropped, so the field keeps
    // its previous value.
    CustomOutlinedTextField(
        inputValue = searchText,
        onChangeValue = {
            viewModel.clearError()
            if (maxLength.isNotEmpty() && maxLength != "NA") {
                // The length is checked before trimming, so with limit 10 an 11-character input is
                // rejected even if trimming would shorten it.
                if (it.length <= maxLength.toInt()) {
                    when (question.inputAllowedValues) {
                        "InputType.TYPE_CLASS_NUMBER" -> {
                            // Number input accepts only digit-only text; one letter rejects the
                            // whole edit.
                            if (numberPattern.matches(it)) {
                                // Clears the stored answer for this question, since a changed
                                // search text makes any earlier selection stale.
                                viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "", "", ""))
                                searchText = it.trim()
                                // Drops earlier results for this question so the read-only rows
                                // below do not show them against the new text.
                                viewModel.optionsList.removeIf { it.question_Id == (question.question_Id ?: "") }
                            }

                        }
                        "InputType.TYPE_NUMBER_PASSWORD" -> {
                            // Same digit-only rule as plain numbers; only the display mask
                            // differs.
                            if (numberPattern.matches(it)) {
                                viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "", "", ""))
                                searchText = it.trim()
                                viewModel.optionsList.removeIf { it.question_Id == (question.question_Id ?: "") }
                            }
                        }
                        else -> {
                            // Other input types skip the digit check and only the length limit
                            // applies.
                            viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "", "", ""))
                            searchText = it.trim()
                            viewModel.optionsList.removeIf { it.question_Id == (question.question_Id ?: "") }
                        }
                    }

                }
            } else {
                // With no limit, every edit is accepted without any digit check.
                viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "", "", ""))
                searchText = it.trim()
                viewModel.optionsList.removeIf { it.question_Id == (question.question_Id ?: "") }
            }
        },
        modifier = modifier,
        placeHolder = {
            Text(text = "")
        },
        trailingIcon = {
            IconButton(
                onClick = {
                    listener.onSearch(
                        searchText,
                        question.question_Id ?: "",
                        viewModel.formValues["0"]?.optionId ?: ""
                    )
                }
            ) {
                // Tinted with the app colour so it matches the field borders.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "search",
                    tint = viewModel.appColor
                )
            }
        },
        keyboardOptions = keyBoardOption,
        singleLine = true,
        visualTransformation = when (question.regex) {
            "Aadhar" -> customMaskTransformation()
            else -> {
                // The "Aadhar" regex takes priority; only other regex values fall through to the
                // input-type mask.
                when (question.inputAllowedValues) {
                    "InputType.TYPE_NUMBER_PASSWORD" -> {
                        customMskForNumber()
                    }
                    else -> {
                        VisualTransformation.None
                    }
                }
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor,
            disabledTextColor = Color.Black,
        ),
        viewModel = viewModel,

        )
    // Only options whose value contains "::" produce a row; the rest are skipped.
    filterQuestion.forEach { op ->
        // Options holding "title::value" are shown as a label with a read-only field
        if (op.option_Value?.contains("::") == true) {
            // Because the value contains "::", split always yields at least two parts, so index 1
            // exists.
            val parts = op.option_Value?.split("::")
            val (title, value) = if (!parts.isNullOrEmpty()) {
                // "Size::Large" gives title "Size" and value "Large"; for "a::b::c" only "a" and
                // "b" are used.
                parts[0] to parts[1]
            } else {
                "" to ""
            }
            Text(
                text = title,
                fontSize = question.fontSize?.let {
                    // The question's font size string is converted here; when it is null, 14.sp is
                    // used.
                    it.toTextUnit()
                } ?: 14.sp,
            )
            // Display-only field: disabled, read-only, with an empty change handler, so users
            // cannot edit the shown value.
            CustomOutlinedTextField(
                inputValue = value,
                onChangeValue = {

                },
                modifier = Modifier.padding(vertical = 10.dp),
                enabled = false,
                readOnly = true,
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    cursorColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor,
                    disabledTextColor = Color.Black,
                ),
                viewModel = viewModel,
            )
        }
    }
}
