/*
 * Stateless camera action that resets zoom, so one shared object serves every call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object ResetCameraZoom : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.resetCameraZoom()
    }
}
