/*
 * Handles the select-all checkbox of a multi-select list. It stores the new value in the shared
 * select-all state, then sets the selectedItems entry of each option whose IS_Disabled is "N" to
 * checked or unchecked to match. Options with any other IS_Disabled value keep their existing
 * entries.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import androidx.compose.runtime.MutableState

class SelectAllToggleAction(
    private val optionValues: List<Options>,
    private val isCheckedForSelectAllState: MutableState<Boolean>,
    private val selectedItems: MutableMap<String, CheckboxSelectionState>,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        setIsCheckedForSelectAll(
            isCheckedForSelectAllState,
            isChecked
        ) // Update select-all state
        if (isChecked) {
            // When select all is checked, mark every enabled option as checked in selectedItems
            optionValues.map { option -> option.option_Id }
            optionValues.map { it.option_Value }
            optionValues.forEach { option ->
                if (option.IS_Disabled == "N") {
                    // Inside this branch IS_Disabled is "N", so isDisabled is always false here,
                    // and isDefaultValue is reset.
                    selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(
                        isChecked = true,
                        isDisabled = option.IS_Disabled == "Y",
                        isDefaultValue = false
                    )
                }
            }
        } else {
            // If select all is not checked, only uncheck the enabled options
            optionValues.forEach { option ->
                if (option.IS_Disabled == "N") {
                    // Unchecking writes an explicit false entry rather than removing the key.
                    selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(
                        isChecked = false,
                        isDisabled = option.IS_Disabled == "Y",
                        isDefaultValue = false
                    )
                }

            }
        }
    }
}
