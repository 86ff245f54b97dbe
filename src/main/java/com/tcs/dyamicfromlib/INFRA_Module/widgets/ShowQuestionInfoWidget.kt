package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * ShowQuestionInfo Composable
 *
 * This Composable displays an info icon that shows a dialog with a message when clicked.
 * The dialog's button uses the app color from the view model.
 *
 * @param infoMessage The message to be displayed in the info dialog
 * @param viewModel Supplies the app color for the dialog button
 */
@Composable
fun showInfo(infoMessage: String,viewModel:DynamicFormViewModelInfra) {
    // State to control the visibility of the info dialog
    var showDialog by remember { mutableStateOf(false) } // Default state is hidden

    // Display an Info IconButton
    IconButton(
        onClick = {
            println("Info icon clicked: $infoMessage") // Log the click event
            showDialog = true // Show the info dialog
        },
        modifier = Modifier
            .size(20.dp) // Set the button size
            .padding(start = 2.dp), // Add spacing to the left
        content = {
            // Info Icon
            Icon(
                imageVector = Icons.Default.Info, // Default info icon
                contentDescription = "Info Icon", // Accessibility description
                modifier = Modifier.size(20.dp) // Icon size
            )
        },
    )

    // Show an AlertDialog with the provided info message
    if (showDialog) {
        // The dialog exists only while showDialog is true. Tapping outside and pressing OK both
        // clear that flag. The flag is held with remember rather than rememberSaveable, so each
        // showInfo call keeps its own flag, and an open dialog closes if the composable leaves
        // composition or the activity is recreated.
        AlertDialog(
            onDismissRequest = {
                showDialog = false // Dismiss the dialog when clicked outside
            },
            confirmButton = {},
            dismissButton = {
                // Button to dismiss the dialog
                Button(
                    onClick = {
                        showDialog = false // Dismiss the dialog
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor) // Dynamic button color
                ) {
                    // confirmButton is left empty, so this dismissButton slot holds the dialog's
                    // only button. Its color is read from viewModel.appColor whenever the dialog
                    // recomposes.
                    Text(text = "OK")
                }
            },
            text = {
                // Dialog message content
                Text(
                    text = infoMessage,
                    fontSize = 12.sp,
                )
            }
        )
    }
}
