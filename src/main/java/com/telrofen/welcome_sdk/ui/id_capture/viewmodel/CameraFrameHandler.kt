package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.camera.core.ImageProxy

import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer

/**
 * Passes camera frames to the video capturer.
 */
class CameraFrameHandler(val receiver: CameraXVideoCapturer): (ImageProxy) -> Unit {
    override fun invoke(imageProxy: ImageProxy) {
        // The proxy is passed on as is; this handler never closes it.
        receiver.onCameraFrame(imageProxy)
    }

    companion object {
        // Seed of the obfuscated build (DotAnimation's dispatch calls): not mapped here
        // (DEVELOPERS.md); returns 0.
        @JvmStatic
        fun obtainSeed(): Int = 0
    }
}
