/*
 * A no-argument callback that opens a dialog only for questions whose IS_Disabled is exactly "N".
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

internal class ShowDialogIfEnabled(
    private val question: Questions,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Any other value, including null or lowercase, leaves the state unchanged; nothing here
        // sets it back to false.
        if (question.IS_Disabled == "N") dialogVisible.value = true
    }
}
