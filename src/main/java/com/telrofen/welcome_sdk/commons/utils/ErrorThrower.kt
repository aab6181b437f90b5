/*
 * Error handler whose invoke and onError both return Unit without acting on the throwable.
 */
package com.telrofen.welcome_sdk.commons.utils

internal object ErrorThrower : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        this.onError(p1)
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun onError(e: Throwable) = Unit
}
