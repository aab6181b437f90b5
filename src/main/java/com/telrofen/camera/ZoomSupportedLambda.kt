package com.telrofen.camera

/**
 * A zoom state not yet published also counts as unsupported.
 */
internal object ZoomSupportedLambda : (IncodeCamera.InstanceHolder) -> Boolean by { holder ->
    val zoomState = holder.cameraInfo.zoomState.value
    // Zoom counts as supported only when the ratio range is non-empty
    zoomState != null && zoomState.maxZoomRatio > zoomState.minZoomRatio
}
