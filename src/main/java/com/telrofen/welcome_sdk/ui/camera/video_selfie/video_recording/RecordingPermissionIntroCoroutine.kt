/*
 * Suspends for 3000 milliseconds, then calls the fragment's proceedAfterRecordingPermissionIntro
 * with the stored binding; cancelling the calling coroutine during the delay skips that call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RecordingPermissionIntroCoroutine(
    private val binding: VideoRecordingBinding,
    private val fragment: VideoRecordingFragment
) {
    suspend fun launchSuspend(scope: CoroutineScope) {
        delay(3000)
        fragment.proceedAfterRecordingPermissionIntro(binding)
    }
}
