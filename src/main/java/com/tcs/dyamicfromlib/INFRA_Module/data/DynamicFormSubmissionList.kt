package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * What a validated form hands to FormListenerInfra.onSuccess: the answers of the shown questions,
 * and the same answers with their group (parent) question.
 */
data class DynamicFormSubmissionList(
    val submissionList: List<QuestionValueinfra>,
    val dynamicWidgetSubmissionList: List<DynamicWidgetQuestionValue>
)
