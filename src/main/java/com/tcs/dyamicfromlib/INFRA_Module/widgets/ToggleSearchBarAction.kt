/*
 * Flips a shared Compose Boolean state through small getter and setter helpers.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets
import androidx.compose.runtime.MutableState


class ToggleSearchBarAction(
    private val showSearchBarState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call inverts the current value, so two calls restore the original.
     */
    override fun invoke() {
        // Toggle the state for showSearchBar by calling the setter
        setShowSearchBar(showSearchBarState, !getShowSearchBar(showSearchBarState))
    }

}

internal fun getShowSearchBar(state: MutableState<Boolean>): Boolean = state.value

internal fun setShowSearchBar(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
