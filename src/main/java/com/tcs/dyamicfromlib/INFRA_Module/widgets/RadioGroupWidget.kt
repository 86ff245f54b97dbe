/*
 * Draws a single-choice question as radio buttons in a wrapping column, one for each option of
 * this question whose dependency, if any, is met by the answers in viewModel.formValues. A button
 * is selected when the answer stored under the question id has that option's id. A click clears
 * the error, stores a new QuestionValueinfra, reports an equal value to the listener and then
 * calls clearAllChild with the question id. Labels that isUrl accepts load as 200dp network images
 * with a spinner, and the rest show as text.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.google.accompanist.flowlayout.FlowColumn
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun getRadioGroupQuestionWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    // Options of this question, hiding those whose parent answer doesn't match
    val optionValues =
        options.filter {
            // A null question id is compared as "", so it then matches only options whose
            // question_Id is "".
            it.question_Id == (question.question_Id ?: "")
        }.filter { option ->
            if (!option.dependantQuestionId.isNullOrEmpty()) {
                val value = viewModel.formValues[option.dependantQuestionId]
                value?.optionId == option.dependantOptionId

            } else true
        }

    // Items stack vertically with no gap and wrap into further columns spaced 5.dp apart.
    FlowColumn(modifier = modifier, mainAxisSpacing = 0.dp, crossAxisSpacing = 5.dp) {
        optionValues.forEach { option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The button is disabled only when IS_Disabled is exactly "Y". On click, the new
                // answer is written to the view model before the listener and clearAllChild are
                // called.
                RadioButton(
                    selected = (viewModel.formValues[question.question_Id]?.optionId ==
                            option.option_Id),
                    onClick = {
                        viewModel.clearError()
                        val value = QuestionValueinfra(
                            question.question_Id ?: "",
                            option.option_Value ?: "",
                            option.option_Id ?: "",
                            question.input_Type ?: "",
                        )
                        viewModel.updateFormValue(value)
                        listener.onConfirmStatus(
                            question.question_Id ?: "", QuestionValueinfra(
                                question.question_Id ?: "",
                                option.option_Value ?: "",
                                option.option_Id ?: "",
                                question.input_Type ?: "",
                            )
                        )
                        clearAllChild(viewModel, question.question_Id ?: "")

                    },
                    enabled = question.IS_Disabled != "Y",
                    colors = RadioButtonDefaults.colors(selectedColor = viewModel.appColor)
                )
                // A null option value is passed to isUrl as "", and the same value is used as the
                // image model.
                val valuetoInflate = option.option_Value ?: ""
                if (isUrl(valuetoInflate)) {
                    SubcomposeAsyncImage(
                        model = valuetoInflate,
                        contentDescription = "network image",
                        modifier = Modifier.width(200.dp).height(200.dp),
                        loading = {
                            CircularProgressIndicator(
                                color = viewModel.appColor
                            )
                        }
                    )
                } else {
                    // Same sizing rule as the question name: the question's fontSize, otherwise
                    // 14.sp.
                    Text(
                        text = option.option_Value ?: "",
                        fontSize = question.fontSize?.let {
                            it.toTextUnit()
                        } ?: 14.sp
                    )
                }
            }
        }
    }
}
