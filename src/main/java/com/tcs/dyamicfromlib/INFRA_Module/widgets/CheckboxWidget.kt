/*
 * Renders a checkbox question as a read-only field that opens a multi-select dialog, and stores
 * the chosen option ids and labels in the view model. getCheckBoxDialogQuestion narrows the
 * options to the question, keeps only those whose dependency on another answer is met, and drops
 * ids listed under the question named by maximum_Length. It also merges in defaults named by the
 * parent question's child_option_selection. MultiSelectDialog keeps its own per-option state map
 * and filters by a search text; it hands the checked ids back only when their count fits the
 * min/max bounds. On confirm the caller writes the joined values and ids to the view model and
 * reports them to the listener, while HandleOptionWithOptionValue separately updates a state map
 * so that none-type and regular answers clear each other.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ScrollBar
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.foundation.layout.RowScope
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

/**
 * Updates availableOptions in place, keyed by option_Id (null ids share the key ""), and always
 * returns true. Each CheckboxSelectionState is built as (checked, disabled, default), the order
 * MultiSelectDialog uses when it copies a state. Example, multi-select, ticking "None": the tapped
 * entry becomes (true, false, false) and every regular option (false, true, false), so regular
 * answers are locked until None is unticked; unticking it sets them to (false, false, false).
 */
fun HandleOptionWithOptionValue(
    tappedOption: Options,
    availableOptions: MutableMap<String, CheckboxSelectionState>,
    isTappedOptionSelected: Boolean,
    isMultiSelect: Boolean,
    allOptions: List<Options>
): Boolean {
    // "None"-type answers (NA, None, ...) and regular answers exclude each other
    val isTappedNoneType = tappedOption.option_Value_Temp.equals("NA", ignoreCase = true)
            || tappedOption.option_Value_Temp.equals("None of the above", ignoreCase = true)
            || tappedOption.option_Value_Temp.equals("None", ignoreCase = true)
            || tappedOption.option_Value_Temp.equals("Not Applicable", ignoreCase = true)

    // Regular option tapped: its disabled flag is written as !isMultiSelect, so in single-select
    // mode the tapped entry is stored as disabled.
    if (!isTappedNoneType) {
        availableOptions[tappedOption.option_Id ?: ""] =
            CheckboxSelectionState(isTappedOptionSelected, !isMultiSelect, false)

        // This checks every checked entry in the map, none-type ones included, since those are
        // only cleared in the loop below. Example, multi-select, A ticked and nothing else
        // checked: hasNormalSelected is true and each none-type option becomes (false, true,
        // false); unticking A with nothing else checked gives (false, false, false).
        val selectedNormalOptions = availableOptions.filter { it.value.isChecked}
        val hasNormalSelected = selectedNormalOptions.isNotEmpty()

        // The same four labels are matched case-insensitively, so every none-type option ends up
        // unchecked whatever the tap was.
        for (option in allOptions.filter {
            it!!.option_Value_Temp.equals("NA", ignoreCase = true)
                    || it.option_Value_Temp.equals("None of the above", ignoreCase = true)
                    || it.option_Value_Temp.equals("None", ignoreCase = true)
                    || it.option_Value_Temp.equals("Not Applicable", ignoreCase = true)
        }) {
            availableOptions[option.option_Id ?: ""] = CheckboxSelectionState(false, hasNormalSelected, false)
        }


    } else {
        availableOptions[tappedOption.option_Id ?: ""] =
            CheckboxSelectionState(isTappedOptionSelected, !isMultiSelect, false)

        // Tapped none-type option: other none-type options are left as they are, and every regular
        // option is unchecked. Its disabled flag depends on tap and mode; for example,
        // single-select with the tap checked gives disabled false, and with it unchecked gives
        // disabled true.
        for (option in allOptions) {
            if (!(option.option_Value_Temp.equals("NA", ignoreCase = true)
                        || option.option_Value_Temp.equals("None of the above", ignoreCase = true)
                        || option.option_Value_Temp.equals("None", ignoreCase = true)
                        || option.option_Value_Temp.equals("Not Applicable", ignoreCase = true))
            ) {
                if (isTappedOptionSelected) {
                    availableOptions[option.option_Id ?: ""] = CheckboxSelectionState(false, isMultiSelect, false)
                } else {
                    availableOptions[option.option_Id ?: ""] = CheckboxSelectionState(false, !isMultiSelect, false)
                }

            }

        }

        }
    // After either branch, the fixed key "na" is written as unchecked, enabled and not default,
    // whether or not any option uses that id.
    availableOptions["na"] = CheckboxSelectionState(false, false, false)

    return true

}


