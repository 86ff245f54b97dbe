/*
 * Renders a star-rating question from a shared option list and saves the tapped option through the
 * view model. The options are filtered by a trimmed question id, and dependent options are kept
 * only when the view model's saved answers allow them. The saved answer seeds a remembered
 * selection once. The star and label whose option id equals that selection are drawn in the app
 * colour. Tapping is the only path that changes both the selection and the stored value.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.ui.graphics.Color


@Composable
fun GetFeedbackRatingWithStarWidget(question: Questions,options: List<Options>,viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {


    // When the id contains an underscore, only the part after the first one is used to match
    // options, so "12_34" gives "34" and "12_" gives an empty id.
    val currentQuestion = if (question.question_Id?.contains("_") == true) {
        question.question_Id?.split("_")?.get(1) ?: ""
    } else {
        question.question_Id ?: ""
    }

    val getOptionsFilterById = options.filter { it.question_Id ==currentQuestion }

    val optionValues = getOptionsFilterById.filter { option ->
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            // A dependent option shows only when the saved answer for its dependantQuestionId has
            // the matching option id. With no saved answer it is hidden, unless its
            // dependantOptionId is also null.
            viewModel.formValues[option.dependantQuestionId]?.optionId == option.dependantOptionId
        } else {
            true // Show options that are not dependent
        }
    }
    val questionValue = listOf("Below\naverage","Average","Good","Very\nGood","Excellent")

    val ratingIcons = listOf(Icons.Filled.Star,Icons.Filled.Star,Icons.Filled.Star,Icons.Filled.Star,Icons.Filled.Star)


    // A non-numeric saved optionId throws and falls back to 0, the same as no saved answer. In
    // that case only an option with id "0" would start highlighted.
    val savedRating = try {
        viewModel.formValues[question.question_Id]?.optionId?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }

    // remember keeps the first seed, so a later change to formValues made elsewhere does not reset
    // the highlighted star.
    var selectedRating by remember { mutableStateOf(savedRating) }

    var errorMessage by remember { mutableStateOf("") }

    var selectedText by remember { mutableStateOf("") }

    Column(modifier = Modifier
        .padding(Dp(10f))) {
        Row {
        //Feedback Question Name Title
        getQuestionNameWidget(question,viewModel,Modifier)

            //if tooltip required
            if(question.is_Info=="Y"){
                showInfo(question.info_Message?:"",viewModel)
            }
        }


//Feedback Option
    FlowRow(modifier = Modifier.fillMaxWidth().padding(top=10.dp), mainAxisAlignment = MainAxisAlignment.SpaceEvenly,
        mainAxisSpacing = 8.dp, crossAxisSpacing = 16.dp) {
    optionValues.forEachIndexed { index, option ->
        val imageResourceID = ratingIcons.getOrNull(index) ?: Icons.Filled.Star
        Column(modifier =  Modifier.clickable {
            // A non-integer option id ends the click early, so nothing is saved and the selection
            // stays as it was.
            selectedRating=option.option_Id?.toIntOrNull() ?: return@clickable
            // The answer is stored under the full question_Id, the same key savedRating reads, not
            // the trimmed id used for filtering.
            selectedText=option.option_Value ?:""

            //SaveValue To Model
            viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?:"",selectedText,selectedRating.toString(),
                inputType = question.input_Type ?: ""))

        }, horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon and the label use the same parsed-id comparison, so options sharing an id
            // light up together.
            Icon(
                imageVector = imageResourceID,
                contentDescription = "Star feedback",
                modifier = Modifier.size(Dp(40f)),
                tint = if (option.option_Id?.toIntOrNull() == selectedRating) viewModel.appColor else Color.Gray
            )
            Spacer(Modifier.width(Dp(4f)))
            Text(
                text = (option.option_Value) ?:"",
                color = if (option.option_Id?.toIntOrNull() == selectedRating) viewModel.appColor  else Color.Gray,
                fontSize = 14.sp
            )
        }

    }
}
    }

}
