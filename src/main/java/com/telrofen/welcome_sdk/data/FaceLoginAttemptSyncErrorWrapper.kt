package com.telrofen.welcome_sdk.data

/**
 * A wrapper used to expose the number of successful unsynchronized Face Login attempts.
 */
internal class FaceLoginAttemptSyncErrorWrapper(
    cause: Throwable,
    val unsuccessfulSyncCount: Int
) : Exception(cause)
