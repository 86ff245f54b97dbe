package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * Selection state of one checkbox option in the multi-select dialogs. isDefaultValue marks the
 * entries built from the question's options (the ones a preselection may set).
 */
data class CheckboxSelectionState(
    var isChecked: Boolean,
    var isDisabled: Boolean,
    var isDefaultValue: Boolean = false
)
