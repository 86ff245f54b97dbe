/*
 * A shared callback that takes a string and does nothing with it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

internal object EmptyStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
