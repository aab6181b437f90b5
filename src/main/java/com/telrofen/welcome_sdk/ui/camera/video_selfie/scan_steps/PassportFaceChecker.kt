package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

/**
 *  Checks the presence of the rectangle on the given [Something].
 *  In case of an absence runs the [onMissingFace].
 */
internal class PassportFaceChecker(private val onMissingFace: Runnable?) :
    (Something<Bitmap, ValidationState>) -> Boolean {
    override fun invoke(something: Something<Bitmap, ValidationState>): Boolean {
        // Only a non-null rect counts; the bitmap itself is never inspected.
        return if (something.rect != null) true
        else {
            // With a null onMissingFace this just returns false.
            onMissingFace?.run()
            false
        }
    }
}
