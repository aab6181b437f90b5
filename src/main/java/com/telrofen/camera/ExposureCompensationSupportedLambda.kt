/*
 * Reports whether the holder's camera supports exposure compensation, read from its exposure
 * state.
 */
package com.telrofen.camera

@Suppress("SpellCheckingInspection")
internal object ExposureCompensationSupportedLambda : (IncodeCamera.InstanceHolder) -> Boolean by { holder ->
    holder.cameraInfo.exposureState.isExposureCompensationSupported
}
