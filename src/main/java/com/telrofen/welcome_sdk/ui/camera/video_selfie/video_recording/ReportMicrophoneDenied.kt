/*
 * A no-argument callback that hands a new MicrophonePermissionDeniedException to the fragment's
 * onError each time it is invoked.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

internal class ReportMicrophoneDenied(
    private val fragment: VideoRecordingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onError(MicrophonePermissionDeniedException())
    }
}
