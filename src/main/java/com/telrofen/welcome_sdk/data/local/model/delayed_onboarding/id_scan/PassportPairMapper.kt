package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse

/** Maps a passport [ScanResponse] into a front-side pair. */
internal object PassportPairMapper {
    /**
     * Passports have no back side, so the back submit is skipped.
     */
    fun toPassportPair(response: ScanResponse): Pair<ScanResponse?, ScanResponse?> =
        Pair(response, null)
}
