package com.telrofen.welcome_sdk.ui.camera.videostreaming

import io.reactivex.Completable

/**
 * Keeps the session's live video streams. The build has no video streaming library, so no stream
 * is ever opened and there is never one left to wait for.
 */
class VideoStreamingManager {

    /** Completes once every open stream has closed. */
    fun awaitAllStreamsSuccessfullyClosed(): Completable = Completable.complete()
}
