/*
 * Maps a list index to a content type by applying contentType to items[index]; an index outside
 * items throws.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
