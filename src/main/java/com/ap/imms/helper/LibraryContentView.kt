package com.ap.imms.helper

import android.app.Activity
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.compareAndValidateValue
import com.tcs.dyamicfromlib.INFRA_Module.view.findAndValidatePercentage

/**
 * Bridge between the Java screens and the Compose dynamic form: draws the form from the server's
 * question JSON into the screen's ComposeView, validates it and hands the answers to the screen.
 */
class LibraryContentView {
    companion object {

        // Question types that only show text and take no answer.
        private val displayOnlyTypes = setOf("Text", "TextValue", "TextValueInRow", "DownloadPdf")

        /**
         * Draws the form. json is the whole questionnaire response (QuestionsList, OptionsList);
         * the form's colour is the screen theme's primary colour.
         */
        fun setContent(composeView: ComposeView, json: String, listener: FormListenerInfra) {
            val typedValue = TypedValue()
            val color = if (composeView.context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)) {
                Color(typedValue.data)
            } else {
                Color(0xFF8B8000)
            }
            composeView.setContent {
                DynamicFormForInfra.DynamicFormForInfraa(json, color, "English", listener)
            }
        }

        /**
         * Checks the shown questions in order. The first one that fails is marked and scrolled to,
         * and its message goes to listener.onError; when all pass, the answers go to
         * listener.onSuccess.
         */
        fun validateField(activity: Activity, listener: FormListenerInfra) {
            val viewModel = formViewModel(activity)
            if (viewModel == null) {
                listener.onError("Form is not loaded")
                return
            }
            viewModel.clearError()
            val answers = arrayListOf<QuestionValueinfra>()
            viewModel.questions.forEachIndexed { index, state ->
                val question = state.value ?: return@forEachIndexed
                if (question.is_Visible != "Y") return@forEachIndexed
                val id = question.question_Id ?: ""
                val answer = viewModel.formValues[id]
                val value = answer?.value ?: ""
                val name = question.question_Name ?: id
                if (question.IS_Mandatory == "Y" && question.input_Type !in displayOnlyTypes
                    && value.isEmpty() && answer?.optionId.isNullOrEmpty()) {
                    viewModel.scrollToItemInList(index)
                    listener.onError("Please enter $name")
                    return
                }
                if (value.isNotEmpty()) {
                    val minLength = question.minimum_Length?.toIntOrNull()
                    if (minLength != null && value.length < minLength) {
                        viewModel.scrollToItemInList(index)
                        listener.onError("$name should have at least $minLength characters")
                        return
                    }
                    val regex = question.regex
                    if (!regex.isNullOrEmpty() && !Regex(regex).matches(value)) {
                        viewModel.scrollToItemInList(index)
                        listener.onError("Please enter valid $name")
                        return
                    }
                }
                when (question.input_Type) {
                    "CompareValue" -> if (!compareAndValidateValue(state, viewModel, listener, index)) return
                    "FindValue" -> if (!findAndValidatePercentage(state, viewModel, listener, index)) return
                }
                if (answer != null) answers.add(answer)
            }
            // Answers of the repeated group copies, whose ids are "<parent>_<child>_<n>".
            viewModel.dynamicButtonChildQuestions.forEach { state ->
                val id = state.value?.question_Id ?: return@forEach
                viewModel.formValues[id]?.let { answers.add(it) }
            }
            val withParents = answers.map { answer ->
                val parts = answer.questionId.split("_")
                val isGroupCopy = parts.size == 3 && viewModel.dynamicButtonChildQuestions.any { it.value?.question_Id == answer.questionId }
                DynamicWidgetQuestionValue(
                    parentQuestionId = if (isGroupCopy) parts[0] else "",
                    childQuestionId = if (isGroupCopy) parts[1] else answer.questionId,
                    value = answer.value,
                    optionId = answer.optionId,
                    inputType = answer.inputType,
                    data = answer.data
                )
            }
            listener.onSuccess(DynamicFormSubmissionList(answers, withParents))
        }

        /**
         * Shows a message from the screen (or from validation) above the marked question; with no
         * question marked it is shown as a toast.
         */
        fun setErrorMesage(activity: Activity, message: String?) {
            val viewModel = formViewModel(activity)
            viewModel?.updateErrorMessage(message ?: "")
            if ((viewModel == null || viewModel.errorQuestionIndex.value == -1) && !message.isNullOrEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        // The form's view model lives in the screen's ViewModelStore under the default key (after
        // DynamicFormForInfra.clearData a placeholder stands there); none is created here, so a
        // form drawn later still reads its own JSON.
        private fun formViewModel(activity: Activity): DynamicFormViewModelInfra? {
            val owner = activity as? ComponentActivity ?: return null
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + DynamicFormViewModelInfra::class.java.canonicalName
            if (owner.viewModelStore[key] !is DynamicFormViewModelInfra) return null
            return ViewModelProvider(owner)[DynamicFormViewModelInfra::class.java]
        }
    }
}
