package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * The form definition the host passes as JSON: its questions, their options and the saved answers
 * of repeated (DynamicButton) groups.
 */
data class InfraquestionResponse(
    @SerializedName("QuestionsList") val questionsList: List<Questions> = emptyList(),
    @SerializedName("OptionsList") val optionsList: List<Options>? = null,
    @SerializedName("DynamicWidgetSubmissionList") val dynamicWidgetSubmissionList: List<DynamicWidgetQuestionValue>? = null
)
