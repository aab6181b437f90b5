package com.telrofen.welcome_sdk.results

/**
 * Result of the QR face login.
 */
class QrFaceLoginResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
