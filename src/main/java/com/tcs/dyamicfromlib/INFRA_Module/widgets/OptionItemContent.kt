/*
 * Draws one option row of a question: a checkbox tied to the shared selectedItems map, followed by
 * the option's text. When the checkbox is toggled, its lambda rewrites map entries so that
 * exclusive options stay apart from the rest. It then calls selectAllValueAdd or
 * selectAllValueRemove, depending on isCheckedForSelectAll. The map is keyed by option_Id and is
 * shared by every row built from the same OptionsLazyColumnContent, so an entry written in one
 * row's lambda is what the other rows read when they next compose.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import a2.w_2
import e1.b_2
import p3.c_2
import p3.n_2
import q1.e1_2
import app.util.l_2
import app.util.n1_2
import a1.w0_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.x2_2
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import kotlin.jvm.internal.Ref
import app.data.lj_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * optionValues supplies the rows by index. options is the list scanned when siblings are reset and
 * is handed to the select-all calls. selectedItems may have no entry for an option that was never
 * toggled. A null option_Value is shown as empty text.
 */
class OptionItemContent(
    private val optionValues: List<Options>,
    private val selectedItems: w_2<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val options: List<Options>,
    private val question: Questions,
    private val isCheckedForSelectAll: e1_2<Boolean>
) : (b_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        items: b_2,
        index: Int,
        composer: Composer,
        layoutNodeWrapper: Int
    ) {
        // skip when neither the scope nor the index changed
        var dirty = layoutNodeWrapper
        // Trace: with layoutNodeWrapper = 0, a true result from composer.J adds 4 and a false one
        // from composer.i adds 16, so dirty = 20. Since 20 and 0x2db is 16, not 146, the row is
        // emitted.
        if ((layoutNodeWrapper and 0xe) == 0) {
            dirty = layoutNodeWrapper or (if (composer.J(items)) 4 else 2)
        }
        if ((layoutNodeWrapper and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // 146 needs bits 2, 16 and 128. Bit 128 can only come from the incoming layoutNodeWrapper,
        // because the two checks above add only 4 or 2 and 32 or 16.
        if ((dirty and 0x2db) == 146 && composer.u()) {
            composer.y()
        } else {
            // index comes from a lazy list whose count is optionValues.size, so it stays in range.
            val item: Options = optionValues[index]
            val isDisabled = Ref.BooleanRef()
            // Holds the inverse of the stored flag, so true means the checkbox is clickable. An
            // option with no stored state, or an exclusive option whose flag marks exclusivity,
            // counts as enabled.
            isDisabled.element = !(selectedItems[item.option_Id]?.let { it.isDisabled && item.isExclusive != true } ?: false)

            //<editor-fold defaultState="collapsed" desc=" Row ">
            val modifier = androidx.compose.foundation.layout.e_2.a
            val verticalAlignment = Alignment.a_2.i
            composer.e(693286680)
            val measurePolicy = d1.u0.a(d1.a_2.a, verticalAlignment, composer)
            composer.e(-1323940314)
            // These three values are written back below in the same order, each under its own key
            // from w2.e_2.a_2.
            val density: c_2 = composer.n(f1_2.e_4)
            val layoutDirection: n_2 = composer.n(f1_2.k_4)
            val viewConfiguration: x2_2 = composer.n(f1_2.p_4)
            val constructor = w2.e_2.a_2.b_4
            val modifierContent = u2.r_2.a(modifier)
            if (composer.w() !is q1.d_2<*>) {
                sa.c0_2.H()
            }
            composer.t()
            if (composer.m()) {
                composer.o(constructor)
            } else {
                composer.B()
            }
            composer.v()
            lj_2.b0(composer, measurePolicy, w2.e_2.a_2.f_4)
            lj_2.b0(composer, density, w2.e_2.a_2.d_4)
            lj_2.b0(composer, layoutDirection, w2.e_2.a_2.g_4)
            w0_2.n(0, modifierContent, l_2.n(composer, viewConfiguration, w2.e_2.a_2.h, composer), composer, 2058660585)

            //------------------------------Item Content--------------------------------
            //<editor-fold defaultState="collapsed" desc="Checkbox">
            val checked = selectedItems[item.option_Id]?.isChecked ?: false
            // Copied out of the Ref before the lambda is built; the lambda never reads it.
            val enabled = isDisabled.element
            // Built from the view model's appColor and Color.LightGray and passed as the colors
            // argument below.
            val colors = ab.c_2.m(viewModel.appColor, Color.LightGray, composer, 22)
            m1.r_2.a(
                checked,
                {
                    // Unchecking an exclusive option resets every other option of this question
                    // to unchecked and enabled. The unchecked entry keeps isDisabled only if its
                    // option is exclusive.
                    if (selectedItems[item.option_Id]?.isChecked == true) {
                        selectedItems[item.option_Id] = CheckboxSelectionState(
                            value = item.option_Value,
                            questionId = item.question_Id,
                            optionId = item.option_Id,
                            isChecked = false,
                            isDisabled = item.isExclusive == true
                        )
                        // The isExclusive test is on the clicked item, not on each sibling. For a
                        // non-exclusive item the filter matches nothing, so only its own entry
                        // changes. For an exclusive item, every other option of this question in
                        // options is reset, including options that were never stored.
                        options
                            .filter { it.question_Id == question.question_Id && it.option_Id != item.option_Id && item.isExclusive == true }
                            .forEach {
                                selectedItems[it.option_Id] = CheckboxSelectionState(
                                    value = it.option_Value,
                                    questionId = it.question_Id,
                                    optionId = it.option_Id,
                                    isChecked = false,
                                    isDisabled = false
                                )
                            }
                    } else {
                        // Checking an exclusive option empties the whole map, including entries of
                        // other questions, so afterwards this option is the only entry.
                        if (item.isExclusive == true) {
                            selectedItems.clear() // remove all previous selections
                        } else {
                            // remove exclusive option if exists
                            val exclusiveOptionId = selectedItems.values
                                .find { it.isDisabled }?.optionId
                            // Only the first entry with isDisabled set is removed, and an
                            // unchecked exclusive option also keeps that flag, so it is dropped
                            // too. Example: exclusive A is checked and B is clicked; A's entry is
                            // found and removed, then B is stored checked with isDisabled false.
                            if (exclusiveOptionId != null) {
                                selectedItems.remove(exclusiveOptionId)
                            }
                        }

                        // Written after the clear or removal above so that neither can drop it.
                        // Here isDisabled records exclusivity, which the enabled check earlier
                        // ignores for an exclusive option.
                        selectedItems[item.option_Id] = CheckboxSelectionState(
                            value = item.option_Value,
                            questionId = item.question_Id,
                            optionId = item.option_Id,
                            isChecked = true,
                            isDisabled = item.isExclusive == true
                        )
                    }

                    // Runs after every toggle in both branches, so the select-all call always gets
                    // the updated map; options is passed both as questions and as options.
                    if (isCheckedForSelectAll.value) {
                        selectAllValueAdd(
                            isToggleOn = true,
                            questions = options,
                            selectedItem = selectedItems,
                            options = options,
                            questionId = question.question_Id
                        )
                    } else {
                        selectAllValueRemove(
                            isToggleOn = false,
                            questions = options,
                            selectedItem = selectedItems,
                            options = options,
                            questionId = question.question_Id
                        )
                    }
                },
                null,
                enabled,
                null,
                colors,
                composer,
                0,
                20
            )
            //</editor-fold>

            /*Option Values*/
            Text(
                item.option_Value ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, TextStyle(Color.Black, 16.sp, null, null, null, 0L, null, null, 0L, 4194300),
                composer, 0, 0, 65534
            )
            n1_2.o(composer)
            //</editor-fold>
        }
    }
}
