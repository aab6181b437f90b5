/*
 * A singleton function that ignores its argument and always returns null. Its Nothing? result type
 * lets it stand in wherever a nullable result is expected.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NullReturningLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override operator fun invoke(p1: Any?): Nothing? = invokeNull(p1)

    fun invokeNull(any: Any?): Nothing? = null
}
