/*
 * Turns an index-and-item transform into a one-argument function. The argument must be a Number
 * that is a valid index into items.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

class IndexedMapper(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = invoke((p0 as Number).toInt())

    operator fun invoke(index: Int): Any? = transform(index, items[index])
}
