package com.telrofen.welcome_sdk.results

/**
 * Result of the machine learning consent.
 *
 * @property isSuccess is boolean showing the consent was given
 */
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false,
) : BaseResult(resultCode, error) {

    /**
     * Only isSuccess and resultCode are printed, so any error passed in never shows in this text.
     */
    override fun toString(): String =
        "MachineLearningConsentResult{status=$isSuccess, resultCode=$resultCode, isSuccess=$isSuccess}"
}
