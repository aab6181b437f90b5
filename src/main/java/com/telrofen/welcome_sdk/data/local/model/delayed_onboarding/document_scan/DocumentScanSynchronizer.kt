/*
 * Uploads a locally stored document scan through the welcome repository and saves the wrapped
 * outcome through the module repository. syncFunction checks the file and sends it. Address
 * statements and medical documents then get a follow-up request. It yields a
 * WrappedResponseDocumentScan holding either the upload response paired with follow-up data or an
 * error. saveFunction expects that same object back and hands it to entityRepository. isSynced
 * reports a flag read from the entity once, at construction.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import kotlin.Pair

internal class DocumentScanSynchronizer(
        private val welcomeRepo: IncodeWelcomeRepository,
        private val entityRepository: DocumentScanModuleRepository,
        private val entity: DocumentScanEntity
) : EntitySynchronizer {

    /**
     * Computed only once when the synchronizer is built, so later changes to the entity are not
     * reflected in isSynced.
     */
    private val skipValidationPhase = entity.skipCurrentValidationPhase()

    override fun syncFunction(): Single<out WrappedResponseDocumentScan> {
        // defer delays the file check until subscription, so each subscription re-checks the file.
        return Single.defer {
            val path = entity.dateOfExpiryCheckDigit
            // A null, empty or missing path yields a wrapped MissingFileException as a value, not
            // an error signal, and no upload is attempted.
            if (path.isNullOrEmpty() || !File(path).exists()) {
                Single.just(WrappedResponseDocumentScan(error = MissingFileException()))
            } else {
                // singleOrError fails if the upload stream completes without an item or emits more
                // than one.
                return@defer welcomeRepo.sendDocumentScan(
                    entity.documentType,
                    File(path),
                    entity.OverlayImagePainter(),
                    null,
                    0
                )
                    .singleOrError()
                    .flatMap { responseSuccess ->
                        return@flatMap if (!responseSuccess.isSuccess) {
                            // Unsuccessful uploads are passed on with a null second element and
                            // skip any follow-up processing.
                            Single.just(WrappedResponseDocumentScan(Pair(responseSuccess, null)))
                        } else {
                            // Only these two document types trigger a second request; every other
                            // type passes the upload response through with null.
                            when (entity.documentType) {
                                DocumentType.ADDRESS_STATEMENT -> processAddressDocument(responseSuccess)
                                DocumentType.MEDICAL_DOC -> processMedicalDocument(responseSuccess)
                                else -> Single.just(WrappedResponseDocumentScan(Pair(responseSuccess, null)))
                            }
                        }
                    }.onErrorResumeNext { throwable: Throwable ->
                        if (throwable.isBadRequestError() || ErrorUtils.CipherOutputStream(
                                ErrorUtils.dispatchDisplayHint(arrayOf<Any>(throwable), -830060280, 830060280,
                                    System.currentTimeMillis().toInt()) as Int)) {
                            // These errors become a value, so the save step still receives a
                            // WrappedResponseDocumentScan. Any other error propagates and fails
                            // the Single.
                            Single.just(WrappedResponseDocumentScan(error = throwable))
                        } else {
                            Single.error<WrappedResponseDocumentScan>(throwable)
                        }
                    }
            }
        }
    }

    /**
     * Function which process an address statement of uploaded documents
     */
    private fun processAddressDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        // Runs in sequence: address processing must emit before OCR data is fetched with the
        // current token, and its own result is discarded.
        return welcomeRepo.processAddressStatement()
                .singleOrError()
                .flatMap {
                    welcomeRepo.fetchOCRData(welcomeRepo.getToken()).singleOrError()
                }
                .map { ocrData ->
                    WrappedResponseDocumentScan(Pair(success, ocrData))
                }
    }

    /**
     * Function which process medical doc of uploaded document
     */
    private fun processMedicalDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        // The medical processing result is paired with the original upload response.
        return welcomeRepo.processMedicalDoc()
                .singleOrError()
                .map { medicalData ->
                    WrappedResponseDocumentScan(Pair(success, medicalData))
                }
    }

    override fun saveFunction(data: Any): Completable {
        // data must be the object produced by syncFunction; any other type throws
        // ClassCastException here.
        return saveScan(data as WrappedResponseDocumentScan)
    }

    /**
     * Function which save scan to local db
     */
    private fun saveScan(scan: WrappedResponseDocumentScan): Completable {
        // defer ensures the repository call is made only when the Completable is subscribed.
        return Completable.defer {
            entityRepository.getDateOfExpiryCheckDigit(
                entity.CipherOutputStream(),
                entity.documentType,
                scan
            )
        }
    }

    override fun isSynced() = skipValidationPhase
}
