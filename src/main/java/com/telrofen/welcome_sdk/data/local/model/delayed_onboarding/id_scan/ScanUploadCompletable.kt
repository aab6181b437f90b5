/*
 * Turns one side of a scan pair into a local step submission keyed by the config's entityId.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable

/** Builds the upload [Completable] for a single scan side (front or back). */
internal class ScanUploadCompletable(private val uploader: DelayedIdScanUploader) {
    fun buildUpload(
        scanResponse: ScanResponse?,
        step: IdScan.ScanStep,
    ): Completable {
        // A null side means that side was not sent, so it completes without submitting anything.
        return if (scanResponse != null)
            uploader.localSource.submitStep(
                scanResponse,
                uploader.config.entityId,
                step
            )
        else Completable.complete()
    }
}
