/*
 * A singleton handler for two strings. Its invoke delegates to consume, which discards both values
 * and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object IgnoreStringPairFirst : Lambda<Unit>(2), Function2<String, String, Unit> {

    override fun invoke(p1: String, p2: String): Unit = consume(p1, p2)

    fun consume(first: String, second: String) {
    }
}
