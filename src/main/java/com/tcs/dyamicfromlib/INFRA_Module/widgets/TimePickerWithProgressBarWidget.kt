/*
 * Lets the user pick a time of day with two sliders in a dialog and shows it in a read-only text
 * field. TimePickerWithSnackbar holds the chosen time and a flag that shows the dialog, and
 * tapping the field's trailing icon sets that flag. TimePickerDialog1 keeps its own hour and
 * minute, fed by two TimeAdjuster sliders, and reports a LocalTime only when OK is pressed; Cancel
 * or dismissal just clears the flag.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@Composable
fun TimeAdjuster(label: String, value: Int, range: IntRange, onValueChange: (Int) -> Unit) {
    Column {
        Text(text = "$label: $value", modifier = Modifier.padding(start = 16.dp, top = 8.dp))
        // The steps formula gives one slider stop per integer: for 0..23 it is 22 inner steps plus
        // the two ends, 24 positions. The float is truncated back to Int.
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.toInt()) },
            modifier = Modifier.padding(horizontal = 16.dp),
            valueRange = range.first.toFloat()..range.last.toFloat(),
            steps = range.last - range.first - 1
        )
    }
}

@Composable
fun TimePickerDialog1(
    initialTime: LocalTime,
    onTimeSelected: (LocalTime) -> Unit,
    onDismissRequest: () -> Unit
) {
    // remember has no key, so initialTime is read only when the dialog enters composition; because
    // the caller removes the dialog on close, each reopening reseeds from the latest time.
    var hour by remember { mutableStateOf(initialTime.hour) }
    var minute by remember { mutableStateOf(initialTime.minute) }

    // The OK button builds LocalTime.of(hour, minute); the slider ranges 0..23 and 0..59 keep both
    // values within what LocalTime.of accepts.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onTimeSelected(LocalTime.of(hour, minute)) }) {
                Text("OK")

            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text("Cancel")

            }
        },
        title = {},
        text = {
            Column {
                TimeAdjuster(
                    label = "Hour",
                    value = hour,
                    range = 0..23,
                    onValueChange = { hour = it }
                )
                TimeAdjuster(
                    label = "Minute",
                    value = minute,
                    range = 0..59,
                    onValueChange = { minute = it }
                )
            }
        }
    )
}

@Composable
fun TimePickerWithSnackbar() {
    // The time stays null until the first OK, and while null the field shows an empty string.
    var time by remember { mutableStateOf<LocalTime?>(null) }
    var showDialog by remember { mutableStateOf(false) }

    // The pattern gives 12-hour text: 14:05 renders as "2:05" followed by the locale's PM marker.
    val formatter = DateTimeFormatter.ofPattern("h:mm a")

    Column(modifier = Modifier.padding(16.dp)) {
        // Read-only field; the time is picked through the trailing icon's dialog
        OutlinedTextField(
            value = time?.format(formatter) ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            placeholder = {},
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = "Select time",
                    modifier = Modifier.clickable { showDialog = true }
                )
            },
            keyboardActions = KeyboardActions.Default
        )

        if (showDialog) {
            // With no time chosen yet, the dialog starts at the current clock time; Cancel leaves
            // the stored time unchanged.
            TimePickerDialog1(
                initialTime = time ?: LocalTime.now(),
                onTimeSelected = { selectedTime ->
                    time = selectedTime
                    showDialog = false
                },
                onDismissRequest = { showDialog = false }
            )
        }
    }
}
