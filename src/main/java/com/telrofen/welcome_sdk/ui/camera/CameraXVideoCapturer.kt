package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.telrofen.camera.IncodeCameraState

/**
 * The video source of a session's live stream, fed with the frames the running camera analyzes.
 * The build has no video streaming library, so no stream consumes the frames: the capturer keeps
 * the size of the last frame and how many frames it was given.
 */
class CameraXVideoCapturer(
    private val cameraState: IncodeCameraState.Initialized,
    private val analyzerFormat: Int
) {

    var capturedFrames: Long = 0
        private set
    var lastFrameWidth: Int = 0
        private set
    var lastFrameHeight: Int = 0
        private set

    /** The proxy stays open: its owner closes it. */
    fun captureFrame(imageProxy: ImageProxy) {
        capturedFrames++
        lastFrameWidth = imageProxy.width
        lastFrameHeight = imageProxy.height
    }

    /** A frame the analyzer already turned into a picture. */
    fun captureFrame(frame: Bitmap) {
        capturedFrames++
        lastFrameWidth = frame.width
        lastFrameHeight = frame.height
    }

    fun onCameraFrame(imageProxy: ImageProxy) {
        captureFrame(imageProxy)
    }
}
