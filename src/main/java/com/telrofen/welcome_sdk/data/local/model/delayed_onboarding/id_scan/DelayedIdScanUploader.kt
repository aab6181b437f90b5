/*
 * Sends a locally stored ID scan to the remote API and records the results as delayed-sync steps.
 * fetchResult picks a path from the stored config. It sends only the front for passports and front
 * steps, only the back for back steps, and otherwise the front and then, if a back path is set,
 * the back. The result is a (front, back) pair with the unsent side null, which performSync
 * submits locally, front before back. Every pipeline is deferred, so file checks and requests run
 * only on subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.delayed_onboarding.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class DelayedIdScanUploader(
    private val repository: IncodeWelcomeRepository,
    internal val localSource: DelayedOnboardingRepository,
    internal val config: IdScanEntity
) : DelayedSyncTask<Pair<ScanResponse?, ScanResponse?>> {

    /**
     * Read once at construction, so hasNothingToSync reports the isSynced value this uploader was
     * built with.
     */
    private val nothingToSync: Boolean = config.isSynced

    override fun performSync(syncResult: Pair<ScanResponse?, ScanResponse?>): Completable =
        uploadPair(syncResult)

    override fun fetchResult(): Single<Pair<ScanResponse?, ScanResponse?>> =
        createUploadSource()

    /**
     * Delegates to the shared DelayedSyncFlow, passing this task as its argument.
     */
    override fun clearPending(): Completable = DelayedSyncTask.DelayedSyncFlow.runSync(this)

    override fun hasNothingToSync(): Boolean = nothingToSync

    /** Concatenates front + back uploads into a single [Completable]. */
    private fun uploadPair(
        pair: Pair<ScanResponse?, ScanResponse?>
    ): Completable = Completable.defer { concatUploads(pair) }

    /** Creates the [Single] that yields the front/back [ScanResponse] pair. */
    private fun createUploadSource(
    ): Single<Pair<ScanResponse?, ScanResponse?>> =
        Single.defer { chooseUploadSource() }

    /** Determines the upload path and builds the corresponding pipeline. */
    private fun chooseUploadSource(
    ): Single<Pair<ScanResponse?, ScanResponse?>> {
        // The passport check runs before scanStep, so a passport stored with scanStep "BACK" still
        // sends only the front and yields (front, null).
        if (config.idType == "PASSPORT")
            return loadFrontScan().map { PassportPairMapper.toPassportPair(it) }

        // Any scanStep other than these two literals, including null, takes the
        // front-then-optional-back path.
        return when (config.scanStep) {
            "FRONT" -> loadFrontScan().map { FrontPairMapper.toFrontPair(it) }
            "BACK" -> loadBackScan().map { BackPairMapper.toBackPair(it) }
            else -> loadFrontScan().flatMap { ScanSourceSelector(config, this).selectSource(it) }
        }
    }

    /** Sends the front local scan. */
    private fun loadFrontScan(): Single<ScanResponse> =
        Single.defer { createFrontSource() }

    /** Sends the back local scan. */
    internal fun loadBackScan(): Single<ScanResponse> =
        Single.defer { createBackSource() }

    private fun createFrontSource(): Single<ScanResponse> =
        sendIfFileExists(config.frontIdImagePath, RepositorySender(this)::sendFrontScan)

    private fun createBackSource(): Single<ScanResponse> =
        sendIfFileExists(config.backIdImagePath, BackScanSender::sendBackScan)

    private fun sendIfFileExists(
        path: String?,
        sender: (IncodeWelcomeRepository, ScanRequest) -> Single<ScanResponse>
    ): Single<ScanResponse> {
        // A null path or a file that does not exist fails the Single with MissingFileException
        // before any request is built.
        if (path == null || !File(path).exists()) return Single.error(MissingFileException())
        // isSecondId picks the category sent to the server: true sends SECOND, false sends FIRST.
        val requestedIdCategory = if (config.isSecondId) IdCategory.SECOND else IdCategory.FIRST
        return sender(repository, ScanRequest(File(path), requestedIdCategory, config.captureType, 0, null))
    }

    /**
     * Builds upload Completables for each side and concatenates them in order (front before back).
     */
    private fun concatUploads(
        pair: Pair<ScanResponse?, ScanResponse?>
    ): Completable {
        // concatArray subscribes to the front upload first and to the back only after it
        // completes. A front failure stops the back, and null sides complete at once.
        val u = ScanUploadCompletable(this)
        return Completable.concatArray(
            u.buildUpload(pair.first, IdScan.ScanStep.FRONT),
            u.buildUpload(pair.second, IdScan.ScanStep.BACK)
        )
    }
}
