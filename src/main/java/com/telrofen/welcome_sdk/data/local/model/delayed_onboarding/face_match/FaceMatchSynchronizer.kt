/*
 * Syncs one stored face-match entity with the backend and saves the result. syncFunction calls
 * processFace with the entity's match type and wraps the response in WrappedResponseProcessFace;
 * saveFunction then stores that wrapper under the entity's id. Both steps are deferred, so no call
 * runs until subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

internal class FaceMatchSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity
) : EntitySynchronizer<WrappedResponseProcessFace> {

    // Sync state is taken once from the entity when the synchronizer is created.
    override val isSynced = entity.isSynced


    override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer {
        welcomeRepo
            .processFace(entity.matchType, false)
            .map { WrappedResponseProcessFace(it, null, 0) }
            .onErrorResumeNext { error ->
                when {
                    // A bad-request error becomes a result carrying the error instead of failing
                    // the stream, so it can still be saved; any other error propagates.
                    error.isBadRequestError() -> Single.just(WrappedResponseProcessFace(null, error, 0))
                    else -> Single.error(error)
                }
            }
    }

    /**
     * Stores the response against this entity.
     */
    override fun saveFunction(result: WrappedResponseProcessFace): Completable = saveFace(result)

    /**
     * Deferring makes the repository call happen fresh on each subscription, not when saveFace is
     * invoked.
     */
    private fun saveFace(face: WrappedResponseProcessFace): Completable = Completable
        .defer { entityRepo.saveFaceMatchResults(face, entity.id) }
}
