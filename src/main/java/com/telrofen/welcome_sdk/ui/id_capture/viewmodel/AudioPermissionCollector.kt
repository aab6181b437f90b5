/*
 * Filters audio permission states before they reach the wrapped downstream collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [AudioPermissionState.GRANTED] and [AudioPermissionState.DENIED] values to the downstream collector.
 */
class AudioPermissionCollector<T>(private val downstream: FlowCollector<AudioPermissionState>): FlowCollector<AudioPermissionState> {
    override suspend fun emit(value: AudioPermissionState) {
        when (value) {
            // Any state other than GRANTED or DENIED is dropped, so downstream never sees it and
            // emit returns without suspending.
            AudioPermissionState.GRANTED,
            AudioPermissionState.DENIED -> downstream.emit(value)
            else -> {}
        }
    }
}
