package com.telrofen.welcome_sdk.results

/**
 * Result of the custom watchlist check.
 */
class CustomWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
