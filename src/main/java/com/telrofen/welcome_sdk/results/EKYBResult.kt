package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.EkybResultCheck

/**
 * Result of the eKYB business checks.
 *
 * @property checks the checks the server ran on the business, when it answered
 */
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val checks: List<EkybResultCheck>? = null
) : BaseResult(resultCode, error)
