/*
 * Renders a read-only dropdown field for a multi-select question and, on tap, a dialog of
 * checkboxes with a Select All row and an optional search box. The field function keeps the
 * options that belong to the question and drops those hidden by dependencies or already chosen in
 * another question. It merges the parent question's default child options into the stored answer
 * and shows the chosen values as comma-joined text. The dialog keeps a per-option checked and
 * disabled map and applies the same defaults. On OK it checks the count against the minimum and
 * maximum, then returns the checked ids, which the field writes to the view model and reports to
 * the listener.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

/**
 * Dialog for picking several options. Checked state lives in a remembered map, so it survives
 * recompositions while the dialog is shown, and the caller only receives the checked ids through
 * onConfirm once the count passes the min/max check. onDismissRequest is used both for outside
 * taps and for the close icon in the header.
 */
@Composable
fun MultiSelectDialogWithSelectAll(
    question: Questions,
    listener: FormListenerInfra,
    viewModel:DynamicFormViewModelInfra,
    options: List<Options>,
    selectedOptions: Set<String>,
    onDismissRequest: () -> Unit,
    onConfirm: (Set<String>) -> Unit
) {
    // Keyed by option id, with a null id stored under "". An option starts checked when its id is
    // in selectedOptions and disabled when IS_Disabled is exactly "Y". The third argument is true
    // for every entry. Two options with the same id share one entry, and the later one wins.
    // Because of remember, changes to options or selectedOptions while the dialog stays open do
    // not rebuild this map.
    val selectedItems = remember {
        mutableStateMapOf<String, CheckboxSelectionState>().apply {
            options.forEach { option ->
                this[option.option_Id ?: ""] = CheckboxSelectionState(selectedOptions.contains(option.option_Id),option.IS_Disabled =="Y",true)
            }

        }
    }
    // Toggled by the search icon in the header; the typed text is kept in searchText even while
    // the bar is hidden.
    var showSearchBar by remember { mutableStateOf(false) }

    // Select All state
    var isCheckedForSelectAll by remember {
        // This matches on the part after "_", like the list below. The all() call on an empty
        // list is true, so Select All starts checked when no option matches.
        mutableStateOf(
            options.filter{it.question_Id==(question.question_Id?.split("_")?.let { parts -> if (parts.size > 1) parts[1] else parts[0] } ?: "")}.all {
                selectedItems.keys.contains(it.option_Id) && (selectedItems[it.option_Id]?.isChecked ?: false)
            }
        )
    }

    // Entries are "questionId-optionId|disabledFlag"; defaults for this question get checked
    val childOptionIds = ArrayList<String>()
    // This block is remembered, so it runs once per dialog appearance and applies the defaults
    // to the state map a single time.
    remember {
    // dependentId can carry a suffix after "-", and only the part before it names the parent
    // question; for example "Q3-2" gives parent "Q3". The parent's current answer id is then used
    // to find the parent's option row, which must match on both option id and question id.
    if (!question.dependentId.isNullOrEmpty()) {
        val parentQuestionId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }
        val parentOptionId = viewModel.formValues[parentQuestionId]?.optionId ?: ""
        val parentOptions = viewModel.optionsList.filter {
            it.option_Id == parentOptionId && it.question_Id == parentQuestionId
        }.toMutableList()
        if (parentOptions.isNotEmpty()) {
            // child_option_selection is either a comma list of entries or a single entry, each
            // shaped like "Q9-4|Y". That entry targets question "Q9", child option "4", and
            // disabled flag "Y". Entries with no "-" or no "|" are skipped.
            if (parentOptions[0].child_option_selection?.contains(",") ?: false) {
                val entries = parentOptions[0].child_option_selection?.split(",")
                for (entry in entries ?: emptyList()) {
                    if (entry.contains("-")) {
                        val parts = entry.split("-")
                        if (parts.size > 1) {
                            val targetQuestionId = parts[0]
                            val optionPart = parts[1]
                            if (optionPart.contains("|")) {
                                val optionParts = optionPart.split("|")
                                if (optionParts.isNotEmpty()) {
                                    val childOptionId = optionParts[0]
                                    childOptionIds.add(optionParts[0])
                                    val disabledFlag = optionParts[1]
                                    if (targetQuestionId == question.question_Id) {
                                        // Only map entries flagged as default values are changed.
                                        // Child ids that are not in the map, or that target
                                        // another question id, leave the state untouched.
                                        if (selectedItems[childOptionId]?.isDefaultValue ?: false) {
                                            selectedItems[childOptionId]?.isChecked = true
                                            selectedItems[childOptionId]?.isDisabled = disabledFlag == "Y"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (parentOptions[0].child_option_selection?.contains("-") ?: false) {
                val parts = parentOptions[0].child_option_selection?.split("-")
                if ((parts?.size ?: 0) > 1) {
                    val targetQuestionId = parts?.get(0) ?: ""
                    val optionPart = parts?.get(1) ?: ""
                    if (optionPart.contains("|")) {
                        val optionParts = optionPart.split("|")
                        if (optionParts.isNotEmpty()) {
                            val childOptionId = optionParts[0]
                            childOptionIds.add(optionParts[0])
                            val disabledFlag = optionParts[1]
                            if (targetQuestionId == question.question_Id) {
                                if (selectedItems[childOptionId]?.isDefaultValue ?: false) {
                                    selectedItems[childOptionId]?.isChecked = true
                                    selectedItems[childOptionId]?.isDisabled = disabledFlag == "Y"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    }

    // Shared by the search field and the option filter below; matching ignores case.
    var searchText by remember { mutableStateOf("") }
    // These are vars because visible dependent options can override them while the text slot
    // composes. The OK click lambda captures the variables themselves, so it checks against the
    // values last set during composition.
    var minValue = question.minimum_Value
    var maxValue = question.maximum_Value

    // viewModel.clearError() runs whenever the confirm-button slot composes, not only on click.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            viewModel.clearError()
            TextButton(onClick = {
                val selected = selectedItems.filterValues { it.isChecked }.keys
                val min = minValue?.toIntOrNull()
                val max = maxValue?.toIntOrNull()
                if ((min == null || selected.size >= min) && (max == null || selected.size <= max)) {
                    // Reached only when the checked count is in range; otherwise the click does
                    // nothing and the dialog stays open. For example, with min "2" and max "3",
                    // two or three checked ids confirm and four do not. A limit that is null or
                    // not an integer counts as no bound.
                    onConfirm(selected)
                }
            }) {
                // The only confirm control; the dismiss slot is empty, so closing without saving
                // goes through the close icon or onDismissRequest.
                Text("OK")
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(max = 300.dp),
        dismissButton = {},
        text = {
            Column {
                // Header: hint text or "Select options", then the search toggle and the close
                // icon. The title font size falls back to 12sp when fontSize is null.
                Row(modifier = Modifier.fillMaxWidth()) {
                    val hint = question.hint
                    Text(
                        text = if (!hint.isNullOrEmpty()) hint else "Select options",
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = question.fontSize?.toFloat()?.sp ?: 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // Hiding the bar does not clear searchText, so a filter can stay active while
                    // the bar is hidden.
                    IconButton(onClick = { showSearchBar = !showSearchBar }) {
                        Icon(Icons.Filled.Search, contentDescription = null, tint = viewModel.appColor)
                    }
                    IconButton(onClick = { onDismissRequest() }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                if (showSearchBar) {
                    val colors = TextFieldDefaults.outlinedTextFieldColors(
                        disabledTextColor = Color.Black,
                        focusedBorderColor = viewModel.appColor,
                        unfocusedBorderColor = viewModel.appColor,
                        cursorColor = viewModel.appColor,
                        disabledBorderColor = viewModel.appColor
                    )
                    // Writes every keystroke into searchText, which re-filters the list on the
                    // next composition.
                    CustomOutlinedTextField(
                        value = searchText,
                        onValueChange = { searchText = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp),
                        placeholder = { Text("Search") },
                        trailingIcon = {
                            Icon(Icons.Filled.Search, contentDescription = null, tint = viewModel.appColor)
                        },
                        singleLine = true,
                        colors = colors,
                        viewModel = viewModel
                    )
                }

                // Options are stored under the part of the question id after "_". For example,
                // "12_34" filters on "34", "a_b_c" on "b", and "34" stays "34".
                val filterQuestionId = question.question_Id?.let {
                    if (it.contains("_")) {
                        it.split("_")[1]
                    } else {
                        it
                    }
                } ?: ""
                // An option with a null option_Value never matches, even when the search text is
                // empty.
                val filteredOptions = options.filter {
                    it.question_Id == filterQuestionId &&
                        (it.option_Value?.contains(searchText, ignoreCase = true) ?: false)
                }
                // Options with a dependantQuestionId are shown only while that question's answer
                // id equals dependantOptionId. Options without one are always shown.
                val visibleOptions = ArrayList<Options>()
                for (option in filteredOptions) {
                    val dependantQuestionId = option.dependantQuestionId
                    if (!dependantQuestionId.isNullOrEmpty()) {
                        if (viewModel.formValues[dependantQuestionId]?.optionId == option.dependantOptionId) {
                            visibleOptions.add(option)
                            // When several visible options carry limits, the last one in list
                            // order wins. For example, a question max of "5" followed by visible
                            // options with "3" and then "2" ends at "2".
                            if (!option.maximumValue.isNullOrEmpty()) {
                                maxValue = option.maximumValue
                            }
                            if (!option.minimumValue.isNullOrEmpty()) {
                                minValue = option.minimumValue
                            }
                        }
                        continue
                    }
                    visibleOptions.add(option)
                }

                // Shown when nothing passes the question, search and dependency filters.
                if (visibleOptions.isEmpty()) {
                    Text(
                        text = "No Data found",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Select All is hidden while search text is non-empty.
                    if (searchText.isEmpty()) {
                        Row(modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 10.dp)) {
                            // Enabled when any entry in the whole map is not disabled, not just
                            // the visible ones. Toggling it sets every visible, non-disabled
                            // option and leaves disabled ones as they were.
                            Checkbox(
                                checked = isCheckedForSelectAll,
                                onCheckedChange = { checked ->
                                    isCheckedForSelectAll = checked
                                    visibleOptions.forEach { option ->
                                        val state = selectedItems[option.option_Id]
                                        // A visible option with no map entry is ignored.
                                        if (state != null && !state.isDisabled) {
                                            state.isChecked = checked
                                        }
                                    }
                                },
                                modifier = Modifier.size(16.dp),
                                enabled = selectedItems.values.filter { !it.isDisabled }.isNotEmpty(),
                                colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                            )
                            Spacer(modifier = Modifier.width(15.dp))
                            Text(
                                text = "Select All",
                                style = TextStyle(color = Color.Black, fontSize = 16.sp)
                            )
                        }
                    }
                    if (visibleOptions.isNotEmpty()) {
                        Box {
                            val listState = rememberLazyListState()
                            LazyColumn(state = listState) {
                                // Rows read their state from the map by option id; a row with no
                                // entry shows unchecked and enabled.
                                items(visibleOptions) { option ->
                                    val state = selectedItems[option.option_Id]
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // After each toggle, Select All is recomputed as checked
                                        // only when every visible option is checked. A disabled,
                                        // unchecked visible option therefore keeps it unchecked.
                                        Checkbox(
                                            checked = state?.isChecked ?: false,
                                            onCheckedChange = { checked ->
                                                state?.isChecked = checked
                                                isCheckedForSelectAll = visibleOptions.all {
                                                    selectedItems[it.option_Id]?.isChecked ?: false
                                                }
                                            },
                                            enabled = !(state?.isDisabled ?: false),
                                            colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                                        )
                                        // A null option value shows as an empty label.
                                        Text(text = option.option_Value ?: "")
                                    }
                                }
                            }
                            // The scrollbar is drawn over the list only when more than 10 options
                            // are visible.
                            if (visibleOptions.size > 10) {
                                ScrollBar(listState, color = viewModel.appColor)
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
    )
}


/**
 * Read-only field showing the current answer of a checkbox question, opening
 * MultiSelectDialogWithSelectAll when tapped. The answer is read from viewModel.formValues under
 * the full question id, and confirmed selections are written back there and reported through
 * listener.onConfirmStatus.
 */
@Composable
fun getCheckBoxDialogQuestionWithSelectAllWidget(
    question: Questions,
    options: List<Options>,
    viewModel:DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier

){

    // Same id rule as the dialog: the part after "_" if present, so "12_34" becomes "34".
    val questionId = question.question_Id?.let {
        if (it.contains("_")) {
            it.split("_")[1]
        } else {
            it
        }
    } ?: ""

    // Only options stored under the trimmed id take part; visibility then follows the dependant
    // question's current answer, as in the dialog.
    val questionOptions = options.filter { it.question_Id == questionId }
    val optionValues = ArrayList<Options>()
    for (option in questionOptions) {
        val dependantQuestionId = option.dependantQuestionId
        if (!dependantQuestionId.isNullOrEmpty()) {
            if (viewModel.formValues[dependantQuestionId]?.optionId == option.dependantOptionId) {
                optionValues.add(option)
            }
            continue
        }
        optionValues.add(option)
    }

    // Options already chosen in the question named by maximum_Length are left out
    val maximumLength = question.maximum_Length
    // maximum_Length is read here as the id of another question. For example, "Q5" answered with
    // ids "3,7" removes options 3 and 7 from this list. With no answer, the split yields one ""
    // piece, which only removes options whose id is "".
    if (maximumLength != null && maximumLength != "") {
        val excludedIds = viewModel.formValues[maximumLength]?.optionId ?: ""
        for (selectedOptionId in excludedIds.split(",")) {
            // Each excluded id gets its own predicate, remembered per id, and removeIf drops every
            // matching option.
            val matchesSelected = remember(selectedOptionId) {
                { option: Options -> option.option_Id == selectedOptionId }
            }
            optionValues.removeIf(matchesSelected)
        }
    }

    // Empty pieces of the stored string are dropped, so "" is never among the selected ids.
    var confirmedParentOptionId by rememberSaveable { mutableStateOf<String?>(null) }
    // Holds the parent answer seen in this composition; onConfirm copies it into
    // confirmedParentOptionId so the defaults are not merged again for that answer.
    var currentParentOptionId: String? = null
    var selectedOptionIds: Set<String> =
        viewModel.formValues[question.question_Id]?.optionId?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet() ?: emptySet()

    val selectedValues = ArrayList<String>()
    val selectedIds = ArrayList<String>()
    // When dependentId is set, the parent's child defaults are merged into the answer until a
    // selection is confirmed for the current parent answer. The merged
    // answer is written back through updateFormValue on every composition of this widget.
    if (!question.dependentId.isNullOrEmpty()) {
        // The parent id is the part of dependentId before "-", and its answer id selects the
        // parent option row, the same lookup as in the dialog.
        val parentQuestionId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }
        val parentOptionId = viewModel.formValues[parentQuestionId]?.optionId ?: ""
        val parentOptions = viewModel.optionsList.filter {
            it.option_Id == parentOptionId && it.question_Id == parentQuestionId
        }
        currentParentOptionId = parentOptionId
        // Defaults are merged only while the parent answer differs from the one last confirmed.
        // Once the user confirms, later compositions keep the stored answer as it is until the
        // parent answer changes.
        if (parentOptions.isNotEmpty() && confirmedParentOptionId != parentOptionId) {
            // Each entry such as "Q9-4|Y" adds child id "4" when "Q9" equals the full question id.
            // Entries without "-" or "|" are ignored, and the disabled flag is not used here.
            if (parentOptions[0].child_option_selection?.contains(",") ?: false) {
                val entries = parentOptions[0].child_option_selection?.split(",")
                for (entry in entries ?: emptyList()) {
                    if (entry.contains("-")) {
                        val parts = entry.split("-")
                        if (parts.size > 1) {
                            val targetQuestionId = parts[0]
                            val optionPart = parts[1]
                            if (optionPart.contains("|")) {
                                val optionParts = optionPart.split("|")
                                if (optionParts.isNotEmpty()) {
                                    val childOptionId = optionParts[0]
                                    if (targetQuestionId == question.question_Id) {
                                        selectedOptionIds = selectedOptionIds + childOptionId
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (parentOptions[0].child_option_selection?.contains("-") ?: false) {
                // Single-entry form of the same parsing; a string with neither "," nor "-" merges
                // nothing.
                val parts = parentOptions[0].child_option_selection?.split("-")
                if ((parts?.size ?: 0) > 1) {
                    val targetQuestionId = parts?.get(0) ?: ""
                    val optionPart = parts?.get(1) ?: ""
                    if (optionPart.contains("|")) {
                        val optionParts = optionPart.split("|")
                        if (optionParts.isNotEmpty()) {
                            val childOptionId = optionParts[0]
                            if (targetQuestionId == question.question_Id) {
                                selectedOptionIds = selectedOptionIds + childOptionId
                            }
                        }
                    }
                }
            }
        }
        // Every id, merged or stored, goes into selectedIds. A value is added only when the option
        // is found, so the two lists can differ in length.
        for (selectedId in selectedOptionIds) {
            selectedIds.add(selectedId)
            // Options are looked up in the full viewModel.optionsList under the part after "_"
            // when the id has one, or under the whole id otherwise.
            val matches = if (question.question_Id?.contains("_") == true) {
                viewModel.optionsList.filter {
                    it.option_Id == selectedId && it.question_Id == question.question_Id?.split("_")?.get(1)
                }
            } else {
                viewModel.optionsList.filter {
                    it.option_Id == selectedId && it.question_Id == question.question_Id
                }
            }
            if (matches.isNotEmpty()) {
                selectedValues.add(matches[0].option_Value ?: "")
            }
        }
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                selectedValues.joinToString(","),
                selectedIds.joinToString(","),
                question.input_Type ?: ""
            )
        )
    }

    // Display text joins the values of selected ids that survived the filters above. Ids removed
    // by dependency or exclusion are left out of the text but stay in selectedOptionIds.
    var selectedText = ""
    for (selectedId in selectedOptionIds) {
        val values = optionValues.filter { it.option_Id == selectedId }.toList().map { it.option_Value }
        if (values.isNotEmpty()) {
            selectedText = if (selectedText.isNotEmpty()) {
                selectedText + "," + values[0]
            } else {
                values[0] ?: ""
            }
        }
    }

    // Opened only from the field or its trailing icon, and closed by dismiss or confirm.
    var dialogVisible by remember { mutableStateOf(false) }

    // With nothing to show, the field displays the hint, or "Select" when the hint is empty.
    if (selectedText.isEmpty()) {
        val hint = question.hint
        selectedText = if (!hint.isNullOrEmpty()) hint else "Select"
    }
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
        disabledBorderColor = viewModel.appColor
    )
    val hint = question.hint
    val placeholderText = if (!hint.isNullOrEmpty()) hint else "Select"

    // readOnly with a no-op onValueChange, so the text changes only through the dialog.
    CustomOutlinedTextField(
        value = selectedText,
        onValueChange = {},
        modifier = modifier.clickable {
            // Opens only when IS_Disabled is exactly "N"; null or any other value keeps the dialog
            // closed.
            if (question.IS_Disabled == "N") {
                dialogVisible = true
            }
        },
        readOnly = true,
        trailingIcon = {
            Icon(Icons.Filled.ArrowDropDown, "Dropdown", tint = viewModel.appColor)
            IconButton(onClick = {
                if (question.IS_Disabled == "N") {
                    dialogVisible = true
                }
            }) {}
        },
        colors = colors,
        viewModel = viewModel,
        isDropdown = true,
        hint = placeholderText
    )

    // The dialog starts from selectedOptionIds, merged defaults included, and only sees the
    // filtered optionValues.
    if (dialogVisible) {
        MultiSelectDialogWithSelectAll(
            question,
            listener,
            viewModel,
            optionValues,
            selectedOptionIds,
            onDismissRequest = { dialogVisible = false },
            onConfirm = { selected ->
                dialogVisible = false
                confirmedParentOptionId = currentParentOptionId
                var values = ""
                var ids = ""
                for (selectedId in selected) {
                    // Ids are matched case-sensitively against the filtered options under the
                    // trimmed question id. An id with no match is dropped from both the id and
                    // value strings, and the order follows the dialog's selected set. The same
                    // value is then stored in the view model and passed to the listener.
                    val matches = optionValues.filter {
                        it.option_Id.equals(selectedId, ignoreCase = false) && it.question_Id == questionId
                    }.toList()
                    if (matches.isNotEmpty()) {
                        // Strings are joined by hand. For example, ids 4 then 9 with values "A"
                        // and "B" give ids "4,9" and values "A,B", and a null first value becomes
                        // "".
                        ids = if (ids.isNotEmpty()) {
                            ids + "," + matches[0].option_Id
                        } else {
                            matches[0].option_Id ?: ""
                        }
                        values = if (values.isNotEmpty()) {
                            values + "," + matches[0].option_Value
                        } else {
                            matches[0].option_Value ?: ""
                        }
                    }
                }
                viewModel.updateFormValue(
                    QuestionValueinfra(question.question_Id ?: "", values, ids, question.input_Type ?: "")
                )
                listener.onConfirmStatus(
                    question.question_Id ?: "",
                    QuestionValueinfra(question.question_Id ?: "", values, ids, question.input_Type ?: "")
                )
            }
        )
    }
}


/**
 * Composable slot that renders nothing.
 */
internal val selectAllDialogTitle: @Composable () -> Unit = {}

// Label of the confirm text button: 16sp text with a fixed color and weight
internal val selectAllConfirmText: @Composable RowScope.() -> Unit = {
    Text("Confirm", style = TextStyle(Color.Black, 16.sp, FontWeight.Bold))
}

/**
 * Composable slot that renders nothing.
 */
internal val selectAllDialogText: @Composable () -> Unit = {}

/**
 * Draws a red close icon labelled "close" for accessibility.
 */
internal val selectAllCloseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "close", Modifier, Color.Red)
}
