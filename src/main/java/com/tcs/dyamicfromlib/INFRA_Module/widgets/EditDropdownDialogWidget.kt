/*
 * Pairs a free text field with a read-only option picker for one form question, and keeps their
 * combination as the question's single answer in the form "<option>-<text>". On first composition
 * the stored answer is split back into the option and the text. The text field filters input
 * according to inputAllowedValues, and the picker dialog sets only the option. The answer is
 * written to the view model during every composition. It holds the joined pair when both parts are
 * non-empty, and an empty answer otherwise.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Composable slot that renders nothing.
 */
internal val editDropdownDialogTitle: @Composable () -> Unit = {}

/**
 * Close icon slot, drawn in red with the description "close".
 */
internal val editDropdownDialogCloseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "close", Modifier, Color.Red)
}


@Composable
fun EditDropDownQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    // Controls the option dialog, which is shown only while this is true.
    var showDialog by remember { mutableStateOf(false) }
    // Stored value has the form "<selectedOption>-<enteredText>"
    var selectedOption by remember {
        // The longest option value that the stored answer starts with, followed by "-", wins. With
        // options "A" and "A-B", the answer "A-B-5" gives "A-B". When no option matches, the text
        // before the first "-" is used, so "X-9" gives "X", and an answer with no "-" is taken
        // whole. The result is null when there is no stored answer. It is computed only once, so
        // later changes to the stored answer do not re-run it.
        mutableStateOf(
            viewModel.formValues[question.question_Id]?.value?.let { v ->
                options.filter { it.question_Id == question.question_Id }.mapNotNull { it.option_Value }
                    .filter { v.startsWith("$it-") }.maxByOrNull { it.length }
                    ?: v.split("-", limit = 2)[0]
            }
        )
    }
    // Everything after the selected option and its "-" is used. "A-12" gives "12", and "A-1-2"
    // gives "1-2". A value with no "-" gives null.
    var enteredText by remember {
        // This reads selectedOption, so it must stay after that state. With the fallback above,
        // "X-9" gives "9".
        mutableStateOf(
            viewModel.formValues[question.question_Id]?.value?.let { v ->
                selectedOption?.let { s -> if (v.startsWith("$s-")) v.substring(s.length + 1) else null }
            }
        )
    }
    // matches() needs the whole text to fit the pattern, so "12.", ".5" and "1.2" pass, while
    // "1.2.3" and "1a" fail.
    val decimalRegex = Regex("[0-9]*\\.?[0-9]*") // Regex to allow numbers
    // Digits only, so "120" passes and "12.0" fails.
    val allNumberRegex = Regex("[0-9]*")
    // The keyboard type is chosen from inputAllowedValues. The capital-letters case uses a plain
    // text keyboard, and the uppercasing is done in onValueChange. An unknown value gives a text
    // keyboard without the Done action.
    val dynamic = when (question.inputAllowedValues) {
        "InputType.TEXT" -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        }
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
        }
        "InputType.TYPE_CLASS_NUMBER" -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        }
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        }
        else -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Text
            )
        }
    }
    // A null fontSize falls back to 14, which is used as sp for the labels below.
    val fontSize = question.fontSize?.toInt() ?: 14
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The title row appears only when question_Name is non-null. Mandatory questions ("Y") get
        // a red " *" after an extra space, and the info icon is added when is_Info is "Y".
        question.question_Name?.let {
            if (question.IS_Mandatory == "Y"){
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        buildAnnotatedString {
                            // Append regular text and required symbol
                            append(it)
                            append(" ")
                            withStyle(style = SpanStyle(color = Color.Red, fontSize = fontSize.sp)) {
                                append(" *")
                            }
                        },
                        modifier = Modifier.weight(1f),
                        fontSize = fontSize.sp, // Explicitly set font size
                    )
                    if (question.is_Info == "Y"){
                        showInfo(question.info_Message?:"",viewModel)
                    }
                }
            }else{
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        fontSize = fontSize.sp, // Explicitly set font size
                    )
                    if (question.is_Info == "Y"){
                        showInfo(question.info_Message?:"",viewModel)
                    }
                }

            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // An edit rejected by the regex checks leaves enteredText unchanged, so the field
            // keeps its previous text; for example, typing "a" after "12" in a number question is
            // ignored. The field is enabled for any IS_Disabled other than "Y", including null.
            OutlinedTextField(
                value = enteredText ?: "",
                onValueChange = {it->
                    if (question.inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS"){
                        enteredText = it.uppercase()

                    }else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL"){
                        if (it.isEmpty() || it.matches(decimalRegex)) {
                            enteredText = it
                        }
                    }else if (question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER"){
                        if (it.isEmpty() || it.matches(allNumberRegex)) {
                            enteredText = it
                        }
                    }else{
                        enteredText = it
                    }
                },
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                enabled = question.IS_Disabled != "Y",
                label = {
                    Text(
                        "Enter text",
                        fontSize = fontSize.sp,
                        style = TextStyle(color = Color(0xFF8B8000))
                    )
                },
                keyboardOptions = dynamic,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = Color.Black,
                    cursorColor = viewModel.appColor,
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor
                )
            )

            // TextField to display the selected option or label
            OutlinedTextField(
                value = selectedOption ?: "",
                onValueChange = {},
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                enabled = question.IS_Disabled != "Y",
                readOnly = true,
                label = { Text("Select an option", fontSize = fontSize.sp) },
                trailingIcon = {
                    IconButton(onClick = {
                        showDialog = true
                    }) {
                        Icon(
                            Icons.Filled.ArrowDropDown,
                            "Select an option",
                            tint = viewModel.appColor
                        )
                    }
                },
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = Color.Black,
                    cursorColor = viewModel.appColor,
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor
                )
            )
            // This write runs in the composable body, not in a callback, so each recomposition
            // stores the current pair. For example, option "Km" and text "12" give "Km-12" as both
            // the value and the option id. If either part is empty, the answer is stored as empty.
            // A stored answer with no "-" leaves enteredText null, so it is emptied on the first
            // composition.
            if (!selectedOption.isNullOrEmpty() && !enteredText.isNullOrEmpty()) {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        "$selectedOption-$enteredText",
                        "$selectedOption-$enteredText",
                        question.input_Type ?: ""
                    )
                )
            } else {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        "",
                        "",
                        question.input_Type ?: ""
                    )
                )
            }
        }
        // Unlike the plain dropdown, options here are matched on the full question_Id.
        val filteredOptions = options.filter { it.question_Id == question.question_Id }
        // Show the dialog when showDialog is true
        if (showDialog) {
            // The dialog is a fixed 400 dp high and has no confirm button. It closes on an outside
            // tap, on the close icon, or on a choice.
            AlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = {
                    // Show a Column of options to select from
                    Column{
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "Select item",
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            IconButton(
                                onClick = { showDialog = false },
                                modifier = Modifier.padding(start = 150.dp)
                            ) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                        LazyColumn {
                            items(filteredOptions) { option ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 4.dp)
                                        .clickable {
                                            // Choosing sets only selectedOption. The combined
                                            // answer is then written by the composition-time
                                            // update above on the next recomposition.
                                            selectedOption = option.option_Value
                                            showDialog = false
                                        }
                                ) {
                                    // The fontSize argument of 14.sp takes precedence over the
                                    // 18.sp in style.
                                    Text(
                                        text = option.option_Value?:"",
                                        fontSize = 14.sp,
                                        style = TextStyle(color = Color.Black, fontSize = 18.sp)
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
