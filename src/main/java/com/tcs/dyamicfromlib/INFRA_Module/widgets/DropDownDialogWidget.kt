/*
 * Renders a read-only dropdown field for a form question and, when the question is enabled, an
 * AlertDialog listing its options. The dialog narrows the option list in steps. First it keeps
 * this question's options whose text contains the search text. Then it keeps options whose
 * dependant question has the required answer. Finally, when maximum_Length is set, it drops
 * options already chosen. Choosing an option clears child answers, stores the option's value and
 * id in the view model, reports them to the listener and closes the dialog. Dialog visibility, the
 * search bar toggle and the search text are local remembered state.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ScrollBar
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

/**
 * Composable slot that renders nothing.
 */
internal val dropDownDialogTitle: @Composable () -> Unit = {}

/**
 * Composable slot that renders nothing.
 */
internal val dropDownDialogText: @Composable () -> Unit = {}

/**
 * Close icon slot, drawn in red with the description "close".
 */
internal val dropDownDialogCloseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "close", Modifier, Color.Red)
}


@Composable
fun getDropdownWidget(
    question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra, modifier: Modifier
) {
    // Assigned exactly once below, from the stored answer or from "" when there is none.
    val questionValue: String
    var showDialog by remember { mutableStateOf(false) }
    var showSearchBar by remember { mutableStateOf(false) }
    // Remembered for the widget's lifetime. Nothing in this widget clears it, so reopening the
    // dialog still filters by the last search text.
    var searchText by remember { mutableStateOf("") }

    // Question ids of the form "prefix_id" are matched against options by the part after the underscore
    var questionId = ""
    // Only the second part is kept, so "S1_42" gives "42" and "S1_42_3" also gives "42". The full
    // question_Id is still the key for stored answers.
    if (question.question_Id?.contains("_") == true) {
        val parts: List<String>? = question.question_Id?.split("_")
        questionId = parts?.get(1) ?: ""

    } else {
        questionId = question.question_Id ?: ""

    }

    // An answer whose value is null is shown as empty text, the same as having no answer.
    val value = viewModel.formValues[question.question_Id]
    if (value != null && value.value != null) {
        questionValue = value.value
    }
    else{
        questionValue=""
    }

    // The field is read-only. Both its trailing icon button and a tap on the field open the
    // dialog, and only when IS_Disabled is exactly "N".
    CustomOutlinedTextField(

        value = questionValue,
        onValueChange = { },
        placeholder = {
            Text(
                if (question.hint.isNullOrEmpty()) {
                    "Select"
                } else {
                    question.hint
                }, fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
            )
        },
        isDropDown = true,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "Dropdown",
                tint = viewModel.appColor,
            )
            IconButton(
                onClick = {
                    if (question.IS_Disabled == "N") {
                        showDialog = true
                    }
                }
            ) {
                Text(text = "Dropdown")
            }
        },
        readOnly = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
        viewModel = viewModel,
        modifier = modifier.clickable(onClick = {
            if (question.IS_Disabled == "N") {
                showDialog = true
            }
        }),
        remarkHint = if (question.hint.isNullOrEmpty()) {
            "Select"
        } else {
            question.hint
        }
    )

    if (showDialog) {
        // There is no confirm button, so the dialog closes on an outside tap or back, on the close
        // icon, or on choosing an option. Its height is capped at 250 dp.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally).heightIn(max = 250.dp),
            text = {
                Column {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The header text takes the remaining row width through weight, which
                        // keeps the search and close icons at the end of the row.
                        Text(
                            text = if (question.hint.isNullOrEmpty()) "Select an option" else question.hint,
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = question.fontSize?.let { it.toTextUnit() } ?: 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Toggles the search field. Hiding it does not clear searchText, so
                        // filtering continues.
                        IconButton(onClick = { showSearchBar = !showSearchBar }) {
                            Icon(
                                imageVector = Icons.Filled.Search,
                                contentDescription = "Search",
                                tint = viewModel.appColor
                            )
                        }
                        // The close icon hides both the dialog and the search bar but leaves
                        // searchText unchanged.
                        IconButton(onClick = {
                            showDialog = false
                            showSearchBar = false
                        }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
                        }
                    }
                    if (showSearchBar) {
                        // Search input keeps only letters, digits and spaces, so typing "ab-1"
                        // gives "ab1". An edit whose filtered text is longer than 20 characters
                        // after trimming is dropped, and the field keeps its previous text.
                        // Leading and trailing spaces do not count toward the limit, so "  abc  "
                        // is accepted.
                        CustomOutlinedTextField(
                            value = searchText,
                            onValueChange = { input ->
                                val filteredText = input.filter { char -> char.isLetterOrDigit() || char == ' ' }
                                if (filteredText.trim().length <= 20) {
                                    searchText = filteredText
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp),
                            placeholder = {
                                Text(
                                    "Search",
                                    fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
                                )
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Filled.Search,
                                    contentDescription = "search",
                                    tint = viewModel.appColor
                                )
                            },
                            isSearch = true,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                disabledTextColor = Color.Black,
                                focusedBorderColor = viewModel.appColor,
                                unfocusedBorderColor = viewModel.appColor,
                                cursorColor = viewModel.appColor,
                                disabledBorderColor = viewModel.appColor
                            ),
                            viewModel = viewModel
                        )
                    }

                    // An empty searchText matches every option, because any string contains "". An
                    // option with a null option_Value never appears. Options are matched on the
                    // stripped questionId, not on the full question_Id.
                    val filteredOptions: List<Options> = options
                        .filter { option ->
                            option.question_Id == questionId &&
                                    option.option_Value?.contains(searchText, ignoreCase = true) ?: false
                        }
                    // Options that depend on another answer are shown only when that answer matches
                    val optionValues = filteredOptions.filterTo(ArrayList<Options>()) { option ->
                        val dependantQuestionId = option.dependantQuestionId
                        // The result is copied into an ArrayList so that chosen options can be
                        // removed and a placeholder added below. An option with a
                        // dependantQuestionId is kept only when that question's stored optionId
                        // equals its dependantOptionId. An unanswered dependant question gives
                        // null, which hides the option unless its dependantOptionId is null too.
                        if (!dependantQuestionId.isNullOrEmpty()) {
                            viewModel.formValues[option.dependantQuestionId]?.optionId == option.dependantOptionId
                        } else {
                            true
                        }
                    }

                    // Options already chosen for this question are hidden
                    if (question.maximum_Length != null && question.maximum_Length != "") {
                        // The stored optionId is read as a comma-separated list, so "3,7" removes
                        // the options with ids 3 and 7.
                        val optionString = viewModel.formValues[question.question_Id]?.optionId ?: ""
                        val optionIds = optionString.split(",")
                        for (selectedOptionId in optionIds) {
                            optionValues.removeIf { it.option_Id == selectedOptionId }
                        }

                        // When every option has been removed, a single "Not Applicable" option
                        // with id "NA" is offered instead. As a result, with maximum_Length set,
                        // the "No Data found" text below never shows.
                        if (optionValues.isEmpty()) {
                            optionValues.add(
                                Options(
                                    option_Id = "NA", option_Value = "Not Applicable",
                                    question_Id = questionId,
                                    dependantOptionId = ""
                                )
                            )
                        }
                    }

                    // Reached with an empty list only when maximum_Length is null or empty.
                    if (optionValues.isEmpty()) {
                        Text(
                            text = "No Data found",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp),
                            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The same list state is given to both the LazyColumn and the ScrollBar.
                        val listState = rememberLazyListState()
                        Box {
                            LazyColumn(
                                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                                state = listState
                            ) {
                                items(optionValues) { options ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 20.dp)
                                            .clickable {
                                                // Steps on choosing an option, in order.
                                                // clearAllChild runs with the stripped questionId,
                                                // then the error is cleared. The option's value and
                                                // id are stored under the full question_Id, and the
                                                // listener receives an identical value. Finally the
                                                // dialog closes, while the search bar and search
                                                // text keep their state.
                                                clearAllChild(viewModel, questionId)
                                                viewModel.clearError()
                                                viewModel.updateFormValue(
                                                    QuestionValueinfra(
                                                        question.question_Id ?: "",
                                                        options.option_Value ?: "",
                                                        options.option_Id ?: "",
                                                        question.input_Type ?: ""
                                                    )
                                                )
                                                listener.onConfirmStatus(
                                                    question.question_Id ?: "", QuestionValueinfra(
                                                        question.question_Id ?: "",
                                                        options.option_Value ?: "",
                                                        options.option_Id ?: "",
                                                        question.input_Type ?: ""
                                                    )
                                                )
                                                showDialog = false
                                            }
                                    ) {
                                        // When the fontSize argument is specified, it takes
                                        // precedence over the 18.sp in style. Options therefore
                                        // use the question's font size, or 14.sp when it is null.
                                        Text(
                                            options.option_Value ?: "",
                                            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
                                            style = TextStyle(color = Color.Black, fontSize = 18.sp)
                                        )
                                    }
                                }
                            }
                            // The scroll bar is stacked over the list only when more than 10
                            // options are shown.
                            if (optionValues.size > 10)
                                ScrollBar(
                                    listState,
                                    color = viewModel.appColor
                                )
                        }
                    }
                }

            },
            confirmButton = {},
        )
    }
}
