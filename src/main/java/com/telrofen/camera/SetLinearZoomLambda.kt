/*
 * Sets linear zoom on the holder's camera and blocks until the returned future completes.
 */
package com.telrofen.camera

internal class SetLinearZoomLambda(private val zoom: Float) : (IncodeCamera.InstanceHolder) -> Void? by { holder ->
    holder.cameraControl.setLinearZoom(zoom).get()
}
