package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageLocationWithoutUploadWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithGalleryQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithLocationGalleryWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetLocationCaptureWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetPdfQuestionsWidget

/**
 * Shows [text] styled as an underlined blue hyperlink.
 * Clicking it shows [link] in a short toast.
 *
 * @param text The text to be displayed.
 * @param link The value shown when the text is clicked.
 */
@Composable
fun HyperlinkText(text: String, link:String) {
    // The context is read here during composition because the click lambdas run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        // This style stays open until pop(). It must be balanced by the pop() below, or the span
        // would stay open for anything appended later.
        pushStyle(
            SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline

            )
        )
        append(text)
        // Closing the style right after the text keeps the blue underline limited to exactly that
        // text.
        pop()
    }
    // The same toast is wired both through the modifier and through ClickableText's onClick. Keep
    // the two lambdas in step when changing what a click does, or the result will depend on which
    // handler receives the tap.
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
    // This only forwards its arguments unchanged, as the sibling wrappers below do.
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
    // This function neither checks nor requests location permission; the lint suppression only
    // silences the warning. Unlike the other wrappers, no listener is passed on.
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
    GetPdfQuestionsWidget(question, viewModel, listener)
}
