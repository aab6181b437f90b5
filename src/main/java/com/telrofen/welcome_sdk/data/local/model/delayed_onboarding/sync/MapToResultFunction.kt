/*
 * Success mapper used by DelayedOnboardingSync.fetchResult, the counterpart of
 * ErrorRecoveryFunction: the response goes in the first slot, the error is null, and the third
 * value is 0.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

/**
 * Wraps each successful face match response in a WrappedResponseProcessFace.
 */
internal object MapToResultFunction: (FaceMatchResponse) -> WrappedResponseProcessFace  {
    override fun invoke(input: FaceMatchResponse): WrappedResponseProcessFace = WrappedResponseProcessFace(input, null, 0)
}
