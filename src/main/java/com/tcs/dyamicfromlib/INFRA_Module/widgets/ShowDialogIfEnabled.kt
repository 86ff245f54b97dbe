package com.tcs.dyamicfromlib.INFRA_Module.widgets

import q1.e1_2
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

internal class ShowDialogIfEnabled(
    private val question: Questions,
    private val dialogVisible: e1_2<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Only the exact value "N" opens the dialog. Null or any other flag leaves dialogVisible
        // untouched.
        if (question.IS_Disabled == "N") dialogVisible.value = true
    }
}
