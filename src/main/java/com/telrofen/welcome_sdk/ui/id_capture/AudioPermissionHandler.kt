/*
 * Exposes audio permission as observable state, plus an action to request it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.StateFlow

interface AudioPermissionHandler {
    val state: StateFlow<AudioPermissionState>

    fun requestPermission()

    /**
     * Reads the flow's current value, so this is true only while the state is GRANTED.
     */
    fun isGranted(): Boolean =
        if (state.value == AudioPermissionState.GRANTED) true else false
}
