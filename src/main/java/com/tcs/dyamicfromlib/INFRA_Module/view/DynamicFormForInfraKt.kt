/*
 * Composable entry points that draw each kind of INFRA form question from a `Questions` record,
 * its `Options` list, a `DynamicFormViewModelInfra` and, where taken, a `FormListenerInfra`. Many
 * of them build the same layout: the question name, the answer widget and an info icon shown only
 * when `is_Info` is exactly "Y". `question.orientation` picks the layout: null or no "H" stacks
 * them in a Column, any "H" puts them side by side in a Row, "2H" widens the name and "H2" widens
 * the answer. The others hand everything to a single widget function and add no layout of their
 * own. The view model and listener are passed down unchanged, so the widgets read and report state
 * through the same two objects.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetAddDynamicGroupWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCalculateValuesWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import androidx.compose.foundation.layout.Arrangement
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestionWithSelectAllWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetConsentCheckboxWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDatePickerWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetDownloadPdfQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithSentimentsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithStarWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindPercentageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindQuestion
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageLocationWithoutUploadWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithGalleryQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithLocationGalleryWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetLocationCaptureWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetPdfQuestionsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetSearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextViewQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextValueInRowQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getRadioGroupQuestionWidget

/**
 * The lint suppression applies only to this function; the group widget gets the question, options,
 * listener and view model as they are and does its own layout.
 */
@SuppressLint("MissingPermission")
@Composable
fun AddDynamicGroupWidgets(question:Questions, option: List<Options>,
                           listener: FormListenerInfra,
                           viewModel: DynamicFormViewModelInfra
){

    GetAddDynamicGroupWidget(question,
        option,
        listener,viewModel)
}
/**
 * Lays out a question whose answer comes from `getCalculateValuesWidget`; how the value is
 * computed is left entirely to that widget and the view model.
 */
@Composable
fun CalculateValuesQuestionWithBODMOS(question:Questions,
                                      viewModel: DynamicFormViewModelInfra
){

    // `contains` is case sensitive, so an orientation of "h" or "2h" falls through to the stacked
    // layout.
    var orientation = question.orientation

    // A null orientation takes the vertical branch, so questions without the field default to
    // name-above-answer.
    if (orientation != null && orientation.contains("H")) {
        // In a Row, the info icon has no weight, so it is measured first and the two weighted
        // children share the width that is left. For example, with "2H" the weights are 2 and 1,
        // so the name gets two thirds of the remaining width and the value one third.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp), verticalAlignment = Alignment.CenterVertically){

            //for horizontal orientation
            getQuestionNameWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("2H")){2f}else{1f}))
            // The weights come from exact `equals` checks. Plain "H" gives 1 and 1, an even split,
            // and any other string containing "H", such as "2H2", also ends up 1:1.
            getCalculateValuesWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("H2")){2f}else{1f}))

            //show info message associated to question
            if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)
        }

    } else {

        // Vertical layout: a header row with the name and icon, then the answer below at full
        // width.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp)) {

            // The name takes weight 1, so it fills whatever the info icon does not use and pushes
            // the icon to the end of the row.
            Row {

                //for Vertical Order
                getQuestionNameWidget(question,viewModel,Modifier.weight(1f))

                //show info message associated to question
                if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)

            }
            // The 10 dp top padding separates the answer from the header row above it.
            getCalculateValuesWidget(question,viewModel,Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }


}
/**
 * Same two-branch layout as `CalculateValuesQuestionWithBODMOS`, but the answer is the checkbox
 * dialog widget. That widget also needs the options and the listener.
 */
