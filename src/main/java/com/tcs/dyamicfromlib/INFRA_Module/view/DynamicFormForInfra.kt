/*
 * Draws a form described by a JSON string as a scrolling Compose list of question widgets, with
 * helpers that clear dependent answers, check numeric relations between answers, read file names
 * and sizes and fetch the device location. DynamicFormForInfraa gets a DynamicFormViewModelInfra
 * built from the JSON and refuses to draw when question ids repeat. Otherwise, for each row, it
 * re-evaluates the dependentId rule against the view model's formValues to set is_Visible, then
 * picks a widget by input_Type. The widgets receive that same view model, so visibility follows
 * whatever answers it holds at each recomposition. Composing the form sets the static context that
 * clearData and getLocationWithAccuracy need.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.tcs.dyamicfromlib.INFRA_Module.widgets.EditDropDownQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.ListViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithAlertDialog
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithScrollQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithSnackbar
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetEditAmountTextQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDropdownWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getEditWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTextvalueWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTimeWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadImageWithLocationQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadPdfWidget
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVerifyMobileNoQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVideoCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetWebviewUrlQuestionWidget
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import java.io.File

/**
 * Holds only a companion object, so the form composable, the stored Activity and clearData are
 * reached through the class itself as static members, with no instance ever created.
 */
