package com.telrofen.welcome_sdk.results

/**
 * Marks the results that the ID scan module publishes.
 */
interface IdScanResultType
