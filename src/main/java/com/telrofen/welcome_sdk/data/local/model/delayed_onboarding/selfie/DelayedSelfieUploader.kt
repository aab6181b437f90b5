/*
 * Uploads one stored selfie record for delayed onboarding and saves the verification outcome
 * against that record. fetchResult reads the image file, encodes it to Base64 and sends it through
 * repository.addFace. Bad-request, no-connectivity and missing-file errors become a
 * FaceVerifyResult that carries the error, while any other error still fails. performSync stores a
 * given result through localStore under selfieData.id, and clearPending passes this task to
 * DelayedSyncFlow.runSync.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class DelayedSelfieUploader(
    private val repository: IncodeWelcomeRepository,
    private val localStore: SelfieScanModuleRepository,
    private val selfieData: SelfieScanEntity
) : DelayedSyncTask<FaceVerifyResult> {

    /**
     * Read once when the uploader is built, and hasNothingToSync returns this stored value.
     */
    private val delayedFlag = selfieData.isSynced

    override fun fetchResult(): Single<FaceVerifyResult> {
        // defer makes the file check and upload run on each subscription rather than when
        // fetchResult is called.
        return Single.defer { buildVerificationChain(selfieData) }
    }

    override fun hasNothingToSync(): Boolean = delayedFlag

    override fun performSync(response: FaceVerifyResult): Completable {
        return deferUpload(response)
    }

    override fun clearPending(): Completable {
        return DelayedSyncTask.DelayedSyncFlow.runSync(this)
    }

    /**
     * Deferred store of the verification result for this selfie record.
     */
    private fun deferUpload(response: FaceVerifyResult): Completable {
        return Completable.defer {
            localStore.saveFaceVerifyResult(
                response,
                selfieData.id
            )
        }
    }

    /**
     * Chain: read the selfie as Base64, upload it as a face, and turn bad-request,
     * network and missing-file errors into a result instead of a failure.
     */
    private fun buildVerificationChain(selfie: SelfieScanEntity): Single<FaceVerifyResult> {
        val imagePath = selfie.imagePath

        // A null path makes isNullOrEmpty true, so no File is built from null; an absent path or
        // file returns a MissingFileException result without calling addFace.
        return if (imagePath.isNullOrEmpty() || !File(selfie.imagePath).exists()) {
            Single.just(FaceVerifyResult(MissingFileException()))
        } else {

            Single.fromCallable { readSelfieBase64(selfie) }
                .onErrorResumeNext {
                    // Turning read or encode failures into MissingFileException lets the handler
                    // below return them as a result instead of an error.
                    Single.error(
                        MissingFileException(
                            it
                        )
                    )
                }
                .flatMap { base64 ->
                    repository.addFace(
                        null,
                        base64,
                        selfie.faceCoordinates,
                        selfie.captureType,
                        null
                    ).firstOrError()
                }
                .onErrorResumeNext { e ->
                    if (e.isBadRequestError()) {
                        Single.just(FaceVerifyResult(e))
                    } else {
                        if (e.isNoConnectivityException() || e is MissingFileException) {
                            Single.just(FaceVerifyResult(e))
                        } else {
                            // Errors other than bad request, no connectivity or missing file still
                            // fail the Single.
                            Single.error(e)
                        }
                    }
                }
        }
    }

    /**
     * Reads a captured selfie file and converts it to Base64.
     */
    private fun readSelfieBase64(selfie: SelfieScanEntity): String {
        val bitmap = BitmapUtils.getBitmapFromFile(File(selfie.imagePath))
        return BitmapUtils.getBase64FromBitmap(bitmap)
    }
}