class DynamicFormForInfra {
    companion object {
        /**
         * Assigned at the start of each composition of DynamicFormForInfraa and read by clearData
         * and by getLocationWithAccuracy. Being one static slot, it holds whichever Activity
         * composed a form most recently. Reading it before any composition throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Activity

        @SuppressLint("SuspiciousIndentation")
        @Composable
        @JvmStatic
        fun DynamicFormForInfraa(
            jsonString: String,
            color: Color,
            language: String = "English",
            listener: FormListenerInfra

        ) {
            // LocalContext must be an Activity here, or the cast throws ClassCastException. The
            // Activity is kept so that helpers running outside composition can reach it.
            context = LocalContext.current as Activity

            // viewModel() builds from the factory only when the owner's store holds no instance of
            // this type; later calls get the stored one. A changed jsonString, color or language
            // therefore takes effect only after clearData has dropped the stored one.
            val viewModel: DynamicFormViewModelInfra =
                viewModel(
                    factory = MyViewModelFactoryInfra(jsonString,color,language)
                )

            // Counts questions per question_Id, and a question whose value is null is counted
            // under the null key. Example: ids a, b, a give {a=2, b=1}, so the filter below keeps
            // only a.
            val groupedData =
                viewModel.questions.groupingBy { questionFirst-> questionFirst.value?.question_Id }
                    .eachCount()
// Keep only the question ids that occur more than once
            val duplicates = groupedData.filter { it.value > 1 }

            // Repeated ids would give the LazyColumn below repeated item keys, which Compose
            // rejects with an exception. So a centred message replaces the whole form and the
            // listener is told through onError.
            if (duplicates.isNotEmpty()){
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                    Text("Duplicate question Ids detected. Please ensure all questions have unique IDs", textAlign = TextAlign.Center)
                }

                // This call runs in an effect keyed on the duplicate ids, so it repeats only when
                // they change.
                LaunchedEffect(duplicates.keys) {
                    listener.onError("Duplicate question Ids detected. Please ensure all questions have unique IDs")
                }
            }
            else{

                Box {
                    // The list state is held by the view model rather than remembered here, so the
                    // scroll position lasts as long as the view model does, across recompositions
                    // of this composable.
                    LazyColumn(
                        modifier = Modifier
                            .padding(16f.dp), state = viewModel.lazyListState
                    ) {
                        // Rows are keyed by question_Id, so each row's remembered widget state
                        // follows its question when the list changes; a null id becomes the key
                        // "". index is the position in viewModel.questions, the same numbering
                        // errorQuestionIndex is compared with further down.
                        itemsIndexed(viewModel.questions, key = { _, question -> question.value?.question_Id ?: "" }) { index, question ->

                            // dependentId rules decide whether the question is shown
                            if (question.value?.dependentId != "") {
                                // A null dependentId is not equal to "", so it also comes in here,
                                // skips both group branches and ends in the final no-'-' branch,
                                // which looks up formValues with a null key. Any dependentId
                                // containing "dynamic" anywhere leaves is_Visible exactly as it
                                // already is.
                                if (question.value?.dependentId!=null&& question.value?.dependentId.toString().contains("dynamic")){
                                    // visibility is left unchanged
                                }
                                else{
                                    // '||' joins alternative rules, each written parentId-values.
                                    // The first rule that matches sets Y and leaves
                                    // dependentsLoop; a failing rule sets N and the next one is
                                    // tried, so N stands only when none matches. Example:
                                    // "5-2||7-ALL" with optionIds "3" for 5 and "9" for 7 gives N
                                    // from the first rule, then Y from the second.
                                    if (question.value?.dependentId!=null&&question.value?.dependentId.toString().contains("||")){
                                        val dependents:List<String> = if (question.value?.dependentId!=null){
                                            question.value?.dependentId.toString().split("||")
                                        }
                                        else{
                                            emptyList()
                                        }

                                        // The label lets a return from inside the forEach lambdas
                                        // below end the whole rule scan at once, which a plain
                                        // break cannot do from inside a lambda.
                                        kotlin.run dependentsLoop@{
                                            for (dependent in dependents){
                                                // Each rule is read from the first two parts of
                                                // split("-"), so a rule without '-' has no part 1
                                                // and throws IndexOutOfBoundsException, and any text
                                                // after a second '-' is ignored.
                                                val subQuestionData:List<String>  = dependent.split("-")

                                                // '|' inside one rule lists option ids that are each
                                                // accepted for the same parent question. Example:
                                                // rule "5-2|4" with optionId "1,4" misses on "2",
                                                // matches on "4", sets Y and ends the scan.
                                                if (subQuestionData[1].contains("|")){
                                                    val values = subQuestionData[1].split("|")
                                                    values.forEach {
                                                        // A parent optionId containing commas is treated as
                                                        // several selected ids and searched item by item; a
                                                        // comma-free optionId must equal the value as a
                                                        // whole string.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(it) == true){
                                                                // A question value that has turned null ends the
                                                                // scan with no change, so the !! on the next line is
                                                                // never reached with null.
                                                                question.value ?: return@dependentsLoop
                                                                question.value!!.is_Visible ="Y"
                                                                return@dependentsLoop
                                                            }
                                                            else{
                                                                question.value?.is_Visible = "N"
                                                            }
                                                        }
                                                        else if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(it) == true){
                                                                question.value ?: return@dependentsLoop
                                                                question.value!!.is_Visible ="Y"
                                                                return@dependentsLoop
                                                            }
                                                            else{
                                                                question.value?.is_Visible = "N"
                                                            }
                                                        }
                                                        else if (viewModel.formValues[subQuestionData[0]]?.optionId == it) {
                                                            question.value ?: return@dependentsLoop
                                                            question.value!!.is_Visible = "Y"
                                                            return@dependentsLoop
                                                        } else {
                                                            question.value?.is_Visible ="N"
                                                        }
                                                    }
                                                }
                                                else if (subQuestionData[1].contains("&")){
                                                    val values = subQuestionData[1].split("&")
                                                    kotlin.run breaking@{
                                                        values.forEachIndexed { index, value ->
                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(value) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                    // A Y is final only on the last value. An earlier Y
                                                                    // is replaced by N as soon as a later value is
                                                                    // missing.
                                                                    if (index==values.size-1){
                                                                        return@dependentsLoop
                                                                    }
                                                                }
                                                                else{
                                                                    question.value?.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }
                                                            else {
                                                                // A single selected option must equal each
                                                                // required value.
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId == value
                                                                ) {
                                                                    question.value?.is_Visible ="Y"
                                                                    if (index==values.size-1){
                                                                        return@dependentsLoop
                                                                    }
                                                                }
                                                                else {
                                                                    question.value?.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else{
                                                    // ALL accepts any non-empty optionId for the parent.
                                                    // Example: "7-ALL" with optionId "9" gives Y; with
                                                    // an empty optionId or no stored answer it gives N
                                                    // and the next '||' rule is tried.
                                                    if (subQuestionData[1]=="ALL"){
                                                        // The elvis operator binds tighter than >, so this
                                                        // reads (length ?: 0) > 0; a missing answer or a
                                                        // null optionId counts as length 0.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.length?:0 >0){
                                                            // break is allowed here because this code sits
                                                            // directly in the for loop, not in a lambda; it
                                                            // stops at the first rule that shows the question.
                                                            question.value ?: break
                                                            question.value!!.is_Visible = "Y"
                                                            break
                                                        }else{
                                                            question.value?.is_Visible ="N"
                                                        }
                                                    }
                                                    else if (subQuestionData[1]=="dynamic"){
                                                        question.value?.is_Visible ="N"
                                                    }
                                                    else{
                                                        // The parent's optionId is split on commas and one
                                                        // item must equal the value.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")?.contains(subQuestionData[1]) == true) {
                                                            question.value ?: break
                                                            question.value!!.is_Visible ="Y"
                                                            break
                                                        } else {
                                                            question.value?.is_Visible = "N"
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }

                                    else if (question.value?.dependentId!=null&&question.value?.dependentId.toString().contains("&&")){
                                        val dependents:List<String> = if (question.value?.dependentId!=null){
                                            question.value?.dependentId.toString().split("&&")
                                        }
                                        else{
                                            emptyList()
                                        }

                                        // breaking wraps the whole forEach so that one failing
                                        // rule can return out of the complete '&&' group; the only
                                        // result left behind is is_Visible.
                                        kotlin.run breaking@{
                                            dependents.forEach { dependent ->
                                                kotlin.run{
                                                    val subQuestionData:List<String>  = dependent.split("-")

                                                    if (subQuestionData[1].contains("|")){

                                                        val values = subQuestionData[1].split("|")

                                                        // This label stops only this value loop. A '|' rule
                                                        // that matches nothing leaves N, and the whole group
                                                        // then ends below.
                                                        kotlin.run alternatives@{
                                                            values.forEach {
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                    val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                    if (newValues?.contains(it) == true){
                                                                        question.value ?: return@alternatives
                                                                        question.value!!.is_Visible ="Y"
                                                                        return@alternatives
                                                                    }
                                                                    else{
                                                                        question.value?.is_Visible = "N"
                                                                    }
                                                                }
                                                                else {
                                                                    if (viewModel.formValues[subQuestionData[0]]?.optionId == it) {
                                                                        question.value ?: return@alternatives
                                                                        question.value!!.is_Visible = "Y"
                                                                        return@alternatives
                                                                    } else {
                                                                        question.value?.is_Visible = "N"
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Only a Y lets forEach go on to the next '&&' rule.
                                                        if (question.value?.is_Visible != "Y") {
                                                            return@breaking
                                                        }
                                                    }
                                                    else if (subQuestionData[1].contains("&")){
                                                        val values = subQuestionData[1].split("&")

                                                        // i counts the values matched so far. Any miss
                                                        // leaves the group at once, so i stays equal to
                                                        // index, and i == size - 1 marks the last value of
                                                        // the rule.
                                                        var i =0
                                                        values.forEachIndexed { index, value ->

                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(value) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                    // Every value of this rule matched. The rule ends
                                                                    // with Y, and the next '&&' rule is checked.
                                                                    if (i==values.size-1){
                                                                        return@run
                                                                    }
                                                                    i++
                                                                }
                                                                else{
                                                                    question.value?.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }

                                                            else {
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId == value) {
                                                                    question.value?.is_Visible ="Y"
                                                                    if (i==values.size-1){
                                                                        return@run
                                                                    }
                                                                    i++
                                                                }
                                                                else{
                                                                    question.value?.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }
                                                        }
                                                    }
                                                    else{
                                                        // Inside an '&&' group, a non-empty parent optionId
                                                        // keeps Y and the group goes on; an empty or missing
                                                        // one sets N and ends the group.
                                                        if (subQuestionData[1]=="ALL"){
                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.length ?:0 >0){
                                                                question.value?.is_Visible = "Y"
                                                            }
                                                            else{
                                                                question.value ?: return@breaking
                                                                question.value!!.is_Visible = "N"
                                                                return@breaking
                                                            }
                                                        }
                                                        else{
                                                            // A plain value must be one of the comma-separated
                                                            // ids when the parent has several, or equal the
                                                            // whole optionId otherwise. Example: "7-3" with
                                                            // "1,3" keeps Y, and with "13" ends the group with
                                                            // N.
                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(subQuestionData[1]) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                }
                                                                else{
                                                                    question.value ?:  return@breaking
                                                                    question.value!!.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }
                                                            else {
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId == subQuestionData[1]) {
                                                                    question.value?.is_Visible = "Y"
                                                                } else {
                                                                    question.value ?: return@breaking
                                                                    question.value!!.is_Visible = "N"
                                                                    return@breaking
                                                                }
                                                            }

                                                        }
                                                    }
                                                }


                                            }
                                        }
                                    }
                                    else{

                                        // With neither '||' nor '&&', dependentId is a single
                                        // rule. A '-' makes it a parentId-values rule tested
                                        // against optionId; without '-' the whole dependentId is
                                        // the parent id, and only whether that parent has a typed
                                        // answer matters.
                                        if (question.value?.dependentId.toString().contains("-")) {
                                            val splits =
                                                question.value?.dependentId.toString().split("-")

                                            // Any listed value that matches sets Y and stops;
                                            // otherwise the last attempt leaves N. Example:
                                            // "12-3|5" with optionId "5" sets N for "3", then Y
                                            // for "5".
                                            if (splits[1].contains("|")){
                                                val values = splits[1].split("|")

                                                kotlin.run breaking@{
                                                    values.forEach {
                                                        if (viewModel.formValues[splits[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[splits[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(it) == true){
                                                                question.value ?: return@breaking
                                                                question.value!!.is_Visible ="Y"
                                                                return@breaking
                                                            }
                                                            else{
                                                                question.value?.is_Visible = "N"
                                                            }
                                                        }
                                                        else {
                                                            if (viewModel.formValues[splits[0]]?.optionId == it) {
                                                                question.value ?: return@breaking
                                                                question.value!!.is_Visible = "Y"
                                                                return@breaking
                                                            } else {
                                                                question.value?.is_Visible = "N"
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            else if (splits[1].contains("&")){
                                                // In this single-rule form every listed value must
                                                // be found. The first value that is missing sets N
                                                // and stops the loop. Example: "12-3&5" with
                                                // optionId "5" gives N for "3".
                                                val values = splits[1].split("&")
                                                kotlin.run breaking@{
                                                    values.forEach { value ->
                                                        if (viewModel.formValues[splits[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[splits[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(value) == true){
                                                                question.value ?: return@breaking
                                                                // A match keeps looping over the remaining values,
                                                                // so Y stands only if no later value is missing.
                                                                question.value!!.is_Visible ="Y"
                                                            }
                                                            else{
                                                                question.value?.is_Visible = "N"
                                                                return@breaking
                                                            }
                                                        }
                                                        else {  if (viewModel.formValues[splits[0]]?.optionId == value) {
                                                            question.value ?: return@breaking
                                                            question.value!!.is_Visible = "Y"
                                                        }
                                                        else  {
                                                            question.value?.is_Visible = "N"
                                                            return@breaking
                                                        }
                                                        }
                                                    }
                                                }
                                            }
                                            else{
                                                // ALL shows the question for any non-empty parent
                                                // optionId. Example: "12-ALL" with optionId "4"
                                                // gives Y, and with no stored answer gives N.
                                                if (splits[1]=="ALL"){
                                                    if (viewModel.formValues[splits[0]]?.optionId?.length?:0 >0){
                                                        question.value?.is_Visible ="Y"
                                                    }
                                                    else{
                                                        question.value?.is_Visible = "N"
                                                    }
                                                }
                                                else if (splits[1]=="dynamic"){
                                                    question.value?.is_Visible = "N"
                                                }
                                                else{
                                                    // Example: "12-4" with optionId "1,4" gives Y. With
                                                    // optionId "14" it gives N, because a comma-free
                                                    // optionId must equal the value exactly.
                                                    if (viewModel.formValues[splits[0]]?.optionId?.contains(",") == true){
                                                        val newValues = viewModel.formValues[splits[0]]?.optionId?.split(",")
                                                        if (newValues?.contains(splits[1]) == true){
                                                            question.value?.is_Visible ="Y"
                                                        }
                                                        else{
                                                            question.value?.is_Visible = "N"
                                                        }
                                                    }
                                                    else {
                                                        if (viewModel.formValues[splits[0]]?.optionId == splits[1]) {
                                                            question.value?.is_Visible = "Y"

                                                        } else {
                                                            question.value?.is_Visible = "N"
                                                        }
                                                    }
                                                }
                                            }

                                        } else {
                                            // Here the parent's typed value is checked, not its
                                            // optionId. Example: dependentId "9" with
                                            // formValues["9"].value "abc" gives Y, while a missing
                                            // entry or an empty value gives N.
                                            if ((viewModel.formValues[question.value?.dependentId]?.value?.length
                                                    ?: 0) > 0
                                            ) {
                                                question.value?.is_Visible ="Y"
                                            } else {
                                                question.value?.is_Visible ="N"
                                            }
                                        }
                                    }

                                }

                            }

                            // Only questions marked Y are drawn. Any other is_Visible, null
                            // included, leaves an empty list item that still holds its key.
                            if (question.value?.is_Visible == "Y") {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // errorQuestionIndex uses the same positions as index, so the
                                    // red message above the question and the red border below both
                                    // mark the row that validation flagged.
                                    if (index == viewModel.errorQuestionIndex.value) {
                                        Text(
                                            modifier = Modifier
                                                .padding(bottom = 5.dp),
                                            text = viewModel.errorMessage.value,
                                            fontSize = 10.sp,
                                            style = TextStyle(color = Color.Red.copy(alpha = 0.5f)),
                                        )
                                    }
                                    // The border is red for the flagged row and gray for all
                                    // others, with 8 dp rounded corners.
                                    Box(
                                        Modifier.border(
                                            1.dp, if (index == viewModel.errorQuestionIndex.value) {
                                                Color.Red
                                            } else {
                                                Color.Gray
                                            }, RoundedCornerShape(8.dp)
                                        )
                                    ) {
                                        Row(modifier = Modifier.fillMaxWidth()) {
                                            // input_Type picks the widget, and a null or unmatched
                                            // type draws nothing inside the bordered row. The !!
                                            // in each branch reads the same value whose is_Visible
                                            // was just found to be "Y".
                                            when (question.value?.input_Type) {
                                                "Edit" -> {
                                                    EditTextQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        viewModel
                                                    )
                                                }

                                                "EditDropdown" -> {
                                                    EditDropDownQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel
                                                    )
                                                }

                                                "Text" -> {
                                                    TextViewQuestion(
                                                        question = question.value!!
                                                    )
                                                }

                                                "Dropdown" -> {
                                                    // Dropdown, Radio, CheckBox and
                                                    // CheckBoxWithSelectAll also get the listener
                                                    // besides the shared optionsList. Edit, EditDropdown
                                                    // and EditAmount get only the options and the view
                                                    // model.
                                                    DropDownDialogQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "Radio" -> {
                                                    RadioGroupQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "CheckBox" -> {
                                                    CheckBoxDialogQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "CheckBoxWithSelectAll" -> {
                                                    CheckBoxDialogQuestionWithSelectAll(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "List" -> {
                                                    ListViewQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        listener,
                                                            viewModel
                                                    )
                                                }

                                                "Image" -> {
                                                    ImageCaptureQuestion(
                                                        question = question.value!!,
                                                        viewModel,
                                                        listener

                                                    )
                                                }

                                                "Search" -> {
                                                    SearchQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "ImageWithGalleryQuestion" -> {
                                                    ImageWithGalleryQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "ImageLocation" -> {
                                                    // ImageLocation and ImageLocationWithDateTimePrint
                                                    // are both drawn by ImageLocationWithoutUpload with
                                                    // the same arguments.
                                                    ImageLocationWithoutUpload(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener
                                                    )
                                                }

                                                "ImageLocationWithDateTimePrint" -> {
                                                    ImageLocationWithoutUpload(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener
                                                    )
                                                }

                                                "ImageWithLocationGallery" -> {
                                                    ImageWithLocationGalleryQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel, listener
                                                    )
                                                }

                                                "Pdf" -> {
                                                    PdfQuestions(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "Video" -> {
                                                    VideoCaptureWithCameraXQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "Date" -> {
                                                    DatePickerQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "Time" -> {
                                                    TimePickerQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "TimeWithScroll" -> {
                                                    TimePickerWithScrollQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }
                                                "TimeWithProgressBar" -> {
                                                    // Called with no arguments, so neither this question
                                                    // nor the view model is passed to it.
                                                    TimePickerWithSnackbar()
                                                }

                                                "TimeWithArrow" -> {
                                                    TimePickerWithAlertDialog(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "TextValue" -> {
                                                    TextvalueQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "TextValueInRow" -> {
                                                    TextValueInRowQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "FeedbackStar" -> {
                                                    FeedbackRatingWithStar(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "MobileNoVerify" -> {
                                                    VerifyMobileNoQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "CaptureLocation" -> {
                                                    LocationCapture(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "SelfieImage" -> {
                                                    ImageCaptureWithCameraXQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "ConsentCheckbox" -> {
                                                    ConsentCheckbox(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "FeedbackSentiments" -> {
                                                    FeedbackRatingWithSentiments(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "UploadPdf" -> {
                                                    UploadPdf(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "DownloadPdf" -> {
                                                    DownloadPdfQuestions(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "UploadImageWithLocation" -> {
                                                    UploadImageQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "DynamicButton" -> {
                                                    // DynamicButton rows get optionsList and the
                                                    // listener. clearAllChild below removes the
                                                    // questions tied to such a button from
                                                    // dynamicButtonChildQuestions.
                                                    AddDynamicGroupWidgets(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        listener = listener,
                                                            viewModel = viewModel
                                                    )
                                                }

                                                "EditAmount" -> {
                                                    EditAmountTextQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                            viewModel
                                                    )
                                                }

                                                "WebView" -> {
                                                    WebviewUrlQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel, listener
                                                    )
                                                }

                                                "CompareValue" -> {
                                                    // CompareValue and FindValue are both drawn by
                                                    // FindPercentageQuestion with the same two
                                                    // arguments.
                                                    FindPercentageQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "FindValue" -> {
                                                    FindPercentageQuestion(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "CalculateValues" -> {
                                                    CalculateValuesQuestionWithBODMOS(
                                                        question = question.value!!,
                                                        viewModel = viewModel
                                                    )
                                                }

                                                "Find" -> {
                                                    FindQuestion(
                                                        question = question.value!!,
                                                        viewModel.optionsList,
                                                        listener, viewModel
                                                    )
                                                }
                                            }
                                        }

                                    }

                                }
                            }


                        }

                    }
                }

            }

        }

        /**
         * This clears only the form's ViewModel in the ViewModelStore of the Activity that last
         * drew the form; the Activity's other ViewModels stay. The next composition builds a fresh
         * DynamicFormViewModelInfra from the factory with the arguments current then.
         */
        fun clearData(){
            try {
                // The safe cast gives null for an Activity that is not a ComponentActivity, and
                // then nothing is cleared. Reading context before any composition throws, but that
                // is caught below.
                val activity = context as? ComponentActivity
                // The store has no removal: the form's entry under the default key is replaced by
                // an empty ViewModel, which clears the form's. viewModel() replaces it in turn.
                activity?.viewModelStore?.put(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + DynamicFormViewModelInfra::class.java.canonicalName,
                    object : ViewModel() {})

            }
            catch (e:Exception){
                e.toString()
            }
        }
    }

}


