/*
 * Holds a front response so that a later back response can be joined into a (front, back) pair.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse

/** Maps front and back [ScanResponse] pair. */
internal class ScanPairMapper(private val front: ScanResponse) {
    fun toPair(back: ScanResponse): Pair<ScanResponse?, ScanResponse?> =
        Pair(front, back)
}
