/*
 * Runs one stored ID-process request as a DelayedSyncTask. hasNothingToSync reads the entity's
 * isSynced flag. fetchResult asks the repository to process the ID and keeps only the first
 * IdProcessResult. performSync then hands that result, with the entity id, to the local store.
 * Errors that ErrorRecoveryFunction accepts become an ERROR result instead of failing, so they are
 * saved like any other result.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import com.telrofen.welcome_sdk.IncodeWelcomeSeeds
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Manipulates an ID process request from a local store that gets executed
 * on demand.
 * */
class DelayedIdProcessor(
    private val repository: IncodeWelcomeRepository,
    private val localStore: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity,
) : DelayedSyncTask<IdProcessResult> {

    override fun clearPending(): Completable =
        super.clearPending()

    override fun hasNothingToSync(): Boolean = entity.isSynced

    /**
     * Deferred so the repository is called on each subscription rather than when fetchResult runs.
     * If the stream completes empty, firstOrError raises NoSuchElementException, which
     * ErrorRecoveryFunction passes on unless its checks accept it.
     */
    override fun fetchResult(): Single<out IdProcessResult> = Single.defer {
        repository.processId(false)
            .map(ResultExtractor::invoke)
            .firstOrError()
            .onErrorResumeNext(ErrorRecoveryFunction)
    }

    /**
     * Saves the value produced by fetchResult.
     */
    override fun performSync(syncResult: IdProcessResult): Completable =
        saveResult(syncResult)

    private fun saveResult(newIdProcessResult: IdProcessResult) = Completable.defer {
        // Routed call on the local store with the new result and the entity id
        val args = arrayOf<Any?>(localStore, newIdProcessResult, entity.id)
        val seedA = IncodeWelcomeSeeds.seed()
        val seedB = IncodeWelcomeSeeds.seed()
        ProcessIdModuleRepository.dispatch(
            IncodeWelcomeSeeds.seed(),
            IncodeWelcomeSeeds.seed(),
            -669668503,
            669668504,
            args,
            seedA,
            seedB
        ) as Completable
    }
}
