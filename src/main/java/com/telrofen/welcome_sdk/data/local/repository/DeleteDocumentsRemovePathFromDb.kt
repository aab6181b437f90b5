package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource
import io.reactivex.Single

/**
 * Runs the repository's cleanup for the document scan, then stores the entity through
 * [UpdateDocumentScanFunction].
 */
internal class DeleteDocumentsRemovePathFromDb(
    private val repository: DelayedOnboardingRepository
) : Function1<DocumentScanEntity, CompletableSource> {
    companion object {
        private fun applyUpdate(
            function: (DocumentScanEntity) -> CompletableSource,
            entity: DocumentScanEntity
        ): CompletableSource {
            return function(entity)
        }

        private fun configDataSource(entity: DocumentScanEntity, repository: DelayedOnboardingRepository): DocumentScanEntity {
            DelayedOnboardingRepository.dispatchDisplayHint(entity.dateOfExpiryCheckDigit)
            return entity
        }
    }
    /**
     * Nothing runs until the returned source is subscribed, because fromCallable defers the
     * cleanup and the update is chained after it.
     */
    override fun invoke(p1: DocumentScanEntity): CompletableSource {
        val localRef = this.repository
        val sourceSingle: Single<DocumentScanEntity> =
            Single.fromCallable { Companion.configDataSource(p1, localRef) }
        val declaredFunc = UpdateDocumentScanFunction(localRef)
        // The update is built only after the cleanup callable returns, so if that callable throws,
        // the chain ends in error and the entity is not stored.
        return sourceSingle.flatMapCompletable { t -> Companion.applyUpdate(declaredFunc, t) }
    }

}
