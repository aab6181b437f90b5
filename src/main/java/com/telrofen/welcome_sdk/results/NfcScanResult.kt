package com.telrofen.welcome_sdk.results

/**
 * Result of the NFC scan of the document chip.
 */
class NfcScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
