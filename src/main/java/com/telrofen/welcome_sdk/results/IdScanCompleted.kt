package com.telrofen.welcome_sdk.results

/**
 * Published once the ID scan module is done with all its sides.
 */
class IdScanCompleted @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error), IdScanResultType
