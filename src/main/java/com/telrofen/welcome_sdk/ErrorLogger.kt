/*
 * A single shared function object that sends any Throwable, null included, to Timber at error
 * level.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Logs the given exception.
 */
private object ErrorLogger : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) = logError(e)

    private fun logError(e: Throwable?) {
        Timber.e(e)
    }
}
