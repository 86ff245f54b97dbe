/*
 * Validates and commits a multi-select checkbox choice when the confirm action runs. It counts the
 * checked entries of selectedItems against optional minimum and maximum bounds, which are held as
 * strings in Ref boxes. A count outside the bounds is sent to listener.onError; otherwise the
 * checked option ids are passed to onConfirm. Each path then calls clearAllChild for the question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import kotlin.jvm.internal.Ref

class MultiSelectConfirmAction(
    private val minValue: Ref.ObjectRef<String?>,
    private val maxValue: Ref.ObjectRef<String?>,
    private val onConfirm: (Set<String>) -> Unit,
    private val selectedItems: MutableMap<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra
) : () -> Unit {
    override fun invoke() {
        // When both bounds are present and non-empty, the minimum is checked first. With min "2"
        // and max "4", one checked item reports "at least 2", five report "up to 4", and three are
        // confirmed.
        if (minValue.element != null && minValue.element?.isNotEmpty() == true && maxValue.element != null && maxValue.element?.isNotEmpty() == true) {
            val selectedOptions =
                selectedItems.filterValues { it.isChecked }
            val selectedCount = selectedOptions.size
            // The bounds are read from the Ref elements on each invocation, so later changes to
            // those boxes take effect on the next confirm.
            val minSelection = minValue.element!!.toIntOrNull()
            val maxSelection = maxValue.element!!.toIntOrNull()

            // A failure here clears the children and returns at once, so the shared clearAllChild
            // at the end of the method is skipped.
            if (selectedCount < minSelection!!) {
                listener.onError("Please select at least ${minValue.element} options")
                clearAllChild(viewModel, question.question_Id ?: "")
                return
            }

            if (selectedCount > maxSelection!!) {
                listener.onError("Please select up to ${maxValue.element} options")
                clearAllChild(viewModel, question.question_Id ?: "")
                return
            }

            val selectedValues =
                selectedItems.filterValues { it.isChecked }.keys
            onConfirm(selectedValues)

            clearAllChild(viewModel, question.question_Id ?: "")
        } else if (minValue.element != null && minValue.element?.isNotEmpty() == true) {
            // With only a minimum set, an error does not return, unlike in the two-bound branch,
            // so control still reaches the trailing clearAllChild.
            if (minValue.element != null) {
                val selectedCount = selectedItems.filterValues { it.isChecked }.size
                if (selectedCount < minValue.element!!.toInt()) {
                    listener.onError("Please select at least ${minValue.element} options")
                } else {
                    // Pass the selected option ids to onConfirm
                    val selectedValues =
                        selectedItems.filterValues { it.isChecked }.keys
                    onConfirm(selectedValues)
                }
            }

        } else if (maxValue.element != null && maxValue.element?.isNotEmpty() == true) {
            // With only a maximum set, max "3" with four checked reports an error, while three or
            // fewer are confirmed.
            if (maxValue.element != null) {
                val selectedCount = selectedItems.filterValues { it.isChecked }.size
                if (selectedCount > maxValue.element?.toIntOrNull()!!) {
                    listener.onError("Please select up to ${maxValue.element} options")
                } else {
                    val selectedValues =
                        selectedItems.filterValues { it.isChecked }.keys
                    onConfirm(selectedValues)
                }
            }

        } else {
            // If neither condition is met, simply perform the confirm action
            val selectedValues = selectedItems.filterValues { it.isChecked }.keys
            // With no bounds, every checked option id is confirmed, which is an empty set when
            // nothing is checked.
            onConfirm(selectedValues)
        }

        // Clear child options after confirmation
        clearAllChild(viewModel, question.question_Id ?: "")
    }

}
