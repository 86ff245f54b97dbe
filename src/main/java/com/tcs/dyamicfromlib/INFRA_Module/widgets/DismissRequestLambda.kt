/*
 * Wraps a dismiss callback as a Function0 that forwards every call to it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

internal class DismissRequestLambda(
    private val onDismissRequest: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismissRequest.invoke()
    }

}
