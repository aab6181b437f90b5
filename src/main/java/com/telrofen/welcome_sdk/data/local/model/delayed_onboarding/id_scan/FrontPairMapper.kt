package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse

/** Maps a front [ScanResponse] into a front-side pair. */
internal object FrontPairMapper {
    /**
     * The back stays null, so only the FRONT step is submitted.
     */
    fun toFrontPair(response: ScanResponse): Pair<ScanResponse?, ScanResponse?> =
        Pair(response, null)
}
