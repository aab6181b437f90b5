package com.telrofen.welcome_sdk.results

/**
 * Result of the document validation.
 */
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
