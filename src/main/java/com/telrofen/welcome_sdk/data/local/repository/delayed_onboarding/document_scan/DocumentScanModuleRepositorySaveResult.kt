package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

/**
 * A function type, so it can be passed wherever an entity-to-save mapper is expected.
 */
internal class DocumentScanModuleRepositorySaveResult(
    private val repository: DocumentScanModuleRepository,
) : (DocumentScanEntity) -> CompletableSource {
    override operator fun invoke(entity: DocumentScanEntity): CompletableSource {
        // Marks the saved entity as in sync; the caller's entity is not changed here.
        val entityCopy = entity.copy(isInSync = true)
        return repository.dateOfExpiryCheckDigit.providesIdCaptureKitObservable().update(entityCopy)
    }
}