/**
 * Lays out a question name, a dropdown and an optional info icon. "2H" gives the name weight 2
 * against the dropdown's 1, and "H2" does the reverse. Any other orientation containing "H" splits
 * the row evenly. A null orientation, or one without "H", puts the name and icon above a
 * full-width dropdown.
 */
@Composable
fun DropDownDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Any orientation containing "H" ("H", "2H", "H2") lays the question out in one row
    val isHorizontal = question.orientation?.let {
        // The match is case-sensitive, so a lowercase "h" gives the vertical layout.
        it.contains("H", ignoreCase = false)
    } ?: false

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewModel = viewModel,
                modifier = Modifier
                    .weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // Dropdown Widget
            getDropdownWidget(
                question = question,
                options = options,
                viewModel = viewModel,
                listener = listener,
                modifier = Modifier
                    .weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // In the row layout the info icon follows the dropdown at the end of the row; in the
            // column layout it sits beside the name instead.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            // Only the name has a weight, so the unweighted info icon is measured first and keeps
            // its natural size at the end of the row.
            Row {
                // Question Name Widget
                getQuestionNameWidget(
                    question = question,
                    viewModel = viewModel,
                    modifier = Modifier.weight(1f)
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)

                }
            }

            // Dropdown Widget
            getDropdownWidget(
                question = question,
                options = options,
                viewModel = viewModel,
                listener = listener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }

}


