/*
 * Sends the front image and passes any failure to SendErrorRecovery, so remote API errors become a
 * response instead of failing the upload.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import io.reactivex.Single

/** Sends the front scan via the repository's front-scan endpoint. */
internal class RepositorySender(private val uploader: DelayedIdScanUploader) {
    /**
     * A new recovery is built with the uploader, whose config supplies the idType.
     */
    fun sendFrontScan(
        repository: IncodeWelcomeRepository,
        request: ScanRequest
    ): Single<ScanResponse> =
        repository.sendFrontIdScan(request).firstOrError()
            .onErrorResumeNext { e -> SendErrorRecovery(uploader).recoverFromError(e) }
}
