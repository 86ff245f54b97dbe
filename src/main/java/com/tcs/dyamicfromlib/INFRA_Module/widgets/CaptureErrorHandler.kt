/*
 * Callable error handler: it reports the error to the form listener with a "Camera error" prefix,
 * then hides the camera.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

class CaptureErrorHandler(
    private val listener: FormListenerInfra,
    private val setShowCamera: (Boolean) -> Unit
) : (String) -> Unit {

    override fun invoke(error: String) {
        listener.onError("Camera error: $error")
        setShowCamera(false)
    }
}