/**
 * Always vertical, since orientation is never read: a name row with the optional info icon, then
 * the edit-and-amount widget at full width.
 */
@Composable
fun EditAmountTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 10.dp)
    ) {
        Row {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewModel = viewModel,
                modifier = Modifier.weight(1f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)

            }
        }

        //Editbox and Amount Textbox
        GetEditAmountTextQuestionWidget(
            question = question,
            options,
            viewModel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )
    }
}

/**
 * Uses the same orientation rules and weights as DropDownDialogQuestion, with getEditWidget in
 * place of the dropdown; options is passed through to that widget.
 */
@Composable
fun EditTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
) {
    // Any orientation containing "H" ("H", "2H", "H2") lays the question out in one row
    val isHorizontal = question.orientation?.let {
        it.contains("H", ignoreCase = false)
    } ?: false

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Question Name Widget
            getQuestionNameWidget(
                question = question,
                viewModel = viewModel,
                modifier = Modifier
                    .weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // Edit Text Widget
            getEditWidget(
                question = question,
                options = options,
                viewModel = viewModel,
                modifer = Modifier
                    .weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            Row {
                // Question Name Widget
                getQuestionNameWidget(
                    question = question,
                    viewModel = viewModel,
                    modifier = Modifier.weight(1f)
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)

                }
            }

            // Edit Text Widget
            getEditWidget(
                question = question,
                options = options,
                viewModel = viewModel,
                modifer = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}


/**
 * Same orientation rules as EditTextQuestion, with getTextvalueWidget as the value widget. A null
 * is_Info is read as "N", so no info icon is shown.
 */
@Composable
fun TextvalueQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    if (question.orientation?.contains("H", ignoreCase = false) == true) {
        // Horizontal layout: question name, text value and info side by side in a Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" widens the question name, "H2" widens the value widget
            getQuestionNameWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("2H", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )
            getTextvalueWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("H2", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )
            if ((question.is_Info ?: "N").equals("Y")) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Vertical layout: Column containing Row with name + info icon, then textvalue widget
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp)
        ) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(1f))
                if ((question.is_Info ?: "N").equals("Y")) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            getTextvalueWidget(question, viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * Same orientation rules as the other question layouts. getTimeWidget also receives the listener,
 * passed by position before the modifier.
 */
@Composable
fun TimePickerQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) == true

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // "2H" widens the question name, "H2" widens the time picker
            getQuestionNameWidget(
                question,
                viewModel,
                modifier = if (question.orientation.equals("2H", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )

            getTimeWidget(
                question,
                viewModel,
                listener,
                if (question.orientation.equals("H2", ignoreCase = false))
                    Modifier.weight(2f) else Modifier.weight(1f)
            )

            if ((question.is_Info ?: "N").equals("Y")) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Vertical layout: Column containing top Row (question name + info icon), then time picker widget below
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 2.dp)
        ) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(1f))
                if ((question.is_Info ?: "N").equals("Y")) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            getTimeWidget(
                question,
                viewModel,
                listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}




