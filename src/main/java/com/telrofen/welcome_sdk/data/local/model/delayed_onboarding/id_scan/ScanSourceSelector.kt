/*
 * After the front scan succeeds, decides whether a back scan is also sent.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse
import io.reactivex.Single

/** Selects the back scan source based on whether a back image path exists. */
internal class ScanSourceSelector(
    private val config: IdScanEntity,
    private val uploader: DelayedIdScanUploader
) {
    fun selectSource(front: ScanResponse): Single<Pair<ScanResponse?, ScanResponse?>> {
        val backPath = config.backIdImagePath
        // A null or empty back path yields (front, null) without opening the back file.
        if (backPath.isNullOrEmpty()) return Single.just(
            Pair(
                front,
                null
            )
        )
        // A back failure, such as MissingFileException, fails the whole pair.
        return uploader.loadBackScan().map { ScanPairMapper(front).toPair(it) }
    }
}
