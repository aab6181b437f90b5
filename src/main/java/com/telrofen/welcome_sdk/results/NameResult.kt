package com.telrofen.welcome_sdk.results

/**
 * Result for Customer name page
 *
 * @property name String Customer full name
 */
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val name: String? = null,
) : BaseResult(resultCode, error) {
    /**
     * A null name prints as 'null' inside the quotes; the error is not included.
     */
    override fun toString(): String = "NameResult{name='$name', resultCode=$resultCode}"
}
