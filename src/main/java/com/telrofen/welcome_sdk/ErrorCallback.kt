/*
 * Wraps a VerifyListener as a Throwable handler that passes each error on to onError.
 */
package com.telrofen.welcome_sdk

private class ErrorCallback(
    private val listener: IncodeWelcome.VerifyListener
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = listener.onError(e)
}
