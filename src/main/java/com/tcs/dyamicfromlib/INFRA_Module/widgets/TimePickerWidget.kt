/*
 * Shows a read-only time field for a dynamic form question and validates the time picked from a
 * 12-hour TimePickerDialog. The field's text comes from viewModel.formValues, keyed by
 * question_Id, and a tap opens the dialog only while IS_Disabled is "N". The dialog's callback
 * runs onTimeSet, which formats the time as "hh:mm a" and checks it in one of two ways: against
 * minimum_Value/maximum_Value, or against the stored time of another question named in
 * dependentId. A passing time is written back with updateFormValue, and a failing one goes to
 * listener.onError. Every call that finishes without throwing then runs clearAllChild for the
 * question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.util.RequestBuilder
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.graphics.Color

/**
 * Builds a new dialog on every recomposition, and the field itself never edits its own text. The
 * shown value changes only when onTimeSet calls updateFormValue on the view model and the form
 * recomposes.
 */
@Composable
fun getTimeWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The dialog starts at the clock time of the latest recomposition, not at the time already
    // stored for the question.
    val currentTime = Calendar.getInstance()
    val hour = currentTime.get(Calendar.HOUR_OF_DAY)
    val minute = currentTime.get(Calendar.MINUTE)
    val timePicker = TimePickerDialog(
        context,
        { picker, selectedHour, selectedMinute ->
            onTimeSet(question, viewModel, listener, picker, selectedHour, selectedMinute)
        },
        hour,
        minute,
        false // false for 12-hour format
    )
    // A question with no stored entry gets an empty string, so the "Select Time" placeholder shows
    // instead.
    val questionValue = viewModel.formValues[question.question_Id]
    val question_value = questionValue?.value ?: ""


    // onValueChange is empty and readOnly is true, so typing cannot change the value. Only the
    // picker path through onTimeSet updates it.
    CustomOutlinedTextField(
        value = question_value,
        onValueChange = {
        },
        modifier = modifier.clickable {
            // Only the exact string "N" enables the picker. Any other value, including null,
            // leaves the tap doing nothing.
            if(question.IS_Disabled == "N") {
                timePicker.show()
            }
        },
        readOnly = true,
        placeholder = {
            Text(text = "Select Time")
        },
        colors = TextFieldDefaults.
        outlinedTextFieldColors(
            focusedBorderColor = Color.Black,
            unfocusedBorderColor=viewModel.appColor,
            focusedLabelColor = viewModel.appColor,
            trailingIconColor = viewModel.appColor,
            leadingIconColor = viewModel.appColor,
            disabledTextColor = Color.Black,
            disabledBorderColor = viewModel.appColor,
        ),
        trailingIcon = {
            IconButton(onClick = {
                if(question.IS_Disabled == "N") {
                    // Applies the same disabled check as the field's click, so the icon and the
                    // field behave alike.
                    timePicker.show()
                }
            }) {
                Icon(
                    imageVector = Icons.Default.Schedule,
                    contentDescription = "Dropdown",
                    tint = viewModel.appColor
                )
            }
        },
        viewModel=viewModel,
        enabled = true,
        isDatePicker = true
    )
}
/**
 * Turns the picked hour and minute into one string, then chooses a validation branch from
 * dependentId and the bound fields. On success it stores that string as both the second and third
 * QuestionValueinfra arguments. On failure it reports a message through the listener and stores
 * nothing. The picker argument is not read.
 */
