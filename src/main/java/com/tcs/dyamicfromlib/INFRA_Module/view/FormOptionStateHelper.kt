/*
 * Pairs each form question with the options that belong to it, as snapshot state.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

/**
 * A question together with its own options (those whose question_Id is the question's).
 */
data class StatebleQuestionOption(val question: Questions, val options: List<Options>)

object FormOptionStateHelper {
    /**
     * For each question, keeps the option values whose question_Id equals the question's, so a
     * question without options gets an empty list. The result wraps fresh snapshots that are not
     * linked to the input states.
     */
    fun toListsOfOptions(
        questions: List<MutableState<Questions>>,
        optionsList: SnapshotStateList<MutableState<Options>>
    ): List<MutableState<StatebleQuestionOption>> = questions.map { question ->
        mutableStateOf(StatebleQuestionOption(question.value, optionsList.map { it.value }.filter { it.question_Id == question.value.question_Id }))
    }
}
