/*
 * Wraps one stored face match entity as a delayed sync task. It reports nothing to sync once the
 * entity is flagged synced. It fetches a face match result from the welcome repository and saves
 * that result under the entity's id. Both steps are deferred, so no repository call happens until
 * subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class DelayedOnboardingSync(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val delayedRepository: FaceMatchModuleRepository,
    private val faceMatchEntity: FaceMatchEntity
) : DelayedSyncTask<WrappedResponseProcessFace> {

    /**
     * isSynced is a val, so this task keeps the flag of the entity it was built with; toSynced
     * returns a new entity rather than changing this one.
     */
    override fun hasNothingToSync() = faceMatchEntity.isSynced

    override fun fetchResult(): Single<out WrappedResponseProcessFace> {
        // Success maps to a wrapped response; a bad request error becomes a wrapped error through
        // ErrorRecoveryFunction, and any other error fails the Single.
        return Single.defer {
            welcomeRepository.processFace(faceMatchEntity.matchType, false)
            .map(MapToResultFunction::invoke)
            .onErrorResumeNext(ErrorRecoveryFunction::invoke)
        }
    }

    override fun performSync(result: WrappedResponseProcessFace): Completable {
        // Deferred so saveFaceMatchResults runs only on subscription, and it is keyed by this entity's
        // id.
        return Completable.defer { delayedRepository
            .saveFaceMatchResults(result, faceMatchEntity.id) }
    }

    /**
     * Delegates to the DelayedSyncTask default.
     */
    override fun clearPending() = super.clearPending()
}
