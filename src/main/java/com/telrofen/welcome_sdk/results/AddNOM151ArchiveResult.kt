package com.telrofen.welcome_sdk.results

/**
 * Result of adding the NOM-151 archive to the session.
 */
class AddNOM151ArchiveResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
