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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.tcs.dyamicfromlib.INFRA_Module.widgets.EditDropDownQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.ListViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithAlertDialog
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithScrollQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithSnackbar

/**
 * This class only holds the form composable and clearData. All state sits in the companion object,
 * so it is shared by every form shown in the process.
 */
class DynamicFormForInfra {
    companion object {
        /**
         * This is set by DynamicFormForInfraa and read by clearData. It holds the Activity that
         * composed the form most recently.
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
            // This is reassigned on every composition. The cast throws ClassCastException when the
            // composition's context is not an Activity, for example a ContextWrapper.
            context = LocalContext.current as Activity

            // viewModel() builds from the factory only when the owner's store holds no instance of
            // this type; later calls get the stored one. A changed jsonString, color or language
            // therefore takes effect only after the store is cleared, as clearData does.
            val viewModel: DynamicFormViewModelInfra =
                viewModel(
                    factory = MyViewModelFactoryInfra(jsonString,color,language)
                )

            // This counts questions per question_Id. A question whose value or id is null falls
            // under the null key, so two of them count as a duplicate.
            val groupedData =
                viewModel.questions.groupingBy { questionFirst-> questionFirst.value?.question_Id }
                    .eachCount()
// Keep only the question ids that occur more than once
            val duplicates = groupedData.filter { it.value > 1 }

            // LazyColumn throws on a repeated item key, so the list is only built when every id
            // occurs once.
            if (duplicates.isNotEmpty()){
                // Only the message is drawn; no question is shown while ids repeat.
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                    Text("Duplicate question Ids detected. Please ensure all questions have unique IDs", textAlign = TextAlign.Center)
                }

                // This call runs during composition, so it repeats on every recomposition that
                // still finds duplicates.
                listener.onError("Duplicate question Ids detected. Please ensure all questions have unique IDs")
            }
            else{

                Box {
                    // The scroll state lives in the ViewModel, so the position survives
                    // recomposition and configuration changes.
                    LazyColumn(
                        modifier = Modifier
                            .padding(16f.dp), state = viewModel.lazyListState
                    ) {
                        // Keys tie each item's remembered state to its question id rather than its
                        // position; a null question uses "".
                        itemsIndexed(viewModel.questions, key = { _, question -> question.value?.question_Id ?: "" }) { index, question ->

                            // dependentId rules decide whether the question is shown
                            if (question.value?.dependentId != "") {
                                // A dependentId containing "dynamic" anywhere is caught here
                                // first, and is_Visible keeps whatever it already holds. A null
                                // dependentId is not equal to "" either, so it also enters this
                                // block and ends at the plain-id lookup at the end.
                                if (question.value?.dependentId!=null&& question.value?.dependentId.toString().contains("dynamic")){
                                    // visibility is left unchanged
                                }
                                else{
                                    // '||' is tested before '&&', so a dependentId holding both is
                                    // treated as an any-of group.
                                    if (question.value?.dependentId!=null&&question.value?.dependentId.toString().contains("||")){
                                        val dependents:List<String> = if (question.value?.dependentId!=null){
                                            question.value?.dependentId.toString().split("||")
                                        }
                                        else{
                                            emptyList()
                                        }

                                        // In an any-of group, the first rule that matches sets Y
                                        // and leaves the whole group via this label. If none
                                        // matches, the N set by the last rule evaluated remains.
                                        kotlin.run dependentsLoop@{
                                            for (dependent in dependents){
                                                // Each rule must contain "-", or index 1 below
                                                // throws IndexOutOfBoundsException. Only the first
                                                // two pieces are read, so "12-3-4" is checked
                                                // against "3" alone.
                                                val subQuestionData:List<String>  = dependent.split("-")

                                                // '|' is tested before '&', so a value part holding
                                                // both is treated as alternatives.
                                                if (subQuestionData[1].contains("|")){
                                                    val values = subQuestionData[1].split("|")
                                                    values.forEach {
                                                        // A comma in the parent's optionId means several
                                                        // options are selected, and the list is compared
                                                        // item by item. Example: rule "12-3|5" with optionId
                                                        // "5,9" gives ["5","9"], which holds "5", so the
                                                        // question gets Y.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(it) == true){
                                                                // With no question, the group is left without
                                                                // setting anything.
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
                                                            // This N can still be overwritten by a later
                                                            // alternative or a later rule.
                                                            question.value?.is_Visible ="N"
                                                        }
                                                    }
                                                }
                                                else if (subQuestionData[1].contains("&")){
                                                    val values = subQuestionData[1].split("&")
                                                    // This label ends only the current rule's value
                                                    // loop; the outer loop then tries the next rule.
                                                    kotlin.run breaking@{
                                                        values.forEachIndexed { index, value ->
                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(value) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                    // Reaching the last index means every earlier value
                                                                    // was found, since a miss leaves through
                                                                    // return@breaking. Example: "12-3&5" with optionId
                                                                    // "3,5" finds "3", then finds "5" at the last index,
                                                                    // and ends the group with Y.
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
                                                                // A single selected option is tested with
                                                                // String.contains, so each required value only has
                                                                // to appear within that text.
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId?.toString()
                                                                        ?.contains(value) == true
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
                                                    if (subQuestionData[1]=="ALL"){
                                                        // ?: binds tighter than >, so this reads (length ?:
                                                        // 0) > 0. A parent with no entry or no optionId
                                                        // counts as empty.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.length?:0 >0){
                                                            // break leaves the rule loop; nothing follows it
                                                            // inside the labeled run, so the group ends here.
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
                                                        // The match is String.contains on the parent's
                                                        // optionId text.
                                                        if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(subQuestionData[1]) == true) {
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
                                        // In an '&&' group the rules are evaluated in order. A
                                        // plain, 'ALL' or '&' rule that fails sets N and leaves
                                        // the whole group through the breaking label. One that
                                        // passes sets Y and moves on to the next rule.
                                        val dependents:List<String> = if (question.value?.dependentId!=null){
                                            question.value?.dependentId.toString().split("&&")
                                        }
                                        else{
                                            emptyList()
                                        }

                                        // This label covers the whole all-of group; returning to
                                        // it stops checking any further rules.
                                        kotlin.run breaking@{
                                            dependents.forEach { dependent ->
                                                kotlin.run{
                                                    val subQuestionData:List<String>  = dependent.split("-")

                                                    if (subQuestionData[1].contains("|")){

                                                        val values = subQuestionData[1].split("|")

                                                        // This label shadows the group label at the outer
                                                        // kotlin.run, so return@breaking inside the '|'
                                                        // branch stops only this value loop. A '|' rule that
                                                        // matches nothing leaves N, and the following rules
                                                        // are still evaluated and may set Y.
                                                        kotlin.run breaking@{
                                                            values.forEach {
                                                                if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                    val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                    if (newValues?.contains(it) == true){
                                                                        // A null question leaves only this rule's value
                                                                        // loop.
                                                                        question.value ?: return@breaking
                                                                        question.value!!.is_Visible ="Y"
                                                                        return@breaking
                                                                    }
                                                                    else{
                                                                        question.value?.is_Visible = "N"
                                                                    }
                                                                }
                                                                else {
                                                                    if (viewModel.formValues[subQuestionData[0]]?.optionId == it) {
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
                                                    else if (subQuestionData[1].contains("&")){
                                                        val values = subQuestionData[1].split("&")

                                                        // i counts the matched values. Since any miss leaves
                                                        // the group, i equals index whenever it is compared.
                                                        var i =0
                                                        values.forEachIndexed { index, value ->

                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(value) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                    if (i==values.size-1){
                                                                        // Every value was found: Y stays, and forEach goes
                                                                        // on to the next rule.
                                                                        return@run
                                                                    }
                                                                    i++
                                                                }
                                                                else{
                                                                    question.value?.is_Visible = "N"
                                                                    // A missing value ends the whole group with N.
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
                                                        if (subQuestionData[1]=="ALL"){
                                                            // A non-empty answer sets Y and continues to the
                                                            // next rule. An empty or missing one sets N and ends
                                                            // the group.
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
                                                            // A comma-joined optionId is matched against its
                                                            // items. A single optionId must equal the value
                                                            // exactly.
                                                            if (viewModel.formValues[subQuestionData[0]]?.optionId?.contains(",") == true){
                                                                val newValues = viewModel.formValues[subQuestionData[0]]?.optionId?.split(",")
                                                                if (newValues?.contains(subQuestionData[1]) == true){
                                                                    question.value?.is_Visible ="Y"
                                                                }
                                                                else{
                                                                    // A rule that fails ends the whole all-of group with
                                                                    // N.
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

                                        // Single rule "<parentId>-<values>". A null dependentId
                                        // becomes "null" through toString, has no "-", and goes to
                                        // the plain-id lookup below.
                                        if (question.value?.dependentId.toString().contains("-")) {
                                            val splits =
                                                question.value?.dependentId.toString().split("-")

                                            // The first alternative found sets Y and stops the
                                            // loop; if none is found, the question stays N.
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
                                                // In this single-rule form the loop stops at the
                                                // first listed value found and sets Y. N remains
                                                // only when none of the values is found. Example:
                                                // "12-3&5" with optionId "5" gives N for "3", then Y
                                                // for "5".
                                                val values = splits[1].split("&")
                                                kotlin.run breaking@{
                                                    values.forEach { value ->
                                                        if (viewModel.formValues[splits[0]]?.optionId?.contains(",") == true){
                                                            val newValues = viewModel.formValues[splits[0]]?.optionId?.split(",")
                                                            if (newValues?.contains(value) == true){
                                                                question.value ?: return@breaking
                                                                question.value!!.is_Visible ="Y"
                                                                return@breaking
                                                            }
                                                            else{
                                                                question.value?.is_Visible = "N"
                                                            }
                                                        }
                                                        else {  if (viewModel.formValues[splits[0]]?.optionId == value) {
                                                            question.value ?: return@breaking
                                                            question.value!!.is_Visible = "Y"
                                                            return@breaking
                                                        }
                                                        else  {
                                                            question.value?.is_Visible = "N"
                                                        }
                                                        }
                                                    }
                                                }
                                            }
                                            else{
                                                // 'ALL' shows the question for any non-empty
                                                // optionId of the parent.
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
                                                    // Example: rule "12-7" with optionId "7,8" splits to
                                                    // ["7","8"] and gives Y. With optionId "17" there is
                                                    // no comma, so it is compared for equality and gives
                                                    // N.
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
                                            // Without "-", dependentId is itself the parent's key
                                            // in formValues. The question shows once that parent's
                                            // value text, not its optionId, is non-empty; a
                                            // missing entry counts as empty.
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

                            // Only the exact string "Y" renders. Null, "N" or any other value
                            // draws nothing for this item.
                            if (question.value?.is_Visible == "Y") {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // errorQuestionIndex is compared with the position in
                                    // viewModel.questions, hidden questions included, not with the
                                    // visible position.
                                    if (index == viewModel.errorQuestionIndex.value) {
                                        Text(
                                            modifier = Modifier
                                                .padding(bottom = 5.dp),
                                            text = viewModel.errorMessage.value,
                                            fontSize = 10.sp,
                                            style = TextStyle(color = Color.Red.copy(alpha = 0.5f)),
                                        )
                                    }
                                    // The border turns red on the question that errorQuestionIndex
                                    // points to, and stays gray on the rest.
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
                                            // An input_Type with no branch here draws only the
                                            // empty bordered row. The !! calls below rely on the
                                            // "Y" check above, which only passes for a non-null
                                            // value.
                                            when (question.value?.input_Type) {
                                                "Edit" -> {
                                                    EditTextQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                        viewModel
                                                    )
                                                }

                                                "EditDropdown" -> {
                                                    EditDropDownQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                            viewModel
                                                    )
                                                }

                                                "Text" -> {
                                                    TextViewQuestion(
                                                        question = question.value!!
                                                    )
                                                }

                                                "Dropdown" -> {
                                                    DropDownDialogQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "Radio" -> {
                                                    RadioGroupQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "CheckBox" -> {
                                                    CheckBoxDialogQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "CheckBoxWithSelectAll" -> {
                                                    CheckBoxDialogQuestionWithSelectAll(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                            viewModel,
                                                        listener
                                                    )
                                                }

                                                "List" -> {
                                                    ListViewQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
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
                                                        optionsList = viewModel.optionsList,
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
                                                    // "ImageLocation" and
                                                    // "ImageLocationWithDateTimePrint" draw the same
                                                    // composable.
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
                                                    // This takes no arguments, so nothing from this
                                                    // question or from viewModel is passed to it.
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
                                                        optionsList = viewModel.optionsList,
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
                                                        optionsList = viewModel.optionsList,
                                                        viewModel = viewModel,
                                                        listener = listener
                                                    )
                                                }

                                                "FeedbackSentiments" -> {
                                                    FeedbackRatingWithSentiments(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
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
                                                    AddDynamicGroupWidgets(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
                                                        listener = listener,
                                                            viewModel = viewModel
                                                    )
                                                }

                                                "EditAmount" -> {
                                                    EditAmountTextQuestion(
                                                        question = question.value!!,
                                                        optionsList = viewModel.optionsList,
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
                                                    // "CompareValue" and "FindValue" draw the same
                                                    // composable.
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
                                                        optionsList = viewModel.optionsList,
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
         * This clears the whole ViewModelStore of the Activity that last drew the form, so every
         * ViewModel in it is cleared, not only the form's. The next composition builds a fresh
         * DynamicFormViewModelInfra from the factory with the arguments current then.
         */
        fun clearData(){
            // If context was never set, the UninitializedPropertyAccessException is caught below
            // and nothing is cleared.
            try {
                // An Activity that is not a ComponentActivity gives null here, and nothing is
                // cleared.
                val activity = context as? ComponentActivity
                activity?.viewModelStore?.clear()

            }
            catch (e:Exception){
                // The exception is turned into a string and dropped; the caller is not told.
                e.toString()
            }
        }
    }

}
