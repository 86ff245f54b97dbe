/*
 * Handles a checkbox change in a multi-select list: the option with id "na" acts as an exclusive
 * choice that rewrites every other entry in the shared selectedItems map, while any other option
 * goes to HandleOptionWithOptionValue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import kotlin.jvm.internal.Ref

internal class CheckboxToggleLambda(
    private val option: Options,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val isEnabled: Ref.BooleanRef,
    private val optionValues: List<Options>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Checking "na" clears and disables every other option; unchecking it re-enables them.
        if (this.option.option_Id == "na") {
            // Both branches uncheck the other entries and differ only in isDisabled, so unchecking
            // "na" leaves them all unchecked.
            if (checked) {
                for ((key, state) in this.selectedItems) {
                    if (key != "na") {
                        state.isChecked = false
                        state.isDisabled = true
                    }
                }
            } else {
                for (entry in this.selectedItems.entries) {
                    val key = entry.key
                    val state = entry.value
                    if (key != "na") {
                        state.isChecked = false
                        state.isDisabled = false
                    }
                }
            }
            // Written after the loops so the map's keys do not change while it is iterated; the
            // "na" entry is replaced or added, and is disabled when isEnabled.element is false.
            this.selectedItems[this.option.option_Id] =
                CheckboxSelectionState(
                    checked,
                    !this.isEnabled.element,
                    false
                )
            return
        }
        // isEnabled is a shared Ref, so the value it holds at this call is passed.
        HandleOptionWithOptionValue(
            this.option,
            this.selectedItems,
            checked,
            this.isEnabled.element,
            this.optionValues
        )
    }
}
