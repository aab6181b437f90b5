/*
 * A no-argument callback that forwards each invocation to the fragment's askForPermissions.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class AskForPermissionsReference(
    private val fragment: VideoRecordingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.askForPermissions()
    }
}
