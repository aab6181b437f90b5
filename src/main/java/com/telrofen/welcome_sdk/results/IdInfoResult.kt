package com.telrofen.welcome_sdk.results

/**
 * Result of the ID information screen.
 */
class IdInfoResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
