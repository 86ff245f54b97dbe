/*
 * Shows a read-only date field for a form question and opens an Android DatePickerDialog from it
 * when the question is enabled. The picker's earliest date comes from minimum_Value, or from a
 * number of years back from today when inputAllowedValues is set. Its latest date comes from
 * maximum_Value. A pick is stored in the view model as "d/M/yyyy" and reported to the listener. If
 * the question depends on a dated answer and the pick falls before that answer's start date, the
 * stored value is emptied and an error is raised instead. After every pick, the answers of
 * questions that depend on this one, and of their own dependents, are emptied.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.addYearsToDate
import com.tcs.dyamicfromlib.INFRA_Module.view.minusYearsToDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Composable slot that renders the fixed dialog title "Select Date".
 */
internal val datePickerTitle: @Composable () -> Unit = {
    Text("Select Date")
}

/**
 * Composable slot that renders nothing.
 */
internal val datePickerEmptyContent: @Composable () -> Unit = {}


@Composable
fun getDatePickerWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Pattern used to read minimum_Value and maximum_Value, so both must be written as dd/MM/yyyy,
    // for example "05/03/2024". It follows the device's default locale.
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // The Calendar is remembered across recompositions and changed in place by the pick callback.
    // A dialog built in a later composition therefore opens on the last picked day rather than on
    // today.
    val calendar = remember { mutableStateOf(Calendar.getInstance()) }
    // Zero stands for "no minimum". The picker's minDate is set only when this stays non-zero.
    var minDateMillis: Long = 0

    if (!question.minimum_Value.isNullOrEmpty()) {
        minDateMillis = format.parse(question.minimum_Value)?.time ?: 0L
    }

    // A configured number of years back from today overrides the minimum date
    if (!question.inputAllowedValues.isNullOrEmpty()) {
        try {
            // A non-numeric inputAllowedValues makes toInt throw. The catch then keeps whatever
            // minimum_Value produced.
            minDateMillis = minusYearsToDate(question.inputAllowedValues?.toInt() ?: 0).timeInMillis
        } catch (e: Exception) {

        }
    }

    // As with the minimum, zero means no maxDate is applied to the picker.
    var max: Long = 0

    if (!question.maximum_Value.isNullOrEmpty()) {
        max = format.parse(question.maximum_Value).time
    }
    // Date Picker Dialog
    val datePickerDialog = DatePickerDialog(
        context,
        { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            calendar.value.set(year, monthOfYear, dayOfMonth)
            // Update the formValues with the selected date
            viewModel.clearError()
            // The dependency check runs only when dependentId is set. Without it, the pick is
            // stored directly in the outer else branch.
            if (!question.dependentId.isNullOrEmpty()) {
                var dependentValue = ""
                var dependentQuestionType = ""
                if (question.dependentId?.contains("-") == true) {
                    // A dependentId containing "-" is looked up by the text before its first "-",
                    // so "Q7-start" reads the answer of "Q7". The value and its input type come
                    // from the same entry, and each falls back to "".
                    dependentValue = viewModel.formValues[question.dependentId?.split("-")?.get(0)]?.value ?: ""
                    dependentQuestionType = viewModel.formValues[question.dependentId?.split("-")?.get(0)]?.inputType ?: ""

                } else {
                    dependentValue = viewModel.formValues[question.dependentId]?.value ?: ""
                    dependentQuestionType = viewModel.formValues[question.dependentId]?.inputType ?: ""
                }
               // Only a dependent answer of type "Date" with a non-empty value limits the pick.
               // Every other case stores the pick as it is.
               if(dependentQuestionType == "Date" && dependentValue.isNotEmpty())
               {
                   val dateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())
                   // The dependent value is parsed with the same dd/MM/yyyy pattern.
                   // dependentStartDate starts as the current time and is replaced only when
                   // parsing yields a date.
                   val childStartDate: java.util.Date? = dateFormat.parse(dependentValue)
                   val dependentStartDate : Calendar = Calendar.getInstance()
                   if(childStartDate != null)
                   {
                       // When maximum_Length is set, the start date becomes the Date that
                       // addYearsToDate returns for the dependent value and that number. A
                       // non-numeric maximum_Length falls back to the dependent date itself.
                       if (question.maximum_Length?.isNotEmpty() == true) {
                           try {
                               dependentStartDate.setTime(addYearsToDate(dependentValue, question.maximum_Length!!.toInt()))
                           }catch (e:Exception)
                           {
                               dependentStartDate.setTime(childStartDate)
                           }
                       }else
                       {
                           dependentStartDate.setTime(childStartDate)
                       }
                   }
                   // Both sides are full timestamps. The picked Calendar keeps the time of day it
                   // already had, while a parsed dependent date sits at midnight, so picking the
                   // same day as the dependent date passes this check.
                   if(dependentStartDate.timeInMillis> calendar.value.timeInMillis  )
                   {
                       // The pick is rejected here: the listener gets an error, and the question's
                       // stored value and option id are both emptied.
                       minDateMillis = dependentStartDate.timeInMillis
                       listener.onError("Invalid selected date")
                       viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "","","",question.input_Type?:""))

                   }else
                   {
                       // Day and month are not zero-padded, and the month is shifted up from
                       // Calendar's zero-based index, so 5 March 2024 becomes "5/3/2024". The same
                       // string is used as both the value and the option id.
                       val selectedDate = "${calendar.value.get(Calendar.DAY_OF_MONTH)}/${calendar.value.get(Calendar.MONTH) + 1}/${calendar.value.get(Calendar.YEAR)}"
                       viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", selectedDate,selectedDate,question.input_Type?:""))
                       listener.onConfirmStatus(question.question_Id ?: "",QuestionValueinfra(question.question_Id ?: "", selectedDate,selectedDate,question.input_Type?:""))
                   }
               }else
               {
                   val selectedDate = "${calendar.value.get(Calendar.DAY_OF_MONTH)}/${calendar.value.get(Calendar.MONTH) + 1}/${calendar.value.get(Calendar.YEAR)}"
                   viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", selectedDate,selectedDate,question.input_Type?:""))
                   listener.onConfirmStatus(question.question_Id ?: "",QuestionValueinfra(question.question_Id ?: "", selectedDate,selectedDate,question.input_Type?:""))
               }
            } else {
                val selectedDate = "${calendar.value.get(Calendar.DAY_OF_MONTH)}/${calendar.value.get(Calendar.MONTH) + 1}/${calendar.value.get(Calendar.YEAR)}"
                viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", selectedDate,selectedDate,question.input_Type?:""))
                listener.onConfirmStatus(question.question_Id ?: "",QuestionValueinfra(question.question_Id ?: "",selectedDate,selectedDate,question.input_Type?:""))
            }
            // Reset the fields that depend on this one,
            // and the fields that depend on those
            var child = viewModel.questions.filter { it.value?.dependentId == question.question_Id }
            // Clears two levels only. For each question whose dependentId exactly equals this
            // question's id, that question's own dependents are emptied first, then the question
            // itself. Every cleared entry gets this date question's input_Type.
            for (childQuestions in child) {
                var childQuestions2 =
                    viewModel.questions.filter { it.value?.dependentId == childQuestions.value?.question_Id }
                for (childQuestions3 in childQuestions2) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            childQuestions3.value?.question_Id ?: "",
                            "",
                            "",
                            question.input_Type?:""
                        )
                    )
                }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        childQuestions.value?.question_Id ?: "",
                        "",
                        "",
                        question.input_Type?:""
                    )
                )
            }
        },
        calendar.value.get(Calendar.YEAR),
        calendar.value.get(Calendar.MONTH),
        calendar.value.get(Calendar.DAY_OF_MONTH)
    )