/**
 * Hands the question straight to GetUploadImageWithLocationQuestionWidget. No name row or padding
 * is added here, so that widget draws its whole layout.
 */
@Composable
fun UploadImageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetUploadImageWithLocationQuestionWidget(question, viewModel, listener )

}

/**
 * Hands the question to GetUploadPdfWidget with no layout of its own.
 */
@Composable
fun UploadPdf(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
){
    GetUploadPdfWidget(question,viewModel,listener)
}


/**
 * Always vertical, whatever the orientation: the name and optional info icon, then the
 * verification widget at full width below.
 */
@Composable
fun VerifyMobileNoQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)) {
        Row(modifier = Modifier) {
            getQuestionNameWidget(question, viewModel, Modifier.weight(1f))
            if (question.is_Info == "Y") {
                val infoMsg = question.info_Message ?: ""
                showInfo(infoMsg, viewModel)
            }
        }
        GetVerifyMobileNoQuestion(question, viewModel, listener, Modifier
            .fillMaxWidth()
            .padding(top = 10.dp))
    }
}

/**
 * Hands the question to the CameraX video widget with no layout of its own.
 */
@Composable
fun VideoCaptureWithCameraXQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetVideoCaptureWithCameraXQuestionWidget(question,viewModel,listener)
}

