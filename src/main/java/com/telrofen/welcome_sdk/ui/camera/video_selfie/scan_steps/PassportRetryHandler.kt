package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

// Runs the retry action on RETRY and reports whether the result ends the scan
internal class PassportRetryHandler(private val retryAction: Runnable?) : (ScanResult) -> Boolean {
    override fun invoke(result: ScanResult): Boolean {
        // With a null retryAction, RETRY runs nothing but still returns false.
        if (result == ScanResult.RETRY) retryAction?.run()
        // Any other result keeps the scan going.
        return result == ScanResult.OK || result == ScanResult.ERROR || result == ScanResult.FINISHED_WITH_ERROR
    }
}
