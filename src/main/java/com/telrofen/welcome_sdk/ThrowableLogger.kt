/*
 * Serves as a Throwable callback that only logs the error and its stack trace through Timber at
 * error level.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.functions.Function1
import timber.log.Timber

/** Logs the given error. */
internal class ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
