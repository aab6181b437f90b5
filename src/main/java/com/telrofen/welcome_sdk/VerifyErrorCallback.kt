/*
 * Forwards verification errors straight to the required VerifyListener, without logging or
 * wrapping them.
 */
package com.telrofen.welcome_sdk

internal class VerifyErrorCallback(
    private val verifyListener: IncodeWelcome.VerifyListener
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable): Unit = notifyError(p1)

    fun notifyError(throwable: Throwable): Unit = verifyListener.onError(throwable)

}
