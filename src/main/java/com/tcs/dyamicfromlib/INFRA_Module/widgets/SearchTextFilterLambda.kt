package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class SearchTextFilterLambda(
    private val searchText: MutableState<String>
) : Function1<String, Unit> {
    // Keeps only letters, digits and spaces; input longer than 20 characters once trimmed is ignored.
    override fun invoke(input: String) {
        val alphanumeric = input.filter { it.isLetterOrDigit() || it == ' ' }
        // Trimming only affects this length check, so the stored value keeps its edge spaces.
        // Example: 20 characters plus a space on each side is accepted.
        if (alphanumeric.trim().length <= 20) {
            searchText.value = alphanumeric
        }
    }
}
