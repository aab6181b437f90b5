package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

/**
 * Stores a copy of the document scan entity with its path cleared.
 */
internal class UpdateDocumentScanFunction(
    private val repository: DelayedOnboardingRepository
) : Function1<DocumentScanEntity, CompletableSource> {
    /**
     * The DAO update is called as soon as this function is invoked, which here is after the
     * cleanup step in DeleteDocumentsRemovePathFromDb.
     */
    override fun invoke(p1: DocumentScanEntity): CompletableSource {
        return updateDocument(p1)
    }

    private fun updateDocument(entity: DocumentScanEntity): CompletableSource {
        val mediator = DelayedOnboardingRepository.dispatchDisplayHint(this.repository).providesIdCaptureKitObservable()
        // Copy of the entity with its path field cleared
        val byIdObs =
            mediator.update(
                DocumentScanEntity.cancel(
                    entity,
                    0,
                    null,
                    null,
                    null,
                    false,
                    false,
                    61
                )
            ) as CompletableSource
        // If update's result is not a CompletableSource, the cast above throws a
        // ClassCastException at runtime.
        return byIdObs
    }

}
