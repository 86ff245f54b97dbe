/*
 * Renders a question's label, or nothing when its name is null. Mandatory questions show the name
 * followed by a red asterisk span in an evenly spaced Row, while other questions show plain text
 * in a Row arranged with space between. Both the text and the asterisk take their size from the
 * question's fontSize, falling back to 14.sp.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun getQuestionNameWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {
    // Copied into a local so the null check below smart-casts it for the appends and the Text
    // call.
    val questionName = question.question_Name
    if (questionName != null) {

        // Only the exact string "Y" counts as mandatory; null, "N" or a lowercase "y" take the
        // plain branch.
        if (question.IS_Mandatory == "Y") {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Mandatory questions get a red asterisk after the name
                val annotatedString = buildAnnotatedString {
                    append(questionName)
                    // This space plus the leading space of " *" gives two spaces before the star,
                    // e.g. "Pipe size" becomes "Pipe size  *".
                    append(" ")
                    // The star uses the same size as the Text below, so both are 14.sp when
                    // fontSize is null.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Red,
                            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
                        )
                    ) {
                        append(" *")
                    }
                }

                // The same modifier is given to both the Row and the Text, so padding or sizing in
                // it applies at both levels.
                Text(
                    text = annotatedString,
                    modifier = modifier,
                    fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
                )
            }
        } else {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = questionName,
                    modifier = modifier,
                    fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
                )
            }
        }
    }
}
