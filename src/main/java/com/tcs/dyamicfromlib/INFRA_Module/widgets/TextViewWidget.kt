/*
 * Draws a question's label as bold text, sized by its fontSize or 14 sp by default. The text takes
 * the question's fontColor when that is non-empty and black otherwise. Questions marked mandatory
 * with "Y" get a red asterisk appended through an annotated string. A null name draws nothing at
 * all.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.toComposeColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun GetTextViewQuestionWidget(
    question: Questions
) {
    val lightThemeColor = Color.Black
    // isNullOrEmpty treats both null and "" as unset, so toComposeColor is only called on a
    // non-empty fontColor.
    val textColor = if (!question.fontColor.isNullOrEmpty()) question.fontColor.toComposeColor() else lightThemeColor
    val questionName = question.question_Name
    // A null question_Name emits no Text and takes no space. An empty name still draws an empty
    // line with its 5 dp vertical padding.
    if (questionName != null) {
        // Only the exact "Y" counts as mandatory; any other value, including null, takes the plain
        // branch.
        if (question.IS_Mandatory == "Y") {
            // Mandatory questions end with a highlighted asterisk
            Text(
                text = buildAnnotatedString {
                    append(questionName)
                    // This space plus the " *" below puts two spaces before the asterisk, e.g.
                    // "Name  *".
                    append(" ")
                    // The span overrides only colour and size, so the asterisk still inherits the
                    // bold weight from the Text style.
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
                        )
                    ) {
                        append(" *")
                    }
                },
                modifier = Modifier.padding(vertical = 5.dp),
                fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
                style = TextStyle(color = textColor, fontWeight = FontWeight.Bold)
            )
        } else {
            Text(
                text = questionName,
                modifier = Modifier.padding(vertical = 5.dp),
                fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
                style = TextStyle(color = textColor, fontWeight = FontWeight.Bold)
            )
        }
    }
}
