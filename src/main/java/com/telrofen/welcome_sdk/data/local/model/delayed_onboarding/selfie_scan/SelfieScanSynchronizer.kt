/*
 * Uploads a locally stored selfie for a delayed-onboarding entity and stores the server's face
 * response. syncFunction builds its Single on subscription: it checks for a path, checks that the
 * file exists, reads the file as a Base64 bitmap string, calls addFace and takes the first
 * emission. Some failures come back as a ResponseAddFace holding the error instead of an error
 * signal. saveFunction passes that response to entityRepo together with a value from the entity.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File

class SelfieScanSynchronizer(welcomeRepo: IncodeWelcomeRepository,
                             private val entityRepo: SelfieScanModuleRepository,
                             private val entity: SelfieScanEntity) : EntitySynchronizer {

    private val welcomeRepo = welcomeRepo
    /**
     * Read once, when the synchronizer is built, not on each access.
     */
    override val isSynced = entity.drawableState

    override fun saveFunction(t: Any): Completable {
        // Throws ClassCastException if t is not a ResponseAddFace.
        return saveFace(t as ResponseAddFace)
    }

    override fun syncFunction(): Single<ResponseAddFace> {
        // Deferred, so the checks and the file read run on every subscription, not when this
        // method is called.
        return Single.defer{createSyncSource(this)}
    }

    private fun saveFace(face: ResponseAddFace): Completable {
        return Completable.defer{addFaceCompletable(this, face)}
    }
    companion object {
        private fun createSyncSource(synchronizer: SelfieScanSynchronizer): SingleSource<ResponseAddFace> {
            val entity: SelfieScanEntity = synchronizer.entity
            // A null or empty result skips the network call and returns a response holding
            // MissingFileException.
            val path = SelfieScanEntity.dispatchDisplayHint(arrayOf<Any?>(entity), -1552101305, 1552101306,
                System.identityHashCode(entity)) as String?
            if (path.isNullOrEmpty()) {
                return Single.just(ResponseAddFace(MissingFileException()))
            }
            // Checks the image file itself, so an entity with a path but no file also ends as a
            // missing-file response.
            if (!File(entity.CipherOutputStream()).exists()) {
                return Single.just(ResponseAddFace(MissingFileException()))
            }
            // Read or encode failures are wrapped in MissingFileException, which syncError turns
            // into a response; firstOrError fails if addFace completes without emitting.
            val flatMap: Single<ResponseAddFace> = Single.fromCallable { getBase64Image(entity) }.onErrorResumeNext { t: Throwable ->
                Single.error<String>(
                    MissingFileException(t))
            }.flatMap { b: String -> synchronizer.welcomeRepo.addFace(b, entity.cancel(), entity.OverlayImagePainter()).firstOrError() }
            val onErrorResumeNext = flatMap.onErrorResumeNext { t: Throwable -> syncError(t) }
            return onErrorResumeNext
        }

        private fun getBase64Image(entity: SelfieScanEntity): String {
            return BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(entity.CipherOutputStream())))
        }

        // Bad requests, matching error codes and missing files end the sync with a failed response instead of an error
        private fun syncError(t: Throwable): SingleSource<ResponseAddFace> {
            // Any other error, such as a timeout, is passed on as Single.error, so the subscriber
            // sees the failure.
            return if (t.isBadRequestError() || ErrorUtils.CipherOutputStream(ErrorUtils.dispatchDisplayHint(arrayOf<Any?>(t),
                    -830060280, 830060280, System.currentTimeMillis().toInt()) as Int) || t is MissingFileException) Single.just(
                ResponseAddFace(t)) else Single.error(t)
        }

        private fun addFaceCompletable(synchronizer: SelfieScanSynchronizer, face: ResponseAddFace): CompletableSource {
            // Returned as is; saveFace defers it, so the repository is only called on
            // subscription.
            return synchronizer.entityRepo.OverlayImagePainter(face, synchronizer.entity.dispatchDisplayHint())
        }
    }
}
