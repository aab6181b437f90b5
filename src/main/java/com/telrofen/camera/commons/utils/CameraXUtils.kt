/*
 * Decides whether the camera a selector points to is a front lens with a narrow horizontal view.
 * isNarrow gets a Camera2 lens-facing value from the selector, and horizontalFovDegrees measures a
 * matching camera, returning -1 when it has no data, which makes isNarrow answer false.
 */
package com.telrofen.camera.commons.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.telrofen.camera.IncodeCameraSelector

object CameraXUtils {
    /**
     * Returns true when the selected camera is front-facing and its horizontal field of view
     * is at most 60 degrees.
     */
    fun isNarrow(context: Context, cameraSelector: IncodeCameraSelector): Boolean {
        val cameraSelectorCamX = cameraSelector.camXLensFacing()

        var horizontalFovDegrees = horizontalFovDegrees(context, cameraSelectorCamX)
        if (horizontalFovDegrees == -1f) {
            return false
        }
        // 0 is the front-facing lens
        return cameraSelectorCamX == 0 && horizontalFovDegrees <= 60f
    }

    private fun horizontalFovDegrees(context: Context, cameraSelectorCamX: Int): Float {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Only the first camera whose facing matches is measured; later cameras with the same
        // facing are ignored.
        for (cameraId in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(cameraId)

            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing != null && facing == cameraSelectorCamX) {
                val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                    ?: return -1f
                val focalLength = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                    ?.firstOrNull() ?: return -1f
                // Uses the sensor width and the first listed focal length: a 4.8 mm sensor at 4.0
                // mm gives 2·atan(0.6) ≈ 61.9°, just over the 60° limit.
                return 2f * Math.atan(sensorSize.width / (2 * focalLength).toDouble())
                    .toFloat() * 180 / Math.PI.toFloat()
            }
        }

        return -1f
    }
}
