/*
 * Renders one question as a full-width row with its bold name on the left and its current stored
 * answer on the right, followed by a light grey divider. The answer is read from the view model's
 * formValues by question id. On every composition the row writes that same entry back through
 * updateFormValue, together with an option id and the input type. An info hint is added when
 * is_Info is "Y".
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun GetTextValueInRowQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // Both Text children use weight(1f), so the name and the value split equally whatever width is
    // left inside the 10 dp padding. When the info hint is shown, they split the width that
    // remains after it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Question Name (Left)
        Text(
            text = question.question_Name?: "",
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )

        // Value (Right)
        val value = viewModel.formValues[question.question_Id]?.value ?: ""
        // The value is start-aligned whenever inputAllowedValues contains the letter "L" anywhere.
        // A null or L-free string keeps it end-aligned, next to the right edge.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp,
            textAlign = if (question.inputAllowedValues?.contains("L") == true) TextAlign.Start else TextAlign.End,
            style = TextStyle(fontWeight = FontWeight.Normal)
        )

        // Only the exact string "Y" shows the hint, so null or "y" does not.
        if (question.is_Info == "Y") {
            // A missing info_Message still makes the call, passing an empty string.
            showInfo(question.info_Message ?: "", viewModel)
        }

        // Stores the current value again, using the value as option id when none is set
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                viewModel.formValues[question.question_Id]?.value ?: "",
                viewModel.formValues[question.question_Id]?.optionId ?: viewModel.formValues[question.question_Id]?.value ?: "",
                question.input_Type ?: ""
            )
        )
    }
    // The divider sits outside the Row, so it is drawn below the whole row at full width rather
    // than as a third row child.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = Color.LightGray,
        thickness = 1.dp
    )
}
