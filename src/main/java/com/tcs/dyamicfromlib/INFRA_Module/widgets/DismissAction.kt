/*
 * Function object that forwards every invocation to the wrapped onDismissRequest callback.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class DismissAction(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
