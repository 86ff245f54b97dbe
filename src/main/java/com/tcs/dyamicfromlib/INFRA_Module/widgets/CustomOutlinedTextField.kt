package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * The outlined text field every form widget draws, coloured with the form's app colour unless the
 * caller passes colors. The widgets name some parameters in two ways (inputValue/value,
 * onChangeValue/onValueChange, placeHolder/placeholder, textFieldColors/colors, trailingList and
 * trailingIconComposable/trailingIcon, hint and remarkHint as placeholder text); both are taken.
 * Dropdown and date fields are picked, not typed: they are disabled (drawn in the callers'
 * disabled colours) so that a tap reaches the caller's clickable modifier; isNumeric asks for the
 * number keyboard.
 */
@Composable
fun CustomOutlinedTextField(
    value: String = "",
    onValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors? = null,
    viewModel: DynamicFormViewModelInfra,
    inputValue: String? = null,
    onChangeValue: ((String) -> Unit)? = null,
    placeHolder: @Composable (() -> Unit)? = null,
    textFieldColors: TextFieldColors? = null,
    trailingList: @Composable (() -> Unit)? = null,
    trailingIconComposable: @Composable (() -> Unit)? = null,
    hint: String? = null,
    remarkHint: String? = null,
    isDropDown: Boolean = false,
    isDropdown: Boolean = false,
    isDatePicker: Boolean = false,
    isSearch: Boolean = false,
    isNumeric: Boolean = false,
    disable: Boolean = false,
) {
    val hintText = hint ?: remarkHint
    OutlinedTextField(
        value = inputValue ?: value,
        onValueChange = onChangeValue ?: onValueChange,
        modifier = modifier,
        enabled = enabled && !disable && !(isDropDown || isDropdown || isDatePicker),
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = label,
        placeholder = placeholder ?: placeHolder ?: hintText?.let { { Text(it) } },
        trailingIcon = trailingIcon ?: trailingIconComposable ?: trailingList,
        visualTransformation = visualTransformation,
        keyboardOptions = if (isNumeric && keyboardOptions == KeyboardOptions.Default) {
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            keyboardOptions
        },
        singleLine = singleLine || isSearch,
        colors = colors ?: textFieldColors ?: TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            focusedLabelColor = viewModel.appColor
        )
    )
}
