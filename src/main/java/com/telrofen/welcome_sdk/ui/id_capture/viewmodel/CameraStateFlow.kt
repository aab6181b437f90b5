/*
 * Wraps a camera-state flow so that each collector receives its states through
 * CameraStateFilterCollector, which drops NotInitialized states.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFlow(private val source: Flow<IncodeCameraState>) :
    Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        // Each collect call collects the source again with a new filter around the given
        // collector, so filtering happens per subscriber and adds no buffering.
        source.collect(CameraStateFilterCollector(collector))
    }

    /** Seed values of the obfuscated build: hidden, not mapped here (see README); each returns 0. */
    companion object {
        @JvmStatic
        fun seed(): Int = 0

        @JvmStatic
        fun currentKey(): Int = 0

        @JvmStatic
        fun currentTimestamp(): Int = 0

        @JvmStatic
        fun flowSeed(): Int = 0

        @JvmStatic
        fun dispatchArgument(): Int = 0
    }
}