/**
 * Hands the question to the web view widget with no layout of its own.
 */
@Composable
fun WebviewUrlQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetWebviewUrlQuestionWidget(question,viewModel,listener)
}

/**
 * Parses a dd/MM/yyyy date and moves it by year years; a negative count moves it back. The result
 * is midnight of that day in the default time zone.
 */
@Throws(ParseException::class)
fun addYearsToDate(dateString: String, year: Int): Date {
    // The format uses the default locale and is lenient. An out-of-range day such as "31/02/2021"
    // rolls over into March rather than failing, while text that does not fit the pattern throws
    // ParseException.
    val myFormat = SimpleDateFormat("dd/MM/yyyy")
    val convertedDate = myFormat.parse(dateString)
    val cal = Calendar.getInstance()
    cal.time = convertedDate
    // Calendar.add clamps the day when the target month is shorter. Example: "29/02/2020" plus 1
    // gives 28 February 2021.
    cal.add(Calendar.YEAR, year)
    return cal.time
}

/**
 * Encodes as PNG, which is lossless, so the quality value 100 has no effect. The whole image is
 * held in memory as one byte array.
 */
fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

/**
 * Splits on both "||" and "&&" and checks whether any rule starts with buttonId followed by
 * "-dynamic". Example: "B1-dynamic||C-2" with buttonId "B1" gives true. A null dependentId gives
 * false, and a null buttonId is matched as the text "null".
 */
private fun dependsOnDynamicButton(dependentId: String?, buttonId: String?): Boolean =
    dependentId?.split("||", "&&")?.any { it.startsWith("$buttonId-dynamic") } == true

/**
 * Blanks the answers of every question that depends on questionId, then recurses into the
 * dependents of each such question. isClicked set to true also re-enables the direct children.
 */
fun clearAllChild(viewModel: DynamicFormViewModelInfra, questionId: String, isClicked: Boolean? = null) {
    // Collect questions whose dependentId points at questionId (plain, "id-..." or "a||b" lists)
    val childQuestions = mutableListOf<MutableState<Questions?>>()
    for (question in viewModel.questions) {
        val dependentId = question.value?.dependentId
        // Example with questionId "5": dependentIds "5", "5-2" and "3-1||5-ALL" match. "3-1&&5-2"
        // does not match, because only the text before its first '-', "3", is compared.
        val matches = when {
            dependentId?.contains("||") == true -> {
                dependentId.split("||").any { dep ->
                    dep.contains("-") && dep.split("-")[0] == questionId
                }
            }
            dependentId?.contains("-") == true -> dependentId.split("-")[0] == questionId
            else -> dependentId == questionId
        }
        if (matches) {
            childQuestions.add(question)
        }
    }

    // Each child is handled by type, then recursed into with its own id, or " " if it has none.
    // The recursion keeps no visited set, so the dependency chains must not loop back.
    for ((index, childState) in childQuestions.withIndex()) {
        val child = childState
        // For a Search child, every option stored under its id is removed from the shared
        // optionsList.
        if (child.value?.input_Type == "Search") {
            viewModel.optionsList.removeIf { it.question_Id == child.value?.question_Id }
        }

        if (child.value?.input_Type == "Edit") {
            val optionItems = viewModel.optionsList.filter { it.question_Id == (child.value?.question_Id ?: "") }
            optionItems.forEach { option ->
                viewModel.optionsList.find { it.option_Id == option.option_Id }
            }
            viewModel.updateFormValue(QuestionValueinfra(child.value?.question_Id ?: "", "", "", ""))
        }

        // The children are collected before removeIf drops them from dynamicButtonChildQuestions,
        // so their answers can still be blanked afterwards, each keyed by its id and input type.
        if (child.value?.input_Type == "DynamicButton") {
            val dynamicChildren = viewModel.dynamicButtonChildQuestions.filter {
                dependsOnDynamicButton(it.value?.dependentId, child.value?.question_Id)
            }
            viewModel.dynamicButtonChildQuestions.removeIf { removeChild ->
                dependsOnDynamicButton(removeChild.value?.dependentId, child.value?.question_Id)
            }
            dynamicChildren.forEach {
                viewModel.updateFormValue(QuestionValueinfra(it.value?.question_Id ?: "", "", "", it.value?.input_Type ?: ""))
            }
        }

        if (child.value?.input_Type == "Image") {
            val imageQuestionId = questionId
            val imageInputType = viewModel.questions.filter { it.value?.question_Id == imageQuestionId }
                .firstOrNull()?.value?.input_Type ?: ""
            if (imageInputType.lowercase(Locale.getDefault()) != "checkbox") {
                val valueBefore = viewModel.formValues[child.value?.question_Id]?.value ?: ""
                if (!isUrl(valueBefore)) {
                    viewModel.updateFormValue(QuestionValueinfra(child.value?.question_Id ?: "", "", "", ""))
                }
            }
        } else if (child.value?.input_Type != "TextValue" && child.value?.input_Type != "DownloadPdf") {
            viewModel.updateFormValue(QuestionValueinfra(child.value?.question_Id ?: "", "", "", ""))
            // Only the first call can pass isClicked, because the recursive call leaves it null.
            // Deeper descendants therefore keep their IS_Disabled value.
            if (isClicked == true) {
                val position = viewModel.questions.indexOfFirst { q ->
                    q.value?.question_Id == child.value?.question_Id
                }
                viewModel.questions[position].value?.IS_Disabled = "N"
            }
        }

        // Clear the descendants of this child as well
        clearAllChild(viewModel, childQuestions[index].value?.question_Id ?: " ")
    }
}