// The limits are applied to the dialog after it is built, and only for the non-zero values
// computed above.
if(minDateMillis != 0L)
    datePickerDialog.datePicker.minDate = minDateMillis
if(max != 0L)
    datePickerDialog.datePicker.maxDate = max
    // The displayed text is the stored value for this question, or empty text when there is none.
    val dateValues =
        viewModel.formValues[question.question_Id]?.value ?: ""
    // Display selected date and date picker icon
    CustomOutlinedTextField(
        value = dateValues,
        onValueChange = {
            // No-op since we're not allowing manual input here
        },
        readOnly = true,
        placeholder = {
            Text(
                text = "dd/MM/yyyy"
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor,
        ),
        viewModel = viewModel,
        isDatePicker = true,
        modifier = modifier
            .clickable {
                // The dialog opens only when IS_Disabled is exactly "N"; null or any other value
                // leaves the field inert. The trailing icon button applies the same rule.
                if(question.IS_Disabled == "N") {
                    datePickerDialog.show()
                }
            },
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.CalendarToday,
                contentDescription = "Select Date",
                tint = viewModel.appColor
            )
            IconButton(
                onClick = {
                    if(question.IS_Disabled == "N") {
                        datePickerDialog.show()
                    }
                }
            ) {
            }
        }
    )
}
