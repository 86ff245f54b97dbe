/*
 * Zero-argument callable that passes the context, the permission launcher and the camera flag to
 * launchCamera, then hides the shown image.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class LaunchCameraAction(
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val showCamera: MutableState<Boolean>,
    private val setShowImage: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        launchCamera(
            context,
            cameraPermissionLauncher,
            showCamera
        )
        // The image is hidden right after launchCamera returns, whatever that call did.
        setShowImage(false)
    }
}
