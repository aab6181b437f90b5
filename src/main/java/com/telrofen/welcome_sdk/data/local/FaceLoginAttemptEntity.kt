package com.telrofen.welcome_sdk.data.local

import com.telrofen.welcome_sdk.modules.SelfieScan

/** A face login attempt kept on the device until its liveness statistics reach the server. */
data class FaceLoginAttemptEntity(
    val id: Long = 0,
    val faceBitmap: String?,
    val coordinates: Map<String, Float>?,
    val imageWidth: Int,
    val imageHeight: Int,
    val confidence: Float,
    val livenessConf: Float,
    val recoTreshold: Float,
    val livenessTreshold: Float,
    val contrast: Float,
    val blur: Float,
    val authenticationType: String?,
    val idCustomer: String?,
    val authenticationMode: SelfieScan.FaceAuthMode,
    val status: FaceLoginAttemptSyncStatus = FaceLoginAttemptSyncStatus.PENDING,
    val attemptOutcome: AttemptOutcome? = null,
    val reason: String? = null
) {
    companion object {
        /** The attempt with a new sync status, outcome and reason. */
        @JvmStatic
        fun copyWith(
            attempt: FaceLoginAttemptEntity,
            syncStatus: FaceLoginAttemptSyncStatus,
            attemptOutcome: AttemptOutcome?,
            reason: String?
        ): FaceLoginAttemptEntity = attempt.copy(status = syncStatus, attemptOutcome = attemptOutcome, reason = reason)
    }
}
