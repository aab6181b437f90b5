/*
 * Stateless predicate that keeps only results implementing IdScanResultType; invoke delegates to
 * isIdScanResult.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResultType

/**
 * Фильтр результатов захвата ID: пропускает только [IdScanResultType].
 */
internal object IdScanResultFilter : (BaseResult) -> Boolean {

    override fun invoke(result: BaseResult): Boolean = isIdScanResult(result)

    /**
     * Returns false for every other BaseResult subtype.
     */
    fun isIdScanResult(result: BaseResult): Boolean = result is IdScanResultType
}
