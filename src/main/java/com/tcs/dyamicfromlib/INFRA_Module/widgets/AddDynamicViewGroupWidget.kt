/*
 * Renders a repeatable group question: a header, one card per section of child questions, a Remove
 * button on each card and an Add button at the bottom. The section count is stored in
 * viewModel.formValues under the parent's question_Id. The child questions live in
 * viewModel.dynamicButtonChildQuestions with ids of the form parent_child_section. Add raises the
 * count and rebuilds every section from template questions whose dependentId starts with
 * parent-dynamic. Remove clears one section's values, drops its children and lowers the count. On
 * each composition, each child's dependentId rule is checked against formValues to set its
 * is_Visible flag, and a visible child is drawn by the widget matching its input_Type.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.annotation.SuppressLint
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.AddDynamicGroupWidgets
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestionWithSelectAll
import com.tcs.dyamicfromlib.INFRA_Module.view.ConsentCheckbox
import com.tcs.dyamicfromlib.INFRA_Module.view.DatePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DownloadPdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.DropDownDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.EditAmountTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.EditTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithSentiments
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithStar
import com.tcs.dyamicfromlib.INFRA_Module.view.FindQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageCaptureQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageLocationWithoutUpload
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithLocationGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.LocationCapture
import com.tcs.dyamicfromlib.INFRA_Module.view.PdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.RadioGroupQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.SearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextvalueQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TimePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadImageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadPdf
import com.tcs.dyamicfromlib.INFRA_Module.view.WebviewUrlQuestion

/**
 * The vibrate calls in the Add and Remove handlers need the VIBRATE permission, and this
 * suppression quiets lint about that for the whole function.
 */
