package com.telrofen.welcome_sdk.results

/**
 * Result of the antifraud check.
 */
class AntifraudResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
