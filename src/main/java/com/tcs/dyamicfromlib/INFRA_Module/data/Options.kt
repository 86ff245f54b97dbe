package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One option of a dropdown, radio, checkbox or list question, as the server sends it in
 * OptionsList. question_Id names the question it belongs to.
 */
data class Options(
    @SerializedName("Option_Id") val option_Id: String? = null,
    @SerializedName("Option_Value") val option_Value: String? = null,
    @SerializedName("Option_Value_Telugu") val option_Value_Telugu: String? = null,
    var option_Value_Temp: String? = null,
    @SerializedName("Question_Id") val question_Id: String? = null,
    @SerializedName("DependantQuestionId") val dependantQuestionId: String? = null,
    @SerializedName("DependantOptionId") val dependantOptionId: String? = null,
    @SerializedName("Child_Option_Selection") val child_option_selection: String? = null,
    @SerializedName("IS_Disabled") val IS_Disabled: String? = null,
    @SerializedName("MaximumLength") val maximumLength: String? = null,
    @SerializedName("MinimumValue") val minimumValue: String? = null,
    @SerializedName("MaximumValue") val maximumValue: String? = null,
    @SerializedName("InputAllowedValues") val inputAllowedValues: String? = null,
    @SerializedName("IsExclusive") val isExclusive: Boolean? = null
) {
    // Same rule as Questions.copyNewObject: the original value is saved once in option_Value_Temp,
    // "Telugu" picks the Telugu text, any other language the saved original.
    fun copyNewObject(language: String): Options {
        if (option_Value_Temp == null) {
            option_Value_Temp = option_Value
        }
        val value = if (language == "Telugu") option_Value_Telugu ?: option_Value_Temp else option_Value_Temp
        return copy(option_Value = value ?: "")
    }
}
