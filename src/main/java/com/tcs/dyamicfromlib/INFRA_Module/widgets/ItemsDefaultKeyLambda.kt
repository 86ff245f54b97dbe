/*
 * Key function that returns null for every item, whatever is passed in.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

object ItemsDefaultKeyLambda: Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
