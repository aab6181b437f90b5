/*
 * Stateless camera action that calls zoomCameraToMax on whichever camera it is given.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object ZoomCameraToMax : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.zoomCameraToMax()
    }
}
