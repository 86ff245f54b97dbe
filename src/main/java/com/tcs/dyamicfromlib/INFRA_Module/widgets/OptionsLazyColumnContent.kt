/*
 * Fills a lazy list with one row per entry of optionValues. Each row is drawn by an
 * OptionItemContent that shares the same selection map, view model, option list, question and
 * select-all flag. The item count and the content-type accessor both come from optionValues, so
 * each index a row receives falls inside that list.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import a2.w_2
import e1.d0_2
import q1.e1_2
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class OptionsLazyColumnContent(
    private val optionValues: List<Options>,
    private val selectedItems: w_2<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val options: List<Options>,
    private val question: Questions,
    private val isCheckedForSelectAll: e1_2<Boolean>,
) : (d0_2) -> Unit {

    override fun invoke(lazyListScope: d0_2) {
        lazyListScope.a(
            optionValues.size,
            null,
            ItemContentTypeAccessor(DefaultContentType, optionValues),
            y1.a_2(
                -632812321,
                OptionItemContent(
                    optionValues,
                    selectedItems,
                    viewModel,
                    options,
                    question,
                    isCheckedForSelectAll
                ),
                true,
            )
        )
    }
}
