package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * Result of processing the ID: the data the server read from it.
 */
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val ocrData: IncodeWelcome.OCRData? = null
) : BaseResult(resultCode) {
    override fun toString(): String = "IdProcessResult{ocrData=$ocrData, resultCode=$resultCode}"
}
