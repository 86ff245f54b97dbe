/*
 * Flips showSearchBar on each call; because it is a MutableState, composables that read it
 * recompose after the write.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class ToggleSearchBarLambda(
    private val showSearchBar: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        this.showSearchBar.value = !this.showSearchBar.value
    }
}
