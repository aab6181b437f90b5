/*
 * Reads the current exposure compensation index from the holder's camera info.
 */
package com.telrofen.camera

@Suppress("SpellCheckingInspection")
internal object ExposureCompensationIndexLambda : (IncodeCamera.InstanceHolder) -> Int by { holder ->
    holder.cameraInfo.exposureState.exposureCompensationIndex
}
