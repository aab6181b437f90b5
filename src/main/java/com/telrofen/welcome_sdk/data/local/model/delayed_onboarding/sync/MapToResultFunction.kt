package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResult

/**
 * Wraps each successful face match response in a FaceMatchResult.
 */
internal object MapToResultFunction: (FaceMatchResponse) -> FaceMatchResult  {
    override fun invoke(input: FaceMatchResponse): FaceMatchResult = FaceMatchResult(input)
}
