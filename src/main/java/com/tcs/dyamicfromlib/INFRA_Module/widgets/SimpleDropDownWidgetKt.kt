/*
 * Renders one single-choice dropdown question of a dynamic form and passes the chosen option to
 * the view model. A lookup key taken from the question id filters the shared option list, and
 * remembered Compose state holds whether the menu is open and the text shown in the field.
 * Pressing the field toggles the menu. Picking an item fills the field, closes the menu and sends
 * updateFormValue a QuestionValueinfra built from the question's input type and the option's id.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun DropdownQuestion(
    question: Questions,
    options: List<Options>,
    viewModel : DynamicFormViewModelInfra
) {
    // A question id like "prefix_id" is matched against options by the part after the underscore
    val questionId = if (question.question_Id?.contains("_")==true) {
        // Only the second segment is kept, so "Q_12" and "a_12_x" both become "12".
        question.question_Id?.split("_")?.get(1) ?: ""


    } else {
        // With no underscore the whole id is the key, and a null id becomes "".
        question.question_Id
            ?: ""
    }
    // If no option matches the key, the menu opens with no items.
    val optionValues = options.filter { it.question_Id == questionId }

    var mExpanded by remember {
        mutableStateOf(false)
    }

    // Starts empty on each new composition and is not seeded from any stored answer.
    var mSelectedText by remember { mutableStateOf("") }


    // The arrow points up while the menu is open and down while it is closed.
    val icon = if (mExpanded)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown

    Column(
        modifier = Modifier.padding(2.dp)
    ) {
        // The heading is shown only when the question has a name, at 14sp when fontSize is null.
        question.question_Name?.let {
            Text(
                text = it, modifier = Modifier.padding(10.dp),
                fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
            )
        }

        // The field stays enabled unless IS_Disabled is exactly "Y", so null also enables it.
        OutlinedTextField(
            value = mSelectedText,
            onValueChange = { mSelectedText = it },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { mExpanded = !mExpanded },
            enabled = question.IS_Disabled != "Y",
            interactionSource = remember { MutableInteractionSource() }.also { source ->
                LaunchedEffect(source) {
                    // The source is remembered, so this collector starts once, and each completed
                    // press flips the menu state.
                    source.interactions.collect {
                        if (it is PressInteraction.Release) mExpanded = !mExpanded
                    }
                }
            },
            label = {
                Text("Select", fontSize = question.fontSize?.toInt()?.sp ?: 14.sp)
            },
            trailingIcon = {
                Icon(icon, "contentDescription")
            }
        )

        // Dismissing by tapping outside closes the menu without changing the selection.
        DropdownMenu(
            expanded = mExpanded,
            onDismissRequest = { mExpanded = false }
        ) {
            // Each item shows option_Value, but the value sent to the view model uses option_Id.
            optionValues.forEach { label ->
                DropdownMenuItem(
                    onClick = {
                        mSelectedText = label.option_Value ?: ""
                        mExpanded = false
                        viewModel.updateFormValue(

                        QuestionValueinfra(
                            question.input_Type?:"",
                            label.option_Id?:"",
                            label.option_Id?:"",
                            question.input_Type?:""
                           )
                        )
                    }
                ) {
                    Text(
                        label.option_Value  ?: "",
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                    )
                }
            }
        }
    }
}
