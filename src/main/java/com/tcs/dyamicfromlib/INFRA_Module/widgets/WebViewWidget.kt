/*
 * Shows a question label with an optional info icon and a "Click Here" button that passes the
 * stored answer to listener.onConfirmStatus. Before drawing, it sets the answer from options whose
 * dependant question currently has the matching option selected. After drawing, it writes the
 * stored value back unchanged. Both writes run during composition, so they repeat whenever the
 * form recomposes.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.ui.graphics.Color

/**
 * Button label for RowScope slots; its colour comes from Color.White, not the button's own content
 * colour.
 */
internal val clickHereButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Click Here",
        style = TextStyle(color = Color.White)
    )
}


@Composable
fun GetWebviewUrlQuestionWidget (question: Questions, viewModel: DynamicFormViewModelInfra, listener : FormListenerInfra
) {

    // A question with a null id matches options whose question_Id is "".
    val options = viewModel.optionsList.filter { it.question_Id == question.question_Id.orEmpty() }
    // Each qualifying option overwrites the answer, so when several qualify the last one in list
    // order wins.
    options.forEach { o ->
        // Take the option value when the option's dependant question has the matching option selected
        if (!o.dependantQuestionId.isNullOrEmpty()) {
            val depVal = viewModel.formValues[o.dependantQuestionId]
            // When the dependant question has no stored value, this comparison holds only if
            // dependantOptionId is also null.
            if (depVal?.optionId == o.dependantOptionId) {
                // An option with an empty value is skipped, and any earlier answer stays in place.
                if (!o.option_Value.isNullOrEmpty()) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id.orEmpty(),
                            o.option_Value.orEmpty(),
                            o.option_Id.orEmpty(),
                            question.input_Type.orEmpty()
                        )
                    )
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row {
        getQuestionNameWidget(question, viewModel, Modifier)
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?:"",viewModel = viewModel)

            }
        }

        val context = LocalContext.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The listener gets the stored value in both fields, or "" when the question has no
            // answer yet.
            Button(
                onClick = {
                    listener.onConfirmStatus(question.question_Id?:"",
                        QuestionValueinfra(
                            question.question_Id.orEmpty(),
                            viewModel.formValues[question.question_Id]?.value ?:"",
                            viewModel.formValues[question.question_Id]?.value ?:"",
                            question.input_Type.orEmpty())) },
                colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
            ) {
                clickHereButtonContent()
            }

        }

        // Writes the current value back under this question's id, so a question with no stored
        // answer gets an entry with empty strings.
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id.orEmpty(),
                viewModel.formValues[question.question_Id]?.value ?:"",
                viewModel.formValues[question.question_Id]?.value ?:"",
                question.input_Type.orEmpty()
            )
        )
    }

}
