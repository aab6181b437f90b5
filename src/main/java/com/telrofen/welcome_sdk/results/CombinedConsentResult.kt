package com.telrofen.welcome_sdk.results

/**
 * Result of the combined consent screen.
 */
class CombinedConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    /** Set when the consents were signed. */
    @JvmField val isCompleted: Boolean = false
) : BaseResult(resultCode, error)
