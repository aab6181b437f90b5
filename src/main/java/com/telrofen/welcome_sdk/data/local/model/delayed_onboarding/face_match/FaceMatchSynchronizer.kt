package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class FaceMatchSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity
) : EntitySynchronizer {

    // Sync state is taken once from the entity when the synchronizer is created.
    private val synced = entity.isSynced

    override fun isSynced() = synced

    /**
     * Deferred so processFace is called anew on each subscription, including any resubscription.
     */
    override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer {
        welcomeRepo
            .processFace(entity.interviewId, false)
            .map { WrappedResponseProcessFace(it) }
            .onErrorResumeNext { error ->
                when {
                    // A bad-request failure becomes a successful response that carries the error,
                    // so the save step still runs and stores it; every other error fails the sync.
                    error.isBadRequestError() -> Single.just(WrappedResponseProcessFace(error = error))
                    else -> Single.error(error)
                }
            }
    }

    /**
     * Throws ClassCastException for any other response type.
     */
    override fun saveFunction(response: Any): Completable = saveFace(response as WrappedResponseProcessFace)

    private fun saveFace(face: WrappedResponseProcessFace): Completable = Completable
        .defer { entityRepo.saveFaceMatch(face, entity.id) }
}
