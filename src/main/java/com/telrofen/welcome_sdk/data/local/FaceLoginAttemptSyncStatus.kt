package com.telrofen.welcome_sdk.data.local

/** Where a stored face login attempt stands in its sync with the server. */
enum class FaceLoginAttemptSyncStatus {
    PENDING,
    SUCCESS,
    TEMPORARY_ERROR,
    PERMANENT_ERROR
}
