package com.telrofen.welcome_sdk

/**
 * The error is fixed at construction, so every invocation reports it.
 */
private class ErrorAction(
    private val owner: IncodeWelcome.OnboardingResultHandler,
    private val error: Throwable
) : (Throwable) -> Unit {
    // Reports the captured error, not the one passed in.
    override fun invoke(e: Throwable) = owner.notify(error)
}
