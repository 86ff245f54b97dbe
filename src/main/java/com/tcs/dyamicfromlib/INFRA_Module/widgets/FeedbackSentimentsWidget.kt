/*
 * Renders one feedback question as a row of sentiment faces, one for each option that belongs to
 * the question and whose dependency condition holds. The stored answer in the view model's
 * formValues seeds a local selected rating. Tapping a face updates that rating and writes the
 * choice back through updateFormValue. The rating decides which face and label take the app
 * colour.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SentimentDissatisfied
import androidx.compose.material.icons.filled.SentimentNeutral
import androidx.compose.material.icons.filled.SentimentSatisfied
import androidx.compose.material.icons.filled.SentimentVeryDissatisfied
import androidx.compose.material.icons.filled.SentimentVerySatisfied
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetFeedbackRatingWithSentimentsWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
) {
    // Options are keyed by the part after "_" when the question id is composite
    val qid =
        if (question.question_Id?.contains("_") == true) {
            // For an id such as "Q_12_3" only "12" is kept and later parts are ignored. For "12_",
            // the split gives an empty second part, so only options with an empty question_Id
            // match.
            question.question_Id?.split("_")
                ?.getOrNull(1)
        } else {
            question.question_Id
        }.orEmpty()

    val visibleOptions = options.filter { it.question_Id == qid }
        .filter {
            // An option with a dependency is shown only when the answer stored under
            // dependantQuestionId has exactly dependantOptionId as its optionId. With no stored
            // answer, the left side is null, so the option shows only if dependantOptionId is also
            // null.
            if (it.dependantQuestionId?.isNotEmpty() == true) {
                viewModel.formValues[it.dependantQuestionId]?.optionId == it.dependantOptionId
            } else {
                true
            }
        }
    val sentimentLabels = listOf("Below\naverage", "Average", "Good", "Very\nGood", "Excellent")
    val sentimentIcons = listOf(
        Icons.Filled.SentimentVeryDissatisfied,
        Icons.Filled.SentimentDissatisfied,
        Icons.Filled.SentimentNeutral,
        Icons.Filled.SentimentSatisfied,
        Icons.Filled.SentimentVerySatisfied,
    )
    // The answer is looked up by the full question_Id, not by the shortened qid used to match
    // options.
    val selectedstar =
        viewModel.formValues[question.question_Id]?.optionId.orEmpty()
    // remember has no keys, so this seed is read only on first composition; later changes to
    // formValues from elsewhere do not reset it. A missing or non-numeric stored id gives 0, so
    // nothing is highlighted unless some option_Id is "0".
    var selectedRating by remember { mutableStateOf(selectedstar.toIntOrNull() ?: 0) }
    var selectedLabel by remember { mutableStateOf("") }
    var selectedText by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .padding(10.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            getQuestionNameWidget(question, viewModel, Modifier)
            if (question.is_Info == "Y") {
                showInfo(question.info_Message.orEmpty(), viewModel)
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Faces are picked by position among the visible options, not by option id. If the
            // first option is hidden by its dependency, the next one gets the very-dissatisfied
            // face. A sixth or later option falls back to the neutral face.
            visibleOptions.forEachIndexed { index, option ->
                Column(
                    modifier = Modifier.clickable {
                        // A non-numeric option_Id ends the click here, so neither local state nor
                        // the view model changes.
                        selectedRating = option.option_Id?.toIntOrNull() ?: return@clickable
                        selectedText = option.option_Value.orEmpty()
                        // The answer is stored under the full question id with the option text and
                        // the numeric rating as a string. This is the same key the seed on the
                        // earlier line reads back.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id.orEmpty(),
                                selectedText,
                                "$selectedRating",
                                question.input_Type.orEmpty(),
                            )
                        )
                    },
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = sentimentIcons.getOrNull(index) ?: Icons.Filled.SentimentNeutral,
                        contentDescription = "Star feedback",
                        modifier = Modifier.size(40.dp),
                        tint = if (option.option_Id?.toIntOrNull() == selectedRating) viewModel.appColor else Color.Gray
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = option.option_Value.orEmpty(),
                        color = if (option.option_Id?.toIntOrNull() == selectedRating) viewModel.appColor else Color.Gray,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
