/*
 * Wraps an upstream flow of audio permission states so that collectors receive only GRANTED and
 * DENIED values, filtered through AudioPermissionCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [AudioPermissionState.GRANTED] and [AudioPermissionState.DENIED] values of the upstream flow.
 */
class AudioPermissionFlow(private val upstream: Flow<AudioPermissionState>): Flow<AudioPermissionState> {
    override suspend fun collect(collector: FlowCollector<AudioPermissionState>) {
        // Each collect call collects the upstream anew with a fresh filter.
        upstream.collect(AudioPermissionCollector<AudioPermissionState>(collector))
    }
}
