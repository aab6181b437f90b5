/*
 * Uploads one captured document as a delayed-sync task and stores the outcome. fetchResult checks
 * the file, sends it through the repository and, for medical documents and address statements,
 * chains a follow-up repository call whose result is paired with the upload response in a bs. A
 * missing file, a bad-request error or an error the classifier accepts comes back as a bs holding
 * the throwable rather than as an error signal. performSync saves a given bs through the EventDao
 * under the document's id and type.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.DispatchSeeds
import com.telrofen.welcome_sdk.commons.utils.ErrorClassifier
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.local.onboarding.events.dao.EventDao
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.bs
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Handles the upload flow for a single document captured during delayed onboarding.
 * It checks that the captured file exists, uploads the document for the relevant document type, and
 * returns either a success payload or a mapped failure result.
 */
class DocumentUploader(
    private val repository: IncodeWelcomeRepository,
    private val pendingStore: EventDao,
    private val documentInfo: DocumentScanEntity
) : DelayedSyncTask {
    /**
     * Copied once at construction, so hasNothingToSync keeps reporting the flag's value from when
     * this task was built.
     */
    private val ocrEnabled: Boolean = documentInfo.isSynced

    override fun clearPending(): Completable = DelayedSyncTask.DelayedSyncFlow.runSync(this)

    override fun hasNothingToSync(): Boolean = ocrEnabled

    /**
     * A null argument throws a NullPointerException and any non-bs argument throws a
     * ClassCastException before any saving starts.
     */
    override fun performSync(o: Any?): Completable =
        uploadDocument(o!! as bs)

    /**
     * Deferred so the file check and upload run on each subscription, not when fetchResult is
     * called.
     */
    override fun fetchResult(): io.reactivex.Single<out bs?> = Single.defer { startUpload() }

    /**
     * Deferring means saveUploadResult is only invoked once the returned Completable is
     * subscribed.
     */
    private fun uploadDocument(input: bs): Completable =
        Completable.defer { persistDocument(input) }

    private fun persistDocument(input: bs): Completable =
        pendingStore.saveUploadResult(
            documentInfo.documentId,
            documentInfo.documentType,
            input
        )

    private fun startUpload(): Single<bs> {
        val filePath = documentInfo.documentPath

        // A null, empty or nonexistent path produces a bs carrying MissingFileException as a
        // normal value, so no upload is attempted.
        if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
            return Single.just(bs(null, MissingFileException()))
        }

        return repository.sendDocumentScan(
            documentInfo.documentType,
            File(filePath),
            documentInfo.mimeType,
            null,
            0
        )
            .singleOrError()
            .flatMap { response ->
                if (!response.isSuccess()) {
                    // An unsuccessful response is passed on with a null second half and skips any
                    // follow-up call.
                    Single.just(bs(response to null))
                } else {
                    when (documentInfo.documentType) {
                        DocumentType.MEDICAL_DOC -> processMedicalDocument(response)
                        DocumentType.ADDRESS_STATEMENT -> loadOcrResult(response)
                        else -> Single.just(bs(response to null))
                    }
                }
            }
            .onErrorResumeNext(::mapError)
    }

    private fun processMedicalDocument(response: ResponseSuccess): Single<bs> =
        repository.processMedicalDoc()
            .singleOrError()
            .map { bs(response to it) }

    /**
     * The address statement step must finish first; its own result is dropped and only the OCR
     * data fetched with the repository token is paired with the response.
     */
    private fun loadOcrResult(response: ResponseSuccess): Single<bs> =
        repository.processAddressStatement()
            .singleOrError()
            .flatMap { repository.fetchOCRData(repository.token).singleOrError() }
            .map { bs(response to it) }

    private fun mapError(throwable: Throwable): Single<bs> {
        // Bad-request errors always become a bs value holding the throwable.
        if (!throwable.isBadRequestError()) {
            // Other errors are only turned into a result when the classifier accepts them
            val args = arrayOf<Any?>(ErrorClassifier.classify(throwable))
            val firstSeed = DispatchSeeds.nextSeed()
            val secondSeed = DispatchSeeds.nextSeed()
            val accepted = ErrorClassifier.dispatch(
                1034271619,
                DispatchSeeds.nextSeed(),
                secondSeed,
                firstSeed,
                -1034271617,
                args,
                DispatchSeeds.nextSeed()
            ) as Boolean
            // A rejected error is re-emitted unchanged, so the Single fails.
            if (!accepted) {
                return Single.error(throwable)
            }
        }
        return Single.just(bs(null, throwable))
    }
}
