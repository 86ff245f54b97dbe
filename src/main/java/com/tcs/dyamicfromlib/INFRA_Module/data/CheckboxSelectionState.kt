package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * Selection state of one checkbox option in the multi-select dialogs.
 */
data class CheckboxSelectionState(
    val isChecked: Boolean,
    val isDisabled: Boolean,
    val isSelectAllChecked: Boolean = false
)
