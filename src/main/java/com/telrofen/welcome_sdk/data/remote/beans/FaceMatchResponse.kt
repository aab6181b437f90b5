package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode

/** The server's answer when the selfie is compared with the ID. */
class FaceMatchResponse(
    val confidence: Double? = null,
    val threshold: Double? = null,
    val matched: Boolean = false,
    val existingUser: Boolean = false
) {

    /** The match score of this comparison; -1 when the server gave none. */
    fun matchData(): Double = confidence ?: -1.0

    companion object {
        /** The result of a match against one ID (the first one). */
        @JvmStatic
        fun toFaceMatchResult(response: FaceMatchResponse, categories: List<IdCategory>, faceMatchTaskId: String?): FaceMatchResult =
            FaceMatchResult(
                ResultCode.SUCCESS,
                idSelfieMatchPercentage = response.matchData(),
                matchThreshold = response.threshold ?: -1.0,
                categories = categories
            )

        /** The result of matches against both IDs: [backMatch] is the score against the second one. */
        @JvmStatic
        fun toCombinedFaceMatchResult(response: FaceMatchResponse, categories: List<IdCategory>, faceMatchTaskId: String?,
                                      backMatch: Double): FaceMatchResult =
            FaceMatchResult(
                ResultCode.SUCCESS,
                idSelfieMatchPercentage = response.matchData(),
                backSelfieMatchPercentage = backMatch,
                matchThreshold = response.threshold ?: -1.0,
                categories = categories
            )
    }
}
