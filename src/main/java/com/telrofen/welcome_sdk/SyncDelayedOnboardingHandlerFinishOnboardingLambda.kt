/*
 * Turns a finish-onboarding response into a Completable step for one stored delayed-onboarding
 * entity. The response argument is never read, so the result depends only on the handler and
 * entity captured at construction.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class SyncDelayedOnboardingHandlerFinishOnboardingLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val entity: DelayedOnboardingEntity
) : Function1<ResponseFinishOnboarding, CompletableSource> {
    override fun invoke(onboarding: ResponseFinishOnboarding): CompletableSource {
        // The repository is fetched from the handler through its static accessor on every call
        // rather than being held in a field.
        val repository = SyncDelayedOnboardingHandler.dispatchDisplayHint(handler)
        // Repository operation for the finished entity, reached through its dispatcher
        return DelayedOnboardingRepository.getDateOfExpiryCheckDigit(
            arrayOf<Any?>(repository, entity),
            414619868,
            -414619864,
            System.identityHashCode(repository)
        ) as Completable
    }

}
