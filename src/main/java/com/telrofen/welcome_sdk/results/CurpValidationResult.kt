package com.telrofen.welcome_sdk.results

/**
 * Result of the CURP validation. A successful attempt that is not the last leaves the module open
 * for another one.
 */
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isFinalAttempt: Boolean = true
) : BaseResult(resultCode, error)
