/*
 * Converts ScanMode constants to and from their declaration ordinals.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.ScanMode

object SyncOutcomeMapper {

    @JvmStatic
    fun outcomeFromIndex(index: Int): ScanMode {
        // Out-of-range indexes throw ArrayIndexOutOfBoundsException.
        return ScanMode.values()[index]
    }

    @JvmStatic
    fun indexOf(outcome: ScanMode): Int {
        return outcome.ordinal
    }
}
