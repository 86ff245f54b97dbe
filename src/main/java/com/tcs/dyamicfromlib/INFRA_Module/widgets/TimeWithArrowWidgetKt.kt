/*
 * Renders a form question whose answer is a 12-hour clock time picked in a dialog with up and down
 * arrows, and checks that time before storing it. TimePickerWithAlertDialog draws the label and a
 * read-only field showing the answer held in viewModel.formValues; its clock icon opens an
 * AlertDialog hosting TimePicker, which edits hour, minute and AM/PM states that the caller
 * remembers, through callbacks wired to ArrowButton clicks. Pressing OK calls updateSelectedTime,
 * which formats those states as "hh:mm a" text and tests it against a dependent question's time or
 * the question's minimum and maximum. It then either reports through listener.onError or writes
 * the text with updateFormValue, and calls clearAllChild when the stored answer changed.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

@Composable
fun TimePickerWithAlertDialog(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // selectedTimeText is only written by updateSelectedTime; the field below reads the answer
    // from viewModel.formValues, not from this state.
    var selectedTimeText = remember { mutableStateOf("") }
    var showDialog = remember { mutableStateOf(false) }

    val currentTime = LocalTime.now()
    // Both branches give hour % 12, so 15:40 starts the picker at 3 and 12:10 or 00:10 starts it
    // at 0; the picker then shows "00", and an OK without touching the arrows stores "12".
    var hours = remember { mutableStateOf(if (currentTime.hour < 12) currentTime.hour % 12 else currentTime.hour % 12) }
    var minutes = remember { mutableStateOf(currentTime.minute) }
    // These three states are remembered across dialog openings, so a cancelled edit is what the
    // dialog shows the next time it opens.
    val isAM = remember { mutableStateOf(currentTime.hour < 12) }
    // This is the fallback text for the field when formValues holds no answer for this question
    // yet.
    var value =""
    Column(modifier = Modifier.fillMaxWidth().padding(2.dp)) {
        question.question_Name?.let {
            // Only the exact string "Y" marks the question as mandatory and adds the red asterisk;
            // null or any other value takes the plain label branch.
            if (question.IS_Mandatory == "Y") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(it)
                            append(" ")
                            // The asterisk uses the question's own font size, or 14.sp when none
                            // is given, so it matches the label text.
                            withStyle(style = SpanStyle(color = Color.Red, fontSize =question.fontSize?.let {
                                it.toTextUnit()
                            } ?: 14.sp,
                                )
                            ) {
                                append(" *")

                            }
                        },
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.let {
                            it.toTextUnit()
                        } ?: 14.sp,
                    )

                    // The info control is added only for is_Info equal to "Y", and it receives an
                    // empty message when info_Message is null.
                    if(question.is_Info=="Y")
                        showInfo(question.info_Message?:"", viewModel)
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = it,
                        fontSize = question.fontSize?.let {
                            it.toTextUnit()
                        } ?: 14.sp,
                    )
                    if(question.is_Info=="Y")
                        showInfo(question.info_Message?:"", viewModel)
                }
            }
        }

        // The field is disabled and read-only, so onValueChange is never used. The shown text
        // changes only after updateSelectedTime writes to viewModel.formValues and this composable
        // recomposes. The clock icon opens the dialog only when IS_Disabled is exactly "N", so a
        // null flag keeps it closed. disabledTextColor is set to black so the stored time stays
        // readable.
        CustomOutlinedTextField(
            modifier = Modifier.fillMaxWidth().padding( vertical = 10.dp),
            value = viewModel.formValues.get(question.question_Id)?.value?:value,
            label = { Text("Select Time") },
            trailingIconComposable = {
                IconButton(onClick = {
                    if (question.IS_Disabled == "N") showDialog.value = true
                }) {
                    Icon(Icons.Default.AccessTime, "Clock Icon",
                        tint = viewModel.appColor)
                }
            },
            onValueChange = { },
            enabled = false,
            readOnly = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = Color.Black,
                focusedBorderColor = viewModel.appColor,
                unfocusedBorderColor = viewModel.appColor,
                cursorColor = viewModel.appColor,
                disabledBorderColor = viewModel.appColor,
            ),
            viewModel = viewModel,
            )

    }

    // Tapping outside the dialog and pressing Cancel both close it without saving anything.
    if (showDialog.value) {
        // OK runs updateSelectedTime first and then closes the dialog in every case, including
        // when a check fails and only listener.onError is called.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                Button(

                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor),
                    onClick = {

                        updateSelectedTime(
                            question = question,
                            viewModel = viewModel,
                            listener = listener,
                            hours = hours,
                            minutes = minutes,
                            isAM = isAM,
                            selectedTimeText = selectedTimeText
                        )
                        showDialog.value = false
                    },
                    content = {
                        Text("OK")
                    }
                )
            },

            dismissButton = {
                Button(

                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor),
                    onClick = { showDialog.value = false },
                    content = {
                        Text("Cancel")
                    }
                )
            },
            text = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        "Select Time",
                        modifier = Modifier.padding(10.dp),
                        style = TextStyle(color = Color.Black)
                    )

                    // TimePicker keeps no state of its own: each callback writes into the
                    // remembered states, and the new values come back as parameters on
                    // recomposition.
                    TimePicker(
                        hours = hours.value,
                        minutes = minutes.value,
                        isAM = isAM.value,
                        onHoursChange = { hours.value = it },
                        onMinutesChange = { minutes.value = it },
                        onAmPmChange = { isAM.value = it },
                        viewModel = viewModel,
                    )
                }
            },

        )
    }
}



/**
 * Draws three columns, hours, minutes and an AM/PM pair, from the values passed in, and reports
 * every change through the callbacks instead of storing it. Hours step within 1 to 12 and minutes
 * within 0 to 59, both wrapping at the ends. The colour of the AM/PM buttons follows isAM.
 */
