package com.telrofen.welcome_sdk.data

/**
 * Result of synchronizing Face Login attempts.
 */
data class FaceLoginAttemptSyncResult(
    /**
     * A number of FaceLoginAttempts that have been synced successfully.
     */
    val successfulSyncCount: Int,
    /**
     * A number of FaceLoginAttempts that will need more sync effort.
     */
    val pendingSyncCount: Int,
    /**
     * A number of FaceLoginAttempts that have synced with errors.
     */
    val syncedWithErrorCount: Int
)
