package com.telrofen.welcome_sdk.results

/**
 * Result of the global watchlist check.
 */
class GlobalWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
