package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFlow(private val source: Flow<IncodeCameraState>) :
    Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        // Each collection wraps its collector anew, so NotInitialized never reaches any collector.
        source.collect(CameraStateFilterCollector(collector))
    }
}
