/*
 * Wraps a VerifyListener as a String handler that calls onVerified and ignores the string's value.
 */
package com.telrofen.welcome_sdk

private class VerifiedCallback(
    private val listener: IncodeWelcome.VerifyListener
) : (String) -> Unit {
    override fun invoke(s: String) = listener.onVerified()
}
