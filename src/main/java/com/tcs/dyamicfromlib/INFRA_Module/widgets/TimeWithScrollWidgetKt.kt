/*
 * Renders one time question of a dynamic form as a label, a text field showing the stored time and
 * a dropdown icon that opens a dialog with a scroll-wheel picker. The wheel's choice is kept in
 * local state until OK is pressed. It is then parsed in the "hh:mm a" form and checked against a
 * dependent question's start time plus a duration, or against minimum and maximum times. It is
 * written to the view model only if it passes. Errors go to the listener, an accepted value also
 * calls clearAllChild for this question, and the text field reads its value back from
 * viewModel.formValues.
 */
@file:JvmName("TimeWithScrollWidgetKt")

package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.tcs.dyamicfromlib.INFRA_Module.Timer.WheelTimePickerDialog
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

@Composable
fun TimePickerWithScrollQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
) {
    val context = LocalContext.current
    // The current wall-clock hour and minute become the initial time of the platform
    // TimePickerDialog built just below.
    val calendar = Calendar.getInstance()
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    // Remembered across recompositions so that the dropdown icon's click and the dialog's dismiss
    // and OK handlers all flip the same flag, which decides whether the AlertDialog further down
    // is composed.
    var showDialog by remember { mutableStateOf(false) }
    // Built but never shown; the wheel picker dialog below is used instead
    TimePickerDialog(context, { _: TimePicker, hourOfDay: Int, minuteOfHour: Int ->
        val amPm = if (hourOfDay >= 12) "PM" else "AM"
        // Converts the 24-hour value to a 12-hour clock face, so 0 becomes 12 (AM), 13 becomes 1
        // (PM) and 12 stays 12 (PM).
        val displayHour = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
        String.format("%02d:%02d %s", displayHour, minuteOfHour, amPm)
    }, hour, minute, false)

    // The label row and the text field are stacked here, while the picker dialog is composed
    // outside this column and only while showDialog is true.
    Column(
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    ) {
        // No label is drawn when question_Name is null; the text field below is still shown.
        question.question_Name?.let {
            // Only the exact string "Y" marks the question as mandatory; any other value,
            // including null, takes the plain-label branch.
            if (question.IS_Mandatory == "Y") {
                // The label is the name, a space, then " *" in red at the same size as the label
                // text, which is fontSize converted to an Int in sp, or 14 sp when fontSize is
                // null.
                val nameStr1 = buildAnnotatedString {
                    append(it)
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Red, fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                        )
                    ) {
                        append(" *")
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = nameStr1,
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                    )
                    // The info control appears only when is_Info is exactly "Y", and a null
                    // info_Message is passed as an empty string.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = it,
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                    )
                    // Same info rule as in the mandatory branch.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
        }
        // Despite its name this holds the stored time string of this question, such as "09:30 AM",
        // or an empty string when the form has no entry for its id yet, in which case the
        // placeholder shows.
        val selectedDate = viewModel.formValues[question.question_Id]?.value ?: ""

        // Custom TextField with time picker
        CustomOutlinedTextField(
            selectedDate,
            {},
            Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            false,
            true,
            placeholder = {
                Text(text = "Select Time")
            },
            trailingIcon = {
                IconButton(onClick = {
                    if (question.IS_Disabled == "N") {
                        // The dialog opens only when IS_Disabled is exactly "N", so a null or any
                        // other value leaves the field unchangeable through the icon.
                        showDialog = true
                    }
                }) {
                    // Tinted with the form's app colour, like the field's borders, label and
                    // cursor below.
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "Dropdown",
                        tint = viewModel.appColor
                    )
                }
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color.Black,
                focusedBorderColor = viewModel.appColor,
                unfocusedBorderColor = viewModel.appColor,
                unfocusedLabelColor = viewModel.appColor,
                cursorColor = viewModel.appColor
            ),
            viewModel = viewModel,
        )
    }

    // Holds the latest wheel selection as "<time> <AM/PM>", shared by the wheel callback and the
    // OK handler. Because it is remembered, it keeps the previous selection when the dialog is
    // reopened until the wheel reports a new one.
    var confirmedTime by remember { mutableStateOf("") }

    // Back press, an outside tap or onDismissRequest only close the dialog; nothing is stored
    // unless OK is pressed.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = {
                showDialog = false
            },
            confirmButton = {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Checks run in a fixed order. First comes a dependent question whose stored
                    // inputType is "TimeWithScroll", then both minimum and maximum, then maximum
                    // only, then minimum only, and otherwise the value is stored unchecked. A
                    // rejected value calls listener.onError and is not stored. clearAllChild runs
                    // only for accepted values, and the dialog closes after OK in every case.
                    Button(
                        onClick = {
                            var accepted = true
                            if (!question.dependentId.isNullOrEmpty() &&
                                viewModel.formValues[question.dependentId]?.inputType == "TimeWithScroll"
                            ) {
                                // Selected time is checked against the time of the question it depends on
                                val durationMinutes =
                                    if (question.maximum_Length?.isNotEmpty() == true) question.maximum_Length!! else "0"
                                // The start time is the dependent question's stored value, which
                                // must be in the "hh:mm a" form, for example "09:30 AM", for the
                                // parse below to succeed.
                                val startTimeStr = viewModel.formValues[question.dependentId]?.value ?: ""
                                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                val startTime = LocalTime.parse(startTimeStr, formatter)
                                // confirmedTime is parsed with the same US-locale pattern, so AM
                                // and PM must be in English.
                                val selectedTime = LocalTime.parse(confirmedTime.toString(), formatter)
                                // Start and selected times are placed on today's date in the system
                                // zone, and the minimum end is the start date-time plus the duration,
                                // so they can be compared as epoch milliseconds.
                                val startDateTime = LocalDateTime.of(LocalDate.now(), startTime)
                                val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)
                                // With a start of 09:30 AM and maximum_Length "30", the minimum
                                // end is 10:00 AM. A choice of 09:45 AM is rejected, and 10:00 AM
                                // is accepted because only strictly earlier times fail.
                                val minEndDateTime = startDateTime.plusMinutes(durationMinutes.toLong())
                                val startMillis =
                                    startDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                val selectedMillis =
                                    selectedDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                val minEndMillis =
                                    minEndDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                // When maximum_Length is empty the duration is 0, and the check
                                // falls to the else-if below, which compares against the start
                                // time itself, so picking exactly the start time is accepted.
                                if (question.maximum_Length?.isNotEmpty() == true) {
                                    if (selectedMillis < minEndMillis) {
                                        // The message embeds the raw maximum_Length text as the
                                        // number of minutes.
                                        listener.onError("Minimum duration should be greater than ${question.maximum_Length} minutes of start time")
                                        accepted = false
                                    } else {
                                        // The chosen time string is passed as both the value and
                                        // the second field, keyed by question_Id or an empty id
                                        // when it is null.
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(
                                                question.question_Id ?: "",
                                                confirmedTime.toString(),
                                                confirmedTime.toString(),
                                                question.input_Type ?: ""
                                            )
                                        )
                                    }
                                } else if (selectedMillis < startMillis) {
                                    // Reached only without a duration, when the chosen time is
                                    // earlier than the dependent question's time.
                                    listener.onError("Invalid selected time")
                                    accepted = false
                                } else {
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            confirmedTime.toString(),
                                            confirmedTime.toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            } else if (question.maximum_Value?.isNotEmpty() == true &&
                                question.minimum_Value?.isNotEmpty() == true
                            ) {
                                // Both bounds are stored as "hh:mm a" strings and placed on
                                // today's date in the system zone. The range is inclusive: with
                                // "09:00 AM" to "06:00 PM", 08:59 AM gets the "at least" message,
                                // 06:01 PM gets the "up to" message, and 06:00 PM is accepted.
                                val minTimeStr = question.minimum_Value
                                val maxTimeStr = question.maximum_Value
                                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                val minTime = LocalTime.parse(minTimeStr, formatter)
                                val maxTime = LocalTime.parse(maxTimeStr, formatter)
                                val selectedTime = LocalTime.parse(confirmedTime.toString(), formatter)
                                // Logs the raw selection before the comparison.
                                Log.i("Time", "TimePickerWithScrollQuestion: $confirmedTime")
                                val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
                                val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
                                val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)
                                val minMillis =
                                    minDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                val maxMillis =
                                    maxDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                val selectedMillis =
                                    selectedDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                if (selectedMillis < minMillis) {
                                    // The message quotes the configured minimum string exactly as
                                    // stored.
                                    listener.onError("Please select at least $minTimeStr")
                                    accepted = false
                                } else if (selectedMillis > maxMillis) {
                                    listener.onError("Please select up to $maxTimeStr")
                                    accepted = false
                                } else {
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            confirmedTime.toString(),
                                            confirmedTime.toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            } else if (question.maximum_Value?.isNotEmpty() == true) {
                                // Only an upper bound is set, and it is inclusive, so a time equal
                                // to maximum_Value is accepted and a later time gets the generic
                                // error.
                                val maxTimeStr = question.maximum_Value
                                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                val maxTime = LocalTime.parse(maxTimeStr, formatter)
                                val selectedTime = LocalTime.parse(confirmedTime.toString(), formatter)
                                val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
                                val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)
                                val maxMillis =
                                    maxDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                if (selectedDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() > maxMillis) {
                                    listener.onError("Invalid selected time")
                                    accepted = false
                                } else {
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            confirmedTime.toString(),
                                            confirmedTime.toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            } else if (question.minimum_Value?.isNotEmpty() == true) {
                                // Only a lower bound is set, and it is inclusive, so a time equal
                                // to minimum_Value is accepted and an earlier time gets the
                                // generic error.
                                val minTimeStr = question.minimum_Value
                                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                val minTime = LocalTime.parse(minTimeStr, formatter)
                                val selectedTime = LocalTime.parse(confirmedTime.toString(), formatter)
                                val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
                                val selectedDateTime = LocalDateTime.of(LocalDate.now(), selectedTime)
                                val minMillis =
                                    minDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                if (selectedDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() < minMillis) {
                                    listener.onError("Invalid selected time")
                                    accepted = false
                                } else {
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            confirmedTime.toString(),
                                            confirmedTime.toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            } else {
                                // With no dependent question and no bounds, whatever confirmedTime
                                // holds is stored as-is.
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        confirmedTime.toString(),
                                        confirmedTime.toString(),
                                        question.input_Type ?: ""
                                    )
                                )
                            }
                            if (accepted) clearAllChild(viewModel, question.question_Id ?: "")
                            showDialog = false
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) {
                        // This is the only button, so the dialog offers no separate cancel action
                        // besides dismissing it.
                        Text(text = "OK")
                    }
                }
            },
            modifier = Modifier
                .padding(10.dp),
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title shown above the wheel inside the dialog body.
                    Text(
                        text = "Select Time",
                        modifier = Modifier
                            .padding(10.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Each wheel change rebuilds confirmedTime by joining the snapped time and the
                    // AM/PM value with a space. This must match the "hh:mm a" pattern used in the
                    // OK handler, for example "07:05" and "PM" giving "07:05 PM".
                    WheelTimePickerDialog { snappedTime, amPMValue ->
                        confirmedTime = "$snappedTime $amPMValue"
                    }
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        )
    }
}
