/*
 * Holds a shared camera constant: a horizontal view-angle threshold of 60.
 */
package com.telrofen.camera

object CameraConstants {
    const val CAMERA_HORIZONTAL_VIEW_ANGLE_NARROW_WIDE_THRESHOLD = 60
}