/**
 * Shows the options in an AlertDialog and returns the checked ids through onConfirm. selectedItems
 * and the dependency block are remembered without keys, so each time the caller drops the dialog
 * from composition and shows it again, the state is rebuilt from selectedOptions.
 */
@Composable
fun MultiSelectDialog(
    question: Questions,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    options: List<Options>,
    selectedOptions: Set<String>,
    onDismissRequest: () -> Unit,
    onConfirm: (Set<String>) -> Unit,
) {
    // Built once from the options passed at first composition; a later change to options or
    // selectedOptions does not rebuild it. Every entry starts with isDefaultValue true and is
    // disabled when IS_Disabled is exactly "Y".
    val selectedItems = remember {
        mutableStateMapOf<String, CheckboxSelectionState>().apply {
            options.forEach { option ->
                // Check if the option is initially selected based on selectedOptions
                val isSelected = selectedOptions.contains(option.option_Id)
                val isDisabled = option.IS_Disabled == "Y"
                put(option.option_Id ?: "", CheckboxSelectionState(isSelected, isDisabled,true))
            }
        }
    }
    var showSearchBar by remember { mutableStateOf(false) } // State to control search bar visibility
    var searchText by remember { mutableStateOf("") }

    // Dependency logic within MultiSelectDialog, applied once per dialog appearance
    val mutableOptionIds = ArrayList<String>()
    // Runs once per dialog appearance. The parent question id is the part of dependentId before
    // the first "-", e.g. "Q2-abc" gives "Q2". The parent's stored optionId picks the parent
    // option, whose child_option_selection holds comma-separated entries such as "Q5-12|Y":
    // question id, option id, then a flag.
    remember {
    if (!question.dependentId.isNullOrEmpty()) {
        var singleDepId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }



        val singleDepOptId = viewModel.formValues[singleDepId]?.optionId ?: ""

        val dependentOptions = viewModel.optionsList.filter {
            it.option_Id == singleDepOptId && it.question_Id == singleDepId
        }.toMutableList()

        if (dependentOptions.isNotEmpty()) {
            // Only the first matching parent option is read. An entry is used only when it has a
            // "-" and the part after it has a "|"; entries naming another question are skipped.
            val childOptionSelection = dependentOptions[0].child_option_selection
            if (childOptionSelection?.contains(",") == true) {
                childOptionSelection.split(",").forEach { selection ->
                    if (selection.contains("-")) {
                        val parts = selection.split("-")
                        if (parts.size > 1) {
                            val justQuesIdValue = parts[0] ?: ""
                            val selection2 = parts[1] ?: ""

                            if (selection2.contains("|")) {
                                val optionIdValueSelectionParts = selection2.split("|")
                                if (optionIdValueSelectionParts.isNotEmpty()) {
                                    val justOptIdStr = optionIdValueSelectionParts[0]
                                    mutableOptionIds.add(optionIdValueSelectionParts[0])
                                    val justOptRequiredStr = optionIdValueSelectionParts[1]

                                    // The entry's question id is compared with the full
                                    // question_Id, while the option list is filtered on the part
                                    // after "_". Example: "Q5-12|Y" with question_Id "Q5" and
                                    // option 12 present ticks 12 and disables it, so it cannot be
                                    // unticked; with flag "N" it is ticked but stays tickable.
                                    if (justQuesIdValue == question.question_Id) {
                                        val isSelected = selectedItems[justOptIdStr]?.isDefaultValue == true
                                        if (isSelected) {
                                            // This block is remembered, so it runs once per
                                            // dialog appearance and a toggle is not set back.
                                            selectedItems[justOptIdStr]?.isChecked = true
                                            selectedItems[justOptIdStr]?.isDisabled = justOptRequiredStr == "Y"
                                        } else {
                                            selectedItems[justOptIdStr]?.isChecked = false
                                            selectedItems[justOptIdStr]?.isDisabled = justOptRequiredStr == "N"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (childOptionSelection?.contains("-") == true) {
                // A single entry with no comma is parsed the same way, but only the ticked case is
                // applied.
                val childSelections = childOptionSelection.split("-")
                if (childSelections.size > 1) {
                    val justQuesIdValue = childSelections[0] ?: ""
                    val selection2 = childSelections[1] ?: ""

                    if (selection2.contains("|")) {
                        val optionIdValueSelectionParts = selection2.split("|")
                        if (optionIdValueSelectionParts.isNotEmpty()) {
                            val justOptIdStr = optionIdValueSelectionParts[0]
                            mutableOptionIds.add(optionIdValueSelectionParts[0])
                            val justOptRequiredStr = optionIdValueSelectionParts[1]

                            if (justQuesIdValue == question.question_Id) {
                                val isSelected = selectedItems[justOptIdStr]?.isDefaultValue == true
                                if (isSelected) {
                                    selectedItems[justOptIdStr]?.isChecked = true
                                    selectedItems[justOptIdStr]?.isDisabled = justOptRequiredStr == "Y"

                                }
                            }
                        }
                    }
                }
            }
        }
    }
    }






    // Min/Max value handling
    var minValue = question.minimum_Value
    // Both bounds start from the question and may be replaced while body composes. The OK handler
    // reads these same variables at click time, so it uses the values set by the latest
    // composition of body.
    var maxValue = question.maximum_Value



    // A null or empty hint falls back to "Select options".
    val displayTitle = question.hint?.ifEmpty { "Select options" } ?: "Select options"

    val body = @Composable {
        Column {
            // Header with Title, Search Icon and Close Icon
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title size comes from question.fontSize, or 12sp when that is null.
                Text(
                    text = displayTitle,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = question.fontSize?.toTextUnit() ?: 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                // Toggling only shows or hides the field; searchText keeps its value, so a hidden
                // bar still filters the list.
                IconButton(onClick = { showSearchBar = !showSearchBar }) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        tint = viewModel.appColor
                    )
                }

                IconButton(onClick = { onDismissRequest() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            // Conditional Search Bar
            if (showSearchBar) {
                CustomOutlinedTextField(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                    placeholder = { Text("Search") },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            tint = viewModel.appColor
                        )
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        disabledTextColor = Color.Black,
                        cursorColor = viewModel.appColor,
                        focusedBorderColor = viewModel.appColor,
                        unfocusedBorderColor = viewModel.appColor,
                        disabledBorderColor = viewModel.appColor
                    ),
                    viewModel = viewModel
                )
            }


            // Options List
            val currentQuestionIdInPopulateOption = if (question.question_Id?.contains("_") == true) {
                // Options carry the part of question_Id after the first "_", e.g. "7_45" gives
                // "45"; for "a_b_c" only "b" is used.
                question.question_Id?.split("_")?.get(1) ?: ""
            } else {
                question.question_Id ?: ""
            }
            // An empty searchText matches every option with a non-null option_Value; options whose
            // option_Value is null never show.
            val searchedOptions = options.filter {
                it.question_Id == currentQuestionIdInPopulateOption &&
                        it.option_Value?.contains(searchText, ignoreCase = true) == true
            }


            // Keep only options whose dependency is met; a met dependency may override the min/max values
            val builder = ArrayList<Options>()
            // An option with a dependantQuestionId is listed only when the stored optionId for
            // that question equals its dependantOptionId; with no stored answer, only a null
            // dependantOptionId matches. Each listed option with non-empty bounds overwrites
            // maxValue or minValue, so the last one in list order wins.
            for (si in searchedOptions) {
                val dependentQuestionId = si.dependantQuestionId
                if (!dependentQuestionId.isNullOrEmpty()) {

                    val dependentOptionId = viewModel.formValues[si.dependantQuestionId]?.optionId
                    val isDependencyMet = dependentOptionId == si.dependantOptionId

                    if (isDependencyMet) {
                        builder.add(si)
                        if (!si.maximumValue.isNullOrEmpty() ) {
                            maxValue = si.maximumValue
                        }
                        if (!si.minimumValue.isNullOrEmpty() ) {
                            minValue = si.minimumValue
                        }
                    }
                    continue
                }
                builder.add(si)
            }





        // When nothing is left after search and dependency filtering, the message is shown instead
        // of the list.
        if (builder.isEmpty()) {
                Text(
                    text = "No Data found",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                    )
            } else {
                if (builder.isNotEmpty()) {
                    Box {
                        val scrollableState = rememberLazyListState()

                        LazyColumn(
                            state = scrollableState,
                        ) {
                            items(builder) { option ->
                                val optionId = option.option_Id ?: ""
                                // state is null for an id missing from selectedItems; such a row
                                // shows unchecked and enabled.
                                val state = selectedItems[optionId]
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // A new CheckboxSelectionState replaces the entry instead of
                                    // being mutated, so the state map records the change and the
                                    // row recomposes; the disabled and default flags are copied
                                    // over.
                                    Checkbox(
                                        checked = state?.isChecked == true,
                                        onCheckedChange = { checked ->
                                            selectedItems[optionId] = CheckboxSelectionState(
                                                checked,
                                                state?.isDisabled == true,
                                                state?.isDefaultValue == true
                                            )
                                        },
                                        enabled = state?.isDisabled != true,
                                        colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                                    )
                                    Text(option.option_Value.orEmpty())
                                }
                            }
                        }



                        // The scroll bar is drawn over the list only when more than ten options
                        // are listed.
                        if (builder.size > 10) {
                            ScrollBar(scrollableState, color = viewModel.appColor)
                        }
                    }
                } else {
                    Text(
                        text = "No data found!",
                        style = TextStyle(textAlign = TextAlign.Center)
                    )
                }
            }

        }
    }
    // clearError runs whenever the confirm slot composes, not on click. On OK the count covers
    // every checked id in selectedItems, including ones hidden by the search or dependency filter,
    // and a bound that is null or not an integer is ignored. Example: min "2" and max "3" with one
    // checked id does nothing and the dialog stays open; with two, onConfirm receives both ids.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            viewModel.clearError()
            TextButton(onClick = {
                val selectedIds = selectedItems.filter { it.value.isChecked }.keys
                val minCount = minValue?.toIntOrNull()
                val maxCount = maxValue?.toIntOrNull()
                if ((minCount == null || selectedIds.size >= minCount) &&
                    (maxCount == null || selectedIds.size <= maxCount)
                ) {
                    onConfirm(selectedIds)
                }
            }) {
                Text("OK")
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 300.dp),
        dismissButton = {},
        text = body
    )


    }


/**
 * Draws the question as a read-only field showing the chosen labels and opens MultiSelectDialog on
 * tap. The answer is read from and written to viewModel.formValues under the full question_Id,
 * while options are matched on the id part after "_".
 */
@Composable
fun getCheckBoxDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier,
) {

    var questionIdValue = ""
    val id = question.question_Id
    if (id?.contains("_") == true) {
        val separatedArray: List<String>? = question.question_Id?.split("_")
        // getOrNull gives an empty id instead of throwing, though with "_" present index 1 always
        // exists.
        questionIdValue = separatedArray?.getOrNull(1) ?: ""
    } else {
        questionIdValue = id ?: ""
    }
    var filtered = options.filter { it.question_Id == questionIdValue }


    // Same dependency rule as in the dialog: an option naming another question shows only when
    // that question's stored optionId equals its dependantOptionId.
    val optionValues = filtered.filter { option ->
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            viewModel.formValues[option.dependantQuestionId]?.optionId == option.dependantOptionId
        } else true
    }.toMutableList()


    // Options already chosen for the question named by maximum_Length are left out
    if (!question.maximum_Length.isNullOrEmpty()) {
        // maximum_Length is read as a question id whose stored optionId is a comma-separated list,
        // e.g. "4,7" removes options 4 and 7. A missing answer splits into one empty string, which
        // removes only options whose option_Id is empty.
        val excludedOptionIds = viewModel.formValues[question.maximum_Length]?.optionId ?: ""
        for (i in excludedOptionIds.split(",")) {
            optionValues.removeIf { it.option_Id == i }
        }
    }



    // The lookup uses the full question_Id, not the suffix used for filtering options. A missing
    // answer gives an empty set. Empty pieces of the stored optionId are dropped.
    var selectedOptionIds: Set<String> = viewModel.formValues[question.question_Id]?.optionId
        ?.split(",")
        ?.filter { it.isNotEmpty() }
        ?.toMutableSet() ?: emptySet()
    val selectedOptionValues = ArrayList<String>()
    val optionswithQuestion = ArrayList<String>()
    // rememberSaveable keeps, across recreation, the parent optionId for which the user last
    // confirmed. While it equals the parent's current optionId, the defaults below are not merged
    // again, so an option the user unticked stays unticked.
    var confirmedDepOptId by rememberSaveable { mutableStateOf<String?>(null) }
    var currentDepOptId: String? = null
    // This block calls updateFormValue during composition, so the stored answer is rewritten on
    // every recomposition while a dependentId is set. The parent's defaults are merged in until a
    // selection is confirmed for the current parent answer.
    if (question.dependentId?.isNotEmpty() == true) {
        // Same parent id rule as the dialog: the part of dependentId before the first "-".
        val singleDepId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }
        val singleDepOptId = viewModel.formValues[singleDepId]?.optionId ?: ""

        val depsOptions = viewModel.optionsList.filter {
            it.option_Id == singleDepOptId && it.question_Id == singleDepId
        }

        // Options named by the parent's child selection for this question are added to the selection
        currentDepOptId = singleDepOptId
        // Only ids are merged here; the "|" flag is ignored and entries are matched against the
        // full question_Id. Example: stored "3", parent selection "Q5-12|Y" and question_Id "Q5"
        // give {3, 12}.
        if (depsOptions.isNotEmpty() && confirmedDepOptId != singleDepOptId) {
            val childOptionSelection = depsOptions[0].child_option_selection
            if (childOptionSelection?.contains(",") == true) {
                for (selection in childOptionSelection.split(",")) {
                    if (selection.contains("-")) {
                        val ss = selection.split("-")
                        if (ss.size > 1) {
                            val justQuesId = ss[0] ?: ""
                            val optionIdValueSelection = ss[1] ?: ""
                            if (optionIdValueSelection.contains("|")) {
                                val optionParts = optionIdValueSelection.split("|")
                                if (optionParts.isNotEmpty()) {
                                    val justOptId = optionParts[0]
                                    if (justQuesId == question.question_Id) {
                                        selectedOptionIds = selectedOptionIds + justOptId
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (childOptionSelection?.contains("-") == true) {
                val ss = childOptionSelection.split("-")
                if (ss.size > 1) {
                    val justQuesId = ss[0] ?: ""
                    val optionIdValueSelection = ss[1] ?: ""
                    if (optionIdValueSelection.contains("|")) {
                        val optionParts = optionIdValueSelection.split("|")
                        if (optionParts.isNotEmpty()) {
                            val justOptId = optionParts[0]
                            if (justQuesId == question.question_Id) {
                                selectedOptionIds = selectedOptionIds + justOptId
                            }
                        }
                    }
                }
            }
        }

        // Every id goes into the stored id list, but a label is added only when optionsList has
        // that id for this question, so the two joined strings can differ in length. The set order
        // decides the order of both.
        for (id in selectedOptionIds) {
            optionswithQuestion.add(id)



            val optionMatches = if (question.question_Id?.contains("_") == true) {
                viewModel.optionsList.filter { si ->
                    si.option_Id == id && si.question_Id == question.question_Id?.split("_")?.get(1)
                }
            } else {
                viewModel.optionsList.filter { si ->
                    si.option_Id == id && si.question_Id == question.question_Id
                }
            }
            if (optionMatches.isNotEmpty()) {
                selectedOptionValues.add(optionMatches[0].option_Value ?: "")
            }
        }
        // Written with labels first and ids second, the same order the confirm handler uses.
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                selectedOptionValues.joinToString(","),
                optionswithQuestion.joinToString(","),
                question.input_Type ?: "",
            )
        )



    }


    var selectedOptionNames = ""

    // Labels come from optionValues, so ids left out by the dependency or maximum_Length filters
    // stay selected but show no label.
    for (id in selectedOptionIds) {

        var optionNames = optionValues.filter { si -> si.option_Id == id }.toList().map { it.option_Value }
        if (optionNames.isNotEmpty()) {
            if (selectedOptionNames.isNotEmpty()) {
                selectedOptionNames = selectedOptionNames + "," + optionNames[0]
            } else {
                selectedOptionNames = optionNames[0] ?: ""
            }
        }
    }

    var isDlgVisible by remember {mutableStateOf(false)}

    // With no label to show, the field shows the hint when it is non-empty, else "Select".
    if(selectedOptionNames.isEmpty()) {
        selectedOptionNames = "Select"
        if (question.hint?.isNotEmpty() ==true) {
            selectedOptionNames = question.hint ?: "Select"
        }
    }

    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        cursorColor = viewModel.appColor,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        disabledBorderColor = viewModel.appColor
    )

    val clickableModifier = modifier.clickable {
        // The dialog opens only when IS_Disabled is exactly "N"; a null or any other value leaves
        // the field inert.
        if (question.IS_Disabled =="N") {
            isDlgVisible = true
        }
    }

    // readOnly with a no-op onValueChange keeps the text tied to the computed labels; changes come
    // only through the dialog.
    CustomOutlinedTextField(
        value = selectedOptionNames,
        onValueChange = {},
        modifier = clickableModifier,
        readOnly = true,
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = "Dropdown",
                tint = viewModel.appColor
            )
        },
        colors = textFieldColors,
        viewModel = viewModel,
        isDropDown = true
    )

    if (isDlgVisible) {
        // The dialog gets the filtered options and the ids after parent defaults were merged, so
        // those defaults show as ticked. On confirm, recording currentDepOptId stops the defaults
        // from being merged again for this parent answer.
        MultiSelectDialog(question,
            listener,
            viewModel,
            options = optionValues,


            selectedOptions = selectedOptionIds,
            onDismissRequest = { isDlgVisible = false },
            onConfirm = { newSelectedIds ->
                isDlgVisible = false
                confirmedDepOptId = currentDepOptId
                var dialogSelectedOptionValues = ""
                var dialogSelectedOptionIds = ""
                newSelectedIds.forEach {   opt->
                    val outputList = (optionValues ).filter {
                        // A confirmed id is kept only if it appears in optionValues for this
                        // question. Ids and labels are joined in the set's iteration order, e.g.
                        // {12, 3} gives "12,3" and the labels in the same order; the same pair is
                        // then written to the view model and passed to listener.onConfirmStatus.
                        it.option_Id.equals(opt, ignoreCase = false) && it.question_Id == questionIdValue
                    }.toMutableList()
                    if (outputList.isNotEmpty()) {
                        if (dialogSelectedOptionIds.isNotEmpty()) {
                            dialogSelectedOptionIds = dialogSelectedOptionIds + "," + outputList[0].option_Id
                        } else {
                            dialogSelectedOptionIds = outputList[0].option_Id ?: ""
                        }
                        if (dialogSelectedOptionValues.isNotEmpty()) {
                            dialogSelectedOptionValues = dialogSelectedOptionValues + "," + outputList[0].option_Value
                        } else {
                            dialogSelectedOptionValues = outputList[0].option_Value ?: ""
                        }

                    }

                }





                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        dialogSelectedOptionValues,
                        dialogSelectedOptionIds,
                        question.input_Type ?: ""
                    )
                )

                listener.onConfirmStatus(question.question_Id ?: "", QuestionValueinfra(
                    question.question_Id ?: "",
                    dialogSelectedOptionValues,
                    dialogSelectedOptionIds,
                    question.input_Type ?: ""
                ))
            })
    }

}


/**
 * Each of these four values is an internal composable lambda with an empty body, so invoking one
 * draws nothing.
 */
internal val checkboxButtonContent: @Composable RowScope.() -> Unit = {}

internal val checkboxDialogTitle: @Composable () -> Unit = {}

internal val checkboxDialogText: @Composable () -> Unit = {}

internal val checkboxDialogIcon: @Composable () -> Unit = {}
