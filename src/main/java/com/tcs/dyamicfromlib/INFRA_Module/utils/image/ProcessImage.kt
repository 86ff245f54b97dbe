/*
 * Rejects near-black captures through the listener's error callback. Otherwise it encodes the
 * bitmap to compressed Base64 and stores it in the view model under the question ID, passing the
 * same string as both value arguments.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap

import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

fun ProcessImage(
    bitmap: Bitmap,
    questionId: String,
    inputType: String,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    // A black frame never reaches the view model, so the stored form value stays as it was.
    if (isBlackImage(bitmap)) {
        listener.onError("Detected black image. Please recapture")
    } else {
        val base64String = encodeImageBitmapToBase64(bitmap)
        viewModel.updateFormValue(
            QuestionValueinfra(
                questionId,
                base64String,
                base64String,
                inputType
            )
        )
    }

}
