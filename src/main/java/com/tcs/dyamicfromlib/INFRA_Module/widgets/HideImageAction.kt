/*
 * Zero-argument callable that hides the image through setShowImage(false).
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class HideImageAction(
    private val setShowImage: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        setShowImage(false)
    }
}