@Composable
fun CheckBoxDialogQuestion(question:Questions,
                           options: List<Options>,
                           viewModel: DynamicFormViewModelInfra,
                           listener: FormListenerInfra
){

    var orientation = question.orientation

    if (orientation != null && orientation.contains("H")) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp), verticalAlignment = Alignment.CenterVertically){

            //for horizontal orientation
            getQuestionNameWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("2H")){2f}else{1f}))
            // Options and listener go to the checkbox widget only; the name widget and `showInfo`
            // get just the question and view model.
            getCheckBoxDialogQuestion(question,options,viewModel,listener,Modifier.weight(if(question.orientation.equals("H2")){2f}else{1f}))

            //show info message associated to question
            if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)
        }

    } else {

        Column(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp)) {

            Row {

                //for Vertical Order
                getQuestionNameWidget(question,viewModel,Modifier.weight(1f))

                //show info message associated to question
                if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)

            }
            getCheckBoxDialogQuestion(question,options,viewModel,listener,Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }

}


// Checkbox question with a select-all option
@Composable
fun CheckBoxDialogQuestionWithSelectAll(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {

    // Null-safe form of the orientation test: a missing orientation counts as not horizontal.
    val isHorizontal = question.orientation?.contains("H") ?: false

    // Horizontal 2 dp and vertical 10 dp give the same insets as the explicit start/top/end/bottom
    // padding used by the other layouts. This one modifier object serves both branches.
    val questionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp, vertical = 10.dp)

    if(isHorizontal){
        Row(
            modifier = questionModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" gives the question name the wider share, "H2" the input
            getQuestionNameWidget(
                question, viewModel,
                Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // The select-all checkbox widget receives its width share through the modifier; the
            // select-all behaviour is entirely inside it.
            getCheckBoxDialogQuestionWithSelectAllWidget(question, options, viewModel,listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // Show info if available
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    }else{
        // `Arrangement.Top` packs the header row and the widget from the top, which is also a
        // Column's default.
        Column(
            modifier = questionModifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                getQuestionNameWidget(
                    question, viewModel,
                    Modifier.weight(1f)
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }

            // In the stacked layout the answer takes the full width instead of a weight, because
            // it no longer shares a row with the name.
            getCheckBoxDialogQuestionWithSelectAllWidget(question, options, viewModel,listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

/**
 * Consent checkbox does no layout of its own, so orientation and `is_Info` have no effect here
 * unless the widget reads them itself.
 */
@Composable
fun ConsentCheckbox(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {
    GetConsentCheckboxWidget(question,options,viewModel,listener)
}

/**
 * Date picker question with the standard name/answer/info layout. The listener is passed to the
 * picker widget so it can report the picked date.
 */
@Composable
fun DatePickerQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {

    val isHorizontal = question.orientation?.contains("H") ?: false

    val questionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp, vertical = 10.dp)

    if(isHorizontal){
        Row(
            modifier = questionModifier,
            verticalAlignment = Alignment.CenterVertically
        ){
            // "2H" gives the question name the wider share, "H2" the input
            getQuestionNameWidget(
                question,viewModel,
                Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )

            // "H2" gives the picker two parts of the row against one for the name. "2H" reverses
            // that split.
            getDatePickerWidget(
                question, viewModel,listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // Show info if available
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = questionModifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                getQuestionNameWidget(
                    question,viewModel,
                    Modifier.weight(1f)
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }

            // Stacked case: the picker sits under the header row at full width.
            getDatePickerWidget(
                question, viewModel,listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

/**
 * Hands the whole question to the PDF download widget with no surrounding layout.
 */
@Composable
fun DownloadPdfQuestions(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetDownloadPdfQuestionWidget(question,viewModel,listener)
}


/**
 * Options are passed through unchanged to the sentiment rating widget.
 */
@Composable
fun FeedbackRatingWithSentiments(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetFeedbackRatingWithSentimentsWidget(question, options, viewModel, listener)
}

/**
 * Options are passed through unchanged to the star rating widget.
 */
@Composable
fun FeedbackRatingWithStar(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetFeedbackRatingWithStarWidget(question, options, viewModel, listener)
}

/**
 * Percentage question takes no options or listener, so its widget can work only from the question
 * and view model.
 */
@Composable
fun FindPercentageQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {

    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 10.dp)

    // `is_Info` is compared once and the result is reused in both branches. Only the exact string
    // "Y" shows the icon; "y" or "Yes" do not.
    val isInfo = question.is_Info == "Y"
    if (isHorizontal) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Named arguments here bind to the same parameters the other layouts pass by position.
            getQuestionNameWidget(question = question, viewModel = viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            GetFindPercentageQuestion(question, viewModel, Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)) // Takes 2 parts of the width for "H2"
            if (isInfo) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
            // A bare `Modifier` adds nothing, so this behaves like the plain `Row` used in the
            // other stacked layouts.
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier.weight(1f))
                if (isInfo) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            GetFindPercentageQuestion(question, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * The parameter order here is options, listener, view model, which differs from
 * `RadioGroupQuestion`. Callers that pass arguments by position must follow each signature.
 */
@Composable
fun FindQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 10.dp)

    val isInfo = question.is_Info == "Y"
    if (isHorizontal) {
        // Use Row for horizontal layout
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Weight the question name widget based on the orientation
            getQuestionNameWidget(question, viewModel, modifier=Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            // The `GetFindQuestion` call takes the same options, listener, view model order as
            // this function.
            GetFindQuestion(question, options, listener, viewModel, Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)) // Takes 2 parts of the width for "H2"
            if (isInfo) {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Use Column for vertical layout
        Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier) {
                // The question name widget takes the width left beside the info icon in the vertical layout
                getQuestionNameWidget(question, viewModel, Modifier.weight(1f))
                if (isInfo) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            GetFindQuestion(question, options, listener, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}


/**
 * Shows [text] styled as an underlined blue hyperlink.
 * Clicking it shows [link] in a short toast.
 *
 * @param text The text to be displayed.
 * @param link The value shown when the text is clicked.
 */
@Composable
fun HyperlinkText(text: String, link:String) {
    // The context is read during composition and captured by the click lambdas below so they can
    // show the toast.
    val context = LocalContext.current
    // The style is pushed before the text and popped after it, so the blue underline covers
    // exactly `text`.
    val annotatedString = buildAnnotatedString {
        pushStyle(
            SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline

            )
        )
        append(text)
        pop()
    }
    // Both the `clickable` modifier and `ClickableText`'s own `onClick` show the same toast. The
    // character offset `onClick` receives is not used.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.clickable(
            onClick = {
                Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
            }
        ),
        onClick = {
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        }
    )
}

/**
 * Renders an image capture question widget based on the provided [question].
 * Uses [DynamicFormViewModelInfra] and [FormListenerInfra] for managing state and events.
 */
@Composable
fun ImageCaptureQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetImageCaptureQuestionWidget` does its own layout as well as the capture.
    GetImageCaptureQuestionWidget(question, viewModel, listener)
}

/**
 * Renders an image capture question widget based on the provided [question] using CameraX.
 * Uses [DynamicFormViewModelInfra] and [FormListenerInfra] for managing state and events.
 */
@Composable
fun ImageCaptureWithCameraXQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetImageCaptureWithCameraXQuestionWidget` does its own layout as well as the capture.
    GetImageCaptureWithCameraXQuestionWidget(question, viewModel, listener)
}

/**
 * Renders an image capture question widget that also captures location without uploading.
 * Uses [DynamicFormViewModelInfra] and [FormListenerInfra] for managing state and events.
 */
@Composable
fun ImageLocationWithoutUpload(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetImageLocationWithoutUploadWidget` does its own layout as well as the capture.
    GetImageLocationWithoutUploadWidget(question, viewModel, listener)
}

/**
 * Renders an image capture question widget that allows picking from the gallery.
 * Uses [DynamicFormViewModelInfra] and [FormListenerInfra] for managing state and events.
 */
@Composable
fun ImageWithGalleryQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetImageWithGalleryQuestionWidget` does its own layout as well as the picking.
    GetImageWithGalleryQuestionWidget(question, viewModel, listener)
}

/**
 * Renders an image capture question widget that also captures location and allows picking from the gallery.
 * Uses [DynamicFormViewModelInfra] and [FormListenerInfra] for managing state and events.
 */
@Composable
fun ImageWithLocationGalleryQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetImageWithLocationGalleryWidget` does its own layout as well as the capture.
    GetImageWithLocationGalleryWidget(question, viewModel, listener)
}

/**
 * Renders the location capture widget for the given question.
 *
 * @param question The [Questions] object from the API schema.
 */
@SuppressLint("MissingPermission")
@Composable
fun LocationCapture(question: Questions, viewModel: DynamicFormViewModelInfra) {
    // No listener is taken here, so the location widget can report its result only through the
    // view model.
    GetLocationCaptureWidget(question, viewModel)
}

/**
 * Renders a PDF question widget for the given question.
 */
@Composable
fun PdfQuestions(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // `GetPdfQuestionsWidget` does its own layout; the listener is passed through for its events.
    GetPdfQuestionsWidget(question, viewModel, listener)
}


/**
 * Radio group uses the shared layout. `?.contains(...) == true` treats a null orientation as
 * vertical, the same as the null checks elsewhere.
 */
@Composable
fun RadioGroupQuestion(question: Questions,
                       options: List<Options>,
                       viewModel: DynamicFormViewModelInfra,
                       listener: FormListenerInfra) {
    // An orientation containing "H" puts the question name and the answer side by side
    if (question.orientation?.contains("H") == true) {
        // Positional `padding` arguments are start, top, end, bottom, so these match the 2/10/2/10
        // dp insets of the other layouts.
        Row(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H")) 2f else 1f))
            // Weight 2 only for an orientation of exactly "H2". For example, "H2" splits the
            // remaining width 1:2 between the name and the radio group.
            getRadioGroupQuestionWidget(question, options, viewModel, listener, modifier = Modifier.weight(if (question.orientation.equals("H2")) 2f else 1f))

            if (question.is_Info == "Y"){
                showInfo(question.info_Message?:"", viewModel)
            }
        }
    } else {
        // Stacked case: the name and info icon share a row, and the radio group sits below it.
        Column(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp)) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(1f))
                if (question.is_Info == "Y"){
                    showInfo(question.info_Message?:"", viewModel)
                }
            }
            // The `getRadioGroupQuestionWidget` call has the same arguments as the horizontal
            // branch, except that the modifier gives full width plus 10 dp top padding instead of
            // a weight.
            getRadioGroupQuestionWidget(question, options, viewModel, listener, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * Search question with the same layout as `RadioGroupQuestion`. The listener comes before the view
 * model here, matching `GetSearchQuestion`.
 */
@Composable
fun SearchQuestion(question: Questions,
                   options: List<Options>,
                   listener: FormListenerInfra,
                   viewModel: DynamicFormViewModelInfra) {
    // An orientation containing "H" puts the question name and the answer side by side
    if (question.orientation?.contains("H") == true) {
        Row(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(if (question.orientation.equals("2H")) 2f else 1f))
            // `GetSearchQuestion` gets the options so it can search within them; it takes weight 2
            // only for "H2".
            GetSearchQuestion(question, options, listener, viewModel, modifier = Modifier.weight(if (question.orientation.equals("H2")) 2f else 1f))

            if (question.is_Info == "Y"){
                showInfo(question.info_Message?:"", viewModel)
            }
        }
    } else {
        Column(modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp)) {
            Row {
                getQuestionNameWidget(question, viewModel, modifier = Modifier.weight(1f))
                if (question.is_Info == "Y"){
                    showInfo(question.info_Message?:"", viewModel)
                }
            }
            // In the stacked layout the search widget takes the full width under the header row.
            GetSearchQuestion(question, options, listener, viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * The row layout of the text and value is built inside the widget; this function adds no padding
 * or info icon.
 */
@Composable
fun TextValueInRowQuestion(question: Questions,
                           viewModel: DynamicFormViewModelInfra){
    GetTextValueInRowQuestionWidget(question, viewModel)

}

/**
 * Only the question is passed on, so this text view gets no view model or listener to read or
 * report state through.
 */
@Composable
fun TextViewQuestion(question: Questions){
    GetTextViewQuestionWidget(question)

}
