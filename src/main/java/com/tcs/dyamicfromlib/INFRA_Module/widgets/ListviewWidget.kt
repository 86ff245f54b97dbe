/*
 * Draws a list-type form question as a label row followed by one read-only text field per option.
 * Options come from viewModel.optionsList, keeping those whose question_Id equals this question's
 * input_Type. On every composition, before anything is laid out, they are written into
 * viewModel.formValues under the question id.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.TextFieldDefaults
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun ListViewQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    // Elvis binds tighter than ==, so this compares against input_Type, or against the empty
    // string when input_Type is null; e.g. input_Type "LIST" keeps only options whose question_Id
    // is "LIST".
    val QuestionOptions = viewModel.optionsList.filter { it.question_Id == question.input_Type ?: "" }
    // Runs on every recomposition and replaces any earlier entry for this question id. Values and
    // ids are each joined with commas. A null option_Value or
    // option_Id becomes the text "null" here.
    viewModel.formValues[question.question_Id ?: ""] = QuestionValueinfra(question.input_Type ?: "", QuestionOptions.map { it.option_Value.toString() }.joinToString(","),QuestionOptions.map { it.option_Id.toString() }.joinToString(","),question.input_Type ?: "")
    // For two matched options valued A and B with ids 1 and 2, the entry above holds "A,B" and
    // "1,2"; with no matches, both are empty strings.
    Column(

        modifier = Modifier.fillMaxWidth().padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Append space after the question text

        question.question_Name?.let {
            // No label is drawn when question_Name is null; any IS_Mandatory value other than
            // exactly "Y", null included, takes the plain branch.
            if (question.IS_Mandatory == "Y") {
                val annotatedText = buildAnnotatedString {
                    append(it)
                    append(" ")
                    // Only the asterisk span is red, sized by question.fontSize or 14 sp when that
                    // is null, matching the label text.
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = question.fontSize?.let { it.toTextUnit() }
                                ?: 14.sp
                        )
                    ) {
                        // A name "Age" renders as "Age  *" with two spaces, because one space was
                        // appended before this span's own leading space.
                        append(" *")
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top)
                {
                    // Weight 1f lets the text take whatever width the info content leaves, so long
                    // names wrap instead of pushing that content off the row.
                    Text(
                        text = annotatedText,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.let { it.toTextUnit() }
                            ?: 14.sp,

                        )
                    // Info content appears only when is_Info is exactly "Y"; a null info_Message
                    // is passed as an empty string.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }

                }
            } else {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top)
                {
                Text(
                    text = it,
                    modifier = Modifier.weight(1f),
                    fontSize = question.fontSize?.let { it.toTextUnit() }
                        ?: 14.sp

                )
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
                }
            }
        }

        // Each field shows option_Value, or empty text when it is null; onValueChange discards
        // edits, so the displayed text comes only from the option list.
        QuestionOptions.forEach {opt->
            CustomOutlinedTextField(
                value = opt.option_Value ?:"",
                onValueChange = {
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.DarkGray,
                    disabledTextColor =  viewModel.appColor,
                    focusedLabelColor = viewModel.appColor,
                    unfocusedLabelColor = viewModel.appColor,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                readOnly = false,
                disable = true,
                singleLine = true,
                viewModel = viewModel
            )
        }
    }

}
