/*
 * Wraps one process-id entity for delayed-onboarding sync. syncFunction lazily asks the welcome
 * repository to process the ID and keeps the first element of the first emitted pair. Failures
 * either propagate or become an ERROR result that carries the throwable. saveFunction lazily
 * stores a result through the entity repository.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource

class ProcessIdSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity,
) : EntitySynchronizer<IdProcessResult> {

    /**
     * Read once at construction, so later changes to the entity's sync state are not seen by
     * isSynced.
     */
    private val synced: Boolean = entity.isSynced()

    override fun isSynced(): Boolean = synced

    override fun syncFunction(): Single<out IdProcessResult> {
        // The repository call is built per subscription, so nothing runs until subscribed, and
        // each resubscription calls again.
        return Single.defer { createSyncSource(this) }
    }

    override fun saveFunction(subject: IdProcessResult): Completable {
        return save(subject)
    }

    private fun save(result: IdProcessResult): Completable {
        // Deferred so the save starts only on subscription.
        return Completable.defer { createCompletableSource(this, result) }
    }

    // Bad requests and errors accepted by ErrorUtils end in an error result instead of failing the sync.
    private fun errorToSource(throwable: Throwable): SingleSource<out IdProcessResult> {
        if (!throwable.isBadRequestError()) {
            // Only errors that are not bad requests reach here, and the ErrorUtils code decides
            // whether they propagate.
            val errorCodeOf = ErrorUtils.errorCodeOf(arrayOf(throwable), -830060280, 830060280, System.currentTimeMillis().toInt()) as Int
            if (!ErrorUtils.shouldRetry(errorCodeOf)) {
                return Single.error(throwable)
            }
        }
        val result: BaseResult = IdProcessResult(ResultCode.ERROR, null)
        result.error = throwable
        return Single.just(result as IdProcessResult)
    }

    private fun createCompletableSource(synchronizer: ProcessIdSynchronizer, result: IdProcessResult): CompletableSource {
        // entity.cancel() is evaluated on each subscription and passed along with the result.
        return synchronizer.entityRepository.saveResultFor(result, synchronizer.entity.cancel())
    }

    private fun createSyncSource(synchronizer: ProcessIdSynchronizer): SingleSource<out IdProcessResult> {
        // If the stream completes empty, firstOrError fails, and that error also goes through
        // errorToSource.
        return synchronizer.welcomeRepository.processId(true).map { pair -> pair.first }.firstOrError().onErrorResumeNext { throwable -> errorToSource(throwable) }
    }
}
