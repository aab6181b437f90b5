/*
 * Error consumer that discards any throwable passed to it and returns Unit.
 */
package com.telrofen.welcome_sdk.commons.utils

internal object ErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        this.onError(p1)
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun onError(error: Throwable) = Unit
}
