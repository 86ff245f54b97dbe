/*
 * Callable that takes a captured bitmap, stores it, clears the view model's error, passes the
 * bitmap to ProcessImage with the question's id and input type, and then closes the camera.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

class CaptureResultHandler(
    private val setCapturedImage: (Bitmap?) -> Unit,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra,
    private val setShowCamera: (Boolean) -> Unit
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap is ignored completely: nothing is stored and the camera stays shown.
        if (bitmap != null) {
            setCapturedImage(bitmap)
            viewModel.clearError()
            // A missing question id or input type is passed as an empty string rather than null.
            ProcessImage(
                bitmap = bitmap,
                questionId = question.question_Id ?: "",
                inputType = question.input_Type ?: "",
                listener =  listener ,
                viewModel = viewModel
            )
            setShowCamera(false)
        }
    }
}
