package com.telrofen.welcome_sdk.results

/**
 * What a module publishes when it ends. The error is set only for [ResultCode.ERROR].
 */
open class BaseResult @JvmOverloads constructor(
    @JvmField val resultCode: ResultCode,
    @JvmField var error: Throwable? = null
) {
    override fun toString(): String = "BaseResult{resultCode=$resultCode, error=$error}"
}
