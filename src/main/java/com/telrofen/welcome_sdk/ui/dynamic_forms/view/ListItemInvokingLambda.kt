/*
 * Maps an index to the result of function applied to the list element at that index.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListItemInvokingLambda(
    private val function: Function1<Any?, Any?>,
    private val list: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The argument must be a Number, or a ClassCastException is thrown. It is truncated, so 1L or
     * 1.9 both select list[1]. An index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Any?): Any? =
        invoke((index as Number).toInt())

    operator fun invoke(i: Int): Any? = function.invoke(list[i])
}
