package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory

/**
 * Result of matching the selfie with the ID photo(s). The percentages are -1 when not computed.
 */
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val idSelfieMatchPercentage: Double = -1.0,
    @JvmField val backSelfieMatchPercentage: Double = -1.0,
    @JvmField val matchThreshold: Double = -1.0,
    @JvmField val processingTime: Double = -1.0,
    @JvmField val categories: List<IdCategory> = emptyList()
) : BaseResult(resultCode, error) {

    override fun toString(): String =
        "FaceMatchResult{idSelfieMatchPercentage=$idSelfieMatchPercentage, " +
            "matchThreshold=$matchThreshold, categories=$categories, resultCode=$resultCode}"
}