/**
 * A thin wrapper over getCurrentLocation. The returned state is whatever FormLocationCaptureHelper
 * returns for this context and view model.
 */
@Composable
fun getLocation(
    context: Context,
    viewModel: DynamicFormViewModelInfra
): MutableState<Location?> {
    val location = getCurrentLocation(context, viewModel)

    return location
}

/**
 * The annotation only silences the lint permission check. It grants no location permission.
 */
@SuppressLint("MissingPermission")
@Composable
private fun getCurrentLocation(
    context: Context,
    viewModel: DynamicFormViewModelInfra
): MutableState<Location?> {
    return FormLocationCaptureHelper.captureCurrentLocation(context, viewModel)
}

/**
 * Latitude and longitude are separate MutableState holders, so each can be set on its own, and
 * composables reading either one recompose when it changes.
 */
data class DynamicLocation(
    val latitude: MutableState<Double?>,
    val longitude: MutableState<Double?>
)

/**
 * Each part of the address is a MutableState, so readers recompose when it is filled. subLocality,
 * sublocalityLevel3 and locality also allow a null holder in place of a state.
 */
data class Address(
    val streetAddress: MutableState<String?>,
    val subLocality: MutableState<String?>?,
    val sublocalityLevel3: MutableState<String?>?,
    val locality: MutableState<String?>?,
    val city: MutableState<String?>,
    val state: MutableState<String?>,
    val country: MutableState<String?>,
    val projectName: MutableState<String?>,
    val marketName: MutableState<String?>,
    val townName: MutableState<String?>
)

/**
 * Delegates to FormLocationCaptureHelper. As with getCurrentLocation, the annotation silences lint
 * only.
 */
@SuppressLint("MissingPermission")
@Composable
fun getCurrentAddress(
    context: Context
): MutableState<Address?> {
    return FormLocationCaptureHelper.getCurrentAddress(context)
}





/**
 * Draws content inside a Box that carries modifier. Every parameter except hideDelayMillis and
 * content has a default.
 */
@Composable
fun LazyColumnScrollbar(
    hideDelayMillis: Long,
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    thickness: Float = 16f,
    extraTopPadding: Float = 0f,
    extraEndPadding: Float = 32f,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier) {
        content()
    }
}

/**
 * Delegates to FormOptionStateHelper. The annotation only silences the lint check about mutable
 * state created outside remember.
 */
@SuppressLint("UnrememberedMutableState")
fun toListsOfOptions(questions: List<MutableState<Questions>>, optionsList: SnapshotStateList<MutableState<Options>>): List<MutableState<StatebleQuestionOption>> {
    return FormOptionStateHelper.toListsOfOptions(questions, optionsList)
}


/**
 * Validates value constraints between two questions.
 * */
fun compareAndValidateValue(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    // An answer is required. An empty or missing one scrolls to index, reports "Please enter
    // value" and fails.
    val questionValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""

    if (questionValue.isNotEmpty()) {
        val questionId = question.value?.dependentId
        val valuePrevious =
            viewModel.formValues[questionId]?.value ?: ""

        // A missing or non-numeric dependent answer compares as 0.0, and so does a non-numeric own
        // answer below.
        val inputValue = valuePrevious.toDoubleOrNull() ?: 0.0


        // input_Values must hold exactly one of <, >, <=, >= or =. Any other text, or none, makes
        // the when return false, with no message and no scroll.
        val op: String = question.value?.input_Values?.takeIf { it.isNotEmpty() } ?: ""
        val value1 = viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        // Example: operator ">=", own answer "10", dependent answer "12". 10.0 >= 12.0 fails, so
        // the list scrolls to index and the listener gets the "greater than or equals" message.
        return when (op) {
            "<" -> {
                if (value1 < inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be less than question $questionId")
                    false // Return false if validation fails
                }
            }

            ">" -> {
                if (value1 > inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be greater than question $questionId")
                    false // Return false if validation fails
                }
            }

            "<=" -> {
                if (value1 <= inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be less than or equals to question $questionId")
                    false // Return false if validation fails
                }
            }

            ">=" -> {
                if (value1 >= inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be greater than or equals to question $questionId")

                    false // Return false if validation fails
                }
            }

            "=" -> {
                // Both sides are compared as Double values.
                if (value1 == inputValue) {
                    true
                } else {
                    viewModel.scrollToItemInList(index)
                    listener.onError(" Question ${question.value?.question_Id} should be equal to question $questionId")
                    false // Return false if validation fails
                }
            }

            else -> {
                false
            }
        }
    } else {
        viewModel.scrollToItemInList(index)
        listener.onError("Please enter value")
        return false
    }
}


/**
 * Validates percentage values against a dependent question.
 * */
fun findAndValidatePercentage(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    // An empty or missing own answer is handled as in compareAndValidateValue: scroll, "Please
    // enter value" and false.
    val questionValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""
    if (questionValue.isNotEmpty()) {
        val questionId = question.value?.dependentId
        val valuePrevious =
            viewModel.formValues[questionId]?.value ?: ""

        // A missing or non-numeric dependent answer is treated as 0.0.
        val inputValue = valuePrevious.toDoubleOrNull() ?: 0.0
        // minimum_Value is read as a percentage of the dependent answer. Null or empty gives 0.0,
        // so any answer of 0 or more passes; non-numeric text throws NumberFormatException.
        val percentageValue = question.value?.minimum_Value?.takeIf { it.isNotEmpty() }
            ?.let { (it.toString().toDouble()) } ?: 0.0

        // Example: minimum_Value "20" and dependent answer "500" give 100.0. An own answer of
        // "120" passes, and "80" scrolls and reports the error.
        val calculatedPercentage = (percentageValue / 100) * inputValue

        val value1 = viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        return if (value1 >= calculatedPercentage) {
            true
        } else {
            viewModel.scrollToItemInList(index)
            listener.onError(
                " Question ${question.value?.question_Id} should be equal or greater than question ${
                    question.value?.minimum_Value
                } % of $questionId"
            )

            false // Return false if validation fails
        }
    } else {
        viewModel.scrollToItemInList(index)
        listener.onError("Please enter value")
        return false
    }
}


