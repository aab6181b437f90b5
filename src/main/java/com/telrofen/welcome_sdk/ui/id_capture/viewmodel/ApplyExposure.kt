/*
 * Wraps one fixed exposure value as a camera action; each invoke passes it unchanged to
 * setExposure.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal class ApplyExposure(private val exposure: Int) : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setExposure(exposure)
    }
}
