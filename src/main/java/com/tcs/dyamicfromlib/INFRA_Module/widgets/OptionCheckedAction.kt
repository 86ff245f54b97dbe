package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class OptionCheckedAction(
    private val selectedItems: MutableMap<String, CheckboxSelectionState>,
    private val option: Options,
    private val isEnabled: Ref.BooleanRef,
    private val options: List<Options>,
    private val question: Questions,
    private val isCheckedForSelectAllState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * isEnabled is read at the time of the click, so the stored disabled flag reflects that
     * moment.
     */
    override fun invoke(isChecked: Boolean) {
        // Update selected items based on checkbox state
        selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(
            isChecked = isChecked,
            isDisabled = !isEnabled.element,
            isDefaultValue = false
        )

        //condition for checked select all if all checkbox is checked

        val childOptions = options.filter { it.question_Id == question.question_Id }

        // Check if all child options are checked
        for (o in childOptions) {
            // Select-all ends up true only if every child option has an entry and is checked. The
            // first missing or unchecked option sets it false and stops the loop. With no child
            // options the state is left unchanged.
            if (!selectedItems.keys.contains(o.option_Id)) {
                setIsCheckedForSelectAll(
                    isCheckedForSelectAllState,
                    false
                ) // Uncheck select all if any is missing
                break // Exit the loop immediately
            }

            if (selectedItems[o.option_Id]?.isChecked == true) {
                setIsCheckedForSelectAll(
                    isCheckedForSelectAllState,
                    true
                ) // Check select all if all options are checked
            } else {
                setIsCheckedForSelectAll(
                    isCheckedForSelectAllState,
                    false
                ) // Uncheck select all if any option is unchecked
                break // Exit the loop immediately
            }

        }
    }
}

/** Writes the select-all checkbox state shared by the option and select-all actions. */
internal fun setIsCheckedForSelectAll(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
