package com.telrofen.welcome_sdk.data

/**
 * Contains error information for failed FaceLogin requests.
 */
data class FaceLoginAttemptSyncError(
    /**
     * A throwable object from synchronization attempt.
     */
    val throwable: Throwable?,

    /**
     * Last known number of successful unsynchronized Face Login attempts.
     */
    val unsuccessfulSyncCount: Int? = null
)
