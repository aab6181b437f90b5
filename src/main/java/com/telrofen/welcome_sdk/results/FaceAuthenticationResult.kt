package com.telrofen.welcome_sdk.results

/**
 * Result of the face authentication.
 */
class FaceAuthenticationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
