/*
 * Adapts the root-detection listener to an RxJava Single, which succeeds with true when the two
 * reported values differ.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.velraria.security.root.detection.RootDetectionCallback as RootDetectionListener
import io.reactivex.SingleEmitter

class RootDetectionCallback(
    private val emitter: SingleEmitter<Boolean>,
) : RootDetectionListener {
    override fun onRootDetectionResultReceived(arm: Int, ash: Int) {
        emitter.onSuccess(arm != ash)
    }
}
