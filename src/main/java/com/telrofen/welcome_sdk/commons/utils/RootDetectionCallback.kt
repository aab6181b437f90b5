package com.telrofen.welcome_sdk.commons.utils

import com.guard.runtime.core.detection.RootDetector
import io.reactivex.SingleEmitter

class RootDetectionCallback(
    private val emitter: SingleEmitter<Boolean>,
) : RootDetector.Listener {
    override fun onRootDetectionResultReceived(arm: Int, ash: Int) {
        emitter.onSuccess(arm != ash)
    }
}
