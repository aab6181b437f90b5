package com.telrofen.welcome_sdk.results

/**
 * Result for Customer QR code scanning
 *
 * @property value String value of QR code
 */
internal class QRScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val value: String? = null,
) : BaseResult(resultCode, error) {
    /**
     * A null value prints as 'null' inside the quotes; the error is not printed.
     */
    override fun toString(): String = "QRScanResult{value='$value', resultCode=$resultCode}"
}
