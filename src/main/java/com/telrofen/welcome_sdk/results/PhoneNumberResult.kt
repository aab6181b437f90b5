package com.telrofen.welcome_sdk.results

/**
 * Result for Customer phone page
 *
 * @property phone String Customer phone number
 */
internal class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val phone: String? = null,
) : BaseResult(resultCode, error) {
    /**
     * A null phone prints as 'null' inside the quotes; any error is left out.
     */
    override fun toString(): String = "PhoneNumberResult{phone='$phone', resultCode=$resultCode}"
}
