package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithSentimentsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithStarWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindPercentageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@Composable
fun FeedbackRatingWithSentiments(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetFeedbackRatingWithSentimentsWidget(question, options, viewModel, listener)
}

@Composable
fun FeedbackRatingWithStar(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetFeedbackRatingWithStarWidget(question, options, viewModel, listener)
}

/**
 * Lays out a percentage question either side by side or stacked, depending on orientation.
 */
@Composable
fun FindPercentageQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {

    // Only an upper-case "H" anywhere in orientation picks the row layout. A null or lower-case
    // value falls back to the stacked layout.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 10.dp)

    // Only an exact "Y" shows the info icon; null or "y" hides it.
    val isInfo = question.is_Info == "Y"
    if (isHorizontal) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // These weights split the width left after the unweighted info icon. "2H" gives the
            // name 2 of 3 parts, "H2" gives the answer 2 of 3, and any other "H" value splits 1:1.
            getQuestionNameWidget(question = question, viewModel = viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            GetFindPercentageQuestion(question, viewModel, Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)) // Takes 2 parts of the width for "H2"
            if (isInfo) {
                // A null message still shows the icon, with empty text.
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
                if (isInfo) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // Stacked mode puts the answer on its own full-width line, 10dp below the name.
            GetFindPercentageQuestion(question, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * Same layout rules as FindPercentageQuestion, for a question built from options and a listener.
 */
@Composable
fun FindQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 10.dp)

    val isInfo = question.is_Info == "Y"
    if (isHorizontal) {
        // Use Row for horizontal layout
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Weight the question name widget based on the orientation
            getQuestionNameWidget(question, viewModel, modifier=Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            // Mirrors the name's weight: "2H" leaves this 1 of 3 parts.
            GetFindQuestion(question, options, listener, viewModel, Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)) // Takes 2 parts of the width for "H2"
            if (isInfo) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Use Column for vertical layout
        Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier) {
                // The question name widget fills the width in the vertical layout
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
                if (isInfo) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            GetFindQuestion(question, options, listener, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}
