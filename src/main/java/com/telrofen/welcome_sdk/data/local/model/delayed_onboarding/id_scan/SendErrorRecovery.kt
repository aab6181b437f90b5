/*
 * Converts remote API failures into a ScanResponse that carries the exception and the config's
 * idType, so the front send still succeeds.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.exceptions.RemoteApiException
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import io.reactivex.Single

/** Recovers from a [RemoteApiException] by wrapping it into an error [ScanResponse]. */
internal class SendErrorRecovery(private val uploader: DelayedIdScanUploader) {
    fun recoverFromError(e: Throwable): Single<ScanResponse> {
        // Any other Throwable is re-emitted unchanged and still fails the Single.
        return if (e is RemoteApiException) Single.just(
            ScanResponse(
                e,
                uploader.config.idType
            )
        )
        else Single.error(e)
    }
}