@Composable
fun TimePicker(
    hours: Int,
    minutes: Int,
    isAM: Boolean,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onAmPmChange: (Boolean) -> Unit,
    viewModel: DynamicFormViewModelInfra
    ) {
    Row(
        modifier = Modifier.padding(top = 30.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ArrowButton(isUp = true) {
                // Up from 12 wraps to 1; an hour of 0 moves up to 1.
                if (hours < 12) onHoursChange(hours + 1)
                else onHoursChange(1)
            }
            Spacer(Modifier.height(8.dp))
            // Values below 10 get a leading zero, so 7 shows as "07".
            Text(
                text = if (hours < 10) "0$hours" else "$hours",
                fontSize = 32.sp
            )

            Spacer(Modifier.height(8.dp))
            ArrowButton(isUp = false) {
                // Down from 1 wraps to 12, and so does down from 0.
                if (hours > 1) onHoursChange(hours - 1)
                else onHoursChange(12)
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(

            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ArrowButton(isUp = true) {
                // Up from 59 wraps to 0 without changing the hour.
                if (minutes < 59) onMinutesChange(minutes + 1)
                else onMinutesChange(0)
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = if (minutes < 10) "0$minutes" else "$minutes",
                fontSize = 32.sp
            )

            Spacer(Modifier.height(8.dp))
            ArrowButton(isUp = false) {
                // Down from 0 wraps to 59 without changing the hour.
                if (minutes > 0) onMinutesChange(minutes - 1)
                else onMinutesChange(59)
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column {
                // The selected half of the day is filled with viewModel.appColor and the other one
                // with light grey; pressing either button only calls onAmPmChange.
                Button(
                    onClick = { onAmPmChange(true) },
                    modifier = Modifier.wrapContentSize(),
                    content = { Text("AM") },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isAM) viewModel.appColor else Color.LightGray
                    )
                )
                Spacer(Modifier.width(8.dp))
                Button(
                    onClick = { onAmPmChange(false) },
                    content = { Text("PM") },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (!isAM) viewModel.appColor else Color.LightGray
                    )
                )
            }
        }
    }
}

/**
 * Shows a 48dp icon button with an up arrow, or a down arrow when isUp is false, and passes clicks
 * straight to onClick.
 */
@Composable
fun ArrowButton(
    isUp: Boolean = true,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),

        content = {
            Icon(
                imageVector = if (isUp) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = if (isUp) "Timer up arrow" else "Timer down arrow",
            )
        }
    )
}

/**
 * Builds the picked time as "hh:mm a" text and picks exactly one check by the question's settings.
 * A dependent time question is checked first, then a minimum and maximum together, then a maximum
 * alone, then a minimum alone; with none of these the time is saved unchecked. Every saved answer
 * passes the same text as both its second and third values.
 */
