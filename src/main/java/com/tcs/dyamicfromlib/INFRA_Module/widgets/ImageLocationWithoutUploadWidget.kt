package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

/**
 * "ImageLocation" questions: a camera photo taken once the location is known, with latitude,
 * longitude and accuracy written into the dependent questions. The photo stays in the form's
 * answers and goes with the submission.
 */
@Composable
fun GetImageLocationWithoutUploadWidget(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    GetUploadImageWithLocationQuestionWidget(question, viewModel, listener)
}
