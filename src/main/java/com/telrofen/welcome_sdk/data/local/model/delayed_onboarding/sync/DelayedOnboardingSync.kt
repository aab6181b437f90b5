package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.db.face.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResult
import io.reactivex.Completable
import io.reactivex.Single

class DelayedOnboardingSync(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val delayedRepository: DelayedOnboardingRepository,
    private val faceMatchEntity: FaceMatchEntity
) : DelayedSyncTask<FaceMatchResult> {

    /**
     * Once the entity is flagged as synced, there is no face match to fetch or submit.
     */
    override fun hasNothingToSync() = faceMatchEntity.isSynced

    override fun fetchResult(): Single<out FaceMatchResult> {
        // Deferred so processFace runs on each subscription, not when fetchResult is called.
        return Single.defer {
            welcomeRepository.processFace(faceMatchEntity.matchType, false)
            .map(MapToResultFunction)
            .onErrorResumeNext(ErrorRecoveryFunction)
        }
    }

    override fun performSync(result: FaceMatchResult): Completable {
        // Deferred so recordSubmission runs only on subscription, and it is keyed by this entity's
        // id.
        return Completable.defer { delayedRepository
            .recordSubmission(result, faceMatchEntity.id) }
    }

    override fun clearPending() = super.clearPending()
}
