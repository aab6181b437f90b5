package com.telrofen.welcome_sdk.commons

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Binds a capture screen's camera to the session's live video stream. The build has no video
 * streaming library, so no stream session is ever opened: [initialize] answers
 * [SessionState.NOT_INITIALIZED] and the screens capture without streaming.
 */
class OpenTokBinder(
    private val context: Context,
    private val incodeWelcome: IncodeWelcome
) {

    enum class SessionState {
        NOT_INITIALIZED,
        CONNECTED
    }

    /** How opening the stream session ended. */
    data class Result(val state: SessionState)

    private val result = MutableStateFlow<Result?>(null)
    private var videoCapturer: CameraXVideoCapturer? = null

    fun initialize(): SessionState {
        val state = SessionState.NOT_INITIALIZED
        result.value = Result(state)
        return state
    }

    fun results(): Flow<Result> = result.filterNotNull()

    fun isStreamingEnabled(): Boolean = result.value?.state == SessionState.CONNECTED

    /** Frames reach the stream only over a connected session. */
    fun bindVideoCapturer(videoCapturer: CameraXVideoCapturer, isAudioEnabled: Boolean) {
        if (isStreamingEnabled()) {
            this.videoCapturer = videoCapturer
        }
    }
}
