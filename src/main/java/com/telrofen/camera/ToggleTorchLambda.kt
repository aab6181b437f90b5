/*
 * Flips the holder's torch from its observed state, returning enableTorch's future without waiting
 * on it.
 */
package com.telrofen.camera

import androidx.camera.core.TorchState
import com.google.common.util.concurrent.ListenableFuture

internal object ToggleTorchLambda : (IncodeCamera.InstanceHolder) -> ListenableFuture<Void> by { holder ->
    when (holder.cameraInfo.torchState.value) {
        TorchState.ON -> holder.cameraControl.enableTorch(false)
        // A null state, before any value is observed, counts as off, so the torch turns on.
        TorchState.OFF, null -> holder.cameraControl.enableTorch(true)
        else -> holder.cameraControl.enableTorch(true)
    }
}
