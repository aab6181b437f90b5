package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse

/** Maps a back [ScanResponse] into a back-side pair. */
internal object BackPairMapper {
    /**
     * The front stays null, so only the BACK step is submitted.
     */
    fun toBackPair(response: ScanResponse): Pair<ScanResponse?, ScanResponse?> =
        Pair(null, response)
}
