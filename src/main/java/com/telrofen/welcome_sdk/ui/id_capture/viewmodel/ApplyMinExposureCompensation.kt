/*
 * Function object that, given any IncodeCamera, calls its setMinExposureCompensation and returns
 * nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object ApplyMinExposureCompensation : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) = camera.applyMinExposureCompensation()

    fun IncodeCamera<*>.applyMinExposureCompensation() {
        setMinExposureCompensation()
    }
}
