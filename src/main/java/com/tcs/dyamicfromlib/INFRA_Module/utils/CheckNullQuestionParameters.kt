/*
 * Checks fourteen named attributes of a Questions object for empty values and returns a validity
 * flag paired with the names of the attributes that were empty.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

fun validateQuestionParameters(question: Questions): Pair<Boolean, List<String>> {
    val attributes = listOf(
        "InputAllowedValues" to question.inputAllowedValues,
        "Input_Type" to question.input_Type,
        "DependentId" to question.dependentId,
        "IS_Disabled" to question.IS_Disabled,
        "IS_Mandatory" to question.IS_Mandatory,
        "Is_Visible" to question.is_Visible,
        "Maximum_Length" to question.maximum_Length,
        "Maximum_Value" to question.maximum_Value,
        "Minimum_Value" to question.minimum_Value,
        "Question_Id" to question.question_Id,
        "Question_Name" to question.question_Name,
        "Value" to question.value,
        "FontSize" to question.fontSize,
        "Hint" to question.hint
    )

    // Only empty values are collected; a null value makes the safe call yield null, which is not
    // equal to true, so it is not listed.
    val nullOrEmptyAttributes = attributes.filter { it.second?.isEmpty() == true }.map { it.first }

    val isValid = nullOrEmptyAttributes.isEmpty()

    return Pair(isValid, nullOrEmptyAttributes)

}
