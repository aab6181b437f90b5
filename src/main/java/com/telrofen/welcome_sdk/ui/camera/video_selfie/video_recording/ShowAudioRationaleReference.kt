/*
 * A no-argument callback that asks the fragment to show its audio-permission rationale.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class ShowAudioRationaleReference(
    private val fragment: VideoRecordingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showAudioPermissionRationale()
    }
}
