/*
 * Stateless camera action that calls setMaxExposureCompensation on whichever camera it is given.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object SetMaxExposure : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setMaxExposureCompensation()
    }
}