/**
 * Builds a name from the current time in milliseconds and the extension registered for the URI's
 * MIME type. Example: "image/jpeg" gives file_<millis>.jpg, and an unknown or missing type leaves
 * the text "null" as the extension.
 */
fun generateFileName(context: Context, uri: Uri): String {
    val mimeType = context.contentResolver.getType(uri)
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    return "file_${System.currentTimeMillis()}.$extension"
}

/**
 * Prefers the name the URI itself provides. A null or blank one falls back to a generated
 * file_<millis> name.
 */
fun getFileName(context: Context, uri: Uri): String {
    val fileName = getFileNameFromUri(context, uri)
    return if (fileName.isNullOrBlank()) {
        generateFileName(context, uri)
    } else {
        fileName
    }
}

/**
 * For content URIs the provider's DISPLAY_NAME column of the first row is used. An empty cursor, a
 * null cursor or a null column value gives null.
 */
fun getFileNameFromUri(context: Context, uri: Uri): String? {
    return if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (!it.isNull(displayNameIndex)) it.getString(displayNameIndex) else null
            } else {
                null
            }
        }
    } else {
        uri.path?.let {
            // For other schemes the name is the text after the last '/'. Example: "/x/y/b.pdf"
            // gives "b.pdf". A path with no '/' is returned whole, because lastIndexOf gives -1; a
            // null path gives null.
            it.substring(it.lastIndexOf('/') + 1)
        }
    }
}

fun getFileSize(context: Context, uri: Uri): Long {
    // A file URI reads the size from disk, and File.length gives 0 for a missing file. A content
    // URI reads the provider's SIZE column, or 0 when the column or the row is absent. Every other
    // scheme gives 0.
    return when (uri.scheme) {
        "file" -> File(uri.path!!).length()
        "content" -> {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                } else 0L
            } ?: 0L
        }

        else -> 0L
    }
}

/**
 * Reads the fused provider's last known location once. The listener runs on the main thread, so
 * the state is written there.
 */
@SuppressLint("MissingPermission")
fun getLocation(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
) {
    // lastLocation can deliver a null location when none is cached. That null is stored the same
    // way a failure is.
    fusedLocationClient.lastLocation.addOnSuccessListener(
        TaskExecutors.MAIN_THREAD, OnSuccessListener<Location> { location ->
            locationState.value = location
        }).addOnFailureListener {
        locationState.value = null
    }
}

/**
 * Shows progress and streams high-accuracy fixes into locationState until one is at least as
 * accurate as locationAccuracy, in metres. While waiting, onAccuracyChanged receives each fix's
 * own accuracy.
 */
@SuppressLint("MissingPermission")
fun getLocationWithAccuracy(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
    locationAccuracy: Float,
    showProgressBar: MutableState<Boolean>,
    dismissProgress: MutableState<Boolean>?,
    onAccuracyChanged: (Float) -> Unit,
) {
    // Progress is turned on before any update arrives. Only a fix that reaches the threshold turns
    // it off again.
    showProgressBar.value = true
    // Fixes are requested every 1000 ms and accepted as often as every 500 ms.
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        setInterval(1000)
        setFastestInterval(500)
    }

    // Keeps receiving updates until the reported accuracy reaches the requested one
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest fix of each batch is used, and a batch without one changes nothing.
            locationResult.lastLocation?.let { location ->
                locationState.value = location
                Log.d("values", "Current Accuracy is ${location.accuracy}")
                // On success the requested threshold is reported instead of the actual accuracy,
                // and updates stop. Until then (or the screen's end) updates continue with no timeout.
                if (location.accuracy <= locationAccuracy) {
                    onAccuracyChanged(locationAccuracy)
                    showProgressBar.value = false
                    dismissProgress?.value = true
                    // this is the callback object itself, so exactly these updates stop.
                    fusedLocationClient.removeLocationUpdates(this)
                } else {
                    onAccuracyChanged(location.accuracy)
                }
            }
        }
    }

    // A null looper delivers callbacks on the calling thread's Looper. This call must therefore
    // run on a thread that has one, such as the main thread.
    fusedLocationClient.requestLocationUpdates(
        locationRequest,
        locationCallback,
        null
    )
    // Updates still running when the screen that drew the form is destroyed are removed then.
    (DynamicFormForInfra.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        // If context is not a LifecycleOwner, no observer is added, and the callback is removed
        // only when the accuracy is reached.
        override fun onDestroy(owner: LifecycleOwner) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    })
}

/**
 * Blank input gives false. Otherwise the result is true when Base64 DEFAULT decoding of the
 * untrimmed text raises no IllegalArgumentException; the decoded bytes are discarded.
 */
fun isBase64(imageData: String): Boolean {
    return try {
        if (imageData.trim().isEmpty()) return false
        Base64.decode(imageData, Base64.DEFAULT)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun isUrl(imageData: String): Boolean {
    return imageData.startsWith("http://") || imageData.startsWith("https://")
}

/**
 * Starts from the current date and time in the default time zone and steps back years years,
 * keeping the time of day. Example: 18 gives the same moment 18 years earlier.
 */
fun minusYearsToDate(years: Int): Calendar {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, -years)
    return calendar
}
