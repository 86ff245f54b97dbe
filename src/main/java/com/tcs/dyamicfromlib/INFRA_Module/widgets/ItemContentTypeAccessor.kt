/*
 * Maps a list index to the content type computed for that index's item.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class ItemContentTypeAccessor(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
): (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
