package com.telrofen.welcome_sdk.results

/**
 * Result of the e-mail address screen.
 */
class EmailAddressResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
