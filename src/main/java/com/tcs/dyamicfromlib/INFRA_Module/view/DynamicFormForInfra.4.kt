package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.location.Location

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVerifyMobileNoQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVideoCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetWebviewUrlQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun VerifyMobileNoQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)) {
        Row(modifier = Modifier) {
            getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
            // Only the exact string "Y" shows the info icon. A null message is shown as an empty
            // string.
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

@Composable
fun VideoCaptureWithCameraXQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetVideoCaptureWithCameraXQuestionWidget(question,viewModel,listener)
}

@Composable
fun WebviewUrlQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetWebviewUrlQuestionWidget(question,viewModel,listener)
}

@Throws(ParseException::class)
fun addYearsToDate(dateString: String, year: Int): Date {
    // This parses in the default locale and leniently, so "31/02/2020" rolls over to 2 March. An
    // unparseable string throws ParseException.
    val myFormat = SimpleDateFormat("dd/MM/yyyy")
    val convertedDate = myFormat.parse(dateString)
    val cal = Calendar.getInstance()
    cal.time = convertedDate
    // Calendar clamps an invalid day, so "29/02/2020" plus 1 year gives 28/02/2021. A negative
    // year subtracts years.
    cal.add(Calendar.YEAR, year)
    return cal.time
}

fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 is ignored. The output can be much larger than
    // a JPEG of the same bitmap.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

fun clearAllChild(viewModel: DynamicFormViewModelInfra, questionId: String, isClicked: Boolean? = null) {
    // Collect questions whose dependentId points at questionId (plain, "id-..." or "a||b" lists)
    val childQuestions = mutableListOf<MutableState<Questions?>>()
    for (question in viewModel.questions) {
        val dependentId = question.value?.dependentId
        val matches = when {
            // Each "||" part must contain "-" and match on the text before its first "-", so a
            // bare id inside an "a||b" list never matches. For "5-x||7-y", questionId "7" matches.
            dependentId?.contains("||") == true -> {
                dependentId.split("||").any { dep ->
                    dep.contains("-") && dep.split("-")[0] == questionId
                }
            }
            // Only the text before the first "-" counts, so "12-3" matches questionId "12". A
            // questionId that itself contains "-" can only match through the plain equality below.
            dependentId?.contains("-") == true -> dependentId.split("-")[0] == questionId
            else -> dependentId == questionId
        }
        if (matches) {
            childQuestions.add(question)
        }
    }

    // Every nested clearAllChild call gets the default isClicked, so only direct children have
    // IS_Disabled reset to "N". A child with a null question_Id recurses with " ", which matches
    // only dependentIds equal to " ".
    for ((index, childState) in childQuestions.withIndex()) {
        val child = childState
        // Search children lose their options here, and then still fall into the general branch
        // below, which clears their value too.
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

        if (child.value?.input_Type == "DynamicButton") {
            // The matching children are collected before removeIf drops them, because their ids
            // are still needed to clear their form values.
            val dynamicChildren = viewModel.dynamicButtonChildQuestions.filter {
                it.value?.dependentId?.contains("${child.value?.question_Id}-dynamic") == true
            }
            viewModel.dynamicButtonChildQuestions.removeIf { removeChild ->
                removeChild.value?.dependentId?.contains("${child.value?.question_Id}-dynamic") == true
            }
            dynamicChildren.forEach {
                viewModel.updateFormValue(QuestionValueinfra(it.value?.question_Id ?: "", "", "", it.value?.input_Type ?: ""))
            }
        }

        if (child.value?.input_Type == "Image") {
            // The checkbox test uses the input type of the parent question, not of the image
            // child. Images under a checkbox parent are never cleared, and elsewhere a value that
            // isUrl accepts is kept.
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

@Composable
fun getLocation(
    context: Context,
    viewModel: DynamicFormViewModelInfra
): MutableState<Location?> {
    val location = getCurrentLocation(context, viewModel)

    return location
}

@SuppressLint("MissingPermission")
@Composable
private fun getCurrentLocation(
    context: Context,
    viewModel: DynamicFormViewModelInfra
): MutableState<Location?> {
    return FormLocationCaptureHelper.captureCurrentLocation(context, viewModel)
}

data class DynamicLocation(
    val latitude: MutableState<Double?>,
    val longitude: MutableState<Double?>
)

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

@SuppressLint("MissingPermission")
@Composable
fun getCurrentAddress(
    context: Context
): MutableState<Address?> {
    return FormLocationCaptureHelper.getCurrentAddress(context)
}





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

@SuppressLint("UnrememberedMutableState")
fun toListsOfOptions(questions: List<MutableState<Questions>>, optionsList: SnapshotStateList<MutableState<Options>>): List<MutableState<StatebleQuestionOption>> {
    return FormOptionStateHelper.toListsOfOptions(questions, optionsList)
}
