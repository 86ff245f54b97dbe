/*
 * Checks a multi-select answer against an optional minimum and maximum number of selections, then
 * either reports an error through listener.onError or passes the ids of the checked options to
 * onConfirm. The bounds are read from shared Ref holders when invoked, and a null or empty string
 * means that bound is not set. Every path ends by calling clearAllChild for the question's id, or
 * for an empty id when question_Id is null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import kotlin.jvm.internal.Ref

internal class MultiSelectConfirmLambda(
    private val minValue: Ref.ObjectRef<String?>,
    private val maxValue: Ref.ObjectRef<String?>,
    private val onConfirm: (Set<String>) -> Unit,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra
) : Function0<Unit> {
    override fun invoke() {
        val minStr = minValue.element
        val maxStr = maxValue.element
        // With both bounds set, the count is tested against min first and then max, and each
        // outcome returns after its own clearAllChild call. Example: with min "2" and max "4",
        // three checked options go to onConfirm as three keys, while one checked option reports
        // "at least 2".
        if (minStr?.isNotEmpty() == true && maxStr?.isNotEmpty() == true) {
            val min = minStr.toIntOrNull()
            val max = maxStr.toIntOrNull()
            val count = selectedItems.count { it.value.isChecked }
            when {
                count < min!! -> {
                    listener.onError("Please select at least ${minValue.element} options")
                    clearAllChild(
                        viewModel,
                        question.question_Id ?: ""
                    )
                    return
                }

                count > max!! -> {
                    listener.onError("Please select up to ${maxValue.element} options")
                    clearAllChild(
                        viewModel,
                        question.question_Id ?: ""
                    )
                    return
                }

                else -> {
                    onConfirm(selectedItems.filter { it.value.isChecked }.keys); clearAllChild(
                        viewModel,
                        question.question_Id ?: ""
                    ); return
                }
            }
        }
        // With only one bound set, a count outside it reports the error and onConfirm is not
        // called; with no bound, every checked key is confirmed.
        if (minStr?.isNotEmpty() == true) {
            val count = selectedItems.count { it.value.isChecked }
            val min = minStr.toInt()
            if (count < min) {
                listener.onError("Please select at least ${minValue.element} options")
            } else {
                onConfirm(selectedItems.filter { it.value.isChecked }.keys)
            }
        } else if (maxStr?.isNotEmpty() == true) {
            val count = selectedItems.count { it.value.isChecked }
            val max = maxStr.toIntOrNull()
            if (count > max!!) {
                listener.onError("Please select up to ${maxValue.element} options")
            } else {
                onConfirm(selectedItems.filter { it.value.isChecked }.keys)
            }
        } else {
            onConfirm(selectedItems.filter { it.value.isChecked }.keys)
        }
        // Reached by the single-bound and unbounded paths, so clearAllChild also runs after an
        // error on those paths.
        clearAllChild(viewModel, question.question_Id ?: "")
    }

}
