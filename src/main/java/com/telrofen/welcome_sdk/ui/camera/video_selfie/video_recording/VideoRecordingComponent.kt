/*
 * Dagger component that builds on the repository component dependency and
 * VideoRecordingPresenterModule to inject the members of a VideoRecordingFragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(
    dependencies = [IncodeWelcomeRepositoryComponent::class],
    modules = [VideoRecordingPresenterModule::class]
)
interface VideoRecordingComponent {
    fun inject(fragment: VideoRecordingFragment)
}