fun onTimeSet(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    picker: TimePicker, hourOfDay: Int, minute: Int) {
    // Some branches assign this shared message, while the branch with both bounds and no dependent
    // question declares its own local value instead.
    var onError=""
    // Format the time as hh:mm a (12-hour format with AM/PM)
    val hour = hourOfDay % 12
    // Worked values: hourOfDay 0 gives 12 AM, 12 gives 12 PM, and 13 gives 1 PM.
    val formattedHour = if (hour == 0) 12 else hour // Convert to 12-hour format (12 for 0)
    val amPm = if (hourOfDay >= 12) "PM" else "AM" // Determine AM/PM
    // Locale.US keeps the digits and the AM/PM marker in the form that the US-locale formatter
    // below can parse. For example, hour 9 and minute 5 become "09:05 AM".
    val formattedTime = String.format(Locale.US, "%02d:%02d %s", formattedHour, minute, amPm)
    // With no dependent question, only the question's own minimum and maximum bounds apply.
    if (question.dependentId.isNullOrEmpty()) {
        // Both bounds must be written as "hh:mm a", such as "09:00 AM". Any other text makes
        // LocalTime.parse throw a DateTimeParseException, and nothing here catches it.
        if (!question.maximum_Value.isNullOrEmpty() && !question.minimum_Value.isNullOrEmpty()) {
            val minTimeStr = question.minimum_Value
            val maxTimeStr = question.maximum_Value

            // Define the formatter for time strings
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

            // Parse the minimum, maximum and selected times into LocalTime objects
            val minTime = LocalTime.parse(minTimeStr, timeFormatter)
            val maxTime = LocalTime.parse(maxTimeStr, timeFormatter)
            // Parsing the string built above gives back the picked time, so all three values can
            // be compared in the same way.
            val selectedTime = LocalTime.parse(formattedTime, timeFormatter)

            // Combine LocalTime with the current date to create LocalDateTime objects
            val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
            val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
            // All three times are set on today's date, so the range is read within a single day.
            // If the minimum is later than the maximum, for example 10:00 PM to 02:00 AM, no
            // picked time can pass both checks.
            val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)

            // Convert the LocalDateTime to milliseconds using the RequestBuilder class function
            val minDateInMillis = RequestBuilder.toMillis(minDateTime)
            val maxDateInMillis = RequestBuilder.toMillis(maxDateTime)
            val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)

            // Both checks are strict, so a time equal to a bound passes. For example, with a
            // minimum of 09:00 AM, picking 08:30 AM reports "Please select at least 09:00 AM".
            if (selectedDateInMillis < minDateInMillis) {
                // Selected time is below the minimum, show error and clear dependent data
                val onError = "Please select at least ${question.minimum_Value}"
                listener.onError(onError)
                clearAllChild(viewModel, question.question_Id ?: "")
                // Child answers are cleared before this early return, so this path never reaches
                // the clearAllChild at the end.
                return
            }
            // For example, with a maximum of 05:00 PM, picking 05:01 PM fails here and 05:00 PM
            // passes.
            if (selectedDateInMillis > maxDateInMillis) {
                // Selected time is above the maximum, show error and clear dependent data
                val onError = "Please select up to ${question.maximum_Value}"
                listener.onError(onError)
                clearAllChild(viewModel, question.question_Id ?: "")
                return
            }
            // If the selected time is within range, update the form value
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    formattedTime,
                    formattedTime,
                    question.input_Type ?: ""
                )
            )
        } else if (!question.maximum_Value.isNullOrEmpty()) {
            // With only a maximum, the message is the generic one and there is no early return.
            // The clearAllChild at the end still runs after an error.
            val maxTimeStr = question.maximum_Value

            // Define the formatter for time strings
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

            // Parse the maximum and selected times into LocalTime objects
            val maxTime = LocalTime.parse(maxTimeStr, timeFormatter)
            val selectedTime = LocalTime.parse(formattedTime, timeFormatter)

            // Combine LocalTime with the current date to create LocalDateTime objects

            val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
            val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)

            // Convert the LocalDateTime to milliseconds using the RequestBuilder class function
            val maxDateInMillis = RequestBuilder.toMillis(maxDateTime)
            val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)


            if (selectedDateInMillis > maxDateInMillis) {
                // Selected time is above the maximum, show error
                onError = "Invalid selected time"
                listener.onError(onError)
            } else {
                // If the selected time is within range, update the form value
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        formattedTime,
                        formattedTime,
                        question.input_Type ?: ""
                    )
                )
            }
        } else if (!question.minimum_Value.isNullOrEmpty()) {
            // With only a minimum, the check mirrors the maximum-only case: a time equal to the
            // bound passes, and an earlier one reports the generic message.
            val minTimeStr = question.minimum_Value

            // Define the formatter for time strings
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

            // Parse the minimum and selected times into LocalTime objects
            val minTime = LocalTime.parse(minTimeStr, timeFormatter)
            val selectedTime = LocalTime.parse(formattedTime, timeFormatter)
            val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
            val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)

            // Convert the LocalDateTime to milliseconds using the RequestBuilder class function
            val minDateInMillis = RequestBuilder.toMillis(minDateTime)
            val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)


            if (selectedDateInMillis < minDateInMillis) {
                // Selected time is below the minimum, show error
                onError = "Invalid selected time"
                listener.onError(onError)
            } else {
                // If the selected time is within range, update the form value
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        formattedTime,
                        formattedTime,
                        question.input_Type ?: ""
                    )
                )
            }
        } else {
            // With no bounds at all, any picked time is stored.
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    formattedTime,
                    formattedTime,
                    question.input_Type ?: ""
                )
            )
        }

    }else {
        // The dependent question's input_Type is stored in this variable and decides which kind of
        // check applies.
        var dependentQuestionId = ""
        if (question.dependentId?.contains("-") == true) {
            // Only the part of dependentId before the first '-' is matched. If no question in
            // viewModel.questions has that question_Id, first() throws NoSuchElementException.
            dependentQuestionId =
                viewModel.questions.filter { it.value?.question_Id == question.dependentId?.split("-")?.get(0) }.first().value?.input_Type
                    ?: ""
        } else {

            dependentQuestionId =
                viewModel.questions.filter { it.value?.question_Id == question.dependentId }.first().value?.input_Type
                    ?: ""
        }
        // If the dependent question is not one of the three time input types, the same bound
        // checks run as in the branch without a dependent question.
        if (dependentQuestionId !in listOf("TimeWithArrow", "TimeWithScroll", "Time")) {

            // These null-and-empty tests select the same cases as the isNullOrEmpty checks in the
            // branch without a dependent question.
            if (question.maximum_Value != null && question.maximum_Value!!.isNotEmpty() &&
                question.minimum_Value != null && question.minimum_Value!!.isNotEmpty()
            ) {
                val minTimeStr = question.minimum_Value
                val maxTimeStr = question.maximum_Value

                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

                val minTime = LocalTime.parse(minTimeStr, timeFormatter)
                val maxTime = LocalTime.parse(maxTimeStr, timeFormatter)
                val selectedTime = LocalTime.parse(formattedTime, timeFormatter)

                val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
                val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
                val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)

                val minDateInMillis = RequestBuilder.toMillis(minDateTime)
                val maxDateInMillis = RequestBuilder.toMillis(maxDateTime)
                val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)

                // Unlike the branch without a dependent question, an out-of-range time here does
                // not return early. It falls through to the clearAllChild at the end, and the
                // messages show the bound strings.
                if (selectedDateInMillis < minDateInMillis) {
                    listener.onError("Please select at least $minTimeStr")
                } else if (selectedDateInMillis > maxDateInMillis) {
                    listener.onError("Please select up to $maxTimeStr")
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            formattedTime,
                            formattedTime,
                            question.input_Type ?: ""
                        )
                    )
                }
            } else if (question.maximum_Value != null && question.maximum_Value!!.isNotEmpty()) {
                // With only a maximum, a time equal to it is accepted and a later one reports the
                // generic message.
                val maxTimeStr = question.maximum_Value

                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)


                val maxTime = LocalTime.parse(maxTimeStr, timeFormatter)
                val selectedTime = LocalTime.parse(formattedTime, timeFormatter)

                val maxDateTime = LocalDateTime.of(LocalDate.now(), maxTime)
                val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)


                val maxDateInMillis = RequestBuilder.toMillis(maxDateTime)
                val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)


                if (selectedDateInMillis > maxDateInMillis) {
                    onError = "Invalid selected time"
                    listener.onError(onError)
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            formattedTime,
                            formattedTime,
                            question.input_Type ?: ""
                        )
                    )
                }
            } else if (question.minimum_Value != null && question.minimum_Value!!.isNotEmpty()) {
                // With only a minimum, a time equal to it is accepted and an earlier one reports
                // the generic message.
                val minTimeStr = question.minimum_Value

                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

                val minTime = LocalTime.parse(minTimeStr, timeFormatter)
                val selectedTime = LocalTime.parse(formattedTime, timeFormatter)
                val minDateTime = LocalDateTime.of(LocalDate.now(), minTime)
                val timeForToCompare = LocalDateTime.of(LocalDate.now(), selectedTime)

                val minDateInMillis = RequestBuilder.toMillis(minDateTime)
                val selectedDateInMillis = RequestBuilder.toMillis(timeForToCompare)



                if (selectedDateInMillis < minDateInMillis) {

                    onError = "Invalid selected time"
                    listener.onError(onError)
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            formattedTime,
                            formattedTime,
                            question.input_Type ?: ""
                        )
                    )
                }
            } else {

                // With no bounds set, any time is stored, just as in the branch without a
                // dependent question.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        formattedTime,
                        formattedTime,
                        question.input_Type ?: ""
                    )
                )
            }

        } else {
            // The stored value is looked up by the part of dependentId before the first '-'.
            // If that question has no value, the start time is taken as midnight.
            val dependentValue = viewModel.formValues[question.dependentId?.split("-")?.get(0)]?.value ?: ""


            // Parse the input strings into LocalTime objects
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
            // A stored start value must also be in "hh:mm a" form, or parsing throws.
            val startTimeTemp = if (dependentValue.isEmpty()) LocalTime.MIN else LocalTime.parse(dependentValue, timeFormatter)
            val endTimeTemp = LocalTime.parse(formattedTime, timeFormatter)

            // Start and end are both set on today's date, so the picked time counts as an end time
            // on the same day as the start.
            val startDateTime = LocalDateTime.of(LocalDate.now(), startTimeTemp)
            val endDateTime = LocalDateTime.of(LocalDate.now(), endTimeTemp)


            // Convert start and end time to milliseconds
            val startDateTimeInMillis = RequestBuilder.toMillis(startDateTime)
            val endDateTimeInMillis = RequestBuilder.toMillis(endDateTime)


            // When maximum_Length is set, only the duration check runs and the plain
            // start-before-end check below is skipped. A value that is not a whole number makes
            // toLong throw NumberFormatException.
            if (!question.maximum_Length.isNullOrEmpty()) {
                // maximum_Length holds the minimum duration in minutes after the start time
                val minTime =
                    startDateTime.plusMinutes(question.maximum_Length!!.toLong())
                // An end exactly at the threshold passes. For example, a start of 09:00 AM with
                // "30" rejects 09:20 AM and accepts 09:30 AM. plusMinutes can move the threshold
                // into the next day: 11:50 PM plus 30 minutes is past every end time on today's
                // date, so every pick fails.
                if (endDateTimeInMillis < RequestBuilder.toMillis(minTime)) {
                    onError =
                        "Minimum duration should be greater than ${question.maximum_Length} minutes of start time"
                    listener.onError(onError)
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            formattedTime,
                            formattedTime,
                            question.input_Type ?: ""
                        )
                    )
                }
            } else if (endDateTimeInMillis< startDateTimeInMillis) {
                // Without a duration, an end equal to the start is accepted and only an earlier
                // end is rejected.
                onError = "Invalid selected time previous"
                listener.onError(onError)
            } else {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        formattedTime,
                        formattedTime,
                        question.input_Type ?: ""
                    )
                )
            }
        }
    }

    // Runs after every branch that reaches here, whether the time was stored or an error was
    // reported. So children are cleared even when the value itself is unchanged.
    clearAllChild(viewModel,question.question_Id?:"")
}
