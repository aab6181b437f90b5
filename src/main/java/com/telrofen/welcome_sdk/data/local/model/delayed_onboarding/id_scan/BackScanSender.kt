/*
 * Adapts the repository's back-scan stream into a Single used by DelayedIdScanUploader's back
 * path.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import io.reactivex.Single

/** Sends the back scan via the repository's back-scan endpoint. */
internal object BackScanSender {
    /**
     * firstOrError keeps only the first emission; an empty stream fails with
     * NoSuchElementException.
     */
    fun sendBackScan(
        repository: IncodeWelcomeRepository,
        request: ScanRequest
    ): Single<ScanResponse> =
        repository.sendBackIdScan(request).firstOrError()
}
