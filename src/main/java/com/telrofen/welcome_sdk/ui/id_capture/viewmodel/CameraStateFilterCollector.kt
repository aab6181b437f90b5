/*
 * Passes camera states on to a downstream collector, leaving out NotInitialized states, so
 * receivers only see states from an initialized camera.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFilterCollector(
    private val downstream: FlowCollector<IncodeCameraState>
) : FlowCollector<IncodeCameraState> {
    override suspend fun emit(value: IncodeCameraState) {
        //skip NotInitialized state
        if (value !is IncodeCameraState.NotInitialized) {
            downstream.emit(value)
        }
    }
}
