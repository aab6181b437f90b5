/*
 * Turns any error into the ScanResult that the owner's handleError yields for a generic failure.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

class PassportErrorMapper(owner: Passport) : (Throwable) -> ScanResult {
    private val handleError = owner::handleError

    /**
     * Blocks the calling thread until the first result is emitted; the given error itself is never
     * inspected.
     */
    override fun invoke(error: Throwable): ScanResult =
        handleError(Passport.ErrorType.UNKNOWN, ValidationFeedback.ERROR_VS_PASSPORT_GENERIC).blockingFirst()
}