@SuppressLint("MissingPermission")
@Composable
fun GetAddDynamicGroupWidget(question: Questions, option: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra){

    val context = LocalContext.current
    // getSystemService can return null, so every vibrate call below goes through ?. and a missing
    // vibrator only skips the buzz.
    val vibrator = context.getSystemService(Vibrator::class.java)
    var isExpanded by remember { mutableStateOf(false) }

    Column (modifier = Modifier
        .padding(5.dp)
        .fillMaxWidth()){

        Column (modifier = Modifier
            .fillMaxWidth()){

            Row (modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth()){

                getQuestionNameWidget(question, viewModel, Modifier)

                // The info icon appears only when is_Info is exactly "Y"; a null message is passed
                // on as an empty string.
                if (question.is_Info=="Y")
                    showInfo(question.info_Message ?: "", viewModel = viewModel)
            }

            // Child questions created for this dynamic button, grouped by their section number
            val filteredQuestions = viewModel.dynamicButtonChildQuestions.filter {
                // onAdd names each child parent_child_section, so the text before the first "_"
                // picks out this parent's children; entries whose state or id is null fall out
                // through the null-safe chain.
                question.question_Id == it.value?.question_Id?.split("_")?.get(0)
            }

            // Grouping on the text after the last "_" puts each section number on its own card.
            // Q5_Q7_2 and Q5_Q8_2 both land under key "2". groupBy keeps first-seen order, and
            // onAdd adds sections 1 to count in order, so cards appear in section order.
            val dynamicChildQuestions = filteredQuestions.toMutableList().groupBy {
                it.value?.question_Id?.substringAfterLast("_")
            }.mapKeys {key -> key.key?.split("_")?.last()}

            // Each entry is one section, with its children in template order. The list is a
            // grouped copy, so onRemove can remove from the view model's list without disturbing
            // this one.
            dynamicChildQuestions.forEach { (_, questions) ->
                Card (modifier = Modifier
                    .padding(bottom = 10.dp), elevation = 5.dp){

                    Column (modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp, end = 5.dp)){

                        for (i in questions.indices) {
                            // questionId holds the MutableState of a child question, not an id
                            // string.
                            val questionId = questions[i]

                            // Visibility is worked out again on every composition and written into
                            // the child's own is_Visible field, which is read back right below to
                            // decide whether to draw it. An empty dependentId leaves is_Visible as
                            // it is.
                            if (questionId.value?.dependentId!="") {
                                val dependencies = questionId.value?.dependentId
                                // OR rule with parts joined by "||". In each part, the text before
                                // the first "-" is a question id and the text after it is the
                                // expected value, so every part must contain "-" or value[1]
                                // throws. The id is looked up in formValues as written, not with
                                // this section's suffix, and optionId is read as a comma-separated
                                // list.
                                if (dependencies?.contains("||") == true) {

                                    val parts = dependencies.split("||")
                                    // The first satisfied part ends the loop with "Y". A failing
                                    // part writes "N" and the next part is tried, so with no match
                                    // the last part's "N" stands. Example: for Q1-A||Q2-B with Q1
                                    // optionId "C" and Q2 optionId "B,D", the first part gives "N"
                                    // and the second gives "Y".
                                    orLoop@ for (part in parts)
                                    {

                                        val value = part.split("-")

                                        // A "|" list inside a part is met by any one expected
                                        // option. A hit leaves the whole OR loop, and a miss moves
                                        // on to the next part.
                                        if (value[1].contains("|")) {
                                            for (expected in value[1].split("|")) {
                                                if (viewModel.formValues[value[0]]?.optionId?.split(",")?.contains(expected) == true) {
                                                    questionId.value?.is_Visible = "Y"
                                                    break@orLoop
                                                }
                                                questionId.value?.is_Visible = "N"
                                            }
                                            continue
                                        }

                                        // An "&" list needs every expected option. A missing one
                                        // writes "N" and breaks only this inner loop, after which
                                        // the next OR part is tried. When the last option is also
                                        // present, the OR loop ends with "Y".
                                        if (value[1].contains("&")) {
                                            val expectedOptions = value[1].split("&")
                                            for ((index, expected) in expectedOptions.withIndex()) {
                                                if (viewModel.formValues[value[0]]?.optionId?.split(",")?.contains(expected) != true) {
                                                    questionId.value?.is_Visible = "N"
                                                    break
                                                }
                                                questionId.value?.is_Visible = "Y"
                                                if (index == expectedOptions.size - 1) {
                                                    break@orLoop
                                                }
                                            }
                                        } else if (value[1] == "ALL") {
                                            // ALL needs any non-empty optionId on the referenced
                                            // question. This plain break sits directly in the part
                                            // loop, so it ends the OR evaluation.
                                            if (viewModel.formValues[value[0]]?.optionId?.isNotEmpty() == true) {
                                                questionId.value?.is_Visible = "Y"
                                                break
                                            }
                                            questionId.value?.is_Visible = "N"
                                        } else if (value[1] == "dynamic") {
                                            // A "dynamic" part writes "Y" but does not stop the
                                            // loop, so a later failing part can still overwrite it
                                            // with "N".
                                            questionId.value?.is_Visible = "Y"
                                        } else {
                                            // A single expected option is compared against the
                                            // comma-separated optionId, so "A" matches "B,A" but
                                            // not "AB".
                                            if (viewModel.formValues[value[0]]?.optionId?.split(",")?.contains(value[1]) == true) {
                                                questionId.value?.is_Visible = "Y"
                                                break
                                            }
                                            questionId.value?.is_Visible = "N"
                                        }
                                    }
                                } else if (dependencies?.contains("&&") == true) {
                                    // AND rule using the same id-expected parts, joined by "&&".
                                    // Here "dynamic" has no branch of its own and is compared as a
                                    // literal option id. Example: for Q1-A&&Q2-ALL with Q1
                                    // optionId "A,B" and Q2 optionId "", the first part writes
                                    // "Y", then the second writes "N" and stops.
                                    val parts = dependencies.split("&&")

                                    // Each part overwrites Is_Visible. A failing "|", "&", "ALL" or
                                    // single-value part ends the loop with "N". A satisfied "|" part
                                    // moves on to the next part. Without an
                                    // early stop, the last part's result stands.
                                    andLoop@ for (part in parts) {
                                        val data = part.split("-")

                                        if (data[1].contains("|")) {
                                            for (expected in data[1].split("|")) {
                                                if (viewModel.formValues[data[0]]?.optionId?.split(",")?.contains(expected) == true) {
                                                    questionId.value?.is_Visible = "Y"
                                                    break
                                                }
                                                questionId.value?.is_Visible = "N"
                                            }
                                            // An unmatched "|" list leaves "N" from its last
                                            // option, and this check turns that into an early
                                            // stop. A match leaves "Y" and moves on.
                                            if (questionId.value?.is_Visible == "N") break@andLoop
                                            continue
                                        }

                                        if (data[1].contains("&")) {
                                            // A missing option fails the whole AND rule at once.
                                            // When all options are present, the break at the last
                                            // one ends only this inner loop, and the next part is
                                            // checked.
                                            val expectedOptions = data[1].split("&")
                                            for ((index, expected) in expectedOptions.withIndex()) {
                                                if (viewModel.formValues[data[0]]?.optionId?.split(",")?.contains(expected) != true) {
                                                    questionId.value?.is_Visible = "N"
                                                    break@andLoop
                                                }
                                                questionId.value?.is_Visible = "Y"
                                                if (index == expectedOptions.size - 1) {
                                                    break
                                                }
                                            }
                                        } else if (data[1] == "ALL") {
                                            // Both plain breaks in this branch and the next sit
                                            // directly in the part loop, so they end the AND
                                            // evaluation just as break@andLoop would.
                                            if (viewModel.formValues[data[0]]?.optionId?.isNotEmpty() != true) {
                                                questionId.value?.is_Visible = "N"
                                                break
                                            }
                                            questionId.value?.is_Visible = "Y"
                                        } else {
                                            if (viewModel.formValues[data[0]]?.optionId?.split(",")?.contains(data[1]) != true) {
                                                questionId.value?.is_Visible = "N"
                                                break
                                            }
                                            questionId.value?.is_Visible = "Y"
                                        }
                                    }
                                } else {
                                    // With neither "||" nor "&&", the rule is a single id-expected
                                    // pair using the same operators. Example: for Q1-A&B with Q1
                                    // optionId "A", A writes "Y", then B writes "N" and stops.
                                    if (dependencies?.contains("-") == true) {
                                        val parts = dependencies.split("-")
                                        // Here a later match overwrites an earlier "N", so the
                                        // result is "Y" if any listed option is selected.
                                        if (parts[1].contains("|")) {
                                            for (expected in parts[1].split("|")) {
                                                if (viewModel.formValues[parts[0]]?.optionId?.split(",")?.contains(expected) == true) {
                                                    questionId.value?.is_Visible = "Y"
                                                    break
                                                }
                                                questionId.value?.is_Visible = "N"
                                            }
                                        } else if (parts[1].contains("&")) {
                                            for (expected in parts[1].split("&")) {
                                                if (viewModel.formValues[parts[0]]?.optionId?.split(",")?.contains(expected) != true) {
                                                    questionId.value?.is_Visible = "N"
                                                    break
                                                }
                                                questionId.value?.is_Visible = "Y"
                                            }
                                        } else if (parts[1] == "ALL") {
                                            if (viewModel.formValues[parts[0]]?.optionId?.isNotEmpty() == true)
                                                questionId.value?.is_Visible = "Y"
                                            else
                                                questionId.value?.is_Visible = "N"
                                        } else if (parts[1] == "dynamic") {
                                            // A template whose dependentId is just parent-dynamic
                                            // lands here in every copy onAdd makes, so those
                                            // children always show.
                                            questionId.value?.is_Visible = "Y"
                                        } else {
                                            // A missing dependency becomes "". Its split gives a
                                            // single empty element, so no real option id matches.
                                            val depdata = viewModel.formValues[parts[0]]?.optionId ?: ""
                                            if (depdata.split(",").contains(parts[1]))
                                                questionId.value?.is_Visible = "Y"
                                            else
                                                questionId.value?.is_Visible = "N"
                                        }

                                    }
                                    else{
                                        // Without "-", the whole dependentId is taken as a
                                        // question id. The child shows only when that question has
                                        // a non-empty value, and a missing entry counts as empty.
                                        val depdata = viewModel.formValues[dependencies]?.value?:""
                                        if (depdata == "")
                                            questionId.value?.is_Visible = "N"
                                        else
                                            questionId.value?.is_Visible = "Y"
                                    }
                                }
                            }

                            // The == "Y" test is false when the state holds null, which is what
                            // lets every branch use !!. An input_Type not listed below draws
                            // nothing.
                            if(questionId.value?.is_Visible == "Y"){
                                // Each branch passes the child itself, and most also pass the
                                // shared viewModel.optionsList, the viewModel and the listener.
                                // "Radio" and "Radio3" share one widget.
                                when (questionId.value?.input_Type) {

                                    "List" -> ListViewQuestion(questionId.value!!, viewModel.optionsList, listener, viewModel)
                                    "Dropdown" -> DropDownDialogQuestion(questionId.value!!, viewModel.optionsList, viewModel, listener)
                                    "Radio","Radio3" -> RadioGroupQuestion(questionId.value!!, viewModel.optionsList, viewModel, listener)
                                    "CheckBox" -> CheckBoxDialogQuestion(questionId.value!!,viewModel.optionsList, viewModel, listener)
                                    "CheckBoxWithSelectAll" -> CheckBoxDialogQuestionWithSelectAll(questionId.value!!,viewModel.optionsList, viewModel, listener)
                                    "Date" -> DatePickerQuestion(questionId.value!!, viewModel, listener)
                                    "TimeWithScroll" -> TimePickerWithScrollQuestion(questionId.value!!, viewModel, listener)
                                    "Time" -> TimePickerQuestion(questionId.value!!, viewModel, listener)
                                    "Image" -> ImageCaptureQuestion(questionId.value!!, viewModel, listener)
                                    "UploadImageWithLocation" -> UploadImageQuestion(questionId.value!!, viewModel, listener)
                                    "ImageLocation" -> ImageLocationWithoutUpload(questionId.value!!, viewModel, listener)
                                    "ImageWithGalleryQuestion" -> ImageWithGalleryQuestion(questionId.value!!, viewModel, listener)
                                    "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(questionId.value!!, viewModel, listener)
                                    "Edit" -> EditTextQuestion(questionId.value!!, viewModel.optionsList, viewModel)
                                    "Text" -> TextViewQuestion(questionId.value!!)
                                    "TextValue" -> TextvalueQuestion(questionId.value!!, viewModel)
                                    "Search" -> SearchQuestion(questionId.value!!, viewModel.optionsList, listener, viewModel)
                                    "EditAmount" -> EditAmountTextQuestion(questionId.value!!, viewModel.optionsList, viewModel)

                                    "Find"-> FindQuestion(questionId.value!!, viewModel.optionsList, listener, viewModel)

                                    "EditDropdown"-> EditDropDownQuestion(questionId.value!!, viewModel.optionsList, viewModel)
                                    "UploadPdf" -> UploadPdf(questionId.value!!,viewModel, listener)
                                    "Pdf" -> PdfQuestions(questionId.value!!,viewModel, listener)
                                    "CaptureLocation" -> LocationCapture(questionId.value!!, viewModel)
                                    "WebView" -> WebviewUrlQuestion(questionId.value!!, viewModel, listener)
                                    "FeedbackStar" -> FeedbackRatingWithStar(questionId.value!!, viewModel.optionsList, viewModel, listener)
                                    "FeedbackSentiments" -> FeedbackRatingWithSentiments(questionId.value!!, viewModel.optionsList, viewModel, listener)
                                    "DownloadPdf" -> DownloadPdfQuestions(questionId.value!!,viewModel, listener)
                                    "TimeWithProgressBar" -> TimePickerWithSnackbar()
                                    "TimeWithArrow" -> TimePickerWithAlertDialog(questionId.value!!, viewModel, listener)
                                    "ConsentCheckbox" -> ConsentCheckbox(questionId.value!!, viewModel.optionsList, viewModel, listener)
                                    "DynamicButton" -> AddDynamicGroupWidgets(questionId.value!!, viewModel.optionsList, listener, viewModel)
                                }
                            }
                        }

                        // Remove is offered only when the parent is not disabled, matching the
                        // enabled flag on the Add button.
                        if (question.IS_Disabled != "Y") {

                            // onRemove acts only on this card's section, through the captured
                            // questions list.
                            val onRemove: () -> Unit = {
                                // Clear the values of this section's questions and drop them from the UI
                                for (i in questions.indices) {
                                    val questionId = questions[i].value?.question_Id
                                    // Each child's answer is overwritten with empty strings under
                                    // its section-specific id and tagged with the parent's
                                    // input_Type, then the child is dropped from the list.
                                    viewModel.updateFormValue(QuestionValueinfra(questionId ?: "", "", "", question.input_Type ?: ""))

                                    // removeIf matches on the full id, so only this section's copy
                                    // of each child goes, and other sections keep their numbers.
                                    // Removing section 2 of 3 leaves Q5_Q7_1 and Q5_Q7_3.
                                    viewModel.dynamicButtonChildQuestions.removeIf {
                                        it.value?.question_Id == questions[i].value?.question_Id
                                    }
                                }

                                vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                                Toast.makeText(context, "section removed", Toast.LENGTH_SHORT).show()

                                // Decrease the stored section count
                                var count = 0
                                try {
                                    // A missing entry reads as "0", an empty value leaves count at
                                    // 0, and the count never goes below 0. Example: "3" becomes 2
                                    // and is stored as "2", while "1" becomes 0 and is stored as
                                    // "". Sections are not renumbered, so after removing section 2
                                    // of 3 the count is 2, and the next Add sets 3 and rebuilds
                                    // sections 1 to 3 from templates.
                                    if ((viewModel.formValues[question.question_Id]?.value ?: "0").isNotEmpty()) {
                                        count = (viewModel.formValues[question.question_Id]?.value ?: "0").toInt()
                                        if (count != 0) {
                                            count--
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A non-numeric count is treated as zero
                                }

                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        if (count == 0) "" else count.toString(),
                                        if (count == 0) "" else count.toString(),
                                        question.input_Type ?: ""
                                    )
                                )
                            }

                            // Each card gets its own Remove button, tied to that card's onRemove.
                            Button(
                                onClick = onRemove,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFC5726C))
                            ) {
                                Text(text = "Remove")
                            }
                        }
                    }
                }
            }

            // onAdd runs every step below in full: it raises the count or reports the limit,
            // vibrates, shows a toast, and then rebuilds every section of this parent.
            val onAdd: () -> Unit = {
                // Increase the stored section count, limited by the question's maximum value
                if (viewModel.formValues[question.question_Id] != null) {
                    // A non-numeric stored count or maximum_Value throws inside this try and
                    // resets the count to "1". A null value on an existing entry reads as 0, so it
                    // also becomes "1".
                    try {
                        if ((viewModel.formValues[question.question_Id]?.value ?: "0").isNotEmpty()) {
                            // maximum_Value caps the count; an empty or null one means there is no
                            // cap.
                            val maxValue = if (question.maximum_Value?.isNotEmpty() == true) question.maximum_Value ?: "" else ""
                            if (maxValue.isNotEmpty()) {
                                // Example: with maximum_Value "3", a stored "2" is written as "3".
                                // A stored "3" calls listener.onError and keeps the count at 3,
                                // yet the rest of onAdd still rebuilds three sections.
                                if ((viewModel.formValues[question.question_Id]?.value ?: "0").toInt() < maxValue.toInt()) {
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                            ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                } else {
                                    listener.onError("You can not add values more than $maxValue")
                                }
                            } else {
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        question.question_Id ?: "",
                                        ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                        ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                        question.input_Type ?: ""
                                    )
                                )
                            }
                        } else {
                            // An existing entry with an empty value starts the count at 1.
                            viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: ""))
                        }
                    } catch (e: Exception) {
                        viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: ""))
                    }
                } else {
                    // When the parent has no entry yet, the first Add sets the count to 1.
                    viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: ""))
                }

                vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))

                // Check if there are questions with matching dependency
                val filtredQuestions = viewModel.questions.filter { question2 ->
                    question2.value?.dependentId?.startsWith(question.question_Id + "-dynamic")?:false
                }
                if (filtredQuestions.isNotEmpty()) {
                    // Templates are the questions whose dependentId starts with the parent id
                    // followed by "-dynamic". Without any, the count still rises but no sections
                    // are built.
                    Toast.makeText(context, "New section added", Toast.LENGTH_SHORT).show()
                }
                else{
                    // This toast replaces the "New section added" one, but the count written above
                    // is kept.
                    Toast.makeText(context, "No sub-questions are added for this question", Toast.LENGTH_SHORT).show()
                }

                val count = viewModel.formValues[question.question_Id]?.value ?: "0"

                viewModel.dynamicButtonChildQuestions.removeIf {
                    // Every child of this parent is dropped, including those in existing sections,
                    // and then rebuilt. Each Add therefore replaces every section's Questions
                    // objects with fresh template copies. Answers stored in formValues under the
                    // same ids are not cleared here. count was read back from formValues after the
                    // updates above, so when the limit is hit the rebuild uses the unchanged
                    // count.
                    it.value?.question_Id?.split("_")?.get(0) == question.question_Id
                }

                // Rebuild the child questions once per section
                if (count.toInt() != 0) {
                    // Sections run from 1 to count, and within each section the templates follow
                    // viewModel.questions order, which is the order the cards later show. Example:
                    // parent Q5 with templates Q7 and Q8 and count 2 gives Q5_Q7_1, Q5_Q8_1,
                    // Q5_Q7_2, Q5_Q8_2.
                    for (i in 1..count.toInt()) {
                        for (childQuestion in filtredQuestions) {
                            // Each copy is wrapped in its own mutableStateOf. Its id is built from
                            // the parent id, the template id and i. Most other arguments are
                            // copied from the template, with a few fixed to "" or "Y".
                            viewModel.dynamicButtonChildQuestions.add(
                                mutableStateOf(
                                    Questions(
                                        "",
                                        "",
                                        childQuestion.value?.inputAllowedValues ?: "",
                                        childQuestion.value?.input_Type ?: "",
                                        childQuestion.value?.input_Values ?: "",
                                        childQuestion.value?.dependentId ?: "",
                                        childQuestion.value?.IS_Disabled ?: "",
                                        childQuestion.value?.IS_Mandatory ?: "",
                                        "Y",
                                        childQuestion.value?.maximum_Length ?: "",
                                        childQuestion.value?.minimum_Length ?: "",
                                        childQuestion.value?.maximum_Value ?: "",
                                        childQuestion.value?.minimum_Value ?: "",
                                        "${question.question_Id}_${childQuestion.value?.question_Id}_$i",
                                        childQuestion.value?.question_Name ?: "",
                                        childQuestion.value?.question_Name_Temp ?: "",
                                        childQuestion.value?.question_Name_Telugu ?: "",
                                        childQuestion.value?.value ?: "",
                                        childQuestion.value?.fontSize ?: "",
                                        childQuestion.value?.hint ?: "",
                                        "",
                                        childQuestion.value?.regex ?: "",
                                        childQuestion.value?.is_Info ?: "",
                                        childQuestion.value?.info_Message_Telugu ?: "",
                                        childQuestion.value?.info_Message_Telugu ?: "",
                                        childQuestion.value?.info_Temp ?: ""
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // Add is disabled rather than hidden when the parent is disabled, and then shows a
            // light grey background; otherwise it uses viewModel.appColor.
            Button(
                onClick = onAdd,
                modifier = Modifier
                    .width(80.dp)
                    .padding(top = 10.dp)
                    .align(Alignment.End),
                enabled = question.IS_Disabled != "Y",
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = viewModel.appColor,
                    disabledBackgroundColor = Color(0xFFEBE8E8)
                )
            ) {
                Text(text = "Add")
            }
        }
    }
}
