package com.telrofen.welcome_sdk.results

/**
 * Result of QES interaction
 *
 * @property documentSigning is boolean showing document successfully signed or not
 * @property resourcesNotFound indicator that no resources were found for the flow
 */
class QESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning: Boolean = false,
    @JvmField val resourcesNotFound: Boolean = false
) : BaseResult(resultCode) {

    /**
     * Only the two flags are printed, not resultCode; this result never passes an error to
     * BaseResult.
     */
    override fun toString(): String =
        "QESResult{documentSigning=$documentSigning, resourcesNotFound='$resourcesNotFound'}"
}
