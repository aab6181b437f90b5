package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Asks for the screen-capture permission a module needs when its session records the screen.
 * This build has no screen recorder, so recording is never enabled: the request answers
 * [PermissionStatus.CONTINUE] and the capture goes on unrecorded.
 */
class ScreenRecordingInitializer {

    enum class PermissionStatus {
        NOT_REQUESTED,
        CONTINUE,
        RECORDING_MANDATORY_PERMISSION_DENIED,
    }

    private val status = MutableStateFlow<PermissionStatus?>(PermissionStatus.NOT_REQUESTED)

    fun isRecordingEnabled(): Boolean = false

    /** The answer to the request; [withAudio] asks for the microphone with the screen. */
    fun requestPermission(withAudio: Boolean): Flow<PermissionStatus?> {
        if (!isRecordingEnabled()) status.value = PermissionStatus.CONTINUE
        return status
    }
}
