/*
 * Shows a form question whose answer is computed from other questions' answers rather than typed.
 * CalculateValuesQuestion reads ids joined by one operator from inputAllowedValues, picks the
 * matching questions from the view model and hands them with the operator to CalculateResult. The
 * result string is stored in the view model's form values under this question's id, then read back
 * to fill a disabled text field under the label. Because the store happens in the composable body,
 * it repeats on every recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

fun CalculateResult(
    questions: List<MutableState<Questions?>>,
    operator: String,
    viewModel: DynamicFormViewModelInfra
): String {
    // Each answer is parsed as a Double. A missing question, a missing value or text that does not
    // parse counts as 0.0, so a blank field never stops the calculation.
    val values = questions.map {
        val id = it.value?.question_Id
        viewModel.formValues[id]?.value?.let { v -> v.toDoubleOrNull() } ?: 0.0
    }

    // Values fold left in list order, e.g. [10, 3, 2] gives 5.0 with "-" and 30.0 with "*". With
    // "/", [8, 0, 2] skips the zero and gives 4.0. An empty list or an unknown operator yields
    // 0.0. The Double goes through toString, so whole results read like "5.0".
    return when (operator) {
        "+" -> values.sum()
        "-" -> values.reduceOrNull { acc, value -> acc - value } ?: 0.0
        "*" -> values.reduceOrNull { acc, value -> acc * value } ?: 0.0
        "/" -> {
            // Division by zero leaves the running value unchanged
            values.reduceOrNull { acc, value ->
                if (value != 0.0) acc / value else acc
            } ?: 0.0
        }
        else -> 0.0
    }.toString()
}

@Composable
fun CalculateValuesQuestion(question: Questions,viewModel: DynamicFormViewModelInfra) {

    val expression = question.inputAllowedValues

    // Operators are tested in this order and only the first match splits, so "a+b-c" yields the
    // tokens "a" and "b-c". Tokens are not trimmed, so spaces around an id stop it from matching.
    // With no operator at all the composable returns early and draws nothing.
    val relevantQuestions = when {
        expression?.contains("+") == true -> expression.split("+").map { it }
        expression?.contains("-") == true -> expression.split("-").map { it }
        expression?.contains("*") == true -> expression.split("*").map { it }
        expression?.contains("/") == true -> expression.split("/").map { it }

        else ->
        {
            return
        }
    }

    // Uses the same test order as the split above, so it agrees with it; the empty case cannot be
    // reached after that early return.
    val operator = when {
        expression?.contains("+") == true -> "+"
        expression?.contains("-") == true -> "-"
        expression?.contains("*") == true -> "*"
        expression?.contains("/") == true -> "/"
        else -> ""
    }
    // Keeps view model questions whose id equals a token. Values then follow the view model's
    // question order, not the expression's, which changes the result for "-" and "/". A token
    // repeated in the expression still selects its question once.
    val allQuestions= viewModel.questions.filter{
        relevantQuestions.contains(it.value?.question_Id)
    }
    val result=CalculateResult(allQuestions, operator, viewModel)

    // Passes the result string twice, and uses "" when this question or its input type has no
    // value.
    viewModel.updateFormValue(
        QuestionValueinfra(question.question_Id ?: "",result, result, question.input_Type ?: ""),
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
    ) {

        question.question_Name?.let {

            val fontsize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp

            // Mandatory questions get a red asterisk drawn at the label's font size.
            if (question.IS_Mandatory.equals("Y")) {
                val annotatedString = buildAnnotatedString {
                    append(it)
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = Color.Red,
                            fontSize = fontsize
                        )
                    ) {
                        append(" *")
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the label take the remaining width, so the info control
                    // stays at the end of the row.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.weight(1f),
                        fontSize = fontsize
                    )

                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = question.question_Name.toString(),
                        fontSize = fontsize,
                        modifier = Modifier.weight(1f)
                    )

                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
        }

        // Reads back the value stored above, so the field shows the computed result, or "" if
        // there is none.
        val otpValue = (viewModel.formValues.get(
            question.question_Id)?.value) ?: ""

        // Disabled with a handler that does nothing, so the user cannot edit the result. The
        // disabled text and border colours keep it readable.
        CustomOutlinedTextField(
            value = otpValue,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            enabled = false,
            textStyle = TextStyle(),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = Color.Black,
                cursorColor = Color.Transparent,
                unfocusedBorderColor = viewModel.appColor,
                disabledBorderColor = viewModel.appColor,
                focusedBorderColor = viewModel.appColor,
                errorBorderColor = viewModel.appColor
            ),
            viewModel = viewModel,
        )
    }

}
