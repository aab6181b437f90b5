package com.telrofen.welcome_sdk.results

/**
 * Result of the AES signature screen
 *
 * @property documentSigning is boolean showing document successfully signed or not
 */
class AESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning: Boolean = false
) : BaseResult(resultCode)
