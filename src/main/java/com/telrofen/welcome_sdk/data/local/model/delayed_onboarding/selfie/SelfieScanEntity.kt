package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie

import com.telrofen.welcome_sdk.data.remote.beans.ScanMode

/**
 * A stored selfie scan with its capture type and completion and sync state.
 */
data class SelfieScanEntity(
    val id: Long,
    val imagePath: String?,
    val faceCoordinates: Map<String, Float>?,
    val captureType: ScanMode,
    val isCompleted: Boolean,
    val isSynced: Boolean
) {
    companion object {
        // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? = null
    }
}
