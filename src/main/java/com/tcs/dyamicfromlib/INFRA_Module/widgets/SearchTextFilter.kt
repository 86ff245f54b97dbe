package com.tcs.dyamicfromlib.INFRA_Module.widgets
import androidx.compose.runtime.MutableState


class SearchTextFilter(
    private val searchTextState: MutableState<String>
) : (String) -> Unit {
    /**
     * Drops everything but letters, digits and spaces, so "ab-c!" becomes "abc".
     */
    override fun invoke(input: String) {
        // Sanitize the input to only allow alphanumeric characters and spaces
        val sanitizedInput = buildString {
            input.forEach {
                if (it.isLetterOrDigit() || it == ' ') {
                    append(it)
                }
            }
        }
        // Update the search text state if it's within the allowed length
        if (sanitizedInput.trim().length <= 20) {
            setSearchText(
                searchTextState,
                sanitizedInput
            )
        }
    }
}

internal fun setSearchText(state: MutableState<String>, value: String) {
    state.value = value
}
