/*
 * Singleton function object that ignores its argument and always returns null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
