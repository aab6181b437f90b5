package com.telrofen.welcome_sdk.results

/**
 * Result of the user consent screen.
 *
 * @property status whether the user gave the consent, when it was stored
 */
class UserConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val status: Boolean? = null
) : BaseResult(resultCode, error)
