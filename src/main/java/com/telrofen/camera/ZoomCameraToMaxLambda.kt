/*
 * Zooms the holder's camera to its maximum ratio, blocking until applied; throws if zoom state has
 * no value.
 */
package com.telrofen.camera

internal object ZoomCameraToMaxLambda : (IncodeCamera.InstanceHolder) -> Void? by { holder ->
    holder.cameraControl.setZoomRatio(holder.cameraInfo.zoomState.value!!.maxZoomRatio).get()
}
