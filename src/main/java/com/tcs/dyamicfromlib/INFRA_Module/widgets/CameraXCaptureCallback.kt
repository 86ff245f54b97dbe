/*
 * Adapts a CameraX in-memory capture to two plain callbacks: on success, a converted bitmap; on
 * failure, an error message.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.imageProxyToBitmap

class CameraXCaptureCallback(
    private val onImageCaptured: (Bitmap) -> Unit,
    private val onFailure: (String) -> Unit
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val bitmap = imageProxyToBitmap(image)
        onImageCaptured(bitmap)
        // The proxy is closed only after the bitmap has been built and handed on, so the
        // conversion reads an open image.
        image.close()
    }

    override fun onError(exception: ImageCaptureException) {
        // A null exception message falls back to fixed text, so onFailure always gets a non-null
        // string.
        onFailure(exception.message ?: "Image capture failed")
    }
}