private fun updateSelectedTime(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    hours: MutableState<Int>,
    minutes: MutableState<Int>,
    isAM: MutableState<Boolean>,
    selectedTimeText: MutableState<String>,

    ) {
    // The old answer is read before any update so the check at the end can tell whether this OK
    // changed it; a failed check or a re-picked equal time leaves it unchanged.
    val previousValue = viewModel.formValues.get(question.question_Id)?.value

    // For example, hours 0, minutes 5, PM gives "12:05 PM", and hours 9, minutes 30, AM gives
    // "09:30 AM", which is the shape every formatter below parses.
    selectedTimeText.value =
        "${if (hours.value == 0) "12" else if (hours.value < 10) "0${hours.value}" else "${hours.value}"}:${if (minutes.value < 10) "0${minutes.value}" else "${minutes.value}"} ${if (isAM.value) "AM" else "PM"}"
    // Because && binds tighter than ||, the non-empty dependentId test guards only the
    // "TimeWithArrow" comparison; a dependent of type "Time" or "TimeWithScroll" enters this
    // branch on its own.
    if (question.dependentId.isNullOrEmpty().not() && viewModel.formValues.get(question.dependentId)?.inputType=="TimeWithArrow"
        || viewModel.formValues.get(question.dependentId)?.inputType == "Time"
        || viewModel.formValues.get(question.dependentId)?.inputType == "TimeWithScroll"
    )
    {

        // maximum_Length is used as a count of minutes, with "0" when it is absent; toLong below
        // throws for text that is not a whole number.
        val legthTIme = if(question.maximum_Length.isNullOrEmpty().not())
        {
            question.maximum_Length ?: ""
        }
        else "0"

        val dependentTime=viewModel.formValues.get(question.dependentId)?.value ?:""

        val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        // The dependent question must hold a value in "hh:mm a" form; an empty value is taken as
        // midnight, and a differently shaped value makes parse throw.
        val startTime = if (dependentTime.isEmpty()) LocalTime.MIN else LocalTime.parse(dependentTime, formatter)
        // The formatter uses Locale.US, so the "AM" and "PM" text built above parses.
        val selectedTime = LocalTime.parse(selectedTimeText.value, formatter)
        // LocalTime wraps at midnight, e.g. "11:30 PM" plus 60 gives "12:30 AM", so the end
        // date-time below is taken from the start date-time instead.


        // Convert LocalTime to LocalDateTime (to make it comparable)
        val startDateTime = LocalDateTime.of(LocalDate.now(), startTime)
        val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)
        // plusMinutes moves into the next day when the sum passes midnight, so a late start with a
        // long length puts the end after every time picked today.
        val endDateTime = startDateTime.plusMinutes(legthTIme.toLong())

        // Despite their names, selectedEpochSecond holds the start time, endEpochSecond the picked
        // time and endTimeFound the start plus length. All use today's date and UTC, so comparing
        // them compares times of day.
        val selectedEpochSecond = startDateTime.toEpochSecond(ZoneOffset.UTC)
        val endEpochSecond = selectedDateTime.toEpochSecond(ZoneOffset.UTC)
        val endTimeFound  = endDateTime.toEpochSecond(ZoneOffset.UTC)
        if (question.maximum_Length.isNullOrEmpty().not()) {
            when {
                // For example, a start of "09:00 AM" and a length of "30" reject "09:20 AM" with
                // this message and save "09:45 AM"; exactly "09:30 AM" is saved.
                endEpochSecond < endTimeFound -> {
                    listener.onError("Minimum duration should be greater than ${question.maximum_Length} minutes of start time")
                }
                else -> {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            selectedTimeText.value.toString(),
                            selectedTimeText.value.toString(),
                            question.input_Type ?: "",
                        )
                    )

                }
            }
        }
        // Compare epoch seconds
        else if (endEpochSecond < selectedEpochSecond) {
            // Without a length, any time earlier than the dependent's time is rejected and an
            // equal time is saved.
            listener.onError("Invalid selected time")
        } else {
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    selectedTimeText.value.toString(),
                    selectedTimeText.value.toString(),
                    question.input_Type ?: "",
                )
            )
        }

    }
    else if (question.maximum_Value.isNullOrEmpty()
            .not() && question.minimum_Value.isNullOrEmpty().not()
    )
    {
        val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        // Both limits must be "hh:mm a" text such as "09:00 AM"; any other shape makes parse throw
        // before the check.
        val startTime = LocalTime.parse(question.minimum_Value, formatter)
        val endTime = LocalTime.parse(question.maximum_Value, formatter)
        val selectedTime = LocalTime.parse(selectedTimeText.value, formatter)
        // The log tag and text are fixed strings that include only the picked time.
        Log.i("Time", "TimePickerWithScrollQuestion: ${selectedTimeText.value}")
        // Convert LocalTime to LocalDateTime (to make it comparable)
        val startDateTime = LocalDateTime.of(LocalDate.now(), startTime)
        val endDateTime = LocalDateTime.of(LocalDate.now(), endTime)
        val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)

        val startEpochSecond = startDateTime.toEpochSecond(ZoneOffset.UTC)
        val endEpochSecond = endDateTime.toEpochSecond(ZoneOffset.UTC)
        val selectedEpochSecond = selectedDateTime.toEpochSecond(ZoneOffset.UTC)
        // The limits are inclusive; with "09:00 AM" to "05:00 PM", "06:00 PM" gets the "up to"
        // message and "05:00 PM" is saved.
        when {
            selectedEpochSecond < startEpochSecond -> listener.onError("Please select at least ${question.minimum_Value}") // Before min time
            selectedEpochSecond > endEpochSecond -> listener.onError("Please select up to ${question.maximum_Value}") // After max time
            else -> viewModel.updateFormValue(  // Within range
                QuestionValueinfra(
                    question.question_Id ?: "",
                    selectedTimeText.value.toString(),
                    selectedTimeText.value.toString(),
                    question.input_Type ?: "",
                )
            )
        }
    }
    else if (question.maximum_Value.isNullOrEmpty()
            .not() && question.minimum_Value.isNullOrEmpty()
    )
    {

        val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        // The branch condition already makes maximum_Value non-empty, so the empty fallback is not
        // used here.
        val endTime = LocalTime.parse(question.maximum_Value ?: "", formatter)
        val selectedTime = LocalTime.parse(selectedTimeText.value, formatter)

        // Convert LocalTime to LocalDateTime (to make it comparable)

        val endDateTime = LocalDateTime.of(LocalDate.now(), endTime)
        val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)


        val endEpochSecond = endDateTime.toEpochSecond(ZoneOffset.UTC)
        val selectedEpochSecond = selectedDateTime.toEpochSecond(ZoneOffset.UTC)
        when {
             // Only times later than the maximum are rejected; a time equal to it is saved.
             selectedEpochSecond > endEpochSecond -> listener.onError("Invalid selected time") // After max time
            else -> viewModel.updateFormValue(  // Within range
                QuestionValueinfra(
                    question.question_Id ?: "",
                    selectedTimeText.value.toString(),
                    selectedTimeText.value.toString(),
                    question.input_Type ?: "",
                )
            )
        }
    }
    else if (question.minimum_Value.isNullOrEmpty()
            .not() && question.maximum_Value.isNullOrEmpty()
    )
    {
         val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        // minimum_Value must be "hh:mm a" text, or parse throws.
        val minTimeTime = LocalTime.parse(question.minimum_Value, formatter)
        val selectedTime = LocalTime.parse(selectedTimeText.value, formatter)

        // Convert LocalTime to LocalDateTime (to make it comparable)
        val startDateTime = LocalDateTime.of(LocalDate.now(), minTimeTime)
        val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)

        val startEpochSecond = startDateTime.toEpochSecond(ZoneOffset.UTC)
        val selectedEpochSecond = selectedDateTime.toEpochSecond(ZoneOffset.UTC)
        when {
            // Only times earlier than the minimum are rejected; a time equal to it is saved.
            selectedEpochSecond < startEpochSecond -> listener.onError("Invalid selected time") // Before min time
            else -> viewModel.updateFormValue(  // Within range
                QuestionValueinfra(
                    question.question_Id ?: "",
                    selectedTimeText.value.toString(),
                    selectedTimeText.value.toString(),
                    question.input_Type ?: "",
                )
            )
        }
    }
    else {
        // With no dependent time check and neither limit set, any picked time is stored as it is.
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                selectedTimeText.value.toString(),
                selectedTimeText.value.toString(),
                question.input_Type ?: "",
            )
        )
    }


    // Runs only when this OK changed the stored value.
    if (viewModel.formValues.get(question.question_Id)?.value != previousValue)
        // When the question id is null, the empty string is passed instead.
        clearAllChild(viewModel, question.question_Id ?: "")
}
