/*
 * Receives a sync result as a Triple of three ints and forwards it to the face-login sync
 * listener, repacked by position into a FaceLoginAttemptSyncResult.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener

internal class FaceLoginSyncCompletedCallback(private val syncListener: SyncFaceLoginAttemptsListener) :
    (Triple<Int, Int, Int>) -> Unit {
    override fun invoke(p1: Triple<Int, Int, Int>): Unit = notifyCompleted(p1)
    /**
     * Order matters here: first, second and third go to the constructor in that order, so
     * Triple(2, 1, 0) yields FaceLoginAttemptSyncResult(2, 1, 0).
     */
    fun notifyCompleted(faceLoginAttemptSyncResult: Triple<Int, Int, Int>) =
        syncListener.onFaceLoginAttemptSyncCompleted(
            FaceLoginAttemptSyncResult(
                faceLoginAttemptSyncResult.first,
                faceLoginAttemptSyncResult.second,
                faceLoginAttemptSyncResult.third
            )
        )
}
