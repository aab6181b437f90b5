/*
 * Reports face-login attempt sync failures to the listener. Wrapped sync errors, which carry a
 * count of unsuccessful syncs, are handled apart from any other throwable.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener

internal class FaceLoginSyncErrorCallback(private val syncListener: SyncFaceLoginAttemptsListener) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = notifyError(p1)
    fun notifyError(throwable: Throwable) {
        // A FaceLoginAttemptSyncErrorWrapper is unwrapped and its cause and unsuccessfulSyncCount
        // are passed on. The listener therefore sees the underlying failure rather than the
        // wrapper.
        if (throwable is FaceLoginAttemptSyncErrorWrapper) {
            syncListener.onError(
                FaceLoginAttemptSyncError(
                    throwable.cause,
                    throwable.unsuccessfulSyncCount
                )
            )
        } else {
            // Other throwables report their cause, or themselves if there is none, with no unsuccessful count.
            syncListener.onError(
                FaceLoginAttemptSyncError(throwable.cause ?: throwable)
            )
        }
    }
}
