/*
 * A singleton string callback that does nothing. Its invoke delegates to consume, which discards
 * the given text.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IgnoreStringSecond : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String): Unit = consume(p1)

    fun consume(text: String) {
    }
}
