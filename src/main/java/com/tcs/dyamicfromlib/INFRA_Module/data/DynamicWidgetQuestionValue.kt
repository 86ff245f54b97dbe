package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One answer with the question it belongs to. parentQuestionId is the DynamicButton question of a
 * repeated group, or "" for a question outside any group.
 */
data class DynamicWidgetQuestionValue(
    @SerializedName("ParentQuestionId") val parentQuestionId: String = "",
    @SerializedName("ChildQuestionId") val childQuestionId: String = "",
    @SerializedName("Value") val value: String = "",
    @SerializedName("OptionId") val optionId: String = "",
    @SerializedName("InputType") val inputType: String = "",
    @SerializedName("Data") val data: String? = ""
)
