package com.telrofen.welcome_sdk.results

/**
 * Result of the video selfie.
 */
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
